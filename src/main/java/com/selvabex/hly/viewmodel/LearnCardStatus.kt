package com.selvabex.hly.viewmodel

import android.app.Activity
import app.common.base.net.client.ApiClient
import app.list.HttpApi
import app.router.PageRouter
import com.alvotec.core.base.BaseResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * What a live's learn card (sign-in, question or vote) says for this student, as openLearnData
 * reads it: whether the student already signed in, answered or voted, and the page to open.
 */
class LearnCardStatusEntity(
    var is_attend: Boolean = false,
    var attend_url: String? = null,
    var is_answer: Boolean = false,
    var question_url: String? = null,
    var is_vote: Boolean = false
)

/**
 * Emits the card's status once, or null when the request fails or the response holds no data.
 */
fun LivingStreamViewModel.getLearnCardStatus(learnId: Int?): Flow<LearnCardStatusEntity?> = flow {
    val entity = runCatching {
        val json = ApiClient.create(HttpApi::class.java).getRequest(
            "user-course/v1/front/live/card/status",
            mapOf("learn_id" to (learnId ?: 0))
        )
        val type = object : TypeToken<BaseResponse<LearnCardStatusEntity>>() {}.type
        Gson().fromJson<BaseResponse<LearnCardStatusEntity>>(json, type)?.takeIf { it.isSuccess() }?.data
    }.getOrNull()
    emit(entity)
}.flowOn(Dispatchers.IO)

/**
 * Sign-in, answer and vote pages are web pages: they open in the app's web page.
 */
fun openLearnCardPage(activity: Activity, url: String) {
    PageRouter.createCard(activity, "web")
        .withString("web_url", url)
        .start()
}
