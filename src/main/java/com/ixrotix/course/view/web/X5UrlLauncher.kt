/*
 * Passes a URL to PageRouter and then finishes the given activity.
 */
package com.ixrotix.course.view.web

import app.device.AppUtils
import app.router.PageRouter

internal fun launchX5Url(activity: WebActivity, url: String) {
    PageRouter.handleUrl(activity, url)
    AppUtils.finishActivity(activity)
}
