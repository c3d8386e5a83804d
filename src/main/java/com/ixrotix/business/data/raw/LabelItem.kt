/*
 * Holds a label with a mutable isChoose flag; as a plain class, equality is by identity.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

class LabelItem(val label: String, var isChoose: Boolean = false) : Serializable {
    companion object {
        private const val serialVersionUID = -76L
    }
}
