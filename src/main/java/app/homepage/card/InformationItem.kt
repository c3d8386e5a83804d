/*
 * Binds an information entity into the information card layout: cover image, subject label, title,
 * a date-only show time and a hit count. The row's tag is set to the entity itself, and the click
 * listener from the constructor is attached, so every row built with that listener shares it.
 */
package app.homepage.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R
import app.device.formatDateOnly
import app.device.parseDateTimeToLong
import app.list.BaseContentProvider
import app.ui.util.dpToPx
import app.ui.util.intOrZero
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.ixrotix.business.data.raw.HLYInformationEntity

/**
 * 资讯
 */
class InformationItem(entity: HLYInformationEntity, val clickListener: View.OnClickListener) :
    BaseContentProvider(entity) {

    @JvmField
    var itemType: Int = 0

    override fun getItemType(): Int = itemType

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.c_hly_information, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    /**
     * If the cast yields null, none of the views are touched.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val production = data as? HLYInformationEntity
        if (production != null) {
            viewHolder.getView<ImageView>(R.id.iv_cover).loadUrlWithRoundWithDefault(production.cover_img_url, 6.dpToPx())
            viewHolder.getView<TextView>(R.id.tv_course_label).text = production.subject_ip_alias
            viewHolder.getView<TextView>(R.id.tv_title).text = production.title
            // A null show_time skips parsing, and the null result is still passed to
            // formatDateOnly.
            viewHolder.getView<TextView>(R.id.tv_time).text = production.show_time?.parseDateTimeToLong().formatDateOnly()
            // hits goes through intOrZero before being shown as plain digits.
            viewHolder.getView<TextView>(R.id.tv_people_count).text = production.hits.intOrZero().toString()
            viewHolder.itemView.tag = production
            viewHolder.itemView.setOnClickListener(clickListener)
        }
    }

}
