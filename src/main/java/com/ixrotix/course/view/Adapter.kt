/*
 * Binds a list of WelcomeItem values to RecyclerView rows: each row is inflated from the
 * item_welcome data-binding layout and wrapped in a Holder, then bound to the item at its
 * position.
 */
package com.ixrotix.course.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import com.ixrotix.course.databinding.ItemWelcomeBinding

class Adapter: RecyclerView.Adapter<Holder>(){
    /**
     * This must be assigned before the adapter is attached, because getItemCount reads it and an
     * unset lateinit throws.
     */
    lateinit var items: MutableList<WelcomeItem>
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        binding.setItem(items[position])
        // Runs the binding now, so a recycled row does not briefly show its previous item.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: ItemWelcomeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_welcome,
            parent,
            false
        )
        return Holder(binding)
    }

}
