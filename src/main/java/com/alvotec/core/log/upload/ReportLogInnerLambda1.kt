/*
 * Suspend callable that refreshes the given LogUploadController.
 */
package com.alvotec.core.log.upload

import app.log.upload.LogUploadController

internal class ReportLogInnerLambda1(private val uploadController: LogUploadController) {
    suspend operator fun invoke() {
        uploadController.refresh()
    }
}
