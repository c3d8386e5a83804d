/*
 * Makes a group of HLYOrderPayTypeView rows act as a single choice and records the chosen payment
 * entity and split number. addOption tags each row with its entity and attaches a shared click
 * listener. selectView unchecks the previous row and checks the new one. For entities with stages,
 * it also moves the single shared HLYOrderPayTypeSubView into that row's container, and the sub
 * view's callback writes selectedStage. reset detaches everything so rows can be registered again.
 */
package com.ixrotix.business.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.data.raw.OrderDisplayPaymentTypeEntity

class HLYOrderPayTypeViewUniteChecker(private val activity: BaseActivity) {
    private val views = mutableListOf<HLYOrderPayTypeView>()
    var selectedEntity: OrderDisplayPaymentTypeEntity? = null
        private set
    var selectedStage: Int? = null
        private set

    /**
     * Created once and reused by whichever row is selected; its callback is the only place
     * selectedStage receives a number.
     */
    val subChooseView: HLYOrderPayTypeSubView by lazy {
        HLYOrderPayTypeSubView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            setSplitNumberCallback {
                selectedStage = it
            }
        }
    }

    fun addOption(
        view: HLYOrderPayTypeView,
        entity: OrderDisplayPaymentTypeEntity?,
        isSelected: Boolean
    ) {
        if (isSelected) {
            selectView(view, entity)
        }
        // The tag carries the entity to clickListener; rows registered with a null entity do
        // nothing when tapped.
        view.tag = entity
        views.add(view)
        view.setOnClickListener(clickListener)
    }


    private val clickListener = View.OnClickListener { v ->
        val tag = v.tag
        if (v !is HLYOrderPayTypeView || tag !is OrderDisplayPaymentTypeEntity) {
            return@OnClickListener
        }
        selectView(v, tag)
    }

    fun selectView(
        view: HLYOrderPayTypeView,
        entity: OrderDisplayPaymentTypeEntity?
    ) {
        // Selecting the row that is already checked returns early and keeps its current
        // sub-selection.
        views.find { it.cbCheck.isChecked }?.let {
            if (it == view) return
            it.cbCheck.isChecked = false
            // The sub view must leave the old row before it is added to the new one, since a view
            // can have only one parent.
            it.flChildContainer.removeAllViews()
            it.flChildContainer.visibility = View.GONE
        }
        view.cbCheck.isChecked = true
        selectedEntity = entity
        if (needsSubSelection()) {
            // setSplits reports the first split immediately, so right after selection
            // selectedStage equals stages_item[0].
            subChooseView.setSplits(selectedEntity?.stages_item)
            view.flChildContainer.addView(subChooseView)
            view.flChildContainer.visibility = View.VISIBLE
        } else {
            // Clears a stage left over from a previously selected staged entity.
            selectedStage = null
        }
    }

    fun needsSubSelection(): Boolean {
        val isStages = selectedEntity?.is_stages
        val stagesItem = selectedEntity?.stages_item
        // True only when is_stages equals 1 and stages_item has at least one entry.
        return isStages != null && isStages == 1 && stagesItem != null && stagesItem.isNotEmpty()
    }

    fun reset() {
        selectedEntity = null
        selectedStage = null
        views.forEach { it.setOnClickListener(null) }
        (subChooseView.parent as? ViewGroup)?.removeView(subChooseView)
        views.clear()
    }
}
