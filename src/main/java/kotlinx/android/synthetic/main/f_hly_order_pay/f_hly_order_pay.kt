// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout f_hly_order_pay (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.f_hly_order_pay

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

/**
 * Every getter repeats findViewById on the receiver. For the SwipeRefreshLayout, the refresh state
 * and listener live on the returned view, not in this accessor.
 */
val Activity.fsrl_content: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.fsrl_content)

/**
 * requireView() ties this getter to the fragment's view lifecycle and throws IllegalStateException
 * outside it.
 */
val Fragment.fsrl_content: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById(R.id.fsrl_content)

val Dialog.fsrl_content: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.fsrl_content)

val View.fsrl_content: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.fsrl_content)

/**
 * ivIcon and tvName use camel-case ids, unlike the rest of the file, and the generated R.id class
 * must contain a field spelled exactly this way for the getter to compile.
 */
val Activity.ivIcon: android.widget.ImageView
    get() = findViewById(R.id.ivIcon)

val Fragment.ivIcon: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivIcon)

val Dialog.ivIcon: android.widget.ImageView
    get() = findViewById(R.id.ivIcon)

val View.ivIcon: android.widget.ImageView
    get() = findViewById(R.id.ivIcon)

/**
 * Cast to LinearLayout, so a view of another class under ll_content fails at its first use.
 */
val Activity.ll_content: android.widget.LinearLayout
    get() = findViewById(R.id.ll_content)

val Fragment.ll_content: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.ll_content)

val Dialog.ll_content: android.widget.LinearLayout
    get() = findViewById(R.id.ll_content)

val View.ll_content: android.widget.LinearLayout
    get() = findViewById(R.id.ll_content)

val Activity.tvName: android.widget.TextView
    get() = findViewById(R.id.tvName)

val Fragment.tvName: android.widget.TextView
    get() = requireView().findViewById(R.id.tvName)

val Dialog.tvName: android.widget.TextView
    get() = findViewById(R.id.tvName)

val View.tvName: android.widget.TextView
    get() = findViewById(R.id.tvName)

/**
 * The result is a TextView, so the caller attaches any click handling to the live view. Calling
 * setOnClickListener again replaces the earlier listener.
 */
val Activity.tv_confirm_pay: android.widget.TextView
    get() = findViewById(R.id.tv_confirm_pay)

val Fragment.tv_confirm_pay: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_confirm_pay)

val Dialog.tv_confirm_pay: android.widget.TextView
    get() = findViewById(R.id.tv_confirm_pay)

val View.tv_confirm_pay: android.widget.TextView
    get() = findViewById(R.id.tv_confirm_pay)

val Activity.tv_order_amount: android.widget.TextView
    get() = findViewById(R.id.tv_order_amount)

val Fragment.tv_order_amount: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_order_amount)

val Dialog.tv_order_amount: android.widget.TextView
    get() = findViewById(R.id.tv_order_amount)

val View.tv_order_amount: android.widget.TextView
    get() = findViewById(R.id.tv_order_amount)

/**
 * Holds no text of its own; whatever is shown is written by the caller into the returned TextView.
 */
val Activity.tv_remain_time: android.widget.TextView
    get() = findViewById(R.id.tv_remain_time)

val Fragment.tv_remain_time: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_remain_time)

val Dialog.tv_remain_time: android.widget.TextView
    get() = findViewById(R.id.tv_remain_time)

val View.tv_remain_time: android.widget.TextView
    get() = findViewById(R.id.tv_remain_time)

val Activity.tv_remain_time_hint: android.widget.TextView
    get() = findViewById(R.id.tv_remain_time_hint)

val Fragment.tv_remain_time_hint: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_remain_time_hint)

/**
 * A Dialog finds the view only after content containing this id has been set.
 */
val Dialog.tv_remain_time_hint: android.widget.TextView
    get() = findViewById(R.id.tv_remain_time_hint)

/**
 * Searches this view and its descendants, so call it on the root of the inflated layout or on one
 * of its ancestors.
 */
val View.tv_remain_time_hint: android.widget.TextView
    get() = findViewById(R.id.tv_remain_time_hint)
