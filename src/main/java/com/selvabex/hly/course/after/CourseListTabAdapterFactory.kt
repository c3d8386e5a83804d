/*
 * Builds the tab adapter so that picking a tab calls handleCourseSelected on the activity.
 */
package com.selvabex.hly.course.after

internal inline fun courseListTabAdapterFactory(activity: HLYCourseListActivity): HLYCourseListActivity.CourseListTabAdapter {
    return HLYCourseListActivity.CourseListTabAdapter(activity) {
        HLYCourseListActivity.handleCourseSelected(activity, it)
    }
}
