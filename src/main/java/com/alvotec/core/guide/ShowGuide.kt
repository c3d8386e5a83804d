/*
 * After GuideManager approves a class, this takes that class's guide items out of the manager's
 * collection on the main thread and shows them in a GuideDialog. Dismissing the dialog stores
 * false under a key built from the class's canonical name.
 */
package com.alvotec.core.guide

import android.content.Context
import android.content.DialogInterface
import app.prefs.SpPrefs
import app.ui.guide.GuideDialog
import app.ui.guide.GuideManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun showGuide(coroutineScope: CoroutineScope, guideManager: GuideManager, clazz: Class<Any>, context: Context) {
    if (GuideManager.shouldShowGuideFor(guideManager, clazz)) {
        coroutineScope.launch(Dispatchers.Main) {
            // The entry is removed as it is read, so a second call finds nothing to show.
            GuideManager.getGuideItemsByClass(guideManager).remove(clazz)?.let {
                // An empty list returns without a dialog, even though its entry has already been
                // removed.
                if (it.isNullOrEmpty()) return@launch
                val guideDialog = GuideDialog(
                    context,
                    it,
                    DialogInterface.OnDismissListener {
                        SpPrefs.getInstance().putBoolean("GUIDE_MANAGER_KEYS" + clazz.canonicalName, false)
                    }
                )
                guideDialog.show()
            }
        }
    }
}
