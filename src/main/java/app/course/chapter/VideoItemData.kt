/*
 * Pairs a video entity with its display position and optional group and parent ids.
 */
package app.course.chapter

import com.ixrotix.business.data.raw.UserCourseVideoEntity

class VideoItemData(val entity :UserCourseVideoEntity, val position : Int, val groupId : Int?, val parentId : Int?)
