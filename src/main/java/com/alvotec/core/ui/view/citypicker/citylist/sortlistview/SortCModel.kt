/*
 * Pairs an optional city with a sort key. Model() is called without a key, so sortLetters stays
 * null until it is assigned.
 */
package com.alvotec.core.ui.view.citypicker.citylist.sortlistview

import com.alvotec.core.ui.view.citypicker.bean.CityBean

import java.io.Serializable

class SortCModel (city: CityBean? = null) : Model(), Serializable {
        var cityBean: CityBean? = null

        init {
            this.cityBean = city
        }

        companion object {
            const val serialVersionUID = -21493L;
        }
    }
