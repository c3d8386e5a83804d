package com.alvotec.core.extension

import java.io.IOException

/**
 *
 * desc : 业务异常
 */
class BizFailedException(msg: String?) : IOException(msg)
