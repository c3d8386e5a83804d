package com.ixrotix.business.core

/**
 * The outcome of one request as a page reads it: the response data, or the message to show.
 * (Missing from the tree; written from its one caller, HLYCourseListActivity.)
 */
sealed class ApiResult<out T> {
    class Success<out T>(val data: T) : ApiResult<T>()
    class Failure(val errorMessage: String?) : ApiResult<Nothing>()
}
