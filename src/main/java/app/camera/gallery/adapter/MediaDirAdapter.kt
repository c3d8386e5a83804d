/*
 * Binds one media directory entry to a row inflated from camera_c_photo_dir, showing its cover
 * image, directory name and item count, and passes taps on the row to the callback given to the
 * constructor. The adapter wraps a single MediaDirBean handed to BaseContentProvider.
 * onCreateViewHolder inflates the row, and onBindViewHolder fills it only when data is a
 * MediaDirBean. viewType is a mutable field that getViewType returns, so callers set it before the
 * list asks for the type.
 */
package app.camera.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvabex.huileya.R
import app.list.BaseContentProvider
import com.alvotec.camera.component.gallery.entity.MediaDirBean
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrl
import com.alvotec.core.ui.view.SquareImageView

internal class MediaDirAdapter(
    data: MediaDirBean,
    private val onCheesedCallback: (MediaDirBean) -> Unit,
) : BaseContentProvider(data) {

    /**
     * Exposed as a plain Java field; getViewType returns whatever value was last assigned, 0 by
     * default.
     */
    @JvmField
    var viewType: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.camera_c_photo_dir, parent, false),
        )
    }

    override fun getViewType(): Int = viewType

    /**
     * 生成条目
     *
     * @param viewHolder
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? MediaDirBean)?.let { bean ->
            viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_cover)
                .loadUrl(bean.iconUrl)
            viewHolder.itemView.findViewById<TextView>(R.id.tv_dir_name).text = bean.dirName
            viewHolder.itemView.findViewById<TextView>(R.id.tv_photo_num).text =
                bean.num.toString()
            // A new listener is set on each bind and replaces the previous one, so a recycled row
            // reports the bean it currently shows.
            viewHolder.itemView.setOnClickListener(DirClickListener(bean, viewHolder, this))
        }
    }

    /**
     * Holds the adapter so the click can reach its private callback; the holder argument is
     * accepted but not stored.
     */
    private class DirClickListener(
        private val bean: MediaDirBean,
        holder: BaseRecyclerViewHolder,
        private val adapter: MediaDirAdapter,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            adapter.onCheesedCallback.invoke(bean)
        }
    }
}
