package app.living.chat

import com.ixrotix.business.data.raw.WareEntity

/**
 * A ware of one live session, numbered from 1 in the live's list; liveId is the live it belongs to.
 */
class LiveWareItem(number: Int, val liveId: Int?, val entity: WareEntity) : WareItemData(number, entity)
