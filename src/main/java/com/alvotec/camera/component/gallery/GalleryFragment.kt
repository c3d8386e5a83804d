/*
 * Shows a grid of device media from GalleryViewModel with a collapsible directory panel, and lets
 * the user pick up to a limit before sending the picked paths on. initPage reads the limits from
 * arguments, observes the view model's directory and media LiveData, then asks the view model to
 * load. Picking a directory writes that directory's list back into mediaLiveData, which re-enters
 * showMediaList through the observer. The selectedItems list survives these grid rebuilds. Each
 * bean's cheesedIndex is its 1-based pick order, and 0 means unpicked.
 */
package com.alvotec.camera.component.gallery

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.res.DrawableIds
import app.camera.res.LayoutIds
import app.camera.res.StringIds
import com.selvabex.huileya.R.id as ViewIds
import app.camera.gallery.adapter.MediaDirAdapter
import app.camera.gallery.adapter.MediaItemAdapter
import app.context.AppHolder
import app.ui.util.formatString
import app.ui.util.getResString
import app.device.AppUtils
import app.device.DisplayUtils
import com.alvotec.camera.MultiMediaStudioActivity
import com.alvotec.camera.component.gallery.entity.Media
import com.alvotec.camera.component.gallery.entity.MediaCheesedBean
import com.alvotec.camera.component.gallery.entity.MediaDirBean
import com.alvotec.camera.component.preview.PhotoPreviewActivity
import com.alvotec.camera.constant.CameraMode
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.easy.BaseRecyclerAdapter

class GalleryFragment : BaseFragment() {

    private var dirAdapter: BaseRecyclerAdapter? = null
    private var currentDir: MediaDirBean? = null

    /**
     * Holds the picked beans in pick order. showMediaList reuses these same objects for matching
     * ids, so picks and their numbers carry across directory switches.
     */
    private var selectedItems = mutableListOf<MediaCheesedBean>()

    private var maxSelectCount = 9
    /**
     * Holds seconds only until initPage replaces it with milliseconds, e.g. 60 becomes 60000.
     */
    private var maxVideoDuration = 60

    private var dirExpanded = false
    private lateinit var galleryViewModel: GalleryViewModel

    /**
     * Screen width less 27dp, split across the grid's 4 columns. For example, a 1080 px screen at
     * density 3 loses 81 px, leaving about 250 px per cell.
     */
    private val itemSize =
        (DisplayUtils.instance.getScreenWidth(AppHolder.instance.getApp()) -
                DisplayUtils.instance.dpToPx(AppHolder.instance.getApp(), 27f)) / 4

    private var mediaAdapter: BaseRecyclerAdapter? = null

    /**
     * Slides the view from one own-height above its place down to 0. view.height is read when this
     * is called, so the view must already be laid out.
     */
    private fun createDownAnimator(view: View, duration: Int): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "translationY", -view.height.toFloat(), 0f).apply {
            this.duration = duration.toLong()
        }
    }

    /**
     * The reverse of createDownAnimator: moves the view from its place to one own-height above it.
     */
    private fun createUpAnimator(view: View, duration: Int): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "translationY", 0f, -view.height.toFloat()).apply {
            this.duration = duration.toLong()
        }
    }

    /**
     * Only unpicked beans (cheesedIndex 0) are flagged, so picked items never get the limit mask.
     */
    private fun setPhotoMask(show: Boolean) {
        mediaAdapter?.items?.forEach {
            val chesed = it.getData() as? MediaCheesedBean ?: return@forEach
            if (chesed.cheesedIndex == 0) {
                chesed.showMask = show
            }
        }
    }

    /**
     * Flags every video bean, picked or not, whenever this is called with true.
     */
    private fun setVideoMask(show: Boolean) {
        mediaAdapter?.items?.forEach {
            val chesed = it.getData() as? MediaCheesedBean ?: return@forEach
            if (chesed.isVideo) {
                chesed.showMask = show
            }
        }
    }

    private fun showMediaList(mediaList: List<Media>?) {
        // A null or empty list shows the empty view and returns before the adapter is touched.
        if (mediaList.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(ViewIds.rv_photo).visibility = View.GONE
            requireView().findViewById<View>(ViewIds.v_empty_video).visibility = View.VISIBLE
            updateEmptyText()
            return
        } else {
            requireView().findViewById<RecyclerView>(ViewIds.rv_photo).visibility = View.VISIBLE
            requireView().findViewById<View>(ViewIds.v_empty_video).visibility = View.GONE
        }
        // The adapter and its 4-column layout manager are created once, and on every call the
        // adapter is cleared and refilled.
        if (mediaAdapter == null) {
            val layoutManager = GridLayoutManager(context, 4)
            requireView().findViewById<RecyclerView>(ViewIds.rv_photo).layoutManager = layoutManager
            mediaAdapter = BaseRecyclerAdapter()
            requireView().findViewById<RecyclerView>(ViewIds.rv_photo).adapter = mediaAdapter
        }
        mediaAdapter?.clearItems()
        // With no picks, this hides the complete bar and restores the host indicator. Otherwise
        // the bar is left as updateCompleteView last set it.
        if (selectedItems.isEmpty()) {
            requireView().findViewById<RelativeLayout>(ViewIds.ll_complete).visibility = View.GONE
            val mainActivity = activity as? MultiMediaStudioActivity
            mainActivity?.setIndicatorVisibility(View.VISIBLE)
        }
        mediaList.forEach { media ->
            val chosen = selectedItems.firstOrNull { it.id == media.id }
            val mediaChesed =
                chosen
                    ?: MediaCheesedBean(
                        media.id,
                        media.path,
                        media.isVideo,
                        media.duration
                    )
            val item =
                MediaItemAdapter(mediaChesed, itemSize, maxVideoDuration) {
                    // An unpicked tap appends the bean and numbers it with the new list size, so
                    // with two picked the third gets 3. At the limit, taps on unpicked items are
                    // ignored.
                    if (it.cheesedIndex == 0) {
                        if (selectedItems.size == maxSelectCount) return@MediaItemAdapter
                        selectedItems.add(it)
                        it.cheesedIndex = selectedItems.size
                        if (selectedItems.size == maxSelectCount) setPhotoMask(true)
                    } else {
                        // Removing a bean renumbers the rest 1..n, so dropping #2 from three picks
                        // turns the old #3 into 2. The limit mask is cleared because the count is
                        // now below the limit.
                        selectedItems.remove(it)
                        it.cheesedIndex = 0
                        setPhotoMask(false)
                        selectedItems.forEachIndexed { index, bean -> bean.cheesedIndex = index + 1 }
                    }
                    setVideoMask(selectedItems.isNotEmpty())
                    // Every item is redrawn because one tap can change the numbers and masks of
                    // many items.
                    mediaAdapter?.notifyDataSetChanged()
                    updateCompleteView()
                }
            mediaAdapter?.addItem(item)
        }
        // Sets the limit mask on the beans just built for this list, which were created without
        // it.
        if (selectedItems.size == maxSelectCount) {
            setPhotoMask(true)
        } else {
            setPhotoMask(false)
        }
    }

    /**
     * Empty emissions from either LiveData are ignored by the observers. The missing-key fallbacks
     * repeat the defaults of the fields.
     */
    override fun initPage() {
        galleryViewModel = getFragmentViewModel(GalleryViewModel::class.java)
        galleryViewModel.mediaDirBeansLiveData.observe(this) {
            if (it.isNotEmpty()) dirLoaded(it)
        }
        galleryViewModel.mediaLiveData.observe(this) {
            if (it.isNotEmpty()) showMediaList(it)
        }

        // The fallback of 9 applies both when arguments is null and when the key is missing.
        maxSelectCount = arguments?.getInt("camera_arg_max_num", 9) ?: 9

        // 秒转为毫秒
        maxVideoDuration = (arguments?.getInt("video_arg_max_duration", 60) ?: 60) * 1000

        requireView().findViewById<ImageView>(ViewIds.iv_close).setOnClickListener {
            AppUtils.finishFragmentActivity(this)
        }
        // Results arrive later through the two observers registered above.
        activity?.let { galleryViewModel.loadMedia(it) }
        initDirPanel()

        // Sends the picked urls in pick order with request code 546, and beans with a null url are
        // dropped.
        requireView().findViewById<TextView>(ViewIds.tv_preview).setOnClickListener {
            val intent = Intent(context, PhotoPreviewActivity::class.java)
            val list = ArrayList<String>(selectedItems.mapNotNull { it.url })
            intent.putStringArrayListExtra("extra_photo_list", list)
            activity?.startActivityForResult(intent, 546)
        }

        // Passes the picked urls, in pick order, to the host activity.
        requireView().findViewById<TextView>(ViewIds.tv_complete_num).setOnClickListener {
            val list = ArrayList<String>(selectedItems.mapNotNull { it.url })
            (activity as? MultiMediaStudioActivity)?.onPhotosSelected(list)
        }
    }

    override fun initViewConfig() {
        mViewConfig.setLayoutId(LayoutIds.camera_f_gallery)
    }

    /**
     * Unlike showMediaList, which uses GONE, an empty selection here makes the bar INVISIBLE, so
     * it keeps its layout space.
     */
    private fun updateCompleteView() {
        val num = selectedItems.size
        requireView().findViewById<TextView>(ViewIds.tv_complete_num).text =
            formatString(StringIds.camera_complete_num, num)
        if (selectedItems.isNotEmpty()) {
            requireView().findViewById<RelativeLayout>(ViewIds.ll_complete).visibility = View.VISIBLE
            val mainActivity = activity as? MultiMediaStudioActivity
            mainActivity?.setIndicatorVisibility(View.INVISIBLE)
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.ll_complete).visibility = View.INVISIBLE
            val mainActivity = activity as? MultiMediaStudioActivity
            mainActivity?.setIndicatorVisibility(View.VISIBLE)
        }
    }

    /**
     * The header toggles the panel with a 300 ms slide, using dirExpanded to choose the direction.
     */
    private fun initDirPanel() {
        requireView().findViewById<LinearLayout>(ViewIds.ll_choose_dir).setOnClickListener {
            val dirList = requireView().findViewById<RecyclerView>(ViewIds.rv_dir)
            if (dirExpanded) {
                val up = createUpAnimator(dirList, 300)
                up.start()
                setDirExpanded(false)
            } else {
                val down = createDownAnimator(dirList, 300)
                down.start()
                setDirExpanded(true)
            }
        }
        // 初始不可见
        doOnNextFrame {
            // 将 RecyclerView 向上移动，使其不可见
            val dirList = requireView().findViewById<RecyclerView>(ViewIds.rv_dir)
            // Moving the panel up by its own height hides it. This is deferred to the next frame
            // so that the height reflects the laid-out size.
            dirList.translationY = -dirList.height.toFloat()
        }
    }

    /**
     * Moves the picked flag from the old directory to the new one. Writing mediaLiveData triggers
     * the observer, which rebuilds the grid through showMediaList.
     */
    private fun selectDir(map: MediaDirBean) {
        currentDir?.isCheesed = false
        map.isCheesed = true
        currentDir = map
        requireView().findViewById<TextView>(ViewIds.tv_dir_name).text = currentDir?.dirName
        galleryViewModel.mediaLiveData.value = currentDir?.directory?.mediaList
        val dirList = requireView().findViewById<RecyclerView>(ViewIds.rv_dir)
        val up = createUpAnimator(dirList, 200)
        val delayDuration = 200L
        up.startDelay = delayDuration
        // The state and icon flip at once, while the slide-up starts after a 200 ms delay.
        setDirExpanded(false)
        up.start()
    }

    private fun updateEmptyText() {
        // A missing host activity or any other mode falls through to the generic empty text.
        val mode = (activity as? MultiMediaStudioActivity)?.getCameraMode()
        val content =
            when (mode) {
                CameraMode.VIDEO -> getResString(StringIds.camera_empty_video)
                CameraMode.PHOTO -> getResString(StringIds.camera_empty_photo)
                else -> getResString(StringIds.camera_empty_media)
            }
        requireView().findViewById<TextView>(ViewIds.tv_empty).text = content
    }

    /**
     * Keeps the expanded flag and the header icon in step, and is the only place that writes
     * dirExpanded.
     */
    private fun setDirExpanded(expanded: Boolean) {
        dirExpanded = expanded
        requireView()
            .findViewById<ImageView>(ViewIds.iv_dir_status)
            .setImageResource(
                if (expanded) DrawableIds.camera_ic_collapse else DrawableIds.camera_ic_expand
            )
    }

    /**
     * Entries are appended on every call without clearing the adapter. A bean already flagged as
     * picked becomes currentDir and names the header, and if several are flagged the last one
     * wins.
     */
    private fun dirLoaded(mediaDirBeans: List<MediaDirBean>?) {
        if (mediaDirBeans.isNullOrEmpty()) {
            return
        }
        if (dirAdapter == null) {
            dirAdapter = BaseRecyclerAdapter()
            requireView().findViewById<RecyclerView>(ViewIds.rv_dir).adapter = dirAdapter
        }
        mediaDirBeans.forEach { map ->
            val item = MediaDirAdapter(map) { selectDir(it) }
            dirAdapter?.addItem(item)
            if (map.isCheesed) {
                requireView().findViewById<TextView>(ViewIds.tv_dir_name).text = map.dirName
                currentDir = map
            }
        }
    }
}
