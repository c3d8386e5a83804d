/*
 * A RecyclerView view holder that adds nothing to its view.
 */
package com.selvabex.hly.video.plugin

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyHolder(view: View): RecyclerView.ViewHolder(view) {
}
