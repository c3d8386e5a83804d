/*
 * Sends a tapped course record or video node to the matching player page through PageRouter.
 * Recorded video opens the "play_back" card, and live streams and live replays open the "living"
 * card. openPlayback reads a ClassRecordEntity and resumes from its current_duration. openVideo
 * reads a node from the video selection tree, adds the course type and id supplied by the caller,
 * and passes 0L as the position. Both methods put a WebCourseEntity or WebLivingCourseEntity under
 * "arg_web_course_entity", and every live-replay route also puts "arg_play_video_type" = 2. No
 * state is kept between calls.
 */
package app.drawable

import android.app.Activity
import app.router.PageRouter
import app.context.toast.ToastUtil
import app.ui.util.longOrZero
import com.ixrotix.business.data.raw.ClassRecordEntity
import com.ixrotix.business.data.raw.LiveVideoEntity
import com.ixrotix.business.data.raw.WebCourseEntity
import com.ixrotix.business.data.raw.WebLivingCourseEntity
import com.ixrotix.business.data.resp.VideoEntity
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode
import com.ixrotix.business.isFirstType

/**
 * 播放跳转：点播回放 / 直播回放 / 直播
 */
object PlayNavigator {

    /**
     * Picks one route from the record's own checks, tried in this order: playback video, live
     * replay, then live stream. The first check that is true wins, so a record that passes more
     * than one check takes the earlier route. If no check is true, the method returns without
     * opening a page or showing a message.
     */
    @JvmStatic
    fun openPlayback(
        activity: Activity,
        click: ClassRecordEntity
    ) {
        // WebCourseEntity is built from positional arguments, so each value must stay in the slot
        // order of its constructor. Only this route and openVideo's VideoEntity route build one.
        // The course slot gets course_id only when isFirstType(course_type) is true, so a record
        // with course_id 57 whose type fails that check sends 0.
        if (click.isToPlayBackVideo()) {
            // The resume position comes from current_duration.longOrZero(), so a record's saved
            // progress reaches the player. openVideo passes 0L in this same slot instead.
            PageRouter
                .createCard(
                    activity,
                    "play_back"
                )
                .withSerializable(
                    "arg_web_course_entity",
                    WebCourseEntity(
                        click.course_type,
                        click.live_id,
                        if (isFirstType(click.course_type)) click.course_id else 0,
                        click.excellent_id,
                        click.chapter_parent_id,
                        click.chapter_id,
                        click.video_id,
                        0,
                        1,
                        0L,
                        click.current_duration.longOrZero(),
                        click.live_name,
                    )
                )
                .start()
        } else if (click.isToPlayBackLiving()) {
            // This is a live replay. It opens the living page with is_playback = 1 and also puts
            // arg_play_video_type = 2.
            PageRouter
                .createCard(
                    activity,
                    "living"
                )
                .withSerializable(
                    "arg_web_course_entity",
                    WebLivingCourseEntity(
                        id = click.live_id,
                        livepackage_id = click.live_package_id,
                        video_id = click.video_id,
                        course_id = click.excellent_id,
                        type = click.course_type,
                        rname = click.live_name,
                        unioncourse_id = if (isFirstType(click.course_type)) click.course_id else 0,
                        current_duration = click.current_duration.longOrZero(),
                        is_playback = 1,
                    )
                )
                .withInt(
                    "arg_play_video_type",
                    2
                )
                .start()
        } else if (click.isLivingStream()) {
            // This is a live stream. It differs from the replay branch only by is_playback = 0 and
            // by putting no arg_play_video_type.
            PageRouter
                .createCard(
                    activity,
                    "living"
                )
                .withSerializable(
                    "arg_web_course_entity",
                    WebLivingCourseEntity(
                        id = click.live_id,
                        livepackage_id = click.live_package_id,
                        video_id = click.video_id,
                        course_id = click.excellent_id,
                        type = click.course_type,
                        rname = click.live_name,
                        unioncourse_id = if (isFirstType(click.course_type)) click.course_id else 0,
                        current_duration = click.current_duration.longOrZero(),
                        is_playback = 0,
                    )
                )
                .start()
        }
    }

    /**
     * courseType and courseId are nullable and are passed through unchanged. They fill the type
     * and union-course slots, which openPlayback derives from the record instead. The node's
     * runtime type alone chooses the branch.
     */
    @JvmStatic
    fun openVideo(
        activity: Activity,
        click: VideoSelectBaseExpandNode,
        courseType: Int?,
        courseId: Int?
    ) {
        // Only VideoEntity and LiveVideoEntity nodes can be played. Any other subtype of
        // VideoSelectBaseExpandNode reaches the else branch.
        when (click) {
            is VideoEntity -> {
                // click.id fills the second slot, where openPlayback puts live_id. Both long slots
                // are 0L here, so no saved progress is carried.
                PageRouter
                    .createCard(
                        activity,
                        "play_back"
                    )
                    .withSerializable(
                        "arg_web_course_entity",
                        WebCourseEntity(
                            courseType,
                            click.id,
                            courseId,
                            click.course_id,
                            click.parentChapterId,
                            click.chapter_id,
                            click.video_id,
                            0,
                            1,
                            0L,
                            0L,
                            click.name,
                        )
                    )
                    .start()
            }

            is LiveVideoEntity -> {
                // A LiveVideoEntity is always opened as a replay, with is_playback = 1 and
                // arg_play_video_type = 2. This branch never opens a live stream, and its
                // current_duration is always 0L.
                PageRouter
                    .createCard(
                        activity,
                        "living"
                    )
                    .withSerializable(
                        "arg_web_course_entity",
                        WebLivingCourseEntity(
                            id = click.id,
                            livepackage_id = click.livepackage_id,
                            video_id = click.video_id,
                            course_id = click.course_id,
                            type = courseType,
                            rname = click.rname,
                            unioncourse_id = courseId,
                            current_duration = 0L,
                            is_playback = 1,
                        )
                    )
                    .withInt(
                        "arg_play_video_type",
                        2
                    )
                    .start()
            }

            else -> {
                // Shows a "data error, cannot play video" toast and opens no page.
                ToastUtil.show("数据异常，无法播放视频")
            }
        }
    }
}
