/*
 * Adapts district entries to the shared single-choice list. The label is the district name, and a
 * tapped district goes to a callback that is given at construction or swapped later through
 * setClickListener.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

import com.alvotec.core.ui.view.citypicker.bean.DistrictBean

class DistrictSingleAdapter(datas: List<AdapterData<DistrictBean>>,
                            choosedResId: Int, unchoosedResId: Int, textColor: Int, clickListener: ((DistrictBean) -> Unit)? = null
): SingleAdapter<DistrictBean>(datas, choosedResId, unchoosedResId, textColor) {

    var mClickListener: ((DistrictBean) -> Unit)? = clickListener

    fun setClickListener(listener: (DistrictBean) -> Unit) {
        mClickListener = listener
    }

    override fun getLabelFromData(data: DistrictBean): String {
        return data.name
    }

    /**
     * Runs after SingleAdapter has already moved the selection; with a null listener nothing else
     * happens.
     */
    override fun onItemClick(data: DistrictBean) {
        mClickListener?.invoke(data)
    }

}
