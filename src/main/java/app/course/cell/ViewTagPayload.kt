/*
 * Holds two optional Ints and one optional value, used as a view tag.
 */
package app.course.cell

import app.widget.TripleHolder

class ViewTagPayload(
    one: Int? = null,
    two: Int? = null,
    third: Any? = null
) : TripleHolder<Any>(
    one,
    two,
    third
)
