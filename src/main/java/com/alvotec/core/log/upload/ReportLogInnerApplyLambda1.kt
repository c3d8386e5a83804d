/*
 * Suspend callable that resets the given LogUploadController.
 */
package com.alvotec.core.log.upload

import app.log.upload.LogUploadController

internal class ReportLogInnerApplyLambda1(private val uploadController: LogUploadController) {
    suspend operator fun invoke() {
        uploadController.reset()
    }
}
