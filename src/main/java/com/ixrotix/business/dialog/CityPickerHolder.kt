/*
 * Caches a list row's letter and label TextViews, looked up once by id when the holder is created.
 */
package com.ixrotix.business.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R.id as IdRes2

class CityPickerHolder(view: View) : RecyclerView.ViewHolder(view) {
    val letterView: TextView = view.findViewById(IdRes2.tv_letter)
    val labelView: TextView = view.findViewById(IdRes2.tv_label)
}
