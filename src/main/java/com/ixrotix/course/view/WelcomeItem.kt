/*
 * A Serializable welcome entry holding one drawable resource id.
 */
package com.ixrotix.course.view

import androidx.annotation.DrawableRes
import java.io.Serializable

class WelcomeItem(@DrawableRes val imgResId: Int) : Serializable {
    companion object{
        private const val serialVersionUID: Long = -31
    }
}
