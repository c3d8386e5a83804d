/*
 * Fetches the user's addresses and, on success, posts to the "address_change" bus whether the list
 * is empty or missing; failures post nothing.
 */
package com.selvabex.hly.main.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixrotix.business.data.resp.GetUserAddressListResp
import com.ixrotix.business.manager.ApiManager

private suspend fun loadShippingAddress() = ApiManager.Instance.userApi.getUserAddresses()

private val shippingAddressSuccess: ((GetUserAddressListResp) -> Unit) =
    {
        if (it.isSuccess()) {
            LiveEventBus.get<Any>("address_change")
                .post(it.data?.list.isNullOrEmpty())
        }
    }
