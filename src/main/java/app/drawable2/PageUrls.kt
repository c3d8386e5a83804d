/*
 * Builds page addresses once, on first use, by appending fixed page names to the configured upload
 * URL. Each constant has a matching getter, and instance returns the object itself.
 */
package app.drawable2

import app.config.EnvConfig

object PageUrls {
    val instance get() = this
    @JvmField
    val BASE_URL: String = EnvConfig.getUploadUrl()
    @JvmField
    val CD07_URL: String = BASE_URL + "cd07.html"
    val cd07Url: String
        get() = CD07_URL

    @JvmField
    val WORKS_DETAIL_URL: String = BASE_URL + "page_worksDetail"
    val worksDetailUrl: String
        get() = WORKS_DETAIL_URL

    @JvmField
    val COURSE_DETAIL_URL: String = BASE_URL + "page_courseDetail"
    val courseDetailUrl: String
        get() = COURSE_DETAIL_URL

    @JvmField
    val NEWS_DETAIL_URL: String = BASE_URL + "page_newsDetail"
    val newsDetailUrl: String
        get() = NEWS_DETAIL_URL

    @JvmField
    val MY_NOTE_URL: String = BASE_URL + "page_myNote"
    val myNoteUrl: String
        get() = MY_NOTE_URL

    @JvmField
    val TEACHER_URL: String = BASE_URL + "page_teacher"
    val teacherUrl: String
        get() = TEACHER_URL
}
