/*
 * Mutable row model shared by the chat, bullet and history lists; every field may be null, and seq
 * cannot change after construction.
 */
package app.living.chat

class ChatMessageItem(
    var sendTime: Long? = null,
    var avatar: String? = null,
    var nickname: String? = null,
    var userType: Int? = null,
    var messageType: Int? = null,
    var content: String? = null,
    val seq: String? = null,
    var revokeName: String? = null,
    userId: Int? = null,
    var timestamp: Long? = null
)
