// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout a_web_pay (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.a_web_pay

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

/**
 * Each read calls Activity.findViewById again and keeps nothing, so code that touches the view
 * often repeats the search, and before setContentView there is no view to find.
 */
val Activity.fl_container: android.widget.FrameLayout
    get() = findViewById(R.id.fl_container)

/**
 * requireView() throws IllegalStateException when the fragment has no view, so this getter works
 * only from onCreateView's return until onDestroyView.
 */
val Fragment.fl_container: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.fl_container)

/**
 * Searches the dialog's window, so the dialog's content must already be set.
 */
val Dialog.fl_container: android.widget.FrameLayout
    get() = findViewById(R.id.fl_container)

/**
 * Searches only this view and its descendants, so the receiver must be the container itself or one
 * of its ancestors.
 */
val View.fl_container: android.widget.FrameLayout
    get() = findViewById(R.id.fl_container)

/**
 * The search goes by id alone, and R.id.fl_message comes from the app-wide com.selvabex.huileya.R,
 * so any layout under the receiver that uses this id can answer, not only a_web_pay.
 */
val Activity.fl_message: android.widget.FrameLayout
    get() = findViewById(R.id.fl_message)

val Fragment.fl_message: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.fl_message)

val Dialog.fl_message: android.widget.FrameLayout
    get() = findViewById(R.id.fl_message)

val View.fl_message: android.widget.FrameLayout
    get() = findViewById(R.id.fl_message)

/**
 * findViewById infers its type argument from the declared property type, so if the id belongs to a
 * view of another class, reading the property fails with a ClassCastException.
 */
val Activity.iv_message_icon: android.widget.ImageView
    get() = findViewById(R.id.iv_message_icon)

val Fragment.iv_message_icon: android.widget.ImageView
    get() = requireView().findViewById(R.id.iv_message_icon)

val Dialog.iv_message_icon: android.widget.ImageView
    get() = findViewById(R.id.iv_message_icon)

val View.iv_message_icon: android.widget.ImageView
    get() = findViewById(R.id.iv_message_icon)

val Activity.ll_message: android.widget.LinearLayout
    get() = findViewById(R.id.ll_message)

val Fragment.ll_message: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.ll_message)

val Dialog.ll_message: android.widget.LinearLayout
    get() = findViewById(R.id.ll_message)

val View.ll_message: android.widget.LinearLayout
    get() = findViewById(R.id.ll_message)

val Activity.pb: android.widget.ProgressBar
    get() = findViewById(R.id.pb)

val Fragment.pb: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.pb)

val Dialog.pb: android.widget.ProgressBar
    get() = findViewById(R.id.pb)

val View.pb: android.widget.ProgressBar
    get() = findViewById(R.id.pb)

val Activity.srf_container: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.srf_container)

val Fragment.srf_container: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById(R.id.srf_container)

val Dialog.srf_container: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.srf_container)

val View.srf_container: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.srf_container)

/**
 * Declared as plain View, so a view of any class with id tb passes, whereas the tb accessors for
 * activity_see_class_record demand a ConstraintLayout; a file importing tb from both packages gets
 * an ambiguous name.
 */
val Activity.tb: android.view.View
    get() = findViewById(R.id.tb)

val Fragment.tb: android.view.View
    get() = requireView().findViewById(R.id.tb)

val Dialog.tb: android.view.View
    get() = findViewById(R.id.tb)

val View.tb: android.view.View
    get() = findViewById(R.id.tb)

val Activity.tb_center_title: android.widget.TextView
    get() = findViewById(R.id.tb_center_title)

val Fragment.tb_center_title: android.widget.TextView
    get() = requireView().findViewById(R.id.tb_center_title)

val Dialog.tb_center_title: android.widget.TextView
    get() = findViewById(R.id.tb_center_title)

val View.tb_center_title: android.widget.TextView
    get() = findViewById(R.id.tb_center_title)

val Activity.tv_message_text: android.widget.TextView
    get() = findViewById(R.id.tv_message_text)

val Fragment.tv_message_text: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_message_text)

val Dialog.tv_message_text: android.widget.TextView
    get() = findViewById(R.id.tv_message_text)

val View.tv_message_text: android.widget.TextView
    get() = findViewById(R.id.tv_message_text)
