/*
 * Callback for the expand-note-image action, invoked with a dialog. It launches in the activity's
 * lifecycle scope and runs ExpandNoteImageSaver for the given path and dialog on the IO
 * dispatcher.
 */
package com.ixrotix.course.view.web

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 网页方法接口回调消息 - 展开笔记图片
 */
class ExpandNoteImageCallback(
    private val jsInterface: WebActivity.JsInterface,
    private val path: String
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {
        jsInterface.activity.lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                ExpandNoteImageSaver(jsInterface.activity, path, dialog).save()
            }
        }
    }

}
