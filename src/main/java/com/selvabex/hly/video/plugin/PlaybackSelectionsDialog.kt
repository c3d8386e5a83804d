/*
 * Right-side dialog that lists selections in a RecyclerView and reports user actions back through
 * two callbacks. onCreate sets up the window, the checkbox and the list. The checkbox state goes
 * to onCheckedChange and a tapped VideoEntity goes to onSelected, while the dialog itself keeps no
 * selection state. refresh redraws the list and only has an effect once onCreate has run.
 */
package com.selvabex.hly.video.plugin

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.data.resp.VideoEntity
import com.ixrotix.business.widget.living.SelectionsListAdapter

import app.device.DisplayUtils
import app.ui.util.setStatusBarTransparent
import app.widget.dialog.autodismiss.autoDismissDialog
import com.selvabex.huileya.R

import kotlin.ranges.coerceAtMost

class PlaybackSelectionsDialog(
    private val activity: BaseActivity,
    private val data: MutableList<BaseNode>,
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val onSelected: ((VideoEntity) -> Unit)?
): Dialog(activity, R.style.RightSlideDialogStyle){

    private var selectionsList: RecyclerView? = null

    /**
     * Redraws every row from the adapter; before onCreate has run, selectionsList is still null
     * and this call does nothing.
     */
    fun refresh() {
       selectionsList?.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_play_back_selections)
        autoDismissDialog(this, activity)
        window?.run {
            setStatusBarTransparent()
            setDimAmount(0f)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setGravity(Gravity.END)
            attributes?.run {
                // 手动设置dialog 大小
                width = DisplayUtils.instance.dpToPx(activity,  350f)
                // Height is the shorter screen side in either orientation, e.g. 1080 on a
                // 1080x2340 screen, while the width stays fixed at 350dp.
                height = DisplayUtils.instance.run {
                    getScreenWidth(activity).coerceAtMost(getScreenHeight(activity))
                }
            }
        }
        val checkSwitch: CheckBox = findViewById(R.id.switchBtn)

        selectionsList = findViewById(R.id.rvSelections)
        checkSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChange?.invoke(isChecked)
        }

        selectionsList?.run {
            layoutManager = LinearLayoutManager(activity)
            // Tapped items are passed on without a call to dismiss, so the dialog stays open after
            // a selection.
            adapter = SelectionsListAdapter(data) {
                onSelected?.invoke(it)
            }
        }
    }

}
