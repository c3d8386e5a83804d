/*
 * A chat message entry for a list adapter that shows several row kinds, where messageType picks
 * the row layout through itemType. Derived properties turn the role code in type into a teacher
 * flag and label, and build the text shown after a message is withdrawn. Serializable with a fixed
 * serialVersionUID, so the object can go into a Bundle or Intent.
 */
package com.ixrotix.business.widget.living

import app.drawable2.StringResources
import app.session.UserCache
import app.ui.util.formatString
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

//聊天消息体
data class LivingBulletEntity(
    //用户名称
    val name: String? = null,
    //用户聊天内容
    val content: String? = null,
    //用户角色类型：1学生，2老师，3助教
    val type: Int? = null,
    //消息撤回使用的id
    val messageId: String? = null,
    //发送者头像
    val headerUrl: String? = null,
    //消息类型：别人消息或自己消息
    var messageType: Int,
    //消息生成时间
    val time: Long,
    //消息唯一标识
    val seq: String? = null,
    //被撤回消息的老师名称
    var revokeTeacherName: String? = null,

    var user_id: Int? = null,

    ) : MultiItemEntity, Serializable {

    companion object {
        const val serialVersionUID: Long = -76475011673231L
        const val OTHERS_MESSAGE = 2
        const val MINE_MESSAGE = 3
        const val REVOCATION_MESSAGE = 4
        const val MUTE_MESSAGE = 5
        const val CANCEL_MUTE_MESSAGE = 6
        const val TYPE_STUDENT = 1
        const val TYPE_TEACHER = 2
        const val TYPE_TEACHING_ASSISTANT = 3//助教
    }

    /**
     * Returns messageType unchanged, so OTHERS_MESSAGE, MINE_MESSAGE, REVOCATION_MESSAGE,
     * MUTE_MESSAGE and CANCEL_MUTE_MESSAGE each map to their own row layout.
     */
    override val itemType: Int
        get() = messageType

    val revocationText: String
        get() {
            // Matches the current user's nickname against name; if both are null they also match.
            val localName = if (UserCache.userInfo?.nickname == name) {
                "您"
            } else {
                name
            }
            // The teacher branch formats with localName and revokeTeacherName, with null becoming
            // empty. The other branch uses the raw name, so a null name prints as "null".
            return when (isTeacher) {
                true -> {
                    formatString(StringResources.revocation_message, localName ?: "", revokeTeacherName ?: "")
                }
                false -> {
                    "${name}撤回了一条消息"
                }
            }
        }
    val teacherTypeName: String
        get() =
            if (type == TYPE_TEACHER) {
                "老师"
            } else if (type == TYPE_TEACHING_ASSISTANT) {
                "助教"
            } else {
                ""
            }
    /**
     * Only codes 2 and 3 count; a null type or a student code of 1 is false.
     */
    val isTeacher: Boolean get() = (type == TYPE_TEACHER || type == TYPE_TEACHING_ASSISTANT)
    val isRevokeMessage: Boolean get() = (messageType == REVOCATION_MESSAGE)

    /**
     * True for teacher or assistant messages and for the user's own rows, whatever their role.
     */
    fun showItemWhenOnlySeeTeacher(): Boolean {
        return isTeacher || itemType == MINE_MESSAGE
    }
}
