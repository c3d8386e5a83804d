/*
 * Shows the video downloads still in progress in a RecyclerView and keeps each row in step with
 * download callbacks, network changes and an activity-wide edit mode. initViewModel wires
 * everything in a fixed order: it binds the two view models, builds the adapter over the task list
 * held by the fragment view model, registers observers, loads tasks and starts a two-second speed
 * timer. Download callbacks arrive as Message objects on a main-thread Handler, keyed by msg.what.
 * They change the task entries in place and then notify the adapter. The adapter draws status,
 * speed, byte counts and a layered progress image, and sends row taps back through an
 * OnPositionListener, where edit mode and the network state decide what a tap does.
 */
package com.selvabex.hly.cache

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.bean.ErrorCode
import com.selvabex.hly.viewmodel.CacheVideoViewModel
import com.selvabex.hly.viewmodel.CachingVideoViewModel
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.log.L
import com.ixrotix.business.dialog.showOfflineCacheUseDialog as showActionDialog
import com.ixrotix.business.dialog.showOfflineCacheUseDialog as showConfirmDialog
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.download.DownloadInfoEntity
import app.ui.util.getColor
import app.ui.util.getString
import app.ui.util.intOrZero
import app.ui.util.longOrZero
import app.device.NetworkChangeListener
import app.device.NetworkMonitor
import app.context.toast.showToast
import app.router.PageRouter
import app.cache.entity.CacheVideoEntity
import app.session.UserCache
import com.selvabex.huileya.BR
import com.selvabex.huileya.R
import app.ui.listener.OnPositionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/*
 *  文件名称：缓存视频
 */
class CachingVideoFragment : BaseFragment() {
    /**
     * Obtained from the activity, so the edit mode, video count and space info written here are
     * the ones the host activity holds.
     */
    private lateinit var parentViewModel: CacheVideoViewModel
    /**
     * Fragment-scoped model whose current data list backs the adapter and is the list the download
     * handler edits.
     */
    private lateinit var mViewModel: CachingVideoViewModel
    /**
     * Calls calculateSpeed when posted; it and refreshHandler must both be non-null before
     * scheduleRefresh does anything.
     */
    private var refreshRunnable: Runnable? = null

    private var refreshHandler: Handler? = null

    override fun initViewConfig() {
        mViewConfig.let {
            it.layoutId = R.layout.f_caching_video
            it.useBinding = true
            it.useDarkStatusTextColor = true
        }
    }

    /**
     * Used only to delay the retry after a network download error; it is cleared before each post,
     * so an earlier pending retry is dropped.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Kept in a field so onDestroy can unregister the same instance from NetworkMonitor.
     */
    private var networkListener: NetworkChangeListener? = null

    override fun initViewModel() {
        super<BaseFragment>.initViewModel()
        parentViewModel = getActivityViewModel(CacheVideoViewModel::class.java)
        mViewModel = getFragmentViewModel(CachingVideoViewModel::class.java)
        mViewModel.registerLoading(this, mViewDisplay)
        mBinding.setVariable(BR.viewModel, mViewModel)
        mBinding.setVariable(BR.parentViewModel, parentViewModel)
        // setupRecyclerView needs mViewModel to exist because it reads data.value with !!. It must
        // also run before the observers below, because the edit-mode observer casts the adapter to
        // CachingListAdapter and that cast throws on a null adapter.
        setupRecyclerView()

        //编辑状态改变
        parentViewModel.editModeEvent.observe(this, Observer {
            // The new edit flag switches the adapter's check mode, and selections are cleared on
            // every change so each edit session starts with nothing checked.
            val edit = it.content
            requireView().findViewById<RecyclerView>(R.id.rvCaching).let {it ->
                val adapter = it.adapter  as CachingListAdapter
                adapter.setCheckMode(edit)
            }
            mViewModel.clearSelection()
        })
        //当前缓存列表改变
        mViewModel.data.observe(this, Observer {
            requireView().findViewById<RecyclerView>(R.id.rvCaching).apply {
                adapter?.notifyDataSetChanged()
            }
            // If the list empties while editing and the screen is in front, edit mode is left with
            // a toast because nothing is left to select; the isResumed check keeps background
            // updates silent.
            if (mViewModel.data.value.isNullOrEmpty() && parentViewModel.editMode.get() && isResumed) {
                showToast(R.string.no_edit_data)
                parentViewModel.toggleEditMode()
            }
            mViewModel.emptyState.set(mViewModel.data.value.isNullOrEmpty())
            mViewModel.updateAllFinished()
            // Pushes the list size to the activity model, so three tasks set videoCount to 3.
            parentViewModel.videoCount.set(it.size)

        })
        //事件枚举
        mViewModel.events.observe(this, Observer {
            // Events are string keys; null content skips the whole block, including the
            // updateAllFinished call at its end.
            it.getContentIfNotHandled()?.apply {
                when (this) {
                    "start_all_task" -> {
                        requireView().findViewById<RecyclerView>(R.id.rvCaching).apply {
                            adapter?.notifyDataSetChanged()
                        }
                        mViewModel.stopDownloadService()
                    }
                    "pause_all_task", "error_task_to_run" -> {
                        requireView().findViewById<RecyclerView>(R.id.rvCaching).apply {
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    //计算速度
                    "calculate_speed" -> {
                        requireView().findViewById<RecyclerView>(R.id.rvCaching).apply {
                            adapter?.notifyDataSetChanged()
                        }
                        // This key and "calculate_speed_none" re-arm the two-second timer whose
                        // runnable calls calculateSpeed, so the speed loop continues only while
                        // one of these two events keeps arriving after each calculation.
                        scheduleRefresh()
                    }
                    "show_use_operator_dialog" -> {
                        val activity = activity
                        if (activity is BaseActivity) {
                            // Only the right button has a callback, and it resumes downloading
                            // through toggleDownload(true).
                            val dialog = showConfirmDialog(
                                activity,
                                "正在使用运营商流量，已暂停下载，是否继续缓存",
                                leftText = "否",
                                rightText = "是",
                                rightCallback = {
                                    mViewModel.toggleDownload(true)
                                }
                            )
                            dialog.show()
                        }
                    }
                    "show_no_wifi_dialog" -> {
                        val activity = activity
                        if (activity is BaseActivity) {
                            val dialog = showConfirmDialog(
                                activity,
                                "已添加缓存任务，当前设置已关闭运营商网络下载",
                                leftText = "暂不开启",
                                rightText = "去开启",
                                rightCallback = {
                                    PageRouter.navigate(this@CachingVideoFragment.activity, "setting", 1)
                                }
                            )
                            dialog.show()
                        }
                    }
                    "calculate_speed_none" -> {
                        scheduleRefresh()
                    }
                    else -> {
                        // Any other event key turns edit mode off directly, without going through
                        // toggleEditMode.
                        parentViewModel.editMode.set(false)
                    }
                }
                // Runs after every event that has content, whatever its key.
                mViewModel.updateAllFinished()
            }
        })
        mViewModel.loadTasks()
        parentViewModel.parseSpaceInfo() //获取当前空间大小

        networkListener = object : NetworkChangeListener {
            override fun onChanged(networkStatus: Int) {
                // The name only feeds the log line; the behaviour below depends on networkStatus
                // being 2 and nothing else.
                val name = when (networkStatus) {
                    0 -> {
                        "不可用"
                    }
                    1 -> {
                        "WIFI"
                    }
                    2 -> {
                        "移动"
                    }
                    else -> "error"
                }
                if (networkStatus == 2) {
                    // With no running tasks, a switch to mobile data only gets logged. If
                    // downloads are allowed on mobile data, only a toast is shown. Otherwise
                    // running tasks are paused first and the user then picks between pausing all
                    // of them and recovering them.
                    if (AliDownloadUtils.hasRunningTasks()) {
                        if (mViewModel.isDownloadAllowed()) {
                            showToast("正在使用运营商流量下载")
                        } else {
                            // Launched on the main dispatcher in lifecycleScope, so the pause, the
                            // list refresh and the dialog run on the UI thread and are tied to the
                            // fragment's lifecycle.
                            lifecycleScope.launch(Dispatchers.Main) {
                                AliDownloadUtils.pauseLoadingTask()
                                requireView().findViewById<RecyclerView>(R.id.rvCaching).apply {
                                    adapter?.notifyDataSetChanged()
                                }
                                activity.let {
                                    if (it is BaseActivity) {
                                        // The left button calls pauseAll and the right button
                                        // calls recoverLoadingTask.
                                        val dialog = showActionDialog(
                                            it,
                                            "正在使用运营商流量，是否继确定下载视频",
                                            leftCallback = {
                                                mViewModel.pauseAll()
                                            },
                                            rightCallback = {
                                                mViewModel.recoverLoadingTask()
                                            }
                                        )
                                        dialog.show()
                                    }
                                }
                            }
                        }
                    }
                }
                L.log(
                    "网络状态发生改变,当前网络是 ${networkStatus} == ${name} ",
                    tag = "=========>"
                )
            }
        }
        networkListener.apply {
            // The listener was assigned just above, so !! holds here; onDestroy removes the same
            // instance.
            NetworkMonitor.addListener(this!!)
        }

        refreshRunnable = Runnable {
            mViewModel.calculateSpeed()
        }
        // The runnable and handler are created last, so any scheduleRefresh call made before this
        // point does nothing.
        refreshHandler = Handler(Looper.getMainLooper())
        scheduleRefresh()

    }




    /**
     * Builds the list and installs the download-callback handler. The adapter keeps the list
     * instance read here for its whole life, so later changes reach it only when that same list is
     * changed and the adapter is notified.
     */
    private fun setupRecyclerView() {
        // 配置 RecyclerView 相关代码
        requireView().findViewById<RecyclerView>(R.id.rvCaching).apply {
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            // data.value must already be non-null here, or the !! throws.
            adapter = CachingListAdapter(mViewModel.data.value!!, object : OnPositionListener {
                override fun onPositionChanged(position: Int) {
                    // In edit mode a tap goes straight to onItemClick with true, with no network
                    // check.
                    if (parentViewModel.editMode.get()) {
                        mViewModel.onItemClick(position, true)
                    } else {
                        // Off Wi-Fi, tapping a row whose status is not 2 first asks for
                        // confirmation, while a status-2 row skips the dialog. For example, on
                        // mobile data a tap on a status-1 row shows the dialog, and
                        // onItemClick(position, false) runs only if the user picks "是".
                        if (!AliDownloadUtils.isWifiConnected() && mViewModel.data.value?.get(position)?.downloadStatus != 2) {
                            val activity = activity
                            if (activity is BaseActivity) {
                                val dialog = showConfirmDialog(
                                    activity,
                                    "正在使用运营商流量，已暂停下载，是否继续缓存",
                                    leftText = "否",
                                    rightText = "是",
                                    rightCallback = {
                                        mViewModel.onItemClick(position, false)
                                    }
                                )
                                dialog.show()
                            }
                        } else {
                            mViewModel.onItemClick(position, false)
                        }
                    }
                }
            })
        }
        // 下载状态回调，msg.what 为状态码
        AliDownloadUtils.setHandler(object : Handler(Looper.getMainLooper()) {
            // Bound to the main looper, so every branch touches views and the task list on the UI
            // thread; the synchronized blocks lock on the list object itself.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // For what 15 the whole list is refreshed whether or not an entity is attached,
                // and before the empty-list check.
                if (msg.what == 15) {
                    requireView().findViewById<RecyclerView>(R.id.rvCaching).apply {
                        adapter?.notifyDataSetChanged()
                    }
                }
                // Messages without a DownloadInfoEntity stop here, and so does any message that
                // arrives while the task list is null or empty.
                val entity = msg.obj as? DownloadInfoEntity
                if (null != entity) {
                    val downloadId = entity.downloadId
                    val tasks = mViewModel.data.value
                    if (tasks.isNullOrEmpty()) {
                        return
                    }
                    when (msg.what) {
                        10 -> {
                            // Each branch looks the task up by downloadId; an unknown id gives
                            // index -1, which skips the row update.
                            synchronized(tasks) {
                                val index = tasks.indexOfFirst {
                                    it.downloadId == downloadId
                                }
                                if (index >= 0) {
                                    val item = tasks[index]
                                    // A zero size keeps the previous totalSize, so a callback
                                    // without a size does not wipe it.
                                    if (entity.size != 0L) {
                                        item.totalSize = entity.size.longOrZero()
                                    }
                                    requireView().findViewById<RecyclerView>(R.id.rvCaching).apply {
                                        adapter?.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                        11 -> {
                            synchronized(tasks) {
                                val index = tasks.indexOfFirst {
                                    it.downloadId == downloadId
                                }
                                if (index >= 0) {
                                    val item = tasks[index]
                                    item.progress = entity.progress
                                    // progress is a percentage of totalSize: progress 40 with
                                    // totalSize 10,000,000 gives downloadSize 4,000,000, and with
                                    // totalSize still 0 the result stays 0. Int times Long is
                                    // evaluated as Long, so the product does not overflow Int.
                                    item.downloadSize = entity.progress * item.totalSize / 100
                                    //记录开始计算时间
                                    if(item.endTime==0L){
                                        // startTime is the value the adapter shows as speed. While
                                        // endTime is 0 it becomes totalSize/200, so 10,000,000
                                        // gives 50,000, which the adapter shows as "0.05Mb/s".
                                        item.startTime=item.totalSize* 1L/100/2
                                    }
                                    // Filled in only once, while extraInfo is still empty.
                                    if(item.extraInfo.isEmpty()&&item.extraInfo !=entity.tempPath){
                                        val tempPath=entity.tempPath
                                        // The extension is cut at the last dot of the file name;
                                        // a path whose file name has no dot is kept whole.
                                        val dot=tempPath.lastIndexOf('.')
                                        // For example, "/data/x/video.mp4" becomes
                                        // "/data/x/video", while "/data/x.d/video" is kept whole
                                        // because its last dot comes before its last slash.
                                        item.extraInfo=if(dot>tempPath.lastIndexOf('/')) tempPath.substring(0,dot) else tempPath
                                    }
                                    requireView().findViewById<RecyclerView>(R.id.rvCaching).apply {
                                        adapter?.notifyItemChanged(index)
                                    }
                                }
                                // Space info is read again on every progress callback, even when
                                // the id matched no row.
                                parentViewModel.parseSpaceInfo()
                            }
                        }
                        14 -> {
                            synchronized(tasks) {
                                val index = tasks.indexOfFirst {
                                    it.downloadId == downloadId
                                }
                                if (index >= 0) {
                                    val item = tasks[index]
                                    // The entry is taken out of the list the adapter binds, then
                                    // the whole list, the empty state and the count are refreshed.
                                    tasks.remove(item)
                                }
                                requireView().findViewById<RecyclerView>(R.id.rvCaching).apply {
                                    adapter?.notifyDataSetChanged()
                                }
                                mViewModel.emptyState.set(mViewModel.data.value.isNullOrEmpty())
                                mViewModel.updateAllFinished()
                                parentViewModel.videoCount.set(mViewModel.data.value?.size.intOrZero())
                            }
                        }
                        13 -> {
                            synchronized(tasks) {
                                val index = tasks.indexOfFirst {
                                    it.downloadId == downloadId
                                }
                                if (index >= 0) {
                                    val item = tasks[index]
                                    // A network error cancels any retry still pending and
                                    // schedules AliDownloadUtils.onNetworkChanged one second
                                    // later, so a burst of errors across tasks ends in one call.
                                    // Any other error removes the task from the downloader. Either
                                    // way the row gets status 16, which the adapter draws with the
                                    // error text in red.
                                    if (entity.error?.code == ErrorCode.DOWNLOAD_ERROR_NET_ERROR) {
                                        mainHandler.removeCallbacksAndMessages(null)
                                        mainHandler.postDelayed({
                                            AliDownloadUtils.onNetworkChanged()
                                        }, 1000)
                                    } else {
                                        AliDownloadUtils.removeTask(downloadId)
                                    }
                                    item.downloadStatus = 16
                                    requireView().findViewById<RecyclerView>(R.id.rvCaching).apply {
                                        adapter?.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

    }

    // 两秒后重新计算下载速度
    private fun scheduleRefresh() {
        // The runnable is removed before it is posted, so at most one calculation is pending;
        // nothing happens until both refreshRunnable and refreshHandler are set.
        refreshHandler?.let { handler ->
            refreshRunnable?.let { runnable ->
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 2000)
            }
        }
    }

    // 缓存列表适配器
    class CachingListAdapter(
        private val data: MutableList<CacheVideoEntity>,
        val listener: OnPositionListener
    ) : RecyclerView.Adapter<CachingListAdapter.CachingHolder>() {

        /**
         * When true, rows show a checkbox instead of the status icon; setCheckMode redraws every
         * row.
         */
        private var checkMode = false
        fun setCheckMode(check: Boolean) {
            checkMode = check
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CachingHolder {
            val view = LayoutInflater.from(parent.context!!).inflate(R.layout.item_caching, parent, false)
            return CachingHolder(view)
        }

        override fun onBindViewHolder(holder: CachingHolder, position: Int) {
            data[position].apply {
                holder.titleView?.text = title
                // The local startTime hides the field, so this.startTime in the condition is the
                // raw field value. 512 gives 0.5, shown as "0.50kb/s", and 5,242,880 gives
                // "5.00Mb/s". Dividing by 1024 always ends in a finite decimal, so
                // BigDecimal.divide without a scale does not throw.
                val startTime = BigDecimal(startTime)
                val bigNumber= BigDecimal(1024)
                val speed = if(this.startTime >=1024){
                    "${startTime.divide(bigNumber).divide(bigNumber).setScale(2, RoundingMode.HALF_UP)}Mb/s"
                }else{
                    "${startTime.divide(bigNumber).setScale(2, RoundingMode.HALF_UP)}kb/s"
                }
                // Shows whole megabytes by integer division: 5,767,168 bytes is shown as 5M.
                holder.downloadCountView?.text = "${downloadSize / 1024 / 1024}M/${totalSize / 1024 / 1024}M"
                // The progress image must be a LayerDrawable, or this cast throws.
                val layerDrawable = holder.progressView?.drawable as LayerDrawable
                // Gray is set again on every bind so that the red of an error row does not carry
                // over to a recycled view.
                holder.statusView?.setTextColor(getColor(R.color.color_9a9a9a))
                // Each status lights one clip layer: 2 uses layer 1, 16 uses layer 2, and 4 and 1
                // use layer 3. Any other status only clears the text and leaves the icon and the
                // layers as the recycled view had them.
                when (downloadStatus) {
                    2 -> {
                        holder.statusIconView?.setImageResource(R.drawable.ic_pause_download)
                        holder.statusView?.text = speed
                        setLayerLevels(1, progress, layerDrawable)
                    }

                    16 -> {
                        holder.statusIconView?.setImageResource(R.drawable.ic_pause_download)
                        holder.statusView?.text = getString(R.string.error_download)
                        holder.statusView?.setTextColor(getColor(R.color.color_FF3B2F))
                        setLayerLevels(2, progress, layerDrawable)
                    }

                    4 -> {
                        holder.statusIconView?.setImageResource(R.drawable.ic_downloading)
                        holder.statusView?.text = getString(R.string.pause_download)
                        setLayerLevels(3, progress, layerDrawable)
                    }

                    1 -> {
                        holder.statusIconView?.setImageResource(R.drawable.ic_pending_download)
                        holder.statusView?.text = getString(R.string.pending_download)
                        setLayerLevels(3, progress, layerDrawable)
                    }
                    else -> {
                        holder.statusView?.text=""
                    }
                }
                if (checkMode) {
                    holder.ivCheck.visibility = View.VISIBLE
                    holder.statusIconView?.visibility = View.GONE
                    if (this.selected) {
                        holder.ivCheck?.setImageResource(R.drawable.ic_download_check)
                    } else {
                        holder.ivCheck?.setImageResource(R.drawable.ic_download_uncheck)
                    }
                } else {
                    holder.ivCheck.visibility = View.GONE
                    holder.statusIconView?.visibility = View.VISIBLE
                }
                // The checkbox and the status icon both report the position captured at bind time;
                // the fragment's listener decides what to do from edit mode.
                holder.ivCheck?.setOnClickListener {
                    listener.onPositionChanged(position)
                }
                holder.statusIconView?.setOnClickListener {
                    listener.onPositionChanged(position)
                }

            }
        }

        override fun getItemCount() = data.size

        /**
         * ClipDrawable levels run from 0 to 10000, so a progress of 0 to 100 is multiplied by 100
         * (40 gives 4000). Layers 1 to 3 other than index are set to 0, and errors such as a
         * missing layer are only printed.
         */
        fun setLayerLevels(index: Int, progress: Int, layer: LayerDrawable) {
            try {
                for (i in 1..3) {
                    if (i == index) {
                        (layer.getDrawable(index) as? ClipDrawable)?.level = progress * 100
                    } else {
                        (layer.getDrawable(i) as? ClipDrawable)?.level = 0
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        class CachingHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Views are looked up once per holder; the nullable types let a layout without one of
             * these ids leave that part unset.
             */
            val titleView: TextView? = view.findViewById(R.id.title)
            val ivCheck = view.findViewById<ImageView>(R.id.ivCheck)
            val progressView: ImageView? = view.findViewById(R.id.progress)
            val downloadCountView: TextView? = view.findViewById(R.id.downloadCount)
            val statusView: TextView? = view.findViewById(R.id.status)
            val statusIconView: ImageView? = view.findViewById(R.id.statusIcon)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (UserCache.useOperatorNetwork == true) {

            }
        }
    }

    override fun onDestroy() {
        // The listener removed here is the instance added in initViewModel;
        // AliDownloadUtils.disable runs before it is removed.
        mViewModel.updateLoading()
        AliDownloadUtils.disable()
        networkListener?.let {
            NetworkMonitor.removeListener(it)
        }
        super.onDestroy()
    }


}
