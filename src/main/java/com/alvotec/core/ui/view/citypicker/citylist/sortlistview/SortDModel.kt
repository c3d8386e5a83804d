/*
 * Pairs an optional district with a sort key. Model() is called without a key, so sortLetters
 * stays null until it is assigned.
 */
package com.alvotec.core.ui.view.citypicker.citylist.sortlistview

import com.alvotec.core.ui.view.citypicker.bean.DistrictBean

import java.io.Serializable

class SortDModel (district: DistrictBean? = null) : Model(), Serializable {
        var districtBean: DistrictBean? = null

        init {
            this.districtBean = district
        }

        companion object {
            const val serialVersionUID = -1742584775L;
        }
    }
