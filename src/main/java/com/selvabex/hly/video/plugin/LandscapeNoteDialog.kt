/*
 * Shows a full-screen dialog, anchored top-right, that lists notes from the activity-scoped
 * VideoNoteVM in a RecyclerView with swipe-to-refresh and load-more paging. The caller must set
 * the filter fields through setFilter or setPlaybackFilter before the first show, because onCreate
 * starts the first refresh with whatever values they hold. The `video` flag picks the video or
 * live calls on the view model. LiveData observers registered on the activity push results into
 * the shared itemList, and dismiss removes them. Each row view carries a LivingPlaceholderItem tag
 * whose type code sends one shared click listener to play, edit, delete or image viewing.
 */
package com.selvabex.hly.video.plugin

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvabex.huileya.R
import app.living.chat.LivingInputDialog
import app.living.chat.LivingPlaceholderItem
import app.router.PageRouter
import app.ui.util.dpToPx
import app.ui.util.getScreenHeight
import app.ui.util.getScreenWidth
import app.ui.util.intOrZero
import app.ui.util.setStatusBarTransparent
import app.widget.dialog.autodismiss.autoDismissDialog
import app.rtc.audio.Analytics
import app.drawable2.trackDeleteNote
import app.drawable2.trackPlayNote
import app.drawable2.trackUpdateInstruction
import app.drawable2.trackWatchNoteImage
import com.selvabex.hly.video.viewmodel.VideoNoteVM
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.loadUrlWithTopRound
import com.alvotec.core.ui.RVLoadMoreHelper
import com.ixrotix.business.data.raw.LiveNoteEntity

/**
 * The mode comes from two flags: `video` true means video mode; otherwise `sortDescending` true
 * means live and false means playback. These are the same three source names the click listener
 * reports. `sourceType` only chooses the analytics event logged on create.
 */
class LandscapeNoteDialog(
    private val activity: BaseActivity,
    private val sortDescending: Boolean,
    private val sourceType: String = "",
    private val video: Boolean = false
): Dialog(activity, R.style.RightSlideDialogStyle) {

    /**
     * The view model belongs to the activity, so observers below use the activity as lifecycle
     * owner and must be removed by hand in dismiss.
     */
    private val videoNoteVM = activity.getActivityViewModel(VideoNoteVM::class.java)
    /**
     * The filter fields stay null until a setter runs. The video calls use startTime, endTime and
     * minFrameId; the live calls use startTime and maxFrameId; both use roomId.
     */
    private var roomId : Int? = null
    private var startTime : Int? = null
    private var endTime : Int? = null
    private var minFrameId : Int? = null
    private var maxFrameId : Int? = null
    /**
     * This is nullable and assigned after attach, because the load-more and refresh lambdas are
     * built before the helper exists and reach it through this field.
     */
    private var rvLoadMore: RVLoadMoreHelper?=null
    /**
     * This list is owned by the dialog and read by both the adapter and the click handlers, so
     * adapter positions are indices into it.
     */
    private val itemList : MutableList<LiveNoteEntity> = ArrayList()
    private val adapter: NoteAdapter = NoteAdapter()

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only these three values log an event; any other value, including the default empty
        // string, logs nothing.
        when(sourceType){
            "live" -> {
                Analytics.logEvent("live_noteslist_click")
            }
            "live_play_back"->{
                Analytics.logEvent("playback_noteslist_click")
            }
            "video" ->{
                Analytics.logEvent("video_noteslist_click")
            }
        }
        setContentView(R.layout.d_landscape_note)
        autoDismissDialog(this, activity)
        window?.let {
            it.setStatusBarTransparent()
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width and height are set to the full screen, so the transparent root covers
            // everything and a tap outside the list reaches clRoot and dismisses.
            it.setGravity(Gravity.TOP or Gravity.RIGHT)
            it.attributes?.let { attributes ->
                attributes.width = activity.getScreenWidth()
                attributes.height = activity.getScreenHeight()
            }
            it.setDimAmount(0f)//取消dialog自带的背景
        }
        val clRoot = findViewById<ConstraintLayout>(R.id.cl_bg)
        clRoot.setOnClickListener { dismiss() }
        val tvNoNote = findViewById<TextView>(R.id.tv_no_note)
        val srlLayout = findViewById<SwipeRefreshLayout>(R.id.srl_note)
        val rvVideoNoteList = findViewById<RecyclerView>(R.id.rv_note_list)
        rvVideoNoteList.layoutManager = LinearLayoutManager(activity)
        rvVideoNoteList.adapter = adapter
        // Load-more marks the helper as loading and clears the flag only in the view model's
        // finish callback. Refresh clears it straight away before reloading.
        val rvLoadMoreHelper = RVLoadMoreHelper(adapter, rvVideoNoteList, srlLayout, loadMoreAction = {
            rvLoadMore?.setLoading(true)
            if (video){
                videoNoteVM.tryVideoLoadMore(roomId,startTime,endTime,minFrameId,loadFinishCallback={
                    rvLoadMore?.setLoading(false)
                })
            } else {
                // Live requests sort on "duration", with the direction taken from the flag: true
                // sends "desc", false sends "asc".
                videoNoteVM.tryLiveLoadMore(roomId,startTime,maxFrameId,"duration",if(sortDescending) "desc" else "asc", loadFinishCallback={
                    rvLoadMore?.setLoading(false)
                })
            }
        }, refreshAction = {
            rvLoadMore?.setLoading(false)
            if (video) {
                videoNoteVM.refreshVideoData(roomId,startTime,endTime,minFrameId)
            } else {
                videoNoteVM.refreshLiveData(roomId,startTime,maxFrameId,"duration",if(sortDescending) "desc" else "asc")
            }
        })
        rvLoadMoreHelper.attach()
        rvLoadMore = rvLoadMoreHelper
        // Each refresh event is consumed only once. When refreshing stops, the helper re-checks
        // whether it should page further.
        videoNoteVM.refreshStatus.observe(activity){ data ->
            data.getContentIfNotHandled()?.let {
                srlLayout.isRefreshing = it
                if (!it) {
                    rvLoadMore?.checkLoadMore()
                }
            }
        }
        // Video results are appended without clearing, so pages accumulate. A null or empty result
        // changes neither the list nor the empty-state views.
        videoNoteVM.videoNotes.observe(activity){ data ->
            val itemBean = data.getContentIfNotHandled()
            if (!itemBean.isNullOrEmpty()) {
                adapter.addItems(itemBean)
                adapter.notifyDataSetChanged()
                rvLoadMore?.checkLoadMore()
            }
        }
        // Live results replace the whole list. clearItems(false) skips its own notify so addItems
        // notifies once. An empty result clears the list and swaps the list for the no-note text.
        videoNoteVM.liveNotes.observe(activity){ data ->
            val itemBean = data.getContentIfNotHandled()
            //有数据
            if (!itemBean.isNullOrEmpty()) {
                adapter.clearItems(false)
                adapter.addItems(itemBean)
                srlLayout.visibility = View.VISIBLE
                tvNoNote.visibility = View.INVISIBLE
            } else {
                //无数据
                adapter.clearItems()
                srlLayout.visibility = View.INVISIBLE
                tvNoNote.visibility = View.VISIBLE
            }
        }
        // This first load reads the filter fields, so they must already be set when the dialog is
        // first shown.
        rvLoadMore?.onRefresh()
    }
    // <editor-fold defaultstate="collapsed" desc="方法">
    fun setPlaybackFilter(roomId: Int?, startTime: Int?, maxFrameId: Int?){
        this.roomId = roomId
        this.startTime = startTime
        this.maxFrameId = maxFrameId
    }
    /**
     * This sets the video filter; maxFrameId is left untouched.
     */
    fun setFilter(roomId: Int?, startTime: Int?, endTime: Int?, minFrameId: Int?){
        this.roomId = roomId
        this.startTime = startTime
        this.endTime = endTime
        this.minFrameId = minFrameId
    }

    /**
     * removeObservers(activity) drops every observer the activity holds on these three LiveData,
     * not only the ones this dialog added.
     */
    override fun dismiss() {
        super.dismiss()
        videoNoteVM.refreshStatus.removeObservers(activity)
        videoNoteVM.liveNotes.removeObservers(activity)
        videoNoteVM.videoNotes.removeObservers(activity)
        rvLoadMore?.detach()
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="适配器">
    inner class NoteAdapter : RecyclerView.Adapter<LandscapeViewHolder>() {

        /**
         * Appends to the shared list. Passing refresh = false lets the caller batch several
         * changes before one notify.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun addItems(dataList: List<LiveNoteEntity>, refresh: Boolean=true) {
            itemList.addAll(dataList)
            if (refresh) notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clearItems(refresh: Boolean=true) {
            itemList.clear()
            if (refresh) notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: LandscapeViewHolder, position: Int) {
            val bean = itemList[position]
            holder.coverImage.loadUrlWithTopRound(bean.note_image_url,dpToPx(8))
            // In live mode the image is not clickable. The tag and listener are cleared explicitly
            // because recycled holders may still carry a type 3 tag from another mode's binding.
            if (sortDescending && !video) {
                //不可点击查看
                holder.coverImage.tag = null
                holder.coverImage.setOnClickListener(null)
            } else {
                holder.coverImage.tag = LivingPlaceholderItem(type = 3, entity = bean)
                holder.coverImage.setOnClickListener(onClickListener)
            }
            // This picks which duration TextView is visible and returns it for the text below.
            // Only the video and playback view is tagged type 0, which is the play action.
            val view = if (sortDescending && !video) {
                //Live
                holder.videoDuration.visibility = View.GONE
                holder.videoDuration.tag = null
                holder.videoDuration.setOnClickListener(null)
                holder.liveDuration.visibility = View.VISIBLE
                holder.liveDuration
            } else {
                //video和回看
                holder.videoDuration.visibility = View.VISIBLE
                holder.videoDuration.tag = LivingPlaceholderItem(type = 0, entity = bean)
                holder.videoDuration.setOnClickListener(onClickListener)
                holder.liveDuration.visibility = View.GONE
                holder.videoDuration
            }
            // The duration is treated as seconds. `days` holds whole hours, `hours` the leftover
            // minutes and `minutes` the leftover seconds. For example, 3725 gives 3725/3600 = 1,
            // (3725-3600)/60 = 2 and 3725%60 = 5, so the text is "01:02:05". Values of 100 hours
            // or more show three digits in the first field.
            val duration = bean.duration.intOrZero()
            val days: Int = duration / (60 * 60)
            val hours: Int = (duration - days * 60 * 60) / 60
            val minutes: Int = duration % (60)
            val hourText = if (days<10) "0$days" else "$days"
            val minuteText = if (hours<10) "0$hours" else "$hours"
            val secondText = if (minutes<10) "0$minutes" else "$minutes"
            val durationText = "$hourText:$minuteText:$secondText"
            view.text = durationText
            // Every row's delete button and content text get tags, so they are clickable in all
            // modes.
            holder.deleteButton.tag = LivingPlaceholderItem(type = 2, entity = bean)
            holder.deleteButton.setOnClickListener(onClickListener)
            // A null or empty content sets the text to null, which clears any text left by a
            // recycled holder.
            holder.contentText.text = bean.content.isNullOrEmpty().let { if (it) null else bean.content }
            holder.contentText.tag = LivingPlaceholderItem(type = 1, entity = bean)
            holder.contentText.setOnClickListener(onClickListener)
        }

        override fun getItemCount(): Int = itemList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandscapeViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_landscape_note,parent,false)
            return LandscapeViewHolder(itemView)
        }
    }
    /**
     * The holder caches the row's child views once, so binding does not repeat findViewById.
     */
    class LandscapeViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val coverImage: ImageView = view.findViewById(R.id.iv_note_img)
        val videoDuration: TextView = view.findViewById(R.id.tv_video_duration)
        val liveDuration: TextView = view.findViewById(R.id.tv_live_duration)
        val deleteButton: ImageView = view.findViewById(R.id.iv_delete)
        val contentText: TextView = view.findViewById(R.id.tv_note_content)
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="事件">
    private val onClickListener = View.OnClickListener {
        val tag = it.tag ?: return@OnClickListener
        (tag as? LivingPlaceholderItem)?.let { item ->
            (item.entity as? LiveNoteEntity)?.let { entity ->
                val source = if (video) "video" else if (sortDescending) "live" else "live_play_back"
                when(item.type){
                    // Play writes the note's duration, with a missing value read as 0, into
                    // noteCount on the shared view model.
                    0 -> {
                        Analytics.trackPlayNote(source)
                        videoNoteVM.noteCount.value = entity.duration.intOrZero()
                    }
                    //edit
                    1 -> {
                        Analytics.trackUpdateInstruction(source)
                        // The input dialog opens prefilled with the current content. After the
                        // view model's update callback, the note is found again by note_id, its
                        // content is changed in place, that single row is notified, and the
                        // updated entity is published as selectedLiveNote.
                        LivingInputDialog(activity, false, entity.content ?: "", onSubmit = { inputCache ->
                            videoNoteVM.updateNote(entity, inputCache){newEntity, content ->
                                val itemWeRemove = itemList.firstOrNull {
                                    it.note_id == newEntity.note_id
                                }
                                if (itemWeRemove != null){
                                    val index = itemList.indexOf(itemWeRemove)
                                    if (index != -1){
                                        itemWeRemove.content = content
                                        adapter.notifyItemChanged(index)
                                        videoNoteVM.selectedLiveNote.value = newEntity
                                    }
                                }

                            }
                        }).show()
                    }
                    //delete
                    2 -> {
                        // After the view model confirms the delete, the row is matched by note_id
                        // and removed from both the list and the adapter. The deleted entity is
                        // published as editingLiveNote. If the list becomes empty, a refresh
                        // reloads from the server, and an empty result then shows the no-note
                        // text.
                        videoNoteVM.deleteNote(entity){ entity->
                            val itemWeRemove = itemList.firstOrNull {
                                it.note_id == entity.note_id
                            }
                            if (itemWeRemove != null){
                                Analytics.trackDeleteNote(source)
                                val index = itemList.indexOf(itemWeRemove)
                                if (index != -1){
                                    itemList.removeAt(index)
                                    adapter.notifyItemRemoved(index)
                                    videoNoteVM.editingLiveNote.value = entity
                                    if (itemList.isEmpty()){
                                        rvLoadMore?.onRefresh()
                                    }
                                }
                            }
                        }
                    }
                    //view image
                    3 -> {
                        Analytics.trackWatchNoteImage(source)
                        // This opens the photo page at index 0 with saving allowed. The URL list
                        // holds the note's single image, or is empty when the URL is null.
                        PageRouter
                            .createCard(activity,"hly_photo")
                            .apply {
                                withInt("arg_index",0)
                                withBoolean("arg_allow_save",true)
                                withInt("arg_orientation",0)
                                withSerializable("arg_image_urls",ArrayList<String?>().apply {
                                    entity.note_image_url?.let { url-> add(url) }
                                })
                                start()
                            }
                    }
                }
            }
        }
    }
    // </editor-fold>
}
