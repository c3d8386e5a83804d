/*
 * Factory passing itself, so the listener reaches the fragment through provider.fragment.
 */
package com.ixrotix.course.view.mine

class LogUploadListenerProvider(val fragment: HLYSettingFragment) : () -> LogUploadListener {

    override fun invoke(): LogUploadListener {
        return LogUploadListener(this)
    }
}
