/*
 * Holds the feedback form state: text, contact, six selectable feedback types and a list of image
 * paths that ends with an EMPTY_PATH placeholder while it has fewer than five entries. The screen
 * binds to the observable fields. It calls addImages after picking pictures and refreshCheckState
 * after toggling a type, and these calls update the flags that canSubmit reads. submit checks the
 * text and the selected type. It then either uploads the picked images through the inherited
 * uploadImages or sends the request with uploadedUrls, and reports the result through events.
 */
package com.selvabex.hly.feedback

import android.text.SpannableStringBuilder
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.ui.util.getColor
import app.ui.util.toResString
import app.device.SpanUtils
import app.context.toast.showToast
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.StringIds
import com.selvabex.hly.viewmodel.AliUploadViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.FeedbackHLYEntity
import com.ixrotix.business.data.req.FeedbackReq
import com.ixrotix.business.manager.ApiManager

class HLYFeedbackViewModel : AliUploadViewModel() {

    val content = ObservableField<String>()
    val contact = ObservableField<String>()
    val multiImages = ObservableBoolean()  // 多图反馈
    val hasChecked = ObservableBoolean()
    /**
     * Recomputed on each read; passing the three fields as dependencies makes a change to any of
     * them notify bound views. It is true only with non-blank content, a checked type and more
     * than one images entry, that is, at least one real image.
     */
    val canSubmit = object :
        ObservableBoolean(content, hasChecked, multiImages) {
        override fun get(): Boolean {
            return content.get().isNullOrBlank().not() && hasChecked.get() && multiImages.get()
        }
    }

    val feedbackTypes = MutableLiveData<MutableList<FeedbackHLYEntity>>()
    val images = MutableLiveData<MutableList<String>>()

    init {
        SpanUtils.instance.setForegroundColorSpan(
            0,
            1,
            SpannableStringBuilder(StringIds.feedback_type.toResString()),
            getColor(ColorRes2.theme_orange)
        )

        SpanUtils.instance.setForegroundColorSpan(
            0,
            1,
            SpannableStringBuilder(StringIds.question_des.toResString()),
            getColor(ColorRes2.theme_orange)
        )

        // Ids 1 to 6 are what submit sends as the feedback type; the first entry starts checked,
        // though hasChecked stays false until refreshCheckState runs.
        val lsFts = arrayListOf<FeedbackHLYEntity>()
        lsFts.add(
            FeedbackHLYEntity(
                StringIds.account_trouble.toResString(),
                1,
                check = true
            )
        )
        lsFts.add(FeedbackHLYEntity(StringIds.system_bug.toResString(), 2))
        lsFts.add(FeedbackHLYEntity(StringIds.course_trouble.toResString(), 3))
        lsFts.add(FeedbackHLYEntity(StringIds.function_advice.toResString(), 4))
        lsFts.add(FeedbackHLYEntity(StringIds.comments.toResString(), 5))
        lsFts.add(FeedbackHLYEntity(StringIds.others_trouble.toResString(), 6))

        feedbackTypes.value = lsFts

        // Starts with only the placeholder entry, which submit filters out before uploading.
        images.value = arrayListOf<String>().apply {
            this.add(EMPTY_PATH)
        }
    }

    /**
     * Keeps the placeholder last: it is removed, the new paths are appended, and it is put back
     * only while the list has fewer than five entries. Example: [EMPTY_PATH] plus two paths gives
     * [a, b, EMPTY_PATH], while adding five paths gives five entries and no placeholder.
     */
    fun addImages(list: List<String>) {
        val imageList = images.value!!
        if (EMPTY_PATH in imageList) {
            imageList.remove(EMPTY_PATH)
        }
        imageList.addAll(list)

        if (imageList.size < 5) {
            imageList.add(EMPTY_PATH)
        }
        refreshImageState()
        // The list is changed in place, so setting the same value again is what notifies
        // observers.
        images.value = images.value
    }

    fun refreshImageState() {
        val size = images.value!!.size
        val isMulti = size > 1
        if (multiImages.get() != isMulti) {
            multiImages.set(isMulti)
        }
    }

    fun refreshCheckState() {
        val hasC = feedbackTypes.value!!.find { it.check } != null
        if (hasChecked.get() != hasC) {
            hasChecked.set(hasC)
        }
    }

    /**
     * Example: [a, b, EMPTY_PATH] has size 3, so 5 - 3 + 1 = 3 slots remain; five real paths give
     * 0, and any negative result is clamped to 0.
     */
    val remainingImageCount: Int
        get() {
            // the placeholder entry does not take up an image slot
            val max = if (EMPTY_PATH in images.value!!) {
                5 - images.value!!.size + 1
            } else {
                5 - images.value!!.size
            }
            return max.coerceAtLeast(0)
        }

    val events = MutableLiveData<Event<String>>()

    fun submit() {

        val str = content.get()
        if (str.isNullOrEmpty()) {
            showToast(StringIds.fill_in_the_question)
            return
        }

        // With no checked type the id falls back to 0, and submit returns without showing any
        // message.
        val fb = feedbackTypes.value?.find { it.check }
        val type = fb?.id ?: 0
        if (type == 0) {
            return
        }

        // Uploading is chosen while real images exist and uploadFinished is false; otherwise the
        // request is sent with whatever uploadedUrls holds.
        if (multiImages.get() && !uploadFinished) {
            uploadImages(images.value!!.filter { it != EMPTY_PATH }.toMutableList(), true)
        } else {
            requestSingle({
                ApiManager.Instance.userApi.addFeedback(
                    FeedbackReq(
                        content.get() ?: "",
                        uploadedUrls,
                        contact.get() ?: "",
                        type
                    )
                )
            }, {
                if (it.isSuccess()) {
                    events.value = Event("submit_success")
                } else {
                    events.value = Event("submit_failed")
                }
            }, {
                events.value = Event("submit_failed")
            })
        }
    }

    var uploadFinished = false

    companion object {
        const val EMPTY_PATH = "empty_path"
    }

}
