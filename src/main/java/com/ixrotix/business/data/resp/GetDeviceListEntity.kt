/*
 * Payload wrapper that holds the device entities in one list field.
 */
package com.ixrotix.business.data.resp

import com.ixrotix.business.data.raw.DeviceManageEntity

data class GetDeviceListEntity(
    val list:List<DeviceManageEntity>
)
