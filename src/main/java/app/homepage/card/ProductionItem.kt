/*
 * Binds a production entity into the production card: cover, title with its subject label,
 * date-only show time, hit count and author text. Like the information card, it puts the entity
 * itself in the row tag and attaches the click listener passed in.
 */
package app.homepage.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.drawable.CourseTableUtils
import com.selvabex.huileya.R
import app.device.formatDateOnly
import app.device.parseDateTimeToLong
import app.list.BaseContentProvider
import app.ui.util.dpToPx
import app.ui.util.intOrZero
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.ixrotix.business.data.raw.HLYProductionEntity

/**
 * 作品
 */
class ProductionItem(entity: HLYProductionEntity, val clickListener: View.OnClickListener) :
    BaseContentProvider(entity) {

    @JvmField
    var itemType: Int = 0

    override fun getItemType(): Int = itemType

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.c_hly_production, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val production = data as? HLYProductionEntity
        if (production != null) {
            viewHolder.getView<ImageView>(R.id.iv_cover).loadUrlWithRoundWithDefault(production.cover_img_url, 6.dpToPx())
            // Null title and alias become empty strings through orEmpty before bindCourseLabel,
            // which gets the title view and the tv_course_label view as its two targets.
            CourseTableUtils.bindCourseLabel(
                viewHolder.getView<TextView>(R.id.tv_title), viewHolder.getView<TextView>(R.id.tv_course_label),
                production.title.orEmpty(),
                production.subject_ip_alias.orEmpty()
            )
            // A null show_time skips parsing and passes null to formatDateOnly.
            viewHolder.getView<TextView>(R.id.tv_time).text = production.show_time?.parseDateTimeToLong().formatDateOnly()
            viewHolder.getView<TextView>(R.id.tv_people_count).text = production.hits.intOrZero().toString()
            // Author text comes from the entity's own getAuthorTypeAndName.
            viewHolder.getView<TextView>(R.id.tv_author_name).text = production.getAuthorTypeAndName()
            viewHolder.itemView.tag = production
            viewHolder.itemView.setOnClickListener(clickListener)
        }
    }
}
