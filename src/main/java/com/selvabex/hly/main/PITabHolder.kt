/*
 * Holds the title text and selection indicator views of one tab, which PIAdapter binds.
 */
package com.selvabex.hly.main


import com.selvabex.hly.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PITabHolder(view: View) : RecyclerView.ViewHolder(view){
    val tabText: TextView = view.findViewById(R.id.tv_tab)
    val indicatorView: View = view.findViewById(R.id.v_indicator)
}
