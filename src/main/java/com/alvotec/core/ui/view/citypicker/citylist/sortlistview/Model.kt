/*
 * Serializable base for sortable picker entries; sortLetters holds the group key that
 * PinyinModelComparator orders by.
 */
package com.alvotec.core.ui.view.citypicker.citylist.sortlistview

import java.io.Serializable

open class Model (sortLetter: String? = null) : Serializable {
        var sortLetters: String? = null

        init {
            sortLetters = sortLetter
        }

        companion object {
            const val serialVersionUID = -128L;
        }
    }
