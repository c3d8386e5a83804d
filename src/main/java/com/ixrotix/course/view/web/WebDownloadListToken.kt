/*
 * Gson TypeToken subclass that keeps the List<WebDownloadEntity> element type for deserialization.
 */
package com.ixrotix.course.view.web

import com.google.gson.reflect.TypeToken
import com.ixrotix.business.download.WebDownloadEntity

class WebDownloadListToken : TypeToken<List<WebDownloadEntity>>()
