package com.alvotec.core.base.interf

/**
 * How a page sets itself up (see BaseActivity / BaseFragment): its layout, title, immersive status
 * bar and its text colour, keyboard hiding, window title, and whether the layout is data-bound.
 */
interface ViewConfig {
    var layoutId: Int
    var pageName: String
    var needImmersion: Boolean
    var useDarkStatusTextColor: Boolean
    var hideKeyboard: Boolean
    var windowNoTitle: Boolean
    var useBinding: Boolean
}

/**
 * The Java-style forms (setLayoutId(..), isUseBinding = ..) that pages use on their mViewConfig;
 * BaseActivity and BaseFragment carry them, so every page has them in scope. The three set functions
 * that an is-property also covers take Boolean? so that their JVM names don't clash.
 */
interface ViewConfigForms {
    fun ViewConfig.setLayoutId(layoutId: Int) { this.layoutId = layoutId }
    fun ViewConfig.setPageName(pageName: String) { this.pageName = pageName }
    fun ViewConfig.setNeedImmersion(needImmersion: Boolean?) { this.needImmersion = needImmersion == true }
    fun ViewConfig.setUseDarkStatusTextColor(dark: Boolean?) { this.useDarkStatusTextColor = dark == true }
    fun ViewConfig.setHideKeyboard(hideKeyboard: Boolean) { this.hideKeyboard = hideKeyboard }
    fun ViewConfig.setWindowNoTitle(windowNoTitle: Boolean) { this.windowNoTitle = windowNoTitle }
    fun ViewConfig.setUseBinding(useBinding: Boolean?) { this.useBinding = useBinding == true }

    var ViewConfig.isNeedImmersion: Boolean
        get() = needImmersion
        set(value) { needImmersion = value }
    var ViewConfig.isUseDarkStatusTextColor: Boolean
        get() = useDarkStatusTextColor
        set(value) { useDarkStatusTextColor = value }
    var ViewConfig.isUseBinding: Boolean
        get() = useBinding
        set(value) { useBinding = value }
}
