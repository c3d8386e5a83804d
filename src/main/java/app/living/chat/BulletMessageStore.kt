/*
 * Keeps three bounded lists of chat rows: history rows waiting for their send time, the full chat
 * list and a bullet subset of it. Live bullet entities go through handleBulletMessage or
 * setBulletEntities into chatList and, when they pass the bullet rule, into bulletList. History
 * goes through addChatHistory into historyList, and releaseHistoryUntil later moves it into both.
 * showingBullets picks which display list the getters return, and an empty list is shown as a
 * single placeholder row of messageType -1.
 */
package app.living.chat

import app.session.UserCache
import com.ixrotix.business.data.raw.ChatMessageEntity
import com.ixrotix.business.widget.living.LivingBulletEntity

/**
 * capacity bounds each of the three lists separately, and the oldest rows are dropped first.
 */
class BulletMessageStore(private val capacity: Int = 5000) {

    @Volatile
    var showingBullets: Boolean = false

    val bulletList: MutableList<ChatMessageItem> = mutableListOf()
    val chatList: MutableList<ChatMessageItem> = mutableListOf()
    val historyList: MutableList<ChatMessageItem> = mutableListOf()

    fun addChatHistory(history: List<ChatMessageEntity>) {
        val myUserId: Int? = UserCache.userInfo?.id
        val items: List<ChatMessageItem> = history.map { it.toMessageItem(myUserId) }
        historyList.appendAllBounded(items, capacity)
    }

    fun handleBulletMessage(message: LivingBulletEntity) {
        // Type 6 appends nothing; it only removes the newest type-5 row from chatList.
        if (message.messageType == 6) {
            val last: ChatMessageItem? =
                chatList.lastOrNull { chatMessageItem: ChatMessageItem -> chatMessageItem.messageType == 5 }
            if (last != null) chatList.remove(last)
            return
        }

        if (message.messageType == 4) {
            val myId = UserCache.userInfo?.id
            // For the user's own message, the row found by seq from the end is kept and rewritten
            // to type 4 with revokeTeacherName. For anyone else's message, the row is removed from
            // both lists.
            if (message.user_id == myId) {
                val chatItem =
                    chatList.lastOrNull { chatMessageItem -> chatMessageItem.seq == message.seq }
                if (chatItem != null) {
                    chatItem.messageType = 4
                    chatItem.revokeName = message.revokeTeacherName
                }

                val bulletItem =
                    bulletList.lastOrNull { chatMessageItem -> chatMessageItem.seq == message.seq }
                if (bulletItem != null) {
                    bulletItem.messageType = 4
                    bulletItem.revokeName = message.revokeTeacherName
                }

            } else {
                val item = chatList.lastOrNull { chatMessageItem -> chatMessageItem.seq == message.seq }
                if (item != null) chatList.remove(item)
                val bulletItem = bulletList.lastOrNull { chatMessageItem -> chatMessageItem.seq == message.seq }
                if (bulletItem != null) bulletList.remove(bulletItem)
            }
            return
        }

        val item = message.toMessageItem()

        // The same item object goes into both lists, so a later edit to it shows in both.
        chatList.appendBounded(item, capacity)
        if (message.isBulletEntity()) {
            bulletList.appendBounded(item, capacity)
        }
    }


    fun setBulletEntities(messages: List<LivingBulletEntity>) {
        val items: List<ChatMessageItem> = messages.map { it.toMessageItem() }
        val bulletItems: List<ChatMessageItem> = items.filter { it.isVisibleBullet() }

        chatList.appendAllBounded(items, capacity)
        bulletList.appendAllBounded(bulletItems, capacity)
    }

    /**
     * Bullet rule on a converted row: userType 2 or 3, userType 1 with messageType 3, or
     * messageType 5 or 6. isBulletEntity applies the same rule to the raw entity, whose type
     * toMessageItem copies into userType.
     */
    private fun ChatMessageItem.isVisibleBullet(): Boolean {
        if (userType == 2 || userType == 3) return true
        if (userType == 1 && messageType == 3) return true
        return messageType == 5 || messageType == 6
    }

    private fun LivingBulletEntity.isBulletEntity(): Boolean {
        if ((type == 2 || type == 3)) return true
        if (type == 1 && messageType == 3) return true
        return (messageType == 5 || messageType == 6)
    }

    fun getActiveList(): MutableList<ChatMessageItem> {
        return if (showingBullets) bulletList else chatList
    }

    val activeListOrPlaceholder: List<ChatMessageItem> get() {
        return if (showingBullets) getBulletListOrPlaceholder() else getChatListOrPlaceholder()
    }

    /**
     * When bulletList is empty, each call returns a new one-row list, so writes to it never reach
     * the store; otherwise it returns the live list itself.
     */
    fun getBulletListOrPlaceholder(): List<ChatMessageItem> {
        return if (bulletList.isEmpty()) mutableListOf(ChatMessageItem(messageType = -1)) else bulletList
    }

    fun getChatListOrPlaceholder(): List<ChatMessageItem> {
        return if (chatList.isEmpty()) mutableListOf(ChatMessageItem(messageType = -1)) else chatList
    }

    /**
     * Expects historyList sorted by sendTime ascending: rows move from the front while sendTime <=
     * now, and the loop stops at the first later row. With times [1000, 2000, 5000] and now 2500,
     * two rows move and the 5000 row waits. Rows with a null sendTime are dropped.
     */
    fun releaseHistoryUntil(
        currentTimestampMillis: Long,
        messageAddCallback: () -> Unit,
        historyListEmptyCallback: () -> Unit
    ) {
        val iterator = historyList.iterator()
        val dueMessages = mutableListOf<ChatMessageItem>()
        val dueBulletMessages = mutableListOf<ChatMessageItem>()

        while (iterator.hasNext()) {
            val msg = iterator.next()
            val sendTime = msg.sendTime

            if (sendTime == null) {
                iterator.remove()
                continue
            }

            if (sendTime <= currentTimestampMillis) {
                dueMessages.add(msg)
                if (msg.isVisibleBullet()) dueBulletMessages.add(msg)
                iterator.remove()

            } else {
                break
            }
        }

        if (dueMessages.isNotEmpty()) {
            chatList.addAll(dueMessages)
        }

        if (dueBulletMessages.isNotEmpty()) {
            bulletList.addAll(dueBulletMessages)
        }


        // messageAddCallback runs at most once per call, and only if something moved.
        if (dueMessages.isNotEmpty() || dueBulletMessages.isNotEmpty()) {
            messageAddCallback.invoke()
        }


        // This fires on every call while historyList stays empty, not only on the call that
        // empties it.
        if (historyList.isEmpty()) {
            historyListEmptyCallback.invoke()
        }
    }

}
