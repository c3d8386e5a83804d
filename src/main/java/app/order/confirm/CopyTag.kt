/*
 * Bundles a type, an extra value and data into one TripleHolder.
 */
package app.order.confirm

import app.widget.TripleHolder

internal class CopyTag(
    type: Int? = null,
    extra: Int? = null,
    data: Any? = null,
    ) : TripleHolder<Any>(type, extra, data)
