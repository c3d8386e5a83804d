/*
 * Fills a RecyclerView with a single horizontal row of text labels, using an anonymous adapter
 * that inflates the label item layout and sets each holder's text from the list by position.
 */
package com.selvabex.hly.course

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drawable.LayoutRes
import app.course.cell.LabelViewHolder

fun RecyclerView.bindLabels(labels: List<String>){
    // Each call replaces whatever layout manager and adapter the view already had.
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    adapter = object : RecyclerView.Adapter<LabelViewHolder>(){
        override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
            holder.label.text = labels[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
            val viewById = LayoutInflater.from(parent.context).inflate(LayoutRes.item_hly_label,parent,false)
            return LabelViewHolder(viewById)
        }

        override fun getItemCount() = labels.size


    }
}
