/*
 * Shows city names in the single-choice list and passes a tapped city to a callback that can be
 * replaced. SingleAdapter does the binding, selection and click handling, and calls back into
 * getLabelFromData and onItemClick here. The bind override runs after the base bind and only
 * recolors labels when the unknown-city flag was set at construction.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

import com.alvotec.core.ui.view.citypicker.bean.CityBean
import app.ui.util.getColor

class CitySingleAdapter(datas: List<AdapterData<CityBean>>,
                        choosedResId: Int, unchoosedResId: Int, textColor: Int,
                        isAddUnknownForCity: Boolean, clickListener: ((CityBean) -> Unit)? = null
): SingleAdapter<CityBean>(datas, choosedResId, unchoosedResId, textColor) {

    /**
     * Nullable, so a tap with no listener set only moves the selection.
     */
    var mClickListener: ((CityBean) -> Unit)? = clickListener

    val isAddUnknownForCity: Boolean

    init {
        this.isAddUnknownForCity = isAddUnknownForCity
    }

    fun setClickListener(listener: (CityBean) -> Unit) {
        mClickListener = listener
    }

    override fun getLabelFromData(data: CityBean): String {
        return data.name
    }

    override fun onItemClick(data: CityBean) {
        mClickListener?.invoke(data)
    }

    /**
     * With the flag on, each bind sets a color explicitly, so a recycled holder that showed 未知 in
     * red goes back to black for other cities. With the flag off, the Holder's initial text color
     * stays.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)

        // 如果加了"未知",那么这个item就红色
        if (isAddUnknownForCity) {
            val item = mDatas.get(position).data
            item?.let {
                if (it.name == "未知") {
                    holder.label.setTextColor(getColor(com.alvotec.core.R.color.red))
                } else {
                    holder.label.setTextColor(getColor(com.alvotec.core.R.color.black))
                }
            }
        }

    }

}
