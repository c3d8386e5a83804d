/*
 * Pairs a deposit entity with a selected flag that can change later.
 */
package app.order.confirm

import com.ixrotix.business.data.raw.DepositEntity

internal class DepositItem(val deposit: DepositEntity, var selected: Boolean)
