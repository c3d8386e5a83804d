/*
 * Holds a sub-chapter entity, its optional parent id and a mutable checked flag.
 */
package app.course.chapter

import com.ixrotix.business.data.raw.SubChapterEntity

class SubChapterItem(val entity: SubChapterEntity, val pid: Int?, var checked: Boolean = false)
