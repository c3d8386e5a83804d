/*
 * Rebuilds the URL of the link that launched this activity and passes it to PageRouter, then
 * closes the activity without showing any UI. Each query value comes back decoded from
 * getQueryParameter and is encoded again with Uri.encode before being appended.
 */
package com.selvabex.hly

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.device.finishActivity
import app.router.PageRouter

class HLYLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val uri = intent.data
            if (uri != null) {
                val launchUrl = StringBuilder().apply {
                    append(uri.scheme)
                    append("://")
                    append(uri.host)
                    append(uri.path)
                    val queryParameters = uri.queryParameterNames
                    if (queryParameters != null && queryParameters.isNotEmpty()) {
                        append("?")
                        // Each parameter name is visited once, and getQueryParameter returns only
                        // the first value for a repeated name.
                        queryParameters.forEachIndexed { index, parameterName ->
                            append("${parameterName}=${Uri.encode(uri.getQueryParameter(parameterName))}")
                            // The separator goes only between pairs, so names a and b give
                            // "a=1&b=2" with no trailing "&".
                            if(index<queryParameters.size -1)
                                append("&")
                        }
                    }
                }.toString()
                PageRouter.handleUrl(this, launchUrl)
            }
        } catch (e: Exception) {
        } finally {
            // This runs on every path: a null URI, successful routing, or an exception ignored by
            // the empty catch.
            finishActivity()
        }
    }
}
