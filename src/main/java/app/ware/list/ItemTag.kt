package app.ware.list

import app.widget.TripleHolder

/**
 * Row tag holding a type, an extra int and a payload.
 */
class ItemTag(type: Int? = null, data1: Int? = null, data: Any? = null) : TripleHolder<Any>(type, data1, data)
