/*
 * Binds the course page header row. It inflates the header layout, loads the course cover into the
 * image view, and routes taps on the back button to the click listener passed in. The button's tag
 * carries a ViewTagPayload that the listener can read.
 */
package app.course.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrl
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import android.view.View
import com.selvabex.huileya.R
import app.list.BaseContentProvider

class CourseHeaderProvider(data: CourseWithTeacherEntity, private val clickListener: View.OnClickListener) : BaseContentProvider(data) {

    override fun getViewType() = 0

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.c_hly_oc_header, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // If the data is not a CourseWithTeacherEntity, binding stops early, and a recycled row
        // keeps the images and listener it already had.
        val data = this.data as? CourseWithTeacherEntity
        if (data == null) {
            return
        }

        val ivBack = viewHolder.getView<ImageView>(R.id.iv_back)
        // The tag is set before the listener, so every click hands over a view whose tag is
        // already ViewTagPayload(1, 0).
        ivBack.tag = ViewTagPayload(1, 0)
        ivBack.setOnClickListener(clickListener)

        //展示封面图
        viewHolder.getView<ImageView>(R.id.iv_img).loadUrl(data.info?.cover)
    }


}
