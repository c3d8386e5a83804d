/*
 * Wraps two optional Ints and one optional value of any type.
 */
package app.course.cell

import app.widget.TripleHolder

class ViewTagHolder constructor(
    one: Int? = null,
    two: Int? = null,
    three: Any? = null
) : TripleHolder<Any>(one, two, three)
