/*
 * Runs the student side of a course screen, for either a live room or a recorded playback, and
 * turns room events into actions the activity can follow. applyWebLivingCourse fills
 * courseIdEntity and playBackInfo first, then preparePlay takes one of two paths. A live room is
 * loaded before the message listeners are added and the stream plays. A playback fetches STS
 * credentials before playbackReady is set. Group system messages update the shared connect-mic and
 * hand-raise fields (connectMicInfo, selectStudentMsg, raiseHandIndex, micOpen) and are then
 * announced as string keys on finishActivityEvent. Chat entries are appended to messageList, and
 * each append here is followed by an "add_one_message" event.
 */
package com.selvabex.hly.viewmodel

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.util.intOrZero
import app.ui.util.longOrZero
import app.device.parseDateTimeToMillis
import app.context.toast.ToastUtil
import app.rtc.audio.ImManager
import app.rtc.audio.StudentLiveEvent
import app.live.ui.node.ConnectMicController
import app.live.ui.node.PlayerHelper
import app.live.ui.node.StatusClickListener
import app.live.ui.node.VideoPlayer
import app.session.UserCache
import com.selvabex.huileya.R
import app.video.player.VideoDefinitions
import com.aliyun.player.source.StsInfo
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.video.plugin.PlayBackVideoInfoEntity
import com.selvabex.hly.video.plugin.PlayingCourseIdEntity
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.isFirstType
import com.ixrotix.business.data.raw.ApplyConnectMicIndexEntity
import com.ixrotix.business.data.raw.GetLivingFinishEntity
import com.ixrotix.business.data.raw.LiveInfoEntity
import com.ixrotix.business.data.raw.LiveVideoEntity
import com.ixrotix.business.data.raw.LivingStreamEntity
import com.ixrotix.business.data.raw.VideoDefinitionEntity
import com.ixrotix.business.data.raw.WebLivingCourseEntity
import com.ixrotix.business.data.req.GetLivingFinishReq
import com.ixrotix.business.data.req.LivingRoomSendMessageReq
import com.ixrotix.business.data.req.PassInAndOutLivingRoomReq
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.util.ChooseStudentConnectMsg
import com.ixrotix.business.util.GroupCustomMessage
import com.ixrotix.business.util.GroupCustomMessageContent
import com.ixrotix.business.util.HandTopMsg
import com.ixrotix.business.util.RaiseHandsApplyMsg
import com.ixrotix.business.util.ReceiveGroupSystemMessage
import com.ixrotix.business.util.TeacherCtrlMicEntity
import com.ixrotix.business.widget.living.LivingBulletEntity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LivingStreamViewModel : PlayerViewModel() {


    /**
     * Position of this user in the hand-raise queue. It is set from a non-zero HANDSTOP index and
     * reset to 0 by UNHANDS. It is also reset by END_STUDENT_LIANMAI when the selected student is
     * this user.
     */
    private var raiseHandIndex = 0//举手排序
    /**
     * Set by SELECT_STUDENT_LIANMAI and cleared by CLOSE_LIANMAI. END_STUDENT_LIANMAI compares its
     * student_id with the current user's id.
     */
    private var selectStudentMsg: ChooseStudentConnectMsg? = null
    /**
     * Parsed from the OPEN_LIANMAI payload and cleared by CLOSE_LIANMAI. While it is null,
     * applyConnectMic, cancelApplyConnectMic and disconnectMic send no request.
     */
    internal var connectMicInfo: StudentLiveEvent? = null
    /**
     * Stored by getLivingFinishData before its success event fires, so observers can read it
     * through getLivingFinishResult.
     */
    private var livingFinishData: GetLivingFinishEntity? = null

    /**
     * playVideo returns at once while this is null, so a live stream only starts once a URL has
     * been assigned.
     */
    internal var playUrl: String? = null
    internal var playbackDefinitionText: String? = null
    /**
     * Starts at 0f. It is only stored and returned here; nothing in this class applies it to the
     * player.
     */
    private var playbackRate = 0f

    val finished = ObservableBoolean()
    val inputText = ObservableField<String>()

    val loadingState = ObservableBoolean()
    val lineIndex = ObservableInt(1)
    /**
     * A one-shot Event used for restarts and recorded playback. The bound loadingState covers the
     * first live start instead.
     */
    val loadingEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Filled by applyWebLivingCourse. Its liveId and course ids are read by every room, chat and
     * finish request below.
     */
    val courseIdEntity = PlayingCourseIdEntity()//缓存请求到的id

    val liveInfoLiveData = MutableLiveData<LiveInfoEntity>()

    private var imInitFailed = false
    var imLoggedIn = false


    /**
     * The chat shown in the room. Sent, received, recall-tip and mute-tip entries are appended
     * here from IM callbacks.
     */
    val messageList = mutableListOf<MultiItemEntity>()

    /**
     * Receives the original message that a RECALL removes, just before it leaves messageList.
     */
    private val latestBullet = MutableLiveData<LivingBulletEntity>()

    internal val streamList = mutableListOf<LivingStreamEntity>()


    /**
     * When imInitFailed is not set, this hides the player overlay, shows an error toast and emits
     * "finish_activity", all on the main dispatcher.
     */
    internal fun imInitFail() {
        if (imInitFailed) return
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(false)
            ToastUtil.showError("无法进入直播间，请稍后重试")
            finishActivityEvent.value = Event("finish_activity")
        }
    }

    /**
     * Copies the ids through intOrZero. The union course id is kept only when isUnionCourse is
     * true and is 0 otherwise. Note that openLiveVideo picks between the ids with
     * isFirstType(courseType), not with this flag.
     */
    fun applyWebLivingCourse(entity: WebLivingCourseEntity) {
        courseIdEntity.liveId = entity.id.intOrZero()
        courseIdEntity.excellentCourseId = entity.course_id.intOrZero()
        courseIdEntity.unionCourseId =
            if (entity.isUnionCourse) entity.unioncourse_id.intOrZero() else 0
        courseIdEntity.livePackageId = entity.livepackage_id.intOrZero()
        courseIdEntity.playbackId = entity.playback_id.intOrZero()
        courseIdEntity.vid = entity.video_id ?: ""
        courseIdEntity.courseType = entity.type.intOrZero()
        playBackInfo.vid = entity.video_id ?: ""
        // The display name prefers rname, then name, then an empty string.
        playBackInfo.name = entity.rname ?: entity.name ?: ""
        // current_duration is multiplied by 1000 before it is stored as the seek value, so 95
        // becomes 95000.
        playBackInfo.seek = (entity.current_duration.longOrZero()) * 1000
    }


    /**
     * Chat history loaded by getLatestChatRecord. It is kept apart from messageList, which holds
     * messages arriving during the session.
     */
    val bulletList = mutableListOf<LivingBulletEntity>()

    /**
     * Seeded once, at construction, from VideoDefinitions.
     */
    val videoDefinitionList = mutableListOf<VideoDefinitionEntity>().apply {
        addAll(VideoDefinitions.getDefinitionList())
    }

    private val mGson = Gson()
    internal var currentGroupId: String? = null
    /**
     * Holds the listener that addGroupListener registers with ImManager. leaveGroupChat sets it
     * back to null.
     */
    private var groupListenerCallback: ((String) -> Unit)? = null
    val playBackInfo = PlayBackVideoInfoEntity()
    val playbackReady = ObservableBoolean(false)
    /**
     * Every call to set emits "only_see_teacher" after storing the value, even when the value does
     * not change.
     */
    val onlyTeacherSee = object : ObservableBoolean(false) {

        override fun set(value: Boolean) {
            super.set(value)
            finishActivityEvent.value = Event("only_see_teacher")
        }
    }
    var liveStarted = false

    val micEnabled = ObservableBoolean(true)
    val kickedOut = ObservableBoolean(false)

    /**
     * Which course id goes into the entity depends on isFirstType(courseType). Both ids are still
     * passed to downloadVideo.
     */
    fun openLiveVideo() {
        val isUnionCourse = isFirstType(courseIdEntity.courseType)
        val entity = LiveVideoEntity(
            rname = playBackInfo.name,
            id = courseIdEntity.liveId,
            livepackage_id = courseIdEntity.livePackageId,
            course_id = if (isUnionCourse) courseIdEntity.unionCourseId else courseIdEntity.excellentCourseId,
            video_id = courseIdEntity.vid,
            playback_id = courseIdEntity.playbackId,
        )
        downloadVideo(
            isUnionCourse,
            courseIdEntity.unionCourseId,
            courseIdEntity.excellentCourseId, entity
        )
    }

    /**
     * The result reaches observers as one of two keys. "get_living_finish_failed" covers both an
     * unsuccessful response and the error callback. On success the data is stored first, so the
     * success observer can read it.
     */
    fun getLivingFinishData() {
        requestSingle({
            ApiManager.playbackApi.endLivingInfo(GetLivingFinishReq(courseIdEntity.liveId))
        }, {
            if (it.isSuccess()) {
                setLivingFinishData(it.data)
                finishActivityEvent.value = Event("get_living_finish_success")
            } else {
                finishActivityEvent.value = Event("get_living_finish_failed")
            }
        }, {
            finishActivityEvent.value = Event("get_living_finish_failed")
        })
    }

    suspend fun getStsInfo(): StsInfo? {
        return withContext(Dispatchers.IO) {
            // Fully qualified so that it calls the package-level getStsInfo and not this member of
            // the same name, which would otherwise call itself.
            com.selvabex.hly.viewmodel.getStsInfo()
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher, so each step below starts only after the previous
     * one has returned.
     */
    fun initLivingRoom(
        unionCourseId: Int,
        excellentCourseId: Int,
        livePackageId: Int,
        liveId: Int,
        player: VideoPlayer,
        activity: Activity
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // Loads the room (streams, mic and IM state), then joins the room's message channels,
            // loads recent chat and starts playback
            loadLivingRoom(unionCourseId, excellentCourseId, livePackageId, liveId, player, activity)
            addGroupListener()
            addReceiveMessageListener()
            getLatestChatRecord()
            // Runs last because playVideo does nothing until playUrl holds a value.
            playVideo(player)
        }
    }

    /**
     * Sends a chat message that IM has already delivered to the backend as well. No result handler
     * is passed, so the outcome is not reported.
     */
    private fun livingRoomSendMessage(
        userId: Int,
        room_id: Int,
        content: String,
        msgType: Int, seq: String, timestamp: Long
    ) {
        val request = LivingRoomSendMessageReq(
            userId,
            room_id,
            content,
            msgType,
            seq,
            1,
            timestamp,
            courseIdEntity.unionCourseId,
            courseIdEntity.excellentCourseId
        )

        requestSingle({
            ApiManager.playbackApi.sendChatMessage(request)
        })
    }

    /**
     * A restart reloads the player's current source URL rather than playUrl and signals
     * loadingEvent. A first start uses playUrl and the bound loadingState overlay. In both cases
     * autoplay is turned on if the player has it off.
     */
    fun playVideo(player: VideoPlayer, isRestart: Boolean = false) {
        val playUrl = this.playUrl ?: return
        if (isRestart) {
            setLoadingEvent(true)
            player.setSourceUrl(player.getSourceUrl())
        } else {
            showLoading(true)
            player.setSourceUrl(playUrl)
        }
        if (!player.isAutoPlay()) {
            player.setAutoPlay(true)
        }

    }


    /**
     * Collects getLearnCardStatus for learnId and handles each emitted entity by status. "5" opens
     * attend_url, "1" and "2" both open question_url, and any other status is ignored. A toast is
     * shown instead when the user has already acted or the URL is null or empty.
     */
    fun openLearnData(activity: Activity, learnId: Int?, status: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            getLearnCardStatus(learnId).collect { entity ->
                if (entity == null) {
                    // Skips only this emission; the collection keeps going.
                    return@collect
                }

                when (status) {
                    "5" -> {
                        if (entity.is_attend) {
                            ToastUtil.showRes(R.string.pls_sign_at_phone_to_pay_attention)
                        } else {
                            val url = entity.attend_url
                            if (url.isNullOrEmpty()) {
                                ToastUtil.showRes(R.string.pls_get_url)
                            } else {
                                //打开sing页面
                                openLearnCardPage(activity, url)
                            }
                        }
                    }

                    "1" -> {
                        if (entity.is_answer) {
                            ToastUtil.showRes(R.string.you_have_answered)
                        } else {
                            val url = entity.question_url
                            if (url.isNullOrEmpty()) {
                                ToastUtil.showRes(R.string.pls_call_water_about_url)
                            } else {
                                //打开voice页面
                                openLearnCardPage(activity, url)
                            }
                        }
                    }

                    "2" -> {
                        if (entity.is_vote) {
                            ToastUtil.showRes(R.string.you_have_vote)
                        } else {
                            val url = entity.question_url
                            if (url.isNullOrEmpty()) {
                                ToastUtil.showRes(R.string.pls_call_water_about_vote)
                            } else {
                                //打开vote页面
                                openLearnCardPage(activity, url)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The request is launched on the main scope and its response is not read.
     */
    fun passInAndOutLivingRoom(liveId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                ApiManager.playbackApi.joinOrLeaveRoom(PassInAndOutLivingRoomReq(live_id = liveId))
            } catch (_: Exception) {
                // Reporting the room state is best effort
            }
        }
    }

    /**
     * Status 1 opens the live room with the ids cached in courseIdEntity, and status 2 prepares a
     * playback. Any other status does nothing. applyWebLivingCourse must therefore have run first.
     */
    fun preparePlay(
        status: Int, gPlayer: VideoPlayer, activity: Activity
    ) {
        if (status == 1) {
            initLivingRoom(
                courseIdEntity.unionCourseId,
                courseIdEntity.excellentCourseId,
                courseIdEntity.livePackageId,
                courseIdEntity.liveId, gPlayer, activity
            )
        } else if (status == 2) {
            viewModelScope.launch(Dispatchers.Main) {
                // Playback needs STS credentials before the player can be prepared
                playBackInfo.sts = getStsInfo()
                // This is set even when getStsInfo returns null. playRecordedVideo then falls back
                // to the local cache or shows an error toast.
                playbackReady.set(true)
            }
        }
    }

    /**
     * Clears both IM listeners and the stored callback before quitting the group, so no room
     * events are handled during the exit. Any exception is only logged.
     */
    fun leaveGroupChat() {
        try {
            ImManager.clearSimpleMsgListener()
            ImManager.clearGroupListener()
            groupListenerCallback = null
            ImManager.quitGroup2(currentGroupId ?: "")
        } catch (e: Exception) {
            L.log("退出组群异常", "---------->")
        }
    }

    /**
     * Validates the input, then sends a "text" GroupCustomMessage as JSON to the current group. On
     * success it clears the input, appends a local copy as messageType 3 and reports the message
     * to the backend. The exact failure text "user not logged in" posts kicked_offline on
     * LiveEventBus; any other failure is shown in a toast.
     */
    fun sendCustomMessage(messageText: String?) {

        if (currentGroupId.isNullOrEmpty()) {
            ToastUtil.showError("暂时不可发送消息")
            return
        }
        if (messageText.isNullOrBlank()) {
            ToastUtil.showRes(R.string.input_text_plz)
            return
        }

        // The seq is what a later RECALL matches on. For user 42, timestamp 1000 and random value
        // 123456, it reads "42_1000_123456".
        val seq = buildMessageSeq(getCurrentTimeMillis())
        val content = messageText
        val userInfo = UserCache.userInfo
        val name = userInfo?.nickname
        val face = userInfo?.avatar
        // userId is nullable, so userId.toString() gives the text "null" when no user is cached.
        val userId = userInfo?.id
        val sendEntity = GroupCustomMessage(
            "text",
            GroupCustomMessageContent(
                text = content,
                user_type = 1,
                seq = seq,
                user_name = name,
                user_id = userId.toString(),
                head_img = face,
            )
        )
        val customContent = mGson.toJson(sendEntity)

        ImManager.sendGroupMessage(
            customContent,
            currentGroupId!!
        ) {
            messageSent = true
            if (it.success) {
                // A fresh time is taken on success, so the local copy and the backend record carry
                // the send completion time rather than the time used in seq.
                val timestamp = getCurrentTimeMillis()
                L.log("消息发送成功 $seq", "------>")
                inputText.set("")

                val message = it.message
                if (message != null) {
                    val bulletEntity = LivingBulletEntity(
                        message.nickName,
                        content,
                        1,
                        message.msgID,
                        message.faceUrl,
                        3,
                        timestamp,
                        seq
                    )
                    // The local copy keeps the same seq as the sent payload, so a RECALL for this
                    // message finds it in messageList.
                    messageList.add(bulletEntity)
                    finishActivityEvent.value = Event("add_one_message")
                    // The sender id goes through intOrZero before it is passed to the backend
                    // call.
                    val senderId = UserCache.userInfo?.id

                    livingRoomSendMessage(
                        senderId.intOrZero(),
                        courseIdEntity.liveId,
                        content,
                        1,
                        seq,
                        timestamp
                    )


                }

            } else {
                if (it.desc == "user not logged in") {
                    LiveEventBus.get("kicked_offline", Boolean::class.java).post(true)
                } else {
                    ToastUtil.showError("消息发送失败${it.desc}")
                }
            }
        }
    }

    fun getPlaybackRate() = playbackRate
    fun getRaiseHandIndex() = raiseHandIndex
    fun getSelectStudentMsg() = selectStudentMsg
    fun getLivingFinishResult() = livingFinishData
    fun setConnectMicInfo(info: StudentLiveEvent?) {
        this.connectMicInfo = info
    }

    fun setSelectStudentMsg(msg: ChooseStudentConnectMsg?) {
        this.selectStudentMsg = msg
    }

    fun setRaiseHandIndex(i: Int) {
        this.raiseHandIndex = i
    }

    fun setLivingFinishData(livingFinish: GetLivingFinishEntity?) {
        this.livingFinishData = livingFinish
    }


    private var messageReceiveBlocked = false

    /**
     * Parses every group payload into ReceiveGroupSystemMessage and branches on msg_type. Any type
     * not listed is ignored. Each handled type ends by updating shared state and/or emitting a
     * finishActivityEvent key for the activity.
     */
    internal fun addGroupListener() {
        val listener: (String) -> Unit = { payload ->
            L.log("系统消息 $payload", "------->")
            val entity = mGson.fromJson(payload, ReceiveGroupSystemMessage::class.java)
            when (entity.msg_type) {
                "RECALL" -> {
                    // Scans the list for the bullet whose seq matches the recall. The loop breaks
                    // after the first match, because addSelfBulletMessage changes messageList
                    // while the for-each iterator is still open.
                    for (multiItemEntity in messageList) {
                        if (multiItemEntity is LivingBulletEntity) {
                            L.log("${multiItemEntity.seq} == ${entity.data?.seq}", "------->")
                            if (entity.data?.seq == multiItemEntity.seq) {
                                if (entity.data?.user_id != null) {
                                    val uid = entity.data?.user_id?.toInt()
                                    // user_id arrives as a string and is converted with toInt
                                    // before it is compared with the cached user id.
                                    val isSelf = uid == UserCache.userInfo?.id
                                    addSelfBulletMessage(
                                        entity.data?.teacher_name ?: "", multiItemEntity, isSelf
                                    )
                                } else {
                                    addSelfBulletMessage(
                                        entity.data?.teacher_name ?: "", multiItemEntity, false
                                    )
                                }
                                break
                            }
                        }
                    }
                }

                "OPEN_LIANMAI" -> {
                    // The payload is replaced only when lianmai is present, but the event fires
                    // either way. Bad JSON makes parseJson return null, which clears
                    // connectMicInfo.
                    entity.data?.lianmai?.let {
                        connectMicInfo = parseJson(it, StudentLiveEvent::class.java)
                    }
                    finishActivityEvent.value = Event("OPEN_LIANMAI")
                }

                "CLOSE_LIANMAI" -> {
                    selectStudentMsg = null
                    connectMicInfo = null
                    finishActivityEvent.value = Event("CLOSE_LIANMAI")
                }

                "FINISHED" -> {
                    // Marks the room finished, then emits FINISHED followed by
                    // EXCEPTION_END_LIAN_MAI, in that order.
                    finished.set(true)
                    finishActivityEvent.value = Event("FINISHED")
                    //清理连麦
                    finishActivityEvent.value = Event("EXCEPTION_END_LIAN_MAI")
                }

                "KICKOUT" -> {
                    val userID = entity.data?.user_id
                    // The ids are compared as strings, against the cached user id's toString.
                    if (userID != null && userID == UserCache.userInfo?.id.toString()) {
                        //我被踢了
                        finished.set(true)
                        kickedOut.set(true)
                        //清理连麦
                        finishActivityEvent.value = Event("EXCEPTION_END_LIAN_MAI")
                    }
                }

                "HANDSTOP" -> {
                    entity.data?.lianmai?.let {
                        val handStop = parseJson(it, HandTopMsg::class.java)
                        // Applies only when the message names this user and carries a non-zero
                        // index, which then becomes raiseHandIndex.
                        if (handStop?.student_id == UserCache.userInfo?.id && handStop?.index.intOrZero() != 0) {
                            raiseHandIndex = handStop?.index.intOrZero()
                            finishActivityEvent.value = Event("HANDSTOP")
                        }
                    }
                }

                "HANDS" -> {
                    entity.data?.lianmai
                }

                "UNHANDS" -> {
                    entity.data?.lianmai?.let {
                        val unHandsApply = parseJson(it, RaiseHandsApplyMsg::class.java)
                        // Uses the same user and non-zero index check as HANDSTOP, but clears the
                        // queue position.
                        if (unHandsApply?.student_id == UserCache.userInfo?.id && unHandsApply?.index.intOrZero() != 0) {
                            raiseHandIndex = 0
                            finishActivityEvent.value = Event("UNHANDS")
                        }
                    }
                }

                "END_STUDENT_LIANMAI" -> {
                    // micOpen is reset for any student's end event. raiseHandIndex is reset only
                    // when the selected student is this user.
                    micOpen = false
                    if (selectStudentMsg?.student_id == UserCache.userInfo?.id) {
                        raiseHandIndex = 0
                    }
                    finishActivityEvent.value = Event("END_STUDENT_LIANMAI")
                }
                "MUTED" -> {
                    val userID = entity.data?.user_id
                    //我被禁言了
                    if (userID != null && userID == UserCache.userInfo?.id.toString()) {
                        // Also appends a messageType 5 tip with an empty seq, so the chat shows
                        // the change.
                        muted.set(true)
                        finishActivityEvent.value = Event("MUTED")
                        val item = LivingBulletEntity(
                            messageType = 5,
                            time = getCurrentTimeMillis(),
                            seq = ""
                        )
                        messageList.add(item)
                        finishActivityEvent.value = Event("add_one_message")
                    }
                }

                "UNMUTED" -> {
                    val userID = entity.data?.user_id
                    //被解除禁言
                    if (userID != null && userID == UserCache.userInfo?.id.toString()) {
                        // The reverse of MUTED: it clears the flag and appends a messageType 6
                        // tip.
                        muted.set(false)
                        finishActivityEvent.value = Event("UNMUTED")
                        val item = LivingBulletEntity(
                            messageType = 6,
                            time = getCurrentTimeMillis(),
                            seq = ""
                        )
                        messageList.add(item)
                        finishActivityEvent.value = Event("add_one_message")
                    }
                }

                "SELECT_STUDENT_LIANMAI" -> {
                    entity.data?.lianmai?.let {
                        selectStudentMsg = parseJson(it, ChooseStudentConnectMsg::class.java)
                    }
                    finishActivityEvent.value = Event("SELECT_STUDENT_LIANMAI")
                }

                "STUDENT_MIC_CTRL" -> {
                    //开关麦
                    entity.data?.lianmai?.let {
                        // Acts only when the control message names this user. A payload that fails
                        // to parse is ignored.
                        val ctrl = parseJson(it, TeacherCtrlMicEntity::class.java)
                        if (ctrl != null && ctrl.student_id == UserCache.userInfo?.id) {
                            micOpen = ctrl.isClose()
                            finishActivityEvent.value = Event("STUDENT_MIC_CTRL")
                        }
                    }
                }
            }
        }
        // The listener is stored so that leaveGroupChat can drop it along with ImManager's
        // listeners.
        groupListenerCallback = listener
        ImManager.registerGroupListener(listener)
    }

    /**
     * Replaces a recalled message with a messageType 4 tip that keeps the original name and seq.
     * The tip also carries the teacher's name and a user id: the current user's id when self is
     * true, otherwise the original sender's. The tip is appended at the end of the list, not at
     * the removed entry's position.
     */
    private fun addSelfBulletMessage(
        teacherName: String, entity: LivingBulletEntity, self: Boolean
    ) {
        val tipMessageEntity = LivingBulletEntity(
            entity.name,
            "",
            2,
            "",
            "",
            4,
            getCurrentTimeMillis(),
            entity.seq,
            teacherName,
            if (self) UserCache.userInfo?.id else entity.user_id
        )
        // The original entry is published before it is removed, so observers still get the
        // recalled bullet.
        latestBullet.value = entity
        messageList.remove(entity)

        messageList.add(tipMessageEntity)
        finishActivityEvent.value = Event("add_one_message")
    }

    /**
     * Ignores blank texts, and ignores everything while messageReceiveBlocked is set. Messages
     * without a seq are dropped, since a recall could never match them. The sender's IM profile is
     * preferred over the name and avatar in the payload. Entries are stored as messageType 2, and
     * parse errors are logged and the message discarded.
     */
    private fun addReceiveMessageListener() {
        L.log("addReceiveMessageListener", "------->")


        ImManager.setReceiveMessageListener { message ->
            L.log(
                "receive message ${message.msgID} ,${message.text} ,${message.sender?.nickName}",
                "------->"
            )
            if (!message.text.isNullOrBlank() && !messageReceiveBlocked) {
                try {
                    val entity = mGson.fromJson(message.text, GroupCustomMessage::class.java)
                    if (entity.msg?.seq.isNullOrBlank()) {
                        L.log("receive message seq 不存在", "------->")
                        return@setReceiveMessageListener
                    }
                    val name = if (message.sender?.nickName.isNullOrEmpty()) {
                        entity.msg?.user_name ?: ""
                    } else {
                        message.sender?.nickName
                    }
                    val headerUrl = if (message.sender?.faceUrl.isNullOrEmpty()) {
                        entity.msg?.head_img ?: ""
                    } else {
                        message.sender?.faceUrl
                    }
                    val livingBulletEntity = LivingBulletEntity(
                        name,
                        entity.msg?.text,
                        entity.msg?.user_type,
                        message.msgID,
                        headerUrl,
                        2,
                        getCurrentTimeMillis(),
                        entity.msg?.seq
                    )
                    messageList.add(livingBulletEntity)
                    finishActivityEvent.value = Event("add_one_message")
                } catch (e: Exception) {
                    L.log("receive message 处理消息出错", "------->")
                }
            }
        }
    }

    /**
     * While this is true the receive listener skips incoming chat; system messages still arrive
     * through the group listener.
     */
    fun isMessageReceiveBlocked() = messageReceiveBlocked

    fun setMessageReceiveBlocked(blocked: Boolean) {
        messageReceiveBlocked = blocked
    }


    private var firstApplyTip = true
    /**
     * With no connectMicInfo it only re-enables the apply control. Otherwise it shows the dialog
     * loader and sends the apply request; the warning toast appears only on the first apply per
     * ViewModel. Success switches to portrait mode with the returned queue index. Failure shows a
     * toast and, for the one response code checked here, calls showApply.
     */
    fun applyConnectMic(connectMicView: ConnectMicController) {
        if (connectMicInfo == null) {
            connectMicView.setApplyEnabled(true)
        }
        connectMicInfo?.let { info ->
            dialogLoadingEvent.value = Event(true)
            if (firstApplyTip) {
                firstApplyTip = false
                ToastUtil.showWarning("请勿切换至其他程序或者退出直播间\n以免影响连麦")
            }
            noExceptionRequest({
                applyConnectMicCall(info)
            }, { result: ApplyConnectMicIndexEntity? ->
                result?.let { data ->
                    connectMicView.setPortraitMode(true, data.index.intOrZero())
                }
                connectMicView.setApplyEnabled(true)
                dialogLoadingEvent.value = Event(false)
            }, { respMsg ->
                connectMicView.setApplyEnabled(true)
                if (respMsg == "00600030021") {
                    connectMicView.showApply()
                }
                dialogLoadingEvent.value = Event(false)
                ToastUtil.showError("申请举手失败")
            })
        }
    }

    /**
     * With background set, it sends cancelApplyConnectMicFirstCall without touching any view or
     * loader. Otherwise it uses cancelApplyConnectMicSecondCall and restores the apply control and
     * portrait mode. connectMicView defaults to null so background callers can leave it out.
     */
    fun cancelApplyConnectMic(
        connectMicView: ConnectMicController? = null, background: Boolean = false
    ) {
        if (connectMicInfo == null) {
            connectMicView?.setApplyEnabled(true)
        }
        connectMicInfo?.let { info ->
            if (background) {
                noResultRequest {
                    cancelApplyConnectMicFirstCall(info)
                }
            } else {
                dialogLoadingEvent.value = Event(true)
                noExceptionRequest({
                    cancelApplyConnectMicSecondCall(info)
                }, { _ ->
                    connectMicView?.setApplyEnabled(true)
                    connectMicView?.setPortraitMode(false, 0)

                    dialogLoadingEvent.value = Event(false)
                }, { respMsg ->
                    connectMicView?.setApplyEnabled(true)
                    if (respMsg == "00600030021") {
                        connectMicView?.showApply()
                    }
                    ToastUtil.showError("取消举手失败")
                    dialogLoadingEvent.value = Event(false)
                })
            }
        }
    }


    /**
     * Shows or hides the activity's loading dialog (connect-mic requests).
     */
    val dialogLoadingEvent = MutableLiveData<Event<Boolean>>()

    /**
     * The loading overlay of the player; bound through loadingState.
     */
    fun showLoading(show: Boolean) {
        loadingState.set(show)
    }

    /**
     * Wraps the flag in an Event, so each change is handled once by the observer.
     */
    fun setLoadingEvent(loading: Boolean) {
        loadingEvent.value = Event(loading)
    }

    private fun buildMessageSeq(timestamp: Long): String {
        return "${UserCache.userInfo?.id}_${timestamp}_${(Math.random() * 1_000_000).toInt()}"
    }

    fun setPlaybackRate(rate: Float) {
        playbackRate = rate
    }

    /**
     * Both outcomes leave portrait mode and hide the loader; only a successful call also dismisses
     * the connection.
     */
    fun disconnectMic(connectMicView: ConnectMicController) {
        connectMicInfo?.let { info ->
            dialogLoadingEvent.value = Event(true)
            noExceptionRequest({
                disconnectMicCall(info)
            }, { _ ->
                connectMicView.dismissConnection()
                connectMicView.setPortraitMode(false, 0)
                dialogLoadingEvent.value = Event(false)
            }, { _ ->
                connectMicView.setPortraitMode(false, 0)
                dialogLoadingEvent.value = Event(false)
            })
        }
    }

    val muted = ObservableBoolean(false)

    /**
     * Changed by STUDENT_MIC_CTRL, END_STUDENT_LIANMAI and setMicOpen.
     */
    private var micOpen = false

    fun isMicOpen() = micOpen

    fun setMicOpen(open: Boolean) {
        micOpen = open
    }

    private var messageSent = false

    /**
     * Returns null on any parse exception, so callers handle a malformed payload the same way as a
     * missing one.
     */
    private fun <T> parseJson(information: String, entityClass: Class<T>): T? {
        return try {
            mGson.fromJson(information, entityClass)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Tries three sources in order. A local cache is played first. With no cache and no STS
     * credentials, only an error toast is shown. Otherwise a VidSts source is built from the
     * credentials, with null fields passed as empty strings. A non-empty cached definition is
     * applied to the source before it is handed to the player.
     */
    fun playRecordedVideo(player: VideoPlayer) {
        if (playBackInfo.hasCache) {
            setLoadingEvent(true)
            player.setSourceUrl(playBackInfo.cachePath)
        } else if (playBackInfo.sts == null) {
            //播放失败,本地缓存不存在，线上接口获取失败，弹窗提示重试播放
            ToastUtil.showError("视频播放失败,请稍后重试")
        } else {
            setLoadingEvent(true)
            //播放阿里云播放
            playBackInfo.sts?.let {
                val sts = PlayerHelper.buildVidSts(
                    playBackInfo.vid,
                    it.accessKeyId ?: "",
                    it.accessKeySecret ?: "",
                    it.securityToken ?: "",
                    it.region ?: ""
                )
                if (!UserCache.cacheDefinition.aliDefinitionText.isNullOrEmpty()) {
                    sts.setQuality(UserCache.cacheDefinition.aliDefinitionText, false)
                }
                player.setStsSource(sts)
            }

        }

    }


    /**
     * Emits "player_to_play_status" for the activity to handle.
     */
    fun notifyPlayerStatus() {
        finishActivityEvent.value = Event("player_to_play_status")
    }

    fun onStatusTextChanged(text: String) {
    }

    fun onLiveFlagChanged(isStudent: Boolean) {
    }

    fun onPlayerChanged(listener: StatusClickListener) {
    }

    // Status 2 means the course is played back rather than live
    private fun isPlaybackStatus(status: Int): Boolean {
        return status == 2
    }


    /**
     * Reads the time from Calendar and returns 0 if that throws.
     */
    private fun getCurrentTimeMillis(): Long {
        var currentTimeMillis = 0L
        try {
            val cld = Calendar.getInstance()
            currentTimeMillis = cld.timeInMillis
        } catch (e: Exception) {
        }
        return currentTimeMillis
    }

    /**
     * Loads the room's chat history into bulletList. Entries whose user_id matches the cached user
     * become messageType 3 and all others messageType 2. Each entry's time is parsed with
     * parseDateTimeToMillis.
     */
    fun getLatestChatRecord() {
        val liveId = courseIdEntity.liveId
        requestSingle({
            latestChatRecordCall(liveId)
        }, { resp ->
            if (resp.isSuccess()) {
                if (!resp.data.isNullOrEmpty()) {
                    resp.data!!.forEach { chat ->
                        bulletList.add(
                            LivingBulletEntity(
                                name = chat.nickname,
                                content = chat.content,
                                type = chat.user_type,
                                headerUrl = chat.avatar,
                                messageType = if (chat.user_id == UserCache.userInfo?.id) 3 else 2,
                                time = parseDateTimeToMillis(chat.time),
                                seq = chat.seq
                            )
                        )
                    }
                }
            }
            // Emitted whenever the response handler runs, even when isSuccess is false, so
            // observers reread bulletList in either case.
            finishActivityEvent.value = Event("get_latest_chat_success")

        })
    }

}
