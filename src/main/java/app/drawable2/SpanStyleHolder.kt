/*
 * Declares createStyle, which throws NullPointerException on each call instead of returning a
 * style.
 */
package app.drawable2

import android.text.style.CharacterStyle

class SpanStyleHolder {
    fun createStyle(): CharacterStyle {
        throw NullPointerException()
    }
}
