/*
 * Upload confirm callback; starts LogCreator.uploadLog with the fragment's single lazily built
 * listener.
 */
package com.ixrotix.course.view.mine

import com.alvotec.core.log.upload.LogCreator

class UploadLogAction(private val observer: SettingEventObserver) : () -> Unit {
    override fun invoke() {
        LogCreator.uploadLog(observer.fragment.logUploadListener)
    }
}
