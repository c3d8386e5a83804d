/*
 * Bounded-append helpers for the message lists, and converters that turn the two server entities
 * into ChatMessageItem rows.
 */
package app.living.chat

import app.device.TimeUtils
import app.ui.util.longOrZero
import com.ixrotix.business.data.raw.ChatMessageEntity
import com.ixrotix.business.widget.living.LivingBulletEntity

/**
 * Once size reaches capacity, each append drops the head first, so size stays at capacity.
 */
fun <T> MutableList<T>.appendBounded(item: T, capacity: Int) {
    if (size < capacity) {
        add(item)
    } else {
        removeAt(0)
        add(item)
    }
}

/**
 * Keeps at most capacity rows, dropping the oldest first. Example: capacity 5, size 4 and three
 * new rows give overflow 2, so two head rows go and size ends at 5. A negative overflow makes
 * repeat do nothing.
 */
fun <T> MutableList<T>.appendAllBounded(newItems: List<T>, capacity: Int) {
    if (newItems.size > capacity) {
        clear()
        addAll(newItems.subList(newItems.size - capacity, newItems.size))
        return
    }

    val remainingCapacity = capacity - size
    val overflow = newItems.size - remainingCapacity

    if (remainingCapacity < 0) {
        repeat(-remainingCapacity) { removeAt(0) }
        repeat(newItems.size) { removeAt(0) }
        addAll(newItems)
    } else {
        repeat(overflow) { removeAt(0) }
        addAll(newItems)
    }
}

/**
 * messageType becomes 3 for the current user's rows and 2 for everyone else's; the bullet rule
 * reads this value later.
 */
fun ChatMessageEntity.toMessageItem(myUserId: Int?): ChatMessageItem {
    return ChatMessageItem(
        sendTime = longOrZero(point_time),
        avatar = avatar,
        nickname = nickname,
        userType = user_type,
        messageType = if (user_id != null && user_id == myUserId) 3 else 2,

        content = content,
        userId = user_id,
        timestamp = time?.let { TimeUtils.parseDateTimeToLong(it) }
    )
}

/**
 * sendTime is left null, so these rows are meant for the live lists rather than history.
 */
fun LivingBulletEntity.toMessageItem(): ChatMessageItem {
    return ChatMessageItem(
        avatar = headerUrl,
        nickname = name,
        userType = type,
        messageType = messageType,
        content = content,
        seq = seq,
        revokeName = revokeTeacherName,
        userId = user_id,
        timestamp = time
    )
}
