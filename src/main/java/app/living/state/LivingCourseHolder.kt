package app.living.state

import com.ixrotix.business.data.raw.WebLivingCourseEntity

class LivingCourseHolder {

    /**
     * Only ready is volatile; course and the titles have no cross-thread visibility guarantee.
     */
    @Volatile
    private var ready: Boolean = false
    private var course: WebLivingCourseEntity? = null

    private var title: String? = null
    private var subtitle: String? = null

}
