/*
 * Payload wrapper whose mutable list field holds the question entities.
 */
package com.ixrotix.business.data.resp

import com.ixrotix.business.data.raw.QuestionListEntity

data class GetHelpCenterQuestionListEntity(
    var list: List<QuestionListEntity>
)
