/*
 * Orders models by sortLetters, with "@" before every other key and "#" after it. For example, "#"
 * against "A" returns 1. A null key that reaches the last branch throws on !!.
 */
package com.alvotec.core.ui.view.citypicker.citylist.sortlistview

import java.util.Comparator

class PinyinModelComparator : Comparator<Model> {

    override fun compare(o1: Model, o2: Model): Int {
        val result: Int
        if (o1.sortLetters != null && o1.sortLetters == o2.sortLetters) {
            result = 0
        } else if (o1.sortLetters == "@" || o2.sortLetters == "#") {
            result = -1
        } else if (o1.sortLetters == "#" || o2.sortLetters == "@") {
            result = 1
        } else {
            result = o1.sortLetters!!.compareTo(o2.sortLetters!!)
        }
        return result
    }
}
