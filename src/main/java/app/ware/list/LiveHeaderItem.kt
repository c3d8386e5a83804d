/*
 * Header row whose data is just a display name; binding passes the title and icon views, a 4dp
 * value and the name to postCalculatedText, the same call CourseItem uses for its title.
 */
package app.ware.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.list.BaseContentProvider
import app.ui.util.dpToPx
import com.selvabex.huileya.R
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.ixrotix.business.postCalculatedText

class LiveHeaderItem(name:String):
    BaseContentProvider(name) {

    private val viewType: Int=2

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return  BaseRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.c_learn_data_live_header,parent,false))
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? String)?.let {
            postCalculatedText(viewHolder.getView<TextView>(R.id.tv_title),viewHolder.getView<View>(R.id.iv_icon),
                4.dpToPx(),it)
        }
    }

    override fun getViewType(): Int {
        return viewType
    }
}
