/*
 * Binds one gallery media entry to a grid cell from camera_c_media and decides what the cell shows
 * and what a tap does. A video shows its formatted duration, and a tap opens VideoPreviewActivity.
 * A photo shows either a select icon or its selection number, and a tap passes the bean to the
 * constructor callback. A mask is then shown over videos outside the allowed duration range, or
 * over any item whose showMask is set. Taps on the mask go to an empty listener instead of the
 * cell's own listener.
 */
package app.camera.gallery.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R
import app.list.BaseContentProvider
import com.alvotec.camera.component.gallery.entity.MediaCheesedBean
import com.alvotec.camera.component.preview.VideoPreviewActivity
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlWithSize
import com.alvotec.core.ui.view.SquareImageView

internal class MediaItemAdapter(
    data: MediaCheesedBean,
    private val thumbSize: Int,
    private val maxVideoDuration: Int,
    private val onCheesedCallback: (MediaCheesedBean) -> Unit,
) : BaseContentProvider(
    data,
) {

    @JvmField
    var viewType: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.camera_c_media, parent, false),
        )
    }

    override fun getViewType(): Int = viewType

    /**
     * 生成条目
     *
     * @param viewHolder
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? MediaCheesedBean)?.let { bean ->
            viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_photo)
                .loadUrlWithSize(bean.url, thumbSize, thumbSize)
            // Every view's visibility is set in both branches because cells are reused and would
            // otherwise keep the state of an earlier item.
            if (bean.isVideo) {
                viewHolder.itemView.findViewById<ImageView>(R.id.iv_select).visibility =
                    View.GONE
                viewHolder.itemView.findViewById<TextView>(R.id.tv_num).visibility =
                    View.GONE
                viewHolder.itemView.findViewById<TextView>(R.id.tv_duration).apply {
                    visibility = View.VISIBLE
                    text = formatDuration(bean.duration)
                }
                // Videos never enter the selection; tapping one opens a preview instead of
                // invoking onCheesedCallback.
                viewHolder.itemView.setOnClickListener(VideoClickListener(bean))
            } else {
                viewHolder.itemView.findViewById<ImageView>(R.id.iv_select).visibility =
                    View.VISIBLE
                viewHolder.itemView.findViewById<TextView>(R.id.tv_duration).visibility =
                    View.GONE
                // A cheesedIndex above 0 is shown as the item's number in the selection in place
                // of the select icon; 0 or a negative value shows the empty select icon.
                if (bean.cheesedIndex > 0) {
                    viewHolder.itemView.findViewById<ImageView>(R.id.iv_select).visibility =
                        View.GONE
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_num).apply {
                        visibility = View.VISIBLE
                        text = bean.cheesedIndex.toString()
                    }
                } else {
                    viewHolder.itemView.findViewById<ImageView>(R.id.iv_select).visibility =
                        View.VISIBLE
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_num).visibility =
                        View.GONE
                }
                viewHolder.itemView.setOnClickListener(
                    SelectClickListener(
                        bean,
                        viewHolder,
                        this@MediaItemAdapter,
                    ),
                )
            }
            // 时长超出允许范围的视频显示遮罩
            if (bean.isVideo &&
                (bean.duration > maxVideoDuration || bean.duration <= 5 * 1000)
            ) {
                // The duration check runs before showMask, so it decides first. Example with
                // maxVideoDuration 60000: a 3000 ms clip (not above 5000) and a 90000 ms clip are
                // both masked, but a 30000 ms clip is not.
                viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_mask).apply {
                    visibility = View.VISIBLE
                    // Setting a listener makes the mask clickable, so taps on it land here rather
                    // than on the cell's preview listener.
                    setOnClickListener(DurationBlockClickListener)
                }
            } else if (bean.showMask) {
                viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_mask).apply {
                    visibility = View.VISIBLE
                    setOnClickListener(MaskBlockClickListener)
                }
            } else {
                // Hidden explicitly so a reused cell does not keep a mask from an earlier item.
                viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_mask)
                    .visibility = View.GONE
            }
        }
    }

    /**
     * 格式化时长
     *
     * @param duration 时长2900ms
     * @return 00:02
     */
    fun formatDuration(duration: Int): String {
        // Integer division drops the remainder, so 2900 ms becomes 2 seconds. Example: 125000 ms
        // gives 125 s, which is minute 2 and second 5.
        var second = duration / 1000
        var minute = second / 60
        second %= 60
        // Each part gets a leading zero only below 10, and minutes are never carried into hours,
        // so 125000 ms prints 02:05 and 6000000 ms prints 100:00.
        return "${if (minute < 10) "0$minute" else minute}:${if (second < 10) "0$second" else second}"
    }

    // 拦截遮罩上的点击
    private object MaskBlockClickListener : View.OnClickListener {
        /**
         * The empty body means a tap on a masked photo neither selects nor deselects it.
         */
        override fun onClick(v: View) {
        }
    }

    // 拦截遮罩上的点击
    private object DurationBlockClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    /**
     * Passes the bean to the adapter's callback; the holder parameter is taken but not kept.
     */
    private class SelectClickListener(
        private val bean: MediaCheesedBean,
        holder: BaseRecyclerViewHolder,
        private val adapter: MediaItemAdapter,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            adapter.onCheesedCallback.invoke(bean)
        }
    }

    private class VideoClickListener(private val bean: MediaCheesedBean) : View.OnClickListener {

        /**
         * Starts VideoPreviewActivity with the bean's url as the video path and a false
         * camera-origin flag, using request code 819 for the result. If the view's context is not
         * a BaseActivity, the as? cast yields null and nothing is started.
         */
        override fun onClick(v: View) {
            Intent(v.context, VideoPreviewActivity::class.java).apply {
                putExtra("camera_extra_video_path", bean.url)
                putExtra("extra_is_from_camera", false)
                (v.context as? BaseActivity)?.startActivityForResult(
                    this,
                    819,
                )
            }
        }
    }
}
