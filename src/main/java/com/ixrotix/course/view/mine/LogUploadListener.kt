/*
 * Turns the log uploader's callbacks into UI on the owning settings fragment, bracketing the
 * upload with that fragment's loading dialog and reporting the outcome by toast. Coroutine work
 * uses the fragment's lifecycleScope.
 */
package com.ixrotix.course.view.mine

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.selvabex.huileya.R
import app.log.upload.LogUploadController
import app.context.toast.showToast

class LogUploadListener(private val provider: LogUploadListenerProvider) : LogUploadController {
    private val scope: LifecycleCoroutineScope = provider.fragment.lifecycleScope

    override fun reset() {
        provider.fragment.mViewDisplay.showLoadingDialog()
    }

    /**
     * True toasts upload_success and false toasts upload_fail; both dismiss the loading dialog
     * that reset showed.
     */
    override fun setRunning(running: Boolean) {
        showToast(
            if (running) R.string.upload_success else R.string.upload_fail
        )
        provider.fragment.mViewDisplay.dismissLoadingDialog()
    }

    override fun refresh() {
        showToast(R.string.uploading)
    }

    override fun updateProgress(cur: Int, max: Int, cancellable: Boolean) {

    }

    override fun getLifecycleScope(): LifecycleCoroutineScope {
        return scope
    }

}
