/*
 * Renders one course row: the title, a line with live-section and ware counts, and an arrow,
 * background and bottom margin that follow the wrapped course's expanded flag. Binding puts a tag
 * of type 1 holding this provider on the row and attaches the shared click listener, so one
 * listener can tell course rows from ware rows and reach the wrapper.
 */
package app.ware.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseContentProvider
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.intOrZero
import com.selvabex.huileya.R
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.ixrotix.business.postCalculatedText

class CourseItem(data: CourseWrapper,val clickListener:View.OnClickListener) : BaseContentProvider(data) {

    /**
     * Never reassigned, so every course row reports view type 0.
     */
    private var viewType = 0

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return  BaseRecyclerViewHolder(LayoutInflater.from(parent.context).
        inflate(R.layout.c_ware_course,parent,false))
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val data= data as? CourseWrapper
        data?.let {
            viewHolder.getView<TextView>(R.id.tv_title).run {
                postCalculatedText(this,viewHolder.getView<View>(R.id.iv_icon),4.dpToPx(),it.entity.name?:"")
            }
            viewHolder.getView<TextView>(R.id.tv_message).text=formatString(R.string.x_live_count_and_x_ware,intOrZero(it.entity.live_section),intOrZero(it.entity.ware_num))
            // Rows are recycled, so each branch sets icon, background, margin and divider;
            // expanded drops the bottom margin and uses top-only corners with a visible divider,
            // while collapsed restores 4dp and hides the divider but keeps its space.
            if (it.expanded){
                viewHolder.getView<ImageView>(R.id.iv_action).setImageResource(R.mipmap.ic_course_up)
                viewHolder.itemView.setBackgroundResource(R.drawable.corner_5_top_gray_4)
                (viewHolder.itemView.layoutParams as? RecyclerView.LayoutParams)?.apply {
                    bottomMargin=0
                    // Reassigning the params makes the view apply the changed margin.
                    viewHolder.itemView.layoutParams=this
                }
                viewHolder.getView<View>(R.id.v_divider).visibility=View.VISIBLE
            }else{
                viewHolder.getView<ImageView>(R.id.iv_action).setImageResource(R.mipmap.ic_course_down)
                viewHolder.itemView.setBackgroundResource(R.drawable.corner_5_gray_4)
                viewHolder.getView<View>(R.id.v_divider).visibility=View.INVISIBLE
                (viewHolder.itemView.layoutParams as? RecyclerView.LayoutParams)?.apply {
                    bottomMargin=4.dpToPx()
                    viewHolder.itemView.layoutParams=this
                }
            }
            // Inside let the receiver is still the CourseItem, so the tag holds this provider, not
            // the wrapper.
            viewHolder.itemView.tag= ItemTag(1,data = this)
            viewHolder.itemView.setOnClickListener(clickListener)
        }
    }

    override fun getViewType(): Int {
        return viewType
    }
}
