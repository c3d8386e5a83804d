/*
 * Integer codes for the kinds of order: course orders are 1 and coupon orders are 2.
 */
package com.ixrotix.business.data.raw

const val ORDER_TYPE_COURSE = 1
const val ORDER_TYPE_COUPON = 2
