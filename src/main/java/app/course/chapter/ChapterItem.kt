/*
 * Pairs a chapter entity with a mutable open flag read by ChapterCell.
 */
package app.course.chapter

import com.ixrotix.business.data.raw.UserCourseChapterEntity

class ChapterItem(val entity: UserCourseChapterEntity, var open: Boolean = false)
