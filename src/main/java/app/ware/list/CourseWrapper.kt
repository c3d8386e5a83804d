/*
 * Pairs a course entity with the mutable expanded flag that CourseItem reads when binding.
 */
package app.ware.list

import com.ixrotix.business.data.raw.WareCourseEntity

class CourseWrapper(val entity: WareCourseEntity, var expanded: Boolean=false)
