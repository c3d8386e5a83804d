/*
 * Adapts province entries to the shared single-choice list, labelling each row with the province
 * name. A tapped province is forwarded to the current callback, which setClickListener can replace
 * at any time.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

import com.alvotec.core.ui.view.citypicker.bean.ProvinceBean

class ProvinceSingleAdapter(datas: List<AdapterData<ProvinceBean>>,
                            choosedResId: Int, unchoosedResId: Int, textColor: Int, clickListener: ((ProvinceBean) -> Unit)? = null
): SingleAdapter<ProvinceBean>(datas, choosedResId, unchoosedResId, textColor) {

    var mClickListener: ((ProvinceBean) -> Unit)? = clickListener

    fun setClickListener(listener: (ProvinceBean) -> Unit) {
        mClickListener = listener
    }

    override fun getLabelFromData(data: ProvinceBean): String {
        return data.name
    }

    /**
     * Called after the chosen flags have already changed, so the listener sees the new selection.
     */
    override fun onItemClick(data: ProvinceBean) {
        mClickListener?.invoke(data)
    }

}
