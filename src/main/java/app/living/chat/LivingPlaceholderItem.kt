package app.living.chat

import app.widget.TripleHolder

/**
 * Stores type, span and match as TripleHolder's three slots, in that order.
 */
class LivingPlaceholderItem(type: Int? = null, span: Int? = null, match: Any? = null) :
    TripleHolder<Int?, Int?, Any?>(type, span, match)
