/*
 * Backs an offline-cache course screen: it opens a per-user cache database, loads the course list
 * from the playback API or from a saved JSON copy, then loads each course's chapter tree the same
 * way and binds it into selectable tree nodes. init must run first, because it sets the course
 * ids, liveFlag, selectMode and database that every loader reads. getExcellentCourseList drives
 * the flow: it reads already-cached videos into loadedVideos, fills excellentCourses, and calls
 * getCourseVideoList or getLiveVideoList for each course. Those methods call bindVideoChapters or
 * bindLiveChapters. Afterwards, database rows and files for cached videos that no tree node still
 * refers to are deleted. The screen is driven by string events in events and by observable fields
 * for titles and counts.
 */
package com.selvabex.hly.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.entity.CacheVideoEntity
import app.cache.entity.CourseStructureEntity
import app.cache.entity.ExcellentCourseEntity
import app.session.UserCache
import app.device.AppConfigUtils
import app.ui.util.intOrZero
import app.context.toast.ToastUtil
import app.drawable.DownloadSelectTreeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.cache.adapter.OfflineCacheListAdapter
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.ExcellentCourseListEntity
import com.ixrotix.business.data.raw.LiveVideoEntity
import com.ixrotix.business.data.resp.GetExcellentCourseListResp
import com.ixrotix.business.data.resp.PlaybackSelectionsEntity
import com.ixrotix.business.data.resp.SubCharacterEntity
import com.ixrotix.business.data.resp.VideoEntity
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode
import com.ixrotix.business.database.AppDataBase
import com.ixrotix.business.database.DBManager
import com.ixrotix.business.database.entity.OfflineCacheCourseEntity
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.isFirstType
import com.ixrotix.business.manager.ApiManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open so screen-specific view models can extend it; the course ids and database are set once by
 * init and read by every loader afterwards.
 */
open class BaseOfflineCacheViewModel : BaseViewModel() {

    val titleText = ObservableField<String>()
    val subtitleText = ObservableField<String>()
    /**
     * Set from isFirstType in init; it decides which of liveCourseId and videoCourseId carries the
     * real id and which DAO query getLoadedVideos runs.
     */
    val liveFlag = ObservableBoolean()
    /**
     * Number of selected videos across all course trees, recomputed only by calculateSelectCount.
     */
    val selectCount = ObservableInt()

    /**
     * The id given to init, used as the request key for the course list whichever course kind it
     * is.
     */
    var firstCourseId: Int? = null
        private set
    /**
     * Exactly one of these two holds the init id and the other is 0, chosen by liveFlag.
     */
    var videoCourseId: Int? = null
        private set
    var liveCourseId: Int? = null
        private set
    /**
     * When true, trees show only what is already cached: download entries are not merged, unloaded
     * entries are removed and courses without a cached video are dropped.
     */
    private var selectMode = false
    var courseType: Int? = null
        private set

    /**
     * Count of cached videos, set either from the database in resetDownloadCount or from tree
     * nodes during the clean-up step of getExcellentCourseList.
     */
    val loadedCount = ObservableInt()
    /**
     * Per-user cache database; stays null until openDatabase finds a logged-in user id.
     */
    var database: AppDataBase? = null
        private set

    /**
     * Top-level course nodes; the list is changed in place while loading and reassigned to itself
     * at the end so observers are notified once.
     */
    val excellentCourses = MutableLiveData<MutableList<OfflineCacheCourseEntity>>()
    val courses get() = excellentCourses
    /**
     * One-shot string commands for the screen, such as close_activity and the show and dismiss
     * loading-dialog pair.
     */
    val events = MutableLiveData<Event<String>>()

    /**
     * Rows already in the video table for the current course, used to mark tree nodes as loaded
     * and to find stale rows.
     */
    val loadedVideos: MutableList<CacheVideoEntity> = ArrayList()

    private var gson: Gson = Gson()

    init {
        // Starts with an empty list so the later value?.add and addAll calls have a list to add
        // into.
        excellentCourses.value = ArrayList()
    }

    /**
     * Gson needs these subclasses to keep the generic element type, so cached JSON is read back as
     * lists of the right entity.
     */
    class LiveVideoListTypeToken : TypeToken<List<LiveVideoEntity>>()
    class PlaybackSelectionsTypeToken : TypeToken<List<PlaybackSelectionsEntity>>()

    /**
     * For a course type that isFirstType accepts, course id 12 gives liveCourseId 12 and
     * videoCourseId 0; any other type gives the reverse. If no database could be opened, the
     * screen is asked to close and a toast is shown.
     */
    fun init(courseId: Int?, courseType: Int?, selectMode: Boolean = false) {
        this.firstCourseId = courseId.intOrZero()
        this.courseType = courseType
        liveFlag.set(isFirstType(courseType))
        if (liveFlag.get()) {
            liveCourseId = courseId.intOrZero()
            videoCourseId = 0
        } else {
            liveCourseId = 0
            videoCourseId = courseId.intOrZero()
        }

        this.selectMode = selectMode

        openDatabase()

        if (database == null) {
            closeActivity()
            ToastUtil.show("数据移除，请稍后重试")
        }
    }

    fun openDatabase() {
        // Does nothing once a database is set or when no user is logged in; each user gets a
        // separate file, so user id 7 opens cache_video_7.db.
        if (database == null) {
            UserCache.userInfo?.id?.let {
                database = DBManager.openDatabase("cache_video_${UserCache.userInfo?.id}.db")
            }
        }
    }

    /**
     * 刷新各级节点的选中状态
     */
    fun cleanChildNodes(entity: OfflineCacheCourseEntity) {
        // Updates bottom-up: sub-character nodes under a chapter first, then the chapter, then the
        // course, so each node is updated only after its children. Sub-character nodes placed
        // directly under the course are handled at chapter level.
        if (!entity.childNode.isNullOrEmpty()) {

            entity.childNode!!.forEach {

                if (it is PlaybackSelectionsEntity) {
                    if (!it.childNode.isNullOrEmpty()) {
                        it.childNode!!.forEach { item ->
                            if (item is SubCharacterEntity) {
                                DownloadSelectTreeUtils.updateSelectStatus(item)
                            }
                        }
                    }

                    DownloadSelectTreeUtils.updateSelectStatus(it)

                } else {
                    if (it is SubCharacterEntity) {
                        DownloadSelectTreeUtils.updateSelectStatus(it)
                    }
                }
            }

            DownloadSelectTreeUtils.updateSelectStatus(entity)
        }
    }

    fun resetDownloadCount() {
        // getLoadedVideos runs its query on the IO dispatcher itself, so only the field assignment
        // happens on Main.
        viewModelScope.launch(Dispatchers.Main) {
            getLoadedVideos().let {
                loadedCount.set(it.size)
            }
        }
    }

    fun splitCourseTitle() {
        // Expects info to contain a colon: the text before the first colon becomes the title and
        // the next part the subtitle, so A:B:C gives A and B.
        val split = AppConfigUtils.info.split(":")
        titleText.set(split[0])
        subtitleText.set(split[1])
    }

    fun calculateSelectCount(selected: Boolean = false) {
        var count = 0
        // Sums countSelectVideos over every course, passing selected through; a null or empty
        // course list gives 0.
        if (!excellentCourses.value.isNullOrEmpty()) {
            excellentCourses.value!!.forEach {
                count += DownloadSelectTreeUtils.countSelectVideos(it, selected)
            }
        }

        selectCount.set(count)
    }

    fun closeActivity() {
        events.value = Event("close_activity")
    }

    fun bindVideoChapters(
        list: List<PlaybackSelectionsEntity>,
        adapter: OfflineCacheListAdapter?,
        entity: OfflineCacheCourseEntity,
        position: Int
    ) {
        val chapters = ArrayList<BaseNode>()

        var allVideos: List<com.chad.library.adapter.base.entity.node.BaseNode>
        // Leaves are marked in two passes: first against the cached rows, then, outside select
        // mode and only for leaves not already selected, against the entries returned by
        // AliDownloadUtils.getEntities.
        val downloadings = AliDownloadUtils.getEntities()
        list.forEach { parent ->
            allVideos = DownloadSelectTreeUtils.getAllLastLevelVideos(parent)
            allVideos.forEach { child ->
                if (child is VideoEntity) {
                    child.setLoadedVideo(loadedVideos)

                    if (!selectMode && !child.select && downloadings.isNotEmpty()) {
                        child.setLoadedVideo(downloadings)
                    }
                }
            }
        }

        // An empty default chapter stays as its own node; every other chapter is added unchanged.
        list.forEach {
            if (it.isDefaultChapter()) {
                // 默认章节有子节点时直接展开子节点，不显示章节本身
                val shouldSkipParent = it.childNode.isNullOrEmpty() == false

                if (shouldSkipParent) {
                    chapters.addAll(it.childNode!!)
                } else {
                    chapters.add(it)
                }
            } else {
                chapters.add(it)
            }
        }

        // With an adapter, the nodes are inserted at index 0 under the course node; without one,
        // as in the background loading from getExcellentCourseList, they are only assigned to
        // entity.chapters.
        adapter?.nodeAddData(entity, 0, chapters) ?: let {
            entity.chapters = chapters
        }

        if (!selectMode) {
            DownloadSelectTreeUtils.setLockedStatus(entity)
        }

        // Pruning runs after locking and before updateLoadedStatus, so the loaded status is
        // computed on the pruned tree.
        if (!entity.childNode.isNullOrEmpty()) {
            DownloadSelectTreeUtils.removeEmptyChildNodes(entity.childNode!!)
        }

        if (selectMode) {
            DownloadSelectTreeUtils.removeUnloadedEntries(entity)
        }

        DownloadSelectTreeUtils.updateLoadedStatus(entity)

        // Flags the last child of each chapter; children that are not VideoSelectBaseExpandNode
        // are passed over by the safe cast.
        entity.chapters?.forEach { parent ->
            parent.childNode?.let {
                if (it.isNotEmpty()) {
                    it.lastOrNull()?.let {
                        (it as? VideoSelectBaseExpandNode)?.lastVideoInCourse = true
                    }
                }
            }
        }


        DownloadSelectTreeUtils.setFirstChildShowCorner(entity)


        // Expands the course row only when an adapter is given and the course is reported as
        // collapsed.
        if (entity.isExpanded == false) {
            adapter?.let { it.expand(position) }
        }
    }

    fun bindLiveChapters(
        list: List<LiveVideoEntity>,
        entity: OfflineCacheCourseEntity,
        adapter: OfflineCacheListAdapter?,
        position: Int
    ) {
        val chapters = ArrayList<BaseNode>()
        val downloadings = AliDownloadUtils.getEntities()
        // Each live video is a leaf: it takes the course id when it has none, and is matched first
        // against cached rows for liveCourseId, then, outside select mode and only if still
        // unselected, against download entries. In select mode only videos whose select flag is
        // set after matching are kept.
        list.forEach {
            if (it.course_id == null) {
                it.course_id = entity.id
            }

            it.lastLevel = true

            it.setLoadedVideo(loadedVideos, liveCourseId.intOrZero())

            if (!selectMode && !it.select && downloadings.isNotEmpty()) {
                it.setLoadedVideo(downloadings.toMutableList(), liveCourseId.intOrZero())
            }

            if (selectMode) {
                if (it.select) chapters.add(it)
            } else {
                chapters.add(it)
            }
        }

        adapter?.nodeAddData(entity, 0, chapters) ?: let {
            entity.chapters = chapters
        }

        // Parent state is refreshed from the children just attached. Then only the last leaf of
        // the whole course is flagged, unlike bindVideoChapters, which flags the last child of
        // each chapter.
        DownloadSelectTreeUtils.updateSelectStatus(entity)

        DownloadSelectTreeUtils.updateLoadedFromChildren(entity)

        val allVideos = DownloadSelectTreeUtils.getAllLastLevelVideos(entity)
        if (allVideos.isNotEmpty()) {
            allVideos.last().apply {
                lastVideoInCourse = true
            }
        }


        DownloadSelectTreeUtils.setFirstChildShowCorner(entity)

        if (entity.isExpanded == false) {
            adapter?.let { it.expand(position) }
        }


    }


    /**
     * 获取视频花名册
     */
    suspend fun getCourseVideoList(
        entity: OfflineCacheCourseEntity,
        position: Int,
        adapter: OfflineCacheListAdapter?
    ) {

        // Both the request and the cache row are keyed by liveCourseId and the course id; a null
        // in either ends the call with nothing bound.
        if (entity.id == null || liveCourseId == null) return

        try {
            val resp = ApiManager.playbackApi.playbackChapterVideos(
                liveCourseId,
                entity.id
            )
            // An unsuccessful response, an empty list or a thrown exception falls through to the
            // cached structure below.
            if (resp.isSuccess()) resp.data.let {
                if (it?.list.isNullOrEmpty()) return@let

                val chapters = it!!.list!!
                // Outside select mode a fresh response is stored as JSON so the fallback below can
                // rebuild the tree offline; select mode only reads.
                if (selectMode.not()) {
                    val courseStructureEntity = CourseStructureEntity(
                        unionCourseId = liveCourseId.intOrZero(),
                        excellentCourseId = entity.id.intOrZero(),
                        json = gson.toJson(chapters)
                    )

                    L.verbose("缓存视频结构 = $courseStructureEntity", "----------->")

                    database?.courseDao()?.insertCourseStructures(courseStructureEntity)
                }

                bindVideoChapters(chapters, adapter, entity, position)


                // Returning here skips the cached-structure fallback.
                return
            }
        } catch (e: Exception) {
            // 请求失败时改用本地缓存的结构
        }

        // If there is no row or the JSON cannot be read, the list stays empty and
        // bindVideoChapters still runs, always without an adapter, so the tree is built only into
        // entity.chapters.
        val chapters = ArrayList<PlaybackSelectionsEntity>()

        try {
            database?.courseDao()?.getCourseStructure(
                liveCourseId.intOrZero(),
                entity.id.intOrZero()
            )?.apply {
                L.verbose("使用缓存视频结构${json}", "----------->")

                val selections: List<PlaybackSelectionsEntity> =
                    gson.fromJson(json, PlaybackSelectionsTypeToken().type)

                chapters.addAll(selections)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        bindVideoChapters(chapters, null, entity, 0)
    }

    /**
     * 获取直播花名册
     */
    suspend fun getLiveVideoList(
        entity: OfflineCacheCourseEntity,
        position: Int,
        adapter: OfflineCacheListAdapter?
    ) {
        // Same network-then-cache flow as getCourseVideoList, but for flat live video lists; here
        // a thrown request error is printed before falling back.
        if (liveCourseId == null || entity.id == null) return
        try {

            val resp =
                ApiManager.playbackApi.liveVideoList(
                    liveCourseId!!, entity.id!!
                )
            // A failed or empty response skips this block and uses the cached copy just as a
            // thrown error does.
            if (resp.isSuccess() && resp.data?.isNotEmpty() == true) {

            if (selectMode.not()) {
                val courseStructureEntity = CourseStructureEntity(
                    unionCourseId = liveCourseId.intOrZero(),
                    excellentCourseId = entity.id.intOrZero(),
                    json = gson.toJson(resp.data!!)
                )

                L.verbose("缓存直播结构 = $courseStructureEntity", "----------->")

                database?.courseDao()?.insertCourseStructures(courseStructureEntity)
            }

            bindLiveChapters(resp.data!!, entity, adapter, position)

            return
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A missing row or an empty saved list binds an empty list. Unlike the video variant, the
        // bind call sits inside the try, so an exception while reading or parsing skips binding
        // entirely.
        val chapters = ArrayList<LiveVideoEntity>()

        try {
            database?.courseDao()?.getCourseStructure(
                liveCourseId.intOrZero(),
                entity.id.intOrZero()
            )?.apply {

                val selection: List<LiveVideoEntity> =
                    gson.fromJson(json, LiveVideoListTypeToken().type)
                if (selection.isNotEmpty()) {
                    chapters.addAll(selection)
                }
            }

            bindLiveChapters(chapters, entity, null, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun getLoadedVideos(): List<CacheVideoEntity> {
        // Returns an empty list when there is no database; otherwise it queries on IO, by
        // liveCourseId for live courses and by videoCourseId for the rest.
        return if (database == null) {
            ArrayList()
        } else {
            withContext(Dispatchers.IO) {
                if (liveFlag.get()) database!!.videoDao().getVideosByUnionCourseIds(liveCourseId!!)
                else database!!.videoDao().getVideosByCourseIds(videoCourseId!!)
            }
        }
    }

    fun getExcellentCourseList() {
        // Needs a logged-in user and a non-zero id for the active course kind; without a database
        // nothing happens, not even the loading event.
        if (UserCache.userInfo?.id == null) return
        if (liveFlag.get() && (liveCourseId == null || liveCourseId == 0)) return
        if (liveFlag.get().not() && (videoCourseId == null || videoCourseId == 0)) return

        if (database != null) {
            viewModelScope.launch(Dispatchers.Main) {
                events.value = Event("show_loading_dialog")

                // Runs before any bind method calls AliDownloadUtils.getEntities during this load.
                AliDownloadUtils.init()

                getLoadedVideos().apply {
                    if (isNotEmpty()) {
                        loadedVideos.addAll(this)
                    }
                }

                if (firstCourseId == null) return@launch

                // Set when the request threw and the list came from the course table, so that copy
                // is not written back.
                var useTable = false

                val resp = withContext(Dispatchers.IO) {
                    try {
                        if (liveFlag.get()) {
                            ApiManager.playbackApi.excellentCourseList(firstCourseId!!)
                        } else {
                            // For video courses, the single course info is wrapped into a
                            // one-course list response with code 200, so the handling below
                            // matches the live course list.
                            val resp =
                                ApiManager.playbackApi.courseInfoForDownload(
                                    firstCourseId!!
                                )
                            GetExcellentCourseListResp().apply {
                                code = "200"
                                data = ExcellentCourseListEntity().apply {
                                    list = ArrayList<OfflineCacheCourseEntity>().apply {

                                        val courseName = resp.data?.info?.name
                                        val courseType = resp.data?.info?.type
                                        val liveSection = resp.data?.info?.live_section
                                        val videoSection = resp.data?.info?.video_section
                                        val courseId = resp.data?.info?.id
                                        val courseKind = resp.data?.info?.sub_type?.toInt()
                                        add(
                                            OfflineCacheCourseEntity(
                                                sub_type = courseKind,
                                                video_section = videoSection,
                                                live_section = liveSection,
                                                name = courseName,
                                                type = courseType,
                                                id = courseId,

                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()

                        useTable = true

                        // On any exception, the saved response for this id pair is read back; a
                        // stored empty json gives a null resp, which skips the list step.
                        database?.excellentCourseDao()
                            ?.getExcellentCourse(liveCourseId.intOrZero(), videoCourseId.intOrZero())
                            ?.let {
                                if (it.json.isNotEmpty()) {
                                    gson.fromJson(it.json, GetExcellentCourseListResp::class.java)
                                } else null
                            }
                    }
                }

                if (resp?.isSuccess() == true) {
                    resp.data?.list?.let {
                        if (it.isNotEmpty()) {

                            if (useTable.not()) {
                                withContext(Dispatchers.IO) {
                                    // The row is keyed by both course ids, one of which is 0; live
                                    // course 12 is stored under (12, 0), matching the lookup in
                                    // the catch above.
                                    val excellentCourseEntity = ExcellentCourseEntity(
                                        unionCourseId = liveCourseId.intOrZero(),
                                        excellentCourseId = videoCourseId.intOrZero(),
                                        json = gson.toJson(resp)
                                    )
                                    L.verbose("缓存课程列表 = $excellentCourseEntity", "----------->")

                                    database?.excellentCourseDao()
                                        ?.insertExcellentCourses(excellentCourseEntity)
                                }
                            }

                            // In select mode a course is listed only if some cached row has a
                            // courseId equal to the course id.
                            if (selectMode) {
                                it.forEach { course ->

                                    val loaded = loadedVideos.firstOrNull {
                                        course.id == it.courseId
                                    }

                                    if (loaded != null) {

                                        excellentCourses.value?.add(course)

                                    }
                                }
                            } else {
                                excellentCourses.value?.addAll(it)
                            }
                        }
                    }
                }

                // Runs only when at least one course was loaded.
                if (excellentCourses.value?.isEmpty() != true) {
                    withContext(Dispatchers.IO) {

                        // Works on a copy of the list; courses load one after another on IO with
                        // no adapter, so each tree ends up in entity.chapters.
                        val cloneEntities =
                            ArrayList<OfflineCacheCourseEntity>().apply { addAll(excellentCourses.value!!) }

                        cloneEntities.forEach {
                            if (it.isVideoCourse()) {
                                L.verbose("获取视频选集", "----------->")
                                getCourseVideoList(it, 0, null)
                            } else if (it.isLiveCourse()) {
                                L.verbose("获取直播选集", "----------->")
                                getLiveVideoList(it, 0, null)
                            }
                        }
                    }


                    // Collects every loaded-video node across all trees to compare with the
                    // database rows.
                    val selectAllChild = ArrayList<VideoSelectBaseExpandNode>()
                    excellentCourses.value!!.forEach {
                        selectAllChild.addAll(DownloadSelectTreeUtils.getAllLoadedVideos(it))
                    }

                    // Clean-up runs only when the counts differ; a row is unused when no node
                    // shares its downloadId. For example, 3 rows with 2 matching nodes leave one
                    // row to delete, together with its file.
                    if (selectAllChild.size != loadedVideos.size) {
                        // 清理 无用数据
                        val notUseEntities = ArrayList<CacheVideoEntity>()
                        loadedVideos.forEach {
                            var deletion = true

                            selectAllChild.forEach { child ->
                                if (it.downloadId == child.downloadId) {
                                    deletion = false
                                    return@forEach
                                }
                            }

                            if (deletion) {
                                notUseEntities.add(it)
                            }
                        }

                        // The count leaves out nodes still flagged loading, and it is refreshed
                        // only when the counts differ.
                        selectAllChild.filter {
                            !it.loading
                        }.also {
                            loadedCount.set(it.size)
                        }

                        if (notUseEntities.isNotEmpty()) {
                            if (database != null) {
                                withContext(Dispatchers.IO) {
                                    try {
                                        // Rows are deleted first, then only files that exist and
                                        // are not directories; one completion event follows. Any
                                        // exception stops the remaining steps and skips the event.
                                        database!!.videoDao().deleteVideos(*notUseEntities.toTypedArray())

                                        notUseEntities.forEach {
                                            val file = File(it.filePath)
                                            if (file.exists() && !file.isDirectory) {
                                                val result = file.delete()
                                                L.trace(
                                                    "path is ${it.filePath} result is $result",
                                                    "delete file "
                                                )
                                            }
                                        }

                                        LiveEventBus.get<Any>("delete_complete_event")
                                            .post(true)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }

                // Reassigning the same list lets observers see all the in-place additions; the
                // callback event is sent before the loading dialog is dismissed.
                excellentCourses.value = excellentCourses.value
                events.value = Event("get_courses_callback")

                events.value = Event("dismiss_loading_dialog")
            }
        }
    }
}
