package com.alvotec.core.extension

import app.context.StringRes2
import app.ui.util.getAppStringById
import java.io.IOException

/**
 *
 * desc : 数据为空
 */
class NullDataException(msg: String = getAppStringById(StringRes2.ep_null_data)) : IOException(msg)
