/*
 * Shows a course's live notes as a refreshable list and lets the user add, edit, delete, seek by
 * and view the image of each note. NoteListSource builds the request from courseId and descending,
 * and turns each page of LiveNoteEntity results into LiveNoteItem rows that hold this fragment as
 * their click listener. Clicks and VideoNoteVM LiveData both feed the shared deleteNote and
 * applyNoteContent helpers, which patch the adapter in place. initPage must run first, because it
 * sets mVm, which the observers, onClick and onDestroy all read.
 */
package com.selvabex.hly.video.plugin

import android.content.pm.ActivityInfo
import android.view.View
import androidx.lifecycle.Observer
import app.list.BaseContentProvider
import app.list.BaseListPresenter
import app.ui.util.getScreenHeight
import app.ui.util.intOrZero
import app.router.PageRouter
import com.selvabex.huileya.R.color as ResColor
import app.living.chat.LiveNoteItem
import app.living.chat.LivingPlaceholderItem
import com.selvabex.hly.course.after.smoothScrollToPositionSafely
import com.selvabex.hly.course.after.toPositiveOrZero
import com.selvabex.hly.video.viewmodel.VideoNoteVM
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.LiveNoteEntity
import com.ixrotix.business.data.req.LiveNoteListReq
import com.ixrotix.business.data.resp.LiveNoteListResp
import java.lang.reflect.Type

class HLYNoteListFragment : EasyerListFragment(), View.OnClickListener {
    var beginSecond: Int? = null

    var positionTime: Int? = null

    var endSecond: Int? = null

    var courseId: Int? = null

    var descending: Boolean = true

    private lateinit var mVm: VideoNoteVM


    val listSource = NoteListSource()

    override fun getListHelper(): BaseListPresenter = listSource

    inner class NoteListSource : BaseListPresenter() {
        override fun getListKey(): String = "user-course/v1/front/live/note/list"

        override fun getItemType(): Type = LiveNoteListResp::class.java

        /**
         * sort_type follows descending: true sends "desc", false sends "asc"; courseId goes
         * through toPositiveOrZero, so it is never sent as null.
         */
        override fun buildRequest(): BaseListRequest {
            return LiveNoteListReq(
                    unioncourse_id = courseId.toPositiveOrZero(),
                    sort_by = "duration",
                    sort_type = if (descending) "desc" else "asc",
            )
        }

        /**
         * A null response, data or list gives an empty list, and any entry that is not a
         * LiveNoteEntity is skipped; each row also gets the current sort order.
         */
        override fun convertList(t: BaseListResponse<Any>?): List<BaseContentProvider> {
            return ArrayList<BaseContentProvider>().apply {
                t?.data?.list?.forEach {
                    if (it is LiveNoteEntity) {
                        add(LiveNoteItem(it, descending, this@HLYNoteListFragment))
                    }
                }
            }
        }

        override fun convertMoreList(t: BaseListResponse<Any>?): List<BaseContentProvider> {
            return ArrayList<BaseContentProvider>().apply {
                t?.data?.list?.forEach {
                    if (it is LiveNoteEntity) {
                        add(LiveNoteItem(it, descending, this@HLYNoteListFragment))
                    }
                }
            }
        }

    }

    override fun initPage() {
        // Set before anything else, since the observers below and onDestroy read this lateinit
        // field and would throw if it were unset.
        mVm = getActivityViewModel(VideoNoteVM::class.java)
        super.initPage()
        recyclerView.setBackgroundResource(ResColor.color_F8F8F9)
        // The fragment is the lifecycle owner, and onDestroy also removes each of these four
        // observers explicitly.
        mVm.showStatus.observe(this, portraitNoteObserver)
        mVm.loadingFlag.observe(this, loadingObserver)
        mVm.selectedLiveNote.observe(this, contentUpdateObserver)
        mVm.editingLiveNote.observe(this, deleteObserver)
    }

    override fun initViewConfig() {
        super.initViewConfig()
        mViewConfig.setChildFragmentConfig()
    }

    override fun onClick(view: View?) {
        // A view with no tag, a tag that is not a LivingPlaceholderItem, a host that is not a
        // BaseActivity or data that is not a LiveNoteEntity ends the click silently.
        val data = view?.tag ?: return
        val work = data as? LivingPlaceholderItem ?: return
        val host = activity as? BaseActivity ?: return
        val note = work.data as? LiveNoteEntity ?: return
        when (work.type) {
            1 -> {
                val screenLocation = IntArray(2)
                refreshLayout.getLocationOnScreen(screenLocation)
                // The dialog height is the space below the list's top edge; for example, a 2000 px
                // screen with the refresh layout at y = 600 gives 1400.
                val scaleHeight = host.getScreenHeight() - screenLocation[1]
                PortraitNoteInputDialog(host, scaleHeight, note.content ?: "", "添加说明", "完成") { content ->
                    if (content.isNotEmpty() && content != note.content) {
                        mVm.updateNote(note, content) { target, newContent ->
                            this@HLYNoteListFragment.applyNoteContent(target, newContent)
                        }
                    }

                }.show()
            }
            2 -> {
                mVm.deleteNote(note) {
                    this@HLYNoteListFragment.deleteNote(it)
                }
            }
            0 -> {
                // Publishes the note's duration to the view model, with intOrZero supplying the
                // value when the duration can't be read.
                mVm.noteCount.value = note.duration.intOrZero()
            }
            3 -> {
                PageRouter.createCard(host, "hly_photo").apply {
                    withInt("arg_index", 0)
                    withBoolean("arg_allow_save", true)
                    withInt("arg_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    // The list holds the note's image URL, or is empty when note_image_url is
                    // null.
                    withSerializable("arg_image_urls", ArrayList<String>().apply {
                        note.note_image_url?.let {
                            add(it)
                        }
                    })
                    start()
                }
            }
        }
    }

    /**
     * Matches on note_id, so only the first row with that id is removed; the empty cell appears
     * once no rows remain.
     */
    private fun deleteNote(targetNote: LiveNoteEntity) {
        val findViewWorker = adapter.items.firstOrNull {
            it is LiveNoteItem && it.data.let { data -> data is LiveNoteEntity && data.note_id == targetNote.note_id }
        }
        if (findViewWorker != null) {
            adapter.remove(findViewWorker)
            if (adapter.items.isNullOrEmpty()) {
                adapter.showEmptyCell()
            }
        }
    }

    /**
     * Changes the adapter's own entity in place, then redraws and scrolls to that row; an id that
     * isn't listed changes nothing.
     */
    private fun applyNoteContent(target: LiveNoteEntity, newContent: String) {
        val findViewWorker = adapter.items.firstOrNull {
            it is LiveNoteItem && it.data.let { data -> data is LiveNoteEntity && data.note_id == target.note_id }
        }
        if (findViewWorker != null) {
            val position = adapter.indexOf(findViewWorker)
            val data = findViewWorker.data as? LiveNoteEntity
            data?.content = newContent
            if (position != -1) {
                adapter.notifyItemChanged(position)
                smoothScrollToPositionSafely(position, recyclerView)
            }
        }
    }

    /**
     * The input dialog opens only when the event content is true and the host is a BaseActivity,
     * and it is measured the same way as the edit dialog in onClick.
     */
    private val portraitNoteObserver: Observer<Event<Boolean>> = Observer {
        it.getContentIfNotHandled()?.let { showPortraitInputDlg ->
            if (showPortraitInputDlg) {

                val host = activity as? BaseActivity
                if (host != null) {
                    val screenLocation = IntArray(2)
                    refreshLayout.getLocationOnScreen(screenLocation)
                    val scaleHeight = host.getScreenHeight() - screenLocation[1]
                    PortraitNoteInputDialog(host, scaleHeight, "", "添加说明", "完成") { content ->
                        // Save the new note, then reload the list and scroll to the newest entry
                        mVm.tryAddNoteData(descending, courseId.toPositiveOrZero(), beginSecond, positionTime, endSecond, content) {
                            startRefresh()
                            // The scroll happens only in ascending order with at least two rows:
                            // for an empty list lastPosition is -1, and for one row it is 0.
                            val lastPosition = adapter.items.size - 1
                            if (!descending && lastPosition > 0) {
                                smoothScrollToPositionSafely(lastPosition, recyclerView)
                            }
                        }
                    }.show()
                }
            }
        }
    }

    /**
     * A true loading flag runs the same refresh-and-scroll as after adding a note; false is
     * ignored.
     */
    private val loadingObserver: Observer<Boolean> = Observer {
        if (it) {
            startRefresh()
            val lastPosition = adapter.items.size - 1
            if (!descending && lastPosition > 0) {
                smoothScrollToPositionSafely(lastPosition, recyclerView)
            }
        }
    }

    private val contentUpdateObserver: Observer<LiveNoteEntity> = Observer {
        // A null content is applied as an empty string.
        this@HLYNoteListFragment.applyNoteContent(it, it.content ?: "")
    }
    private val deleteObserver: Observer<LiveNoteEntity> = Observer {
        this@HLYNoteListFragment.deleteNote(it)
    }

    override fun onDestroy() {
        mVm.showStatus.removeObserver(portraitNoteObserver)
        mVm.loadingFlag.removeObserver(loadingObserver)
        mVm.selectedLiveNote.removeObserver(contentUpdateObserver)
        mVm.editingLiveNote.removeObserver(deleteObserver)
        super.onDestroy()
    }
}
