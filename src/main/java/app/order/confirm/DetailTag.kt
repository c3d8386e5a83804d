/*
 * Bundles a type, a needStatus value and data into one TripleHolder.
 */
package app.order.confirm

import app.widget.TripleHolder

internal class DetailTag(
    type: Int? = null,
    needStatus: Int? = null,
    data: Any? = null
) : TripleHolder<Any>(type, needStatus, data)
