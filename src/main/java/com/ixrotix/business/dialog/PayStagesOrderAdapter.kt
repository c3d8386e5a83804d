/*
 * Binds each ClassInnerOrderEntity to a row showing its course name and its balance price passed
 * through formatPrice, using BaseQuickAdapter.
 */
package com.ixrotix.business.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.huileya.R
import com.ixrotix.business.data.raw.ClassInnerOrderEntity
import com.ixrotix.business.formatPrice

/**
 * Rows come from list1, which BaseQuickAdapter keeps as its data; the layoutResId layout must
 * contain views with the ids course and finalPayment.
 */
class PayStagesOrderAdapter(list: List<*>, layoutResId: Int, list1: MutableList<ClassInnerOrderEntity>) :  BaseQuickAdapter<ClassInnerOrderEntity, BaseViewHolder>(layoutResId, list1) {
    override fun convert(holder: BaseViewHolder, item: ClassInnerOrderEntity) {
        holder.setText(R.id.course, item.course_name)
        holder.setText(R.id.finalPayment, item.balance_price.formatPrice())
    }
}
