/*
 * Holds the two lowercase strings asc and desc as compile-time constants.
 */
package com.ixrotix.business.data

const val ASC = "asc"
const val DESC = "desc"
