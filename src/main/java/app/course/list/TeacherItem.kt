/*
 * Binds a TeacherEntity into a recycler list row: a photo with a default image, a combined
 * subject-and-name title, an optional label and a description. The raw entity itself is stored as
 * the row's tag for the click listener.
 */
package app.course.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R
import app.list.BaseContentProvider
import app.ui.util.dpToPx
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.ixrotix.business.data.raw.TeacherEntity

class TeacherItem(data: TeacherEntity, val clickListener: View.OnClickListener): BaseContentProvider(data) {

    // field without accessor, so it does not clash with getViewType()
    @JvmField
    var viewType: Int = 0

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.c_hly_teacher, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun getViewType(): Int {
        return viewType
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val entity = data as? TeacherEntity
        entity?.let {
            viewHolder.itemView.run {
                viewHolder.getView<ImageView>(R.id.iv_teacher_img).loadUrlWithRoundWithDefault(
                    it.art_img, 4.dpToPx(), 0, R.mipmap.ic_teacher_list_default
                )
                viewHolder.getView<TextView>(R.id.tv_subject_and_teacher_name).text = buildTitle(it)
                // label标签
                if (it.label.isNullOrEmpty()) {
                    viewHolder.getView<TextView>(R.id.tv_teacher_label).visibility = View.GONE
                } else {
                    viewHolder.getView<TextView>(R.id.tv_teacher_label).apply {
                        visibility = View.VISIBLE
                        text = it.label
                    }
                }
                viewHolder.getView<TextView>(R.id.tv_introduce).text = it.describe
                tag = it
                setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Joins subject and name with a middle dot when both are present, so subject A and name B give
     * "A·B". With no subject it returns the name, or null if both are empty. With no name it
     * returns the subject alone.
     */
    fun buildTitle(teaEntity: TeacherEntity): String? {
        var subject = teaEntity.subject_ip_name
        val name = teaEntity.name
        if (!subject.isNullOrEmpty() && !name.isNullOrEmpty()) {
            subject = "$subject·$name"
        } else if (subject.isNullOrEmpty()) {
            subject = name.takeIf { it.isNullOrEmpty().not() }
        }
        return subject
    }
}
