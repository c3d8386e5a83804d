/*
 * Pairs an optional province with a sort key. Model() is called without a key, so sortLetters
 * stays null until it is assigned.
 */
package com.alvotec.core.ui.view.citypicker.citylist.sortlistview

import com.alvotec.core.ui.view.citypicker.bean.ProvinceBean

import java.io.Serializable

class SortPModel (pro: ProvinceBean? = null) : Model(), Serializable {
        var provinceBean: ProvinceBean? = null

        init {
            this.provinceBean = pro
        }

        companion object {
            const val serialVersionUID = -19937L;
        }
    }
