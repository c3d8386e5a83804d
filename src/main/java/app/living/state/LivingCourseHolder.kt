package app.living.state

import com.ixrotix.business.data.raw.WebLivingCourseEntity

/** The course a study-time report is for (receiver of uploadTrack). */
class LivingCourseHolder {

    /**
     * Only ready is volatile; course and the titles have no cross-thread visibility guarantee.
     */
    @Volatile
    var ready: Boolean = false
    var course: WebLivingCourseEntity? = null

    var title: String? = null
    var subtitle: String? = null

}
