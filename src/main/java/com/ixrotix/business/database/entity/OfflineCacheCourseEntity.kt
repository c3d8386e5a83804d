/*
 * Course node for a selectable, expandable offline-cache list, where sub_type 1 means live and 2
 * means video. Its chapters serve as child nodes, and a fixed footer node follows them. Two
 * methods build section-count labels from sub_type. Reading childNode is what numbers the
 * last-level chapter nodes, so it must be read before their positions are used.
 */
package com.ixrotix.business.database.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp
import com.ixrotix.business.data.resp.SelectBaseExpandNode
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode
import app.cache.entity.ExpandableNode
import app.ui.util.intOrZero
import java.io.Serializable

class OfflineCacheCourseEntity(
    var card_type: Int? = null,
    var class_type: Int? = null,
    var content: String? = null,
    var sub_type: Int? = null,
    var subject_id: Int? = null,
    var subject_ip_id: Int? = null,
    var name: String? = null,
    var type: Int? = null,
    var id: Int? = null,
    var course_id: Int? = null,
    var subject_name: String? = null,
    var subject_ip_name: String? = null,
    var video_section: Int? = null,
    var live_section: Int? = null,

    var chapters: MutableList<BaseNode>? = null,
    var loadedVideos: Int? = null,

) : SelectBaseExpandNode(), Serializable, NodeFooterImp {

    /**
     * Created once per course, so footerNode returns the same node on every read.
     */
    private val footer: BaseNode = ExpandableNode()
    override val footerNode: BaseNode
        get() {
            return footer
        }

    override val childNode: MutableList<BaseNode>?
        get() {
            // Creating the list here means childNode returns a non-null list even though its type
            // allows null.
            if (chapters == null) {
                chapters = ArrayList()
            }
            chapters?.let {
                if (it.isNotEmpty()) {
                    // Runs on every read. Each last-level VideoSelectBaseExpandNode gets its
                    // 1-based index among all chapters, so a node at index 2 gets positionInList
                    // 3, even when earlier items are of another type.
                    for ((index, node) in it.withIndex()) {
                        if (node is VideoSelectBaseExpandNode) {
                            if (node.lastLevel) {
                                node.positionInList = index + 1
                            }
                        }
                    }
                }
            }
            return chapters
        }

    /**
     * With sub_type 2, loadedVideos 3 and video_section 10, this gives 视频课·3/10节. A null total
     * counts as 0, and any sub_type other than 1 or 2 yields an empty string.
     */
    fun getLoadedSectionText(): String {
        val sb = StringBuilder()
        if (isLiveCourse()) {
            sb.append("直播课·${loadedVideos}/${live_section.intOrZero()}节")
        } else if (isVideoCourse()) {
            sb.append("视频课·${loadedVideos}/${video_section.intOrZero()}节")
        }
        return sb.toString()
    }

    /**
     * Video 5 and live 2 give 视频课·5节|直播课·2节. When both counts are 0 or null, it falls back to a 0节
     * label chosen by sub_type, or to an empty string.
     */
    fun getSectionText(): String {
        val sb = StringBuilder()
        if (video_section.intOrZero() != 0) {
            sb.append("视频课·${video_section}节")
        }
        if (live_section.intOrZero() != 0) {
            if (sb.isNotEmpty()) {
                sb.append("|")
            }
            sb.append("直播课·${live_section}节")
        }
        if (sb.isEmpty()) {
            if (isLiveCourse()) {
                sb.append("直播课·0节")
            } else if (isVideoCourse()) {
                sb.append("视频课·0节")
            }
        }
        return sb.toString()
    }

    /**
     * 是否是直播课
     */
    fun isLiveCourse(): Boolean {
        return sub_type == 1
    }

    /**
     * 是否是视频课
     */
    fun isVideoCourse(): Boolean {
        return sub_type == 2
    }

    companion object {
        const val serialVersionUID = -122783852125661L
    }
}
