/*
 * Holds a list row's name TextView, found by id once at construction rather than on each bind.
 */
package com.ixrotix.business.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R.id as IdRes2

class CouponCourseFilterHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(IdRes2.tv_name)
}
