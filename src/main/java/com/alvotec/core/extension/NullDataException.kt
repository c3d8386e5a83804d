package com.alvotec.core.extension

import app.context.StringRes2
import app.common.core.util.getAppStringById
import java.io.IOException

/**
 *
 * desc : 数据为空
 */
class NullDataException(msg: String = getAppStringById(StringRes2.ep_null_data)) : IOException(msg)
