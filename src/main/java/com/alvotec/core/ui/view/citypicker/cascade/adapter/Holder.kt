/*
 * Holds one list row; it looks up the tv_label text view once and applies the adapter's text color
 * when the holder is created.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvotec.core.R

class Holder(view: View, textColor: Int) : RecyclerView.ViewHolder(view) {
        val label: TextView

        init {
            label = view.findViewById<TextView>(R.id.tv_label)
            label.setTextColor(textColor)
        }
    }
