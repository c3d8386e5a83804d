/*
 * Holds guide items grouped by screen class and reads a per-class SpPrefs flag that decides
 * whether a guide shows.
 */
package app.ui.guide

import app.prefs.SpPrefs
import com.alvotec.core.guide.GuideItem

/**
 * 新手指引管理类 <br/>
 * 默认所有页面都显示新手指引 <br/>
 */
class GuideManager {

    private val guideItemsByClass: MutableMap<Class<*>?, MutableList<GuideItem>?> = LinkedHashMap()

    private fun shouldShowGuide(clazz: Class<*>): Boolean = SpPrefs.getInstance()
        .getBoolean(GUIDE_MANAGER_KEYS + clazz.canonicalName, true)

    companion object {

        private const val GUIDE_MANAGER_KEYS = "GUIDE_MANAGER_KEYS"

        fun shouldShowGuideFor(manager: GuideManager, clazz: Class<*>) = manager.shouldShowGuide(clazz)

        fun getGuideItemsByClass(manager: GuideManager) = manager.guideItemsByClass
    }
}
