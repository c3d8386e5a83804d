/*
 * Lists the evaluate dialog's labels in a RecyclerView, reading both the count and each row from
 * dataHolder.labels, so dataHolder must be set before the list is laid out or the lateinit access
 * throws. Each row is styled as chosen or normal from isChoose.
 */
package com.ixrotix.business.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import app.dialog2.EvaluateDialog
import app.dialog2.toLabelChooseStatus
import app.dialog2.toLabelNormalStatus
import com.ixrotix.business.data.raw.LabelItem

class EvaluateLabelAdapter : RecyclerView.Adapter<EvaluateLabelHolder>() {

    lateinit var dataHolder: EvaluateDialog

    override fun onBindViewHolder(holder: EvaluateLabelHolder, position: Int) {
        val label: LabelItem = dataHolder.labels[position]
        holder.label.setText(label.label)
        if (label.isChoose) {
            holder.label.toLabelChooseStatus()
        } else {
            holder.label.toLabelNormalStatus()
        }

        // The tag lets the shared onCommitClick listener find which LabelItem was tapped; holders
        // are reused, so the tag and listener are reset on every bind.
        holder.itemView.tag = label;
        holder.itemView.setOnClickListener(dataHolder.onCommitClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluateLabelHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_d_evaluate_label, parent, false)
        return EvaluateLabelHolder(view)
    }

    override fun getItemCount(): Int {
        return dataHolder.labels.size
    }

}
