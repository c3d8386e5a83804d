/*
 * Swaps the icon of a mic-connect request button across three states, kept in applyStatus, with
 * forbid marking state 3. updateIcon sets the state and its icon, and refresh redraws from forbid
 * alone. The icon view is looked up once and then kept in a map.
 */
package com.ixrotix.business.widget.living

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.drawable2.DrawableIds
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources

class ApplyConnectMICView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var applyStatus :Int = 1
    var forbid = false
    init {
        addView(LayoutInflater.from(context).inflate(LayoutResources.apply_connect_mic_view , this,false))
    }
//    / 1 直播连麦申请 2 撤销申请 3. 禁用
    fun refresh(){
        // Every state other than 3 goes back to 1 here, so a view showing state 2 is reset to
        // state 1.
        if(!forbid){
            updateIcon(1)
        }else updateIcon(3)
    }
    fun updateIcon(status :Int){
        applyStatus = status
        // forbid is cleared first so only status 3 leaves it true; any other value is stored, but
        // the icon stays as it was.
        forbid = false
        when(status){
            1 -> {
                (findCachedView(IdRes2.ivApplyMic) as? ImageView)?.setImageResource( DrawableIds.ic_apply_mic)
            }
            2 -> {
                (findCachedView(IdRes2.ivApplyMic) as? ImageView)?.setImageResource(DrawableIds.ic_cancel_apply_mic)
            }
            3 -> {
                forbid = true
                (findCachedView(IdRes2.ivApplyMic) as? ImageView)?.setImageResource(DrawableIds.ic_forbid_apply_connect_mic)
            }
        }
    }
    private var viewCache: HashMap<Int, View>? = null

    private fun findCachedView(id: Int): View? {
        viewCache = viewCache ?: hashMapOf()
        var v = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }
}
