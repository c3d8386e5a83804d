/*
 * Renders one ware row from WareItemData: a zero-padded index, the name, the last update time and
 * the size in megabytes formatted with the caller's DecimalFormat. Like CourseItem it tags the
 * row, here with type 2, and attaches the shared click listener.
 */
package app.ware.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.device.TimeUtils
import app.list.BaseContentProvider
import app.living.chat.WareItemData
import app.ui.util.formatString
import app.ui.util.intOrZero
import com.selvabex.huileya.R
import com.alvotec.core.easy.BaseRecyclerViewHolder
import java.text.DecimalFormat

class WareItem(data:WareItemData,val format: DecimalFormat,
               val clickListener:View.OnClickListener
):
    BaseContentProvider(data) {

    private val viewType: Int=1

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return  BaseRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.c_ware,parent,false))
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val data= data as? WareItemData
        data?.let {
            // Pads single digits: 7 shows "07", 12 shows "12".
            viewHolder.getView<TextView>(R.id.tv_num).text=if (it.number<10)"0${it.number}" else "${it.number}"
            viewHolder.getView<TextView>(R.id.tv_title).text=it.ware.name
            // updated_at is parsed to milliseconds, then turned back into text by formatDateMinute
            // before filling the x_update string.
            viewHolder.getView<TextView>(R.id.tv_duration).text=formatString(R.string.x_update,TimeUtils.formatDateMinute(TimeUtils.parseDateTimeToMillis(it.ware.updated_at)))
            // Size is in bytes and divided as a float: 5242880 gives 5.0 before formatting.
            viewHolder.getView<TextView>(R.id.tv_size).text= formatString(R.string.x_M,format.format(intOrZero(it.ware.size)/1024f/1024f))
            viewHolder.itemView.tag= ItemTag(2,data = this)
            viewHolder.itemView.setOnClickListener(clickListener)
        }
    }

    override fun getLevel() = 1

    override fun getViewType(): Int {
        return viewType
    }
}
