/*
 * Both functions are aliases that end in getString2, resolving through the application context.
 */
package app.ui.util

import androidx.annotation.StringRes

fun getStringById(@StringRes id: Int): String = getAppStringById(id)

fun getAppStringById(@StringRes id: Int): String = getString2(id)
