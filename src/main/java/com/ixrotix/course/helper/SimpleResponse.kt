/*
 * Serializable response that counts as successful only when code is exactly "200"; null is treated
 * as failure.
 */
package com.ixrotix.course.helper

import java.io.Serializable

open class SimpleResponse(var code: String? = null) : Serializable {

  companion object {
    private const val serialVersionUID = -15826L
  }

  val isSuccess: Boolean
      get() = "200" == code
}
