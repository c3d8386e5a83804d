/*
 * Click tag for chapter-list cells: an int code, optional int, and payload.
 */
package app.course.chapter

import app.widget.TripleHolder

class CellTag(first: Int? = null, second : Int? = null, third : Any? = null) : TripleHolder<Any>(first, second, third)
