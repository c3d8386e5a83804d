package app.living.chat

import app.widget.TripleHolder

/**
 * Stores type, span and entity as TripleHolder's three slots, in that order. Callers read the
 * entity as `entity` or `data`.
 */
class LivingPlaceholderItem(type: Int? = null, span: Int? = null, entity: Any? = null) :
    TripleHolder<Any>(type, span, entity) {
    val type get() = first
    val entity get() = third
    val data get() = third
}
