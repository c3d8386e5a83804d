/*
 * Lazily creates the OrderVerifyApi service from ApiClient.instance, once, on first access.
 */
package com.ixrotix.business.manager

import app.common.base.net.client.ApiClient
import app.data.remote.api.OrderVerifyApi

object SyncApiManager {
    val orderApi by lazy {
        ApiClient.instance.create(OrderVerifyApi::class.java)
    }
}
