/*
 * Runs a combined photo and video capture screen on top of a camera view, switching between the
 * two when the hosting studio activity reports its page or a local broadcast changes it. Photos
 * are limited to a maximum count taken from the arguments. Each captured frame is written to a
 * file off the main thread, and its path is appended to a shared list that feeds a thumbnail strip
 * and the remaining-count label. Changing the aspect ratio is a close-then-reopen cycle: a flag
 * set before close() tells the closed callback to apply the chosen size and open again. Videos go
 * to a timestamped file, a 100 ms ticker drives the elapsed-time display, and the finished file
 * goes to a preview screen or is deleted.
 */
package com.alvotec.camera

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult as RecordingSession
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelector
import com.otaliastudios.cameraview.size.SizeSelectors
import app.camera.storage.StoragePaths
import app.ui.util.formatString
import app.ui.util.getColor
import app.context.toast.ToastUtil
import app.device.AppConfigUtils
import app.device.AppUtils
import com.alvotec.camera.adapter.CameraPreviewAdapter
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.alvotec.camera.component.preview.PhotoPreviewActivity
import com.alvotec.camera.component.preview.VideoPreviewActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.log.L
import kotlinx.android.synthetic.main.camera_f_camera.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraFragment : BaseFragment() {
    /**
     * Index into both pictureSizes and ratioIcons, which are filled in step so one index selects a
     * size and its matching icon.
     */
    private var ratioIndex = 0
    private var  previewAdapter: CameraPreviewAdapter? = null
    private var isSwitchingRatio = false//是否正在切换比例
    private var cameraOpened = false//相机是否已打开
    private var isVideoMode = false//是否是视频模式
    /**
     * Set by onPause() and cleared only when a recording starts; onVideoTaken() reads it to decide
     * whether to preview or discard the file.
     */
    private var isPaused = false//是否暂停
    //秒表
    private var tickerChannel: ReceiveChannel<Unit>? = null
    //照片 最大数量
    private var maxPictureNum = 9
    //视频 最大时长
    private var maxVideoDuration = 60

    //加载到的尺寸
    private val pictureSizes = mutableListOf<SizeSelector>()
    //1 比例
    private val oneRatio = AspectRatio.of(1, 1)
    //3 比例
    private val threeRatio = AspectRatio.of(3, 4)
    //9 比例
    private val nineRatio = AspectRatio.of(9, 16)
    //比例图标
    private val ratioIcons = mutableListOf<Int>()
    //图片地址集合
    private val photoPaths = arrayListOf<String>()
    //接收页面模式广播
    private val pageIndexReceiver = PageIndexReceiver()

    /**
     * With the default limit of 9 and two saved photos this gives 7; it is also what the shutter
     * label shows.
     */
    fun getRemainingCount(): Int = maxPictureNum - photoPaths.size

    /**
     * Registers the page receiver first so mode changes can arrive while the rest of the screen is
     * built; onDestroyView() unregisters it.
     */
    override fun initPage() {
        //注册广播
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                pageIndexReceiver,
                IntentFilter("action_page_index")
            )
        }
        //创建输出目录
        AppConfigUtils.createDir(StoragePaths.photoDir)
        AppConfigUtils.createDir(StoragePaths.videoDir)
        //最大图片数量
        maxPictureNum = arguments?.getInt("camera_arg_max_num", 9) ?: 9
        // A missing argument or a null arguments bundle both fall back to 9 photos and 60 seconds.
        maxVideoDuration = arguments?.getInt("video_arg_max_duration", 60) ?: 60
        //拍摄 次数
        tv_take_picture.text = "$maxPictureNum"
        //预览图
        rv_picture.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter gets the same photoPaths list that is appended to later, so it must be told
        // about inserts; its callback refreshes the counter after the adapter itself changes the
        // list.
        previewAdapter =
            CameraPreviewAdapter(photoPaths) { updateCounter() }
        rv_picture.adapter = previewAdapter
        rv_picture.addItemDecoration(CameraPreviewAdapter.PhotoItemDecoration())
        //点击关闭 结束相机界面
        ic_close.setOnClickListener { AppUtils.finishFragmentActivity(this) }
        //设置相机
        setupCamera()
        //图片预览
        tv_preview.setOnClickListener {
            val intent = Intent(context, PhotoPreviewActivity::class.java)
            intent.putStringArrayListExtra("extra_photo_list", photoPaths)
            intent.putExtra("extra_is_from_camera", true)
            // The result comes back to the host activity, not to this fragment, because the
            // activity starts it.
            activity?.startActivityForResult(intent, 546)
        }
        //完成
        tv_complete.setOnClickListener {
            //选取照片
            (activity as? MultiMediaStudioActivity)?.onPhotosSelected(photoPaths)
        }
    }

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.camera_f_camera
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //反注册
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(pageIndexReceiver) }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun setupCamera() {
        // Only pages 1 and 2 pick a mode here; any other value leaves the camera's current mode
        // unchanged until a broadcast arrives.
        val studioActivity = this@CameraFragment.activity as? MultiMediaStudioActivity
        if (studioActivity?.currentPage == 2) {
            setVideoMode()
        } else if (studioActivity?.currentPage == 1) {
            setPictureMode()
        }
        camera.setLifecycleOwner(this)//设置生命周期
        cb_flash.setOnCheckedChangeListener { _, isChecked ->
            camera.setFlash(if (isChecked) Flash.ON else Flash.OFF)
        }
        iv_ratio.setOnClickListener {
            // With one size or none there is nothing to cycle to, so the click does nothing.
            if (pictureSizes.size > 1) {
                // Shutter and ratio button stay disabled during the switch. They are re-enabled in
                // onCameraOpened() when options arrive, or in onCameraError().
                tv_take_picture.isEnabled = false
                iv_ratio.isEnabled = false
                isSwitchingRatio = true
                ratioIndex++
                ratioIndex %= pictureSizes.size
                // With three sizes, index 2 becomes 3 and then 3 % 3 = 0, so the cycle wraps to
                // the first ratio.
                camera.setPictureSize(pictureSizes[ratioIndex])//设置图片尺寸
                //切换比例图标
                iv_ratio.setImageResource(ratioIcons[ratioIndex])
                // isSwitchingRatio was set above, so onCameraClosed() reapplies the chosen size and calls
                // open() again.
                camera.close()//关闭相机
            }
        }
        tv_take_picture.setOnClickListener {
            // The buttons are disabled only when a capture actually starts; at the limit the user
            // just gets a toast with the maximum.
            if (getRemainingCount() > 0) {
                //拍照
                camera.takePicture()
                // Disabled until onPictureTaken() finishes saving or onCameraError() reports an error, so a second capture
                // cannot start meanwhile.
                tv_take_picture.isEnabled = false
                iv_ratio.isEnabled = false
            } else {
                ToastUtil.show(R.string.camera_single_take_photo_max_num.formatString(maxPictureNum))
            }
        }
        camera.addCameraListener(object : CameraListener() {
            // Runs on every open, including the reopen after each ratio switch, which is why it
            // always re-enables the buttons disabled before close().
            override fun onCameraOpened(options: CameraOptions) {
                L.f("onCameraOpened")
                L.f(options.supportedPictureSizes.toString())
                L.f(options.supportedPictureAspectRatios.toString())
                L.f(options.supportedVideoSizes.toString())
                L.f(options.supportedVideoAspectRatios.toString())
                tv_take_picture.isEnabled = true
                iv_ratio.isEnabled = true
                //相机未打开 且是图片模式 才设置
                if (!cameraOpened && !isVideoMode) {
                    //可用 比例
                    val ratios = options.supportedPictureAspectRatios
                    if (ratios.contains(oneRatio)) {
                        val selector =
                            SizeSelectors.aspectRatio(oneRatio, 0F)
                        // Each supported ratio adds a selector and its icon in the same step, in
                        // the fixed order 1:1, 3:4, 9:16.
                        pictureSizes.add(selector)
                        ratioIcons.add(R.drawable.camera_ic_ratio_1)
                    }
                    if (ratios.contains(threeRatio)) {
                        val selector =
                            SizeSelectors.aspectRatio(threeRatio, 0F)
                        pictureSizes.add(selector)
                        ratioIcons.add(R.drawable.camera_ic_ratio_3)
                    }
                    if (ratios.contains(nineRatio)) {
                        val selector =
                            SizeSelectors.aspectRatio(nineRatio, 0F)
                        pictureSizes.add(selector)
                        ratioIcons.add(R.drawable.camera_ic_ratio_9)
                    }
                    //没有获取到可用的比例图标
                    if (pictureSizes.isEmpty()) {
                        ratioIndex = 0
                        ratioIcons.add(R.drawable.camera_ic_ratio_9)
                    } else {
                        //找到 4:3 的比例图标
                        ratioIndex = ratioIcons.indexOf(R.drawable.camera_ic_ratio_3)
                        if (ratioIndex == -1) ratioIndex = 0//如果设备没有给你提供一个4:3的原生比例，那你就只能拿第一个可用的尺寸（索引 0）来用
                        // The flag makes onCameraClosed() apply the selected size to both picture and preview
                        // stream and reopen.
                        isSwitchingRatio = true
                        camera.close()
                    }
                    iv_ratio.setImageResource(ratioIcons[ratioIndex])
                    cameraOpened = true
                    cb_flash.visibility = View.VISIBLE
                    iv_ratio.visibility = View.VISIBLE
                }
            }

            // Also called when the fragment's lifecycle closes the camera; without the flag that
            // close is left alone.
            override fun onCameraClosed() {
                //是否是切换宽高比
                if (isSwitchingRatio) {
                    // Picture size and preview stream size are set together so the preview has the
                    // same aspect ratio as the saved photo.
                    camera.setPictureSize(pictureSizes[ratioIndex])
                    camera.setPreviewStreamSize(pictureSizes[ratioIndex])
                    camera.open()
                    // Cleared after reopening, so later onCameraClosed() calls do nothing until the next ratio
                    // switch.
                    isSwitchingRatio = false
                }
            }

            // Re-enables the controls on any camera error, so a failed capture or reopen does not
            // leave the shutter locked.
            override fun onCameraError(exception: CameraException) {
                tv_take_picture.isEnabled = true
                iv_ratio.isEnabled = true
            }

            override fun onPictureTaken(result: PictureResult) {
                /**
                 * 拍摄成功
                 * 拍摄图片保存地址
                 */
                this@CameraFragment.lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        val imgPath = withContext(Dispatchers.Default) {
                            getPhotoFilePath(result.data)
                        }
                        L.f(imgPath)
                        // A null path (no data, storage not mounted, or a write failure) adds
                        // nothing, but the finally block still re-enables the buttons.
                        if (imgPath != null) {
                            photoPaths.add(imgPath)
                            // 手动通知适配器刷新，而不是刷新整个列表
                            previewAdapter?.notifyItemInserted(photoPaths.size - 1)
                            rv_picture.scrollToPosition(photoPaths.size - 1)
                            // 只更新计数器相关的 UI，不触发整个列表重刷
                            updateCounter()
                        }
                    } catch (e: Exception) {
                        L.f(e.toString())
                    } finally {
                        tv_take_picture.isEnabled = true
                        iv_ratio.isEnabled = true
                    }
                }
            }

            // Cancelling the channel ends the for loop in the collecting coroutine, which stops
            // the time display from updating.
            override fun onVideoRecordingEnd() {
                tickerChannel?.cancel()
            }

            override fun onVideoRecordingStart() {
                //当前视频状态
                isPaused = false
                (this@CameraFragment.activity as? MultiMediaStudioActivity)?.setIndicatorVisibility(View.INVISIBLE)
                tv_record_time.visibility = View.VISIBLE
                v_progress.visibility = View.VISIBLE
                rl_take_video.visibility = View.GONE
                //秒表
                tickerChannel = ticker(100, 0, Dispatchers.Default)
                this@CameraFragment.lifecycleScope.launch(Dispatchers.Default) {
                    tickerChannel?.let {
                        var tiker = 0
                        for (i in it) {
                            withContext(Dispatchers.Main) {
                                // The counter is changed inside the main-dispatcher block, so it
                                // is only updated on the main thread next to the views it drives.
                                tiker++
                                val time = tiker / 10f
                                // After 25 ticks time is 2.5 s, and with a 60 s limit progress is
                                // 2.5 / 60, about 0.042.
                                val progress: Float = time / maxVideoDuration
                                if (progress == 1f) {
                                    tickerChannel?.cancel()
                                }
                                v_progress.setPercent(progress, time)
                                tv_record_time.text = "${time}秒"
                            }
                        }
                    }
                }
            }

            // Hides the recording UI and restores the shoot button and indicator before deciding
            // what to do with the file.
            override fun onVideoTaken(result: RecordingSession) {
                (this@CameraFragment.activity as? MultiMediaStudioActivity)?.setIndicatorVisibility(View.VISIBLE)
                tv_record_time.visibility = View.GONE
                v_progress.visibility = View.GONE
                rl_take_video.visibility = View.VISIBLE
                v_progress.setPercent(0f, 0f)
                // isPaused is set in onPause and cleared in onVideoRecordingStart(). A recording that spans a pause is
                // deleted instead of previewed.
                if (!isPaused) {
                    // The path of the finished file goes to the preview screen; as with photo
                    // preview, the host activity gets the result.
                    val intent = Intent(context, VideoPreviewActivity::class.java)
                    intent.putExtra("camera_extra_video_path", result.file.absolutePath)//视频文件
                    intent.putExtra("extra_is_from_camera", true)
                    this@CameraFragment.activity?.startActivityForResult(
                        intent,
                        819
                    )
                } else {
                    AppConfigUtils.deleteFile(result.file.absoluteFile)
                }
            }
        })
        // The camera view takes the limit in milliseconds, so the default of 60 seconds becomes
        // 60000.
        camera.setVideoMaxDuration(maxVideoDuration * 1000)
        tv_take_video.setOnClickListener {
            // The file name is the current time in milliseconds, so each tap writes a new file in
            // the video directory.
            val timeStamp = System.currentTimeMillis()
            val f =
                File(StoragePaths.videoDir + File.separator + timeStamp + ".mp4")
            //录制
            camera.takeVideo(f)
        }
        // While recording, the progress view stands in for the shoot button, which is hidden in
        // onVideoRecordingStart().
        v_progress.setOnClickListener {
            //结束录制视频
            camera.stopVideo()
        }
    }

    /**
     * 拍摄照片 结果 存储
     */
    fun getPhotoFilePath(bs: ByteArray?): String? {
        //存储是否可用
        val write = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        // Returns null without touching the disk if there are no bytes or external storage is not
        // mounted for writing.
        if (bs == null || !write) {
            return null
        }
        //图片存储
        val path: String =
            StoragePaths.photoDir + File.separator + System.currentTimeMillis() + ".jpg"
        val imgFile = File(path)
        var fos: FileOutputStream? = null
        // The bytes are written as they are, so the file holds whatever encoding the camera
        // returned.
        try {
            imgFile.createNewFile()
            fos = FileOutputStream(imgFile)
            fos.write(bs)
        } catch (e: IOException) {
            e.printStackTrace()
            // The finally block still runs before this return and closes any stream that was
            // opened.
            return null
        } finally {
            try {
                fos?.flush()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after the write succeeded; this absolute path is what gets stored in
        // photoPaths.
        return imgFile.absolutePath
    }

    /**
     * 图片模式
     */
    private fun setPictureMode() {
        cb_flash.visibility = View.VISIBLE
        iv_ratio.visibility = View.VISIBLE
        rl_take_picture.visibility = View.VISIBLE
        rv_picture.visibility = View.VISIBLE
        rl_take_video.visibility = View.GONE
        tv_record_time.visibility = View.GONE
        v_progress.visibility = View.GONE
        camera.setMode(Mode.PICTURE)//图片模式
        isVideoMode = false
        // Before the first picture-mode open the lists are empty, so the size and icon are left
        // for onCameraOpened() to choose.
        if (pictureSizes.isNotEmpty()) {
            camera.setPictureSize(pictureSizes[ratioIndex])//设置 为ratioIndex 尺寸模式 图片容器尺寸
            camera.setPreviewStreamSize(pictureSizes[ratioIndex])
            iv_ratio.setImageResource(ratioIcons[ratioIndex])
        }
    }

    /**
     * Hides every photo control, so the thumbnail strip and ratio button are out of view while
     * recording; the list of saved photos is kept.
     */
    private fun setVideoMode() {
        cb_flash.visibility = View.GONE
        iv_ratio.visibility = View.GONE
        rl_take_picture.visibility = View.GONE
        rv_picture.visibility = View.GONE
        rl_take_video.visibility = View.VISIBLE
        camera.setMode(Mode.VIDEO)//视频模式
        camera.setAudio(Audio.ON)
        isVideoMode = true
        //视频尺寸 设置
        val select = SizeSelectors.or(
            SizeSelectors.and(
                SizeSelectors.maxWidth(720),
                SizeSelectors.minHeight(1280)
            ),
            SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0F),
            SizeSelectors.biggest()
        )
        camera.setVideoSize(select)//设置视频尺寸
        // The same selector is used for the preview stream, so preview and recording are chosen by
        // the same rules.
        camera.setPreviewStreamSize(select)
    }

    /**
     * Called after each saved photo and from the adapter callback, so label, colour and buttons
     * follow photoPaths.size.
     */
    private fun updateCounter() {
        tv_take_picture.text = getRemainingCount().toString()
        /**
         * getRemainingCount() > 0
         * 如果还能拍照
         * 文字显示 原色
         * 灰色
         */
        tv_take_picture.setTextColor(
            if (getRemainingCount() == 0)
                R.color.camera_gray.getColor() else
                R.color.camera_color_primary.getColor()
        )
        /**
         * 已有拍摄的照片
         * 可以预览拍照
         */
        if (getRemainingCount() < maxPictureNum) {
            //完成文字
            tv_complete.visibility = View.VISIBLE
            tv_complete.text = R.string.camera_complete_num.formatString(photoPaths.size)
            (activity as? MultiMediaStudioActivity)?.setIndicatorVisibility(View.INVISIBLE)
            tv_preview.visibility = View.VISIBLE
        } else {
            //还没有拍摄照片
            tv_complete.visibility = View.GONE
            (activity as? MultiMediaStudioActivity)?.setIndicatorVisibility(View.VISIBLE)
            tv_preview.visibility = View.GONE
        }
    }

    inner class PageIndexReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra or a null intent counts as page 1; values other than 1 and 2 are
            // ignored.
            val index = intent?.getIntExtra("extra_page_index", 1) ?: 1
            when (index) {
                //图片
                1 -> setPictureMode()
                2 -> setVideoMode()
            }
        }
    }
}
