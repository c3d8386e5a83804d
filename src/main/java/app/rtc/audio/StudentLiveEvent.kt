package app.rtc.audio

/**
 * 学生直播事件
 *
 * @param student_id 学生id
 */
open class StudentLiveEvent(
    var student_id: Int? = null,
    var live_id: Int?,
    var event_id: Int?,
) {
    /**
     * The no-arg form sets all three ids to 0, not null.
     */
    constructor() : this(0, 0, 0)
}
