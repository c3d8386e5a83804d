package app.living.chat

import com.ixrotix.business.data.raw.WareEntity

/**
 * What a ware row (app.ware.list.WareItem) shows: the ware's 1-based number in its list and the
 * ware itself. The learning-material lists hand in a course's ware (WareData) or a live's ware
 * (LiveWareItem).
 */
open class WareItemData(val number: Int, val ware: WareEntity)
