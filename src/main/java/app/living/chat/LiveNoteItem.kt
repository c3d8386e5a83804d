/*
 * Binds one LiveNoteEntity into a note row and routes its clicks through the shared listener. Each
 * clickable view carries a LivingPlaceholderItem naming its action. The adapter gets the row's
 * holder by view type, then onBindViewHolder fills the image, time, content and delete button.
 * descending decides which time view shows and whether the image and time are clickable.
 */
package app.living.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.drawable.LayoutRes
import app.list.BaseContentProvider
import app.ui.util.dpToPx
import app.ui.util.intOrZero
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlWithTopRound
import com.ixrotix.business.data.raw.LiveNoteEntity
import com.selvabex.huileya.R.id as IdRes2

/**
 * One note row of the live room's note tab (HLYNoteListFragment). Its views carry
 * LivingPlaceholderItem tags for the fragment's click listener, as the landscape note dialog does:
 * 0 jump to the note's time, 1 edit, 2 delete, 3 open the image. descending is the live order, in
 * which the image and the time are not clickable.
 */
class LiveNoteItem(
    note: LiveNoteEntity,
    private val descending: Boolean,
    private val clickListener: View.OnClickListener
) : BaseContentProvider(note) {

    /**
     * This overrides the first form of the view-type chain, so itemType() and the forms after it
     * are never reached. Every note row shares type 0, and with it one holder layout.
     */
    override fun getViewType(): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutRes.c_video_portrait_note, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // A row whose data is not a LiveNoteEntity keeps whatever its holder was last bound to.
        val bean = data as? LiveNoteEntity ?: return
        val coverImage = viewHolder.getView<ImageView>(IdRes2.iv_note_img)
        val videoDuration = viewHolder.getView<TextView>(IdRes2.tv_video_duration)
        val liveDuration = viewHolder.getView<TextView>(IdRes2.tv_live_duration)
        val deleteButton = viewHolder.getView<View>(IdRes2.iv_delete)
        val contentText = viewHolder.getView<TextView>(IdRes2.tv_note_content)

        coverImage.loadUrlWithTopRound(bean.note_image_url, dpToPx(8))
        // Both branches set or clear the tag and listener of the image and the video time because
        // holders are reused. A holder last bound in the other order would otherwise keep another
        // note's clickable tags.
        val timeView = if (descending) {
            coverImage.tag = null
            coverImage.setOnClickListener(null)
            videoDuration.visibility = View.GONE
            videoDuration.tag = null
            videoDuration.setOnClickListener(null)
            liveDuration.visibility = View.VISIBLE
            liveDuration
        } else {
            coverImage.tag = LivingPlaceholderItem(type = 3, entity = bean)
            coverImage.setOnClickListener(clickListener)
            videoDuration.visibility = View.VISIBLE
            videoDuration.tag = LivingPlaceholderItem(type = 0, entity = bean)
            videoDuration.setOnClickListener(clickListener)
            liveDuration.visibility = View.GONE
            videoDuration
        }
        // hh:mm:ss from the note's second.
        val duration = bean.duration.intOrZero()
        // Hours do not wrap at a day: 3725 seconds gives 01:02:05, and 90000 gives 25:00:00.
        timeView.text = String.format("%02d:%02d:%02d", duration / 3600, duration % 3600 / 60, duration % 60)

        deleteButton.tag = LivingPlaceholderItem(type = 2, entity = bean)
        deleteButton.setOnClickListener(clickListener)
        contentText.text = if (bean.content.isNullOrEmpty()) null else bean.content
        contentText.tag = LivingPlaceholderItem(type = 1, entity = bean)
        contentText.setOnClickListener(clickListener)
    }
}
