package com.alvotec.core.extension

import app.context.StringRes2
import app.ui.util.getAppStringById
import java.io.IOException

/**
 *
 * desc : body为空
 */
class NullBodyException(msg: String = getAppStringById(StringRes2.ep_null_body)) : IOException(msg)
