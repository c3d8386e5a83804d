package com.alvotec.core.extension

import app.context.StringRes2
import app.ui.util.getAppStringById

/**
 *
 * desc : 返回的结果不是成功的
 */
class NotSuccessException(msg: String? = getAppStringById(StringRes2.ep_not_success)) : IllegalStateException(msg)
