package com.afollestad.materialdialogs

import android.content.Context
import androidx.annotation.StyleRes
import com.selvabex.huileya.R.style as Styles
import app.dialog.util.ThemeHelper

internal enum class Theme(@StyleRes val styleRes: Int) {
  LIGHT(Styles.MD_Light),
  DARK(Styles.MD_Dark);

  companion object {

    /**
     * ThemeHelper decides whether the context's primary text color counts as light; that choice
     * picks DARK, and any other color falls back to LIGHT.
     */
    fun fromContext(context: Context): Theme {
      val textColorPrimary =
        ThemeHelper.resolveColor(context, attr = android.R.attr.textColorPrimary)
      return if (ThemeHelper.isLightColor(textColorPrimary)) DARK else LIGHT
    }
  }
}
