/*
 * Binds one level of the city picker at a time: the presenter's provinceIndex picks rows from
 * provinces (0), cities (1) or districts (any other value), and getItemCount follows the same
 * choice. Each row shows the bean's name and keeps the bean in its tag so presenter.clickListener
 * can read what was tapped. Some rows also show a sort letter above the name. presenter is
 * lateinit and must be set before the RecyclerView counts or binds.
 */
package com.ixrotix.business.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import app.dialog2.CityPickerDialog
import com.alvotec.core.ui.view.citypicker.citylist.sortlistview.SortCModel
import com.alvotec.core.ui.view.citypicker.citylist.sortlistview.SortDModel
import com.alvotec.core.ui.view.citypicker.citylist.sortlistview.SortPModel

internal class CityPickerAdapter : RecyclerView.Adapter<CityPickerHolder>() {
    internal lateinit var presenter: CityPickerDialog

    override fun onBindViewHolder(holder: CityPickerHolder, pos: Int) {
        when (presenter.provinceIndex) {
            0 -> {
                // Each cast assumes the active level's list holds that model type; any other
                // element throws ClassCastException.
                holder.labelView.text = (presenter.provinces[pos] as SortPModel).provinceBean?.name
                holder.itemView.tag = (presenter.provinces[pos] as SortPModel).provinceBean
            }
            1 -> {
                holder.labelView.text = (presenter.cities[pos] as SortCModel).cityBean?.name
                holder.itemView.tag = (presenter.cities[pos] as SortCModel).cityBean
            }
            else -> {
                holder.labelView.text = (presenter.districts[pos] as SortDModel).districtBean?.name
                holder.itemView.tag = (presenter.districts[pos] as SortDModel).districtBean
            }
        }

        // The letter shows only when presenter.districtAt(presenter.cityAt(pos)) returns pos
        // itself; every other row hides it.
        if (pos == presenter.districtAt(presenter.cityAt(pos))) {
            holder.letterView.visibility = View.VISIBLE
            holder.letterView.text = when (presenter.provinceIndex) {
                0 -> (presenter.provinces[pos] as SortPModel).sortLetters
                1 -> (presenter.cities[pos] as SortCModel).sortLetters
                else -> (presenter.districts[pos] as SortDModel).sortLetters
            }

            val lp = holder.labelView.layoutParams
            if (lp is LinearLayout.LayoutParams) {
                // Letter rows take the label margin from cityIndex and other rows take it from
                // districtIndex. Both branches set visibility and margin, so a recycled holder
                // never keeps a stale letter or margin.
                lp.leftMargin = presenter.cityIndex
            }
        } else {
            holder.letterView.visibility = View.GONE

            val lp = holder.labelView.layoutParams
            if (lp is LinearLayout.LayoutParams) {
                lp.leftMargin = presenter.districtIndex
            }
        }
        holder.itemView.setOnClickListener(presenter.clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): CityPickerHolder {
        return CityPickerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_d_city_picker, parent, false))
    }

    override fun getItemCount(): Int {
        return when (presenter.provinceIndex) {
            0 -> presenter.provinces.size
            1 -> presenter.cities.size
            else -> presenter.districts.size
        }
    }
}
