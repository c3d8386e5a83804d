/*
 * Holds one agreement record in a Serializable data class. Every field is nullable and defaults to
 * null, so any subset of fields can be set.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class UserBuyAgreementEntity(
    var id: Int? = null,
    var title: String? = null,
    var content: String? = null,
    var appid: String? = null,
    var position: String? = null,
    var rank: Int? = null,
    var subject_ip_id: Int? = null,
    var created_at: String? = null,
    var updated_at: String? = null
) : Serializable
