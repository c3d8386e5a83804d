/*
 * Passes an optional course id, category id and course object, in that order, to TripleHolder.
 */
package app.course.card

import app.widget.TripleHolder

class CourseItemTag(courseId: Int? = null, categoryId: Int? = null, course: Any? = null) :
    TripleHolder<Any>(courseId, categoryId, course)
