/*
 * Serializable request with one optional id that stays null unless set.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

import java.io.Serializable

class UserBuyAgreementReq(
    var subject_ip_id: Int?=null
):BaseRequest(), Serializable
