/*
 * Three-slot holder: two optional Ints and one optional value.
 */
package app.course.list

import app.widget.TripleHolder

class ExtraPayload(first: Int? = null, second: Int? = null, third: Any? = null) : TripleHolder<Any>(first, second, third)
