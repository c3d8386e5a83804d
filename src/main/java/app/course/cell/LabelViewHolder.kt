/*
 * Holds the label TextView of a list row, found once when the holder is created.
 */
package app.course.cell

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R

class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val label: TextView = view.findViewById(R.id.tv_label)

}
