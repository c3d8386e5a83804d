/*
 * Serializable base for multi-type list items, carrying an integer index.
 */
package com.alvotec.core.ui

import java.io.Serializable

open class MultiData(val index: Int) : Serializable {
    companion object {
        const val serialVersionUID = -354865378229
    }
}
