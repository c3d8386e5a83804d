package com.alvotec.core.extension

import app.context.StringRes2
import app.ui.util.getAppStringById
import java.io.IOException

/**
 *
 * desc : 登陆过期
 */
class TokenException(msg: String = getAppStringById(StringRes2.ep_token_expired)) : IOException(msg)
