/*
 * A RecyclerView view holder that keeps the welcome item binding so adapters can reach its views.
 */
package com.ixrotix.course.view

import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.course.databinding.ItemWelcomeBinding

class Holder(itemWelcomeBinding: ItemWelcomeBinding) :
    RecyclerView.ViewHolder(itemWelcomeBinding.root) {
    val binding: ItemWelcomeBinding = itemWelcomeBinding
}
