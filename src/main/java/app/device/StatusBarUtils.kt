/*
 * Adjusts an activity's status bar: its background color, and whether its text and icons are drawn
 * dark. setStatusBarDarkMode picks the route. On API 23 and above it toggles
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and, on exactly API 23 when isMiui is true, also calls
 * setMiuiStatusBarDarkMode. Below 23 it calls setMiuiStatusBarDarkMode and
 * setMeizuStatusBarDarkIcon according to isMiui and hasSmartBar. Both vendor setters work through
 * reflection and catch their exceptions, so where those members are absent they change nothing.
 * Two keyboard helpers show and hide the soft input.
 */
package app.device

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui.util.getColor
import java.io.IOException

/**
 * Android 6.0 后动态设置状态栏反色，小米、魅族有些区别
 * 利用反射判断手机是否是小米、魅族
 *
 */
object StatusBarUtils {
    val instance get() = this
    /**
     * 手Android 5.0 后设置状态栏颜色
     *
     * @param activity
     * @param color    状态栏颜色值
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        // Returns early when the activity or its window is null; the smart cast then lets activity
        // be used as non-null below.
        if (activity?.window == null) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                //允许绘制系统栏背景
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                //设置颜色
                window?.statusBarColor = getColor(color)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置状态栏反色
     *
     * @param activity
     * @param isDarkMode 为true时 状态栏文字为黑色，false时状态栏文字为白色
     */
    @JvmStatic
    @SuppressLint("InlinedApi")
    fun setStatusBarDarkMode(activity: Activity?, isDarkMode: Boolean) {
        if (activity?.window == null) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val window = activity.window
                val decorView = window.decorView
                //为时true时 状态栏文字为黑色，false时状态栏文字为白色
                var vis = decorView.systemUiVisibility
                // OR sets only the light-status-bar bit, and AND with its inverse clears only that
                // bit, so other visibility flags already on the decor view are kept.
                vis = if (isDarkMode) {
                    vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                decorView.systemUiVisibility = vis
                if (isMiui() && Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {//android6.0 ，miui还得用miui的api
                    setMiuiStatusBarDarkMode(activity, isDarkMode)
                }
            } else {
                //6.0以下有些手机采用 setMiuiStatusBarDarkMode 可以设置状态栏文字颜色
                if (isMiui()) {
                    setMiuiStatusBarDarkMode(activity, isDarkMode)
                }
                //有些手机采用 setMeizuStatusBarDarkIcon 可以设置状态栏文字颜色
                if (hasSmartBar()) {
                    setMeizuStatusBarDarkIcon(activity, isDarkMode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hasSmartBar(): Boolean {
        return try {
            // getMethod throws instead of returning null, so the result depends only on whether
            // Build declares a public hasSmartBar method; that method is never invoked.
            val method = Build::class.java.getMethod("hasSmartBar")
            method != null
        } catch (e: Exception) {
            false
        }

    }

    /**
     * 是否是miui系统。
     */
    fun isMiui(): Boolean {
        try {
            val prop = BuildProperties.newInstance()
            // True when any one of the three system properties read through BuildProperties is
            // present; an IOException while reading them gives false.
            return (prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null)
        } catch (e: IOException) {
            return false
        }

    }


    /**
     * 修改魅族状态栏字体颜色
     *
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     */
    fun setMeizuStatusBarDarkIcon(activity: Activity, dark: Boolean) {
        try {
            val lp = activity.window.attributes
            // Both members are looked up reflectively on WindowManager.LayoutParams and made
            // accessible. Where they don't exist, getDeclaredField throws, the exception is logged
            // and the window is left as it was.
            val MEIZU_FLAG_DARK_STATUS_BAR_ICON = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            MEIZU_FLAG_DARK_STATUS_BAR_ICON.isAccessible = true
            meizuFlags.isAccessible = true
            val flag = MEIZU_FLAG_DARK_STATUS_BAR_ICON.getInt(null)
            var value = meizuFlags.getInt(lp)
            value = if (dark) {
                value or flag
            } else {
                value and flag.inv()
            }
            meizuFlags.setInt(lp, value)
            // Reassigning the attributes is what makes the window apply the changed flags; editing
            // lp alone has no visible effect.
            activity.window.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置小米状态栏字体颜色
     *
     * @param darkmode 是否把状态栏文字及图标颜色设置为深色
     */
    fun setMiuiStatusBarDarkMode(activity: Activity, darkmode: Boolean) {
        val clazz = activity.window.javaClass
        try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            // Both calls pass the flag as the second argument and either the flag or 0 as the
            // first, which switches dark mode on or off. Any failure is silently ignored.
            val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            if (darkmode) {
                extraFlagField.invoke(activity.window, darkModeFlag, darkModeFlag)
            } else {
                extraFlagField.invoke(activity.window, 0, darkModeFlag)
            }
        } catch (e: Exception) {

        }
    }


    /**
     * 隐藏键盘
     */
    fun hideKeyboard(editText: View) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Hides the keyboard using the view's window token with flags 0; if no InputMethodManager
        // is returned, nothing happens.
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)
    }


    /**
     * 显示键盘
     */
    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // requestFocus runs first so the EditText is the view receiving input. toggleSoftInput
        // flips the keyboard state, so if the keyboard is already showing, this call hides it.
        imm?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }


}
