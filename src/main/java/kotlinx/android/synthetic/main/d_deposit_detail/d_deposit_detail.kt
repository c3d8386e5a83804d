// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout d_deposit_detail (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.d_deposit_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

/**
 * Every accessor here resolves its id through findViewById on the receiver at each read, so
 * changes made through the result, such as visibility on cl_normal or cl_rule, act on the live
 * views and nothing is copied.
 */
val Activity.cl_normal: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_normal)

/**
 * requireView() makes a read throw IllegalStateException, rather than return null, when it comes
 * before the fragment's view exists or after that view is destroyed.
 */
val Fragment.cl_normal: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.cl_normal)

/**
 * Dialog lookups find nothing until the dialog's content holding this id has been set.
 */
val Dialog.cl_normal: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_normal)

/**
 * Reading from a View such as an inflated item root keeps the search inside that item, which
 * matters when the same id also appears elsewhere in the window.
 */
val View.cl_normal: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_normal)

val Activity.cl_rule: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_rule)

val Fragment.cl_rule: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.cl_rule)

val Dialog.cl_rule: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_rule)

val View.cl_rule: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_rule)

/**
 * Returns only the TextView; formatting the amount or any text shown in it is up to the caller.
 */
val Activity.tv_deposit_amount: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_amount)

val Fragment.tv_deposit_amount: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_deposit_amount)

val Dialog.tv_deposit_amount: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_amount)

val View.tv_deposit_amount: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_amount)

/**
 * Each id in this file can be read through four receivers: an Activity, Fragment, Dialog or View
 * that hosts the layout. The receiver type at the call site alone decides which getter runs.
 */
val Activity.tv_deposit_can_use_course_count: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_can_use_course_count)

val Fragment.tv_deposit_can_use_course_count: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_deposit_can_use_course_count)

val Dialog.tv_deposit_can_use_course_count: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_can_use_course_count)

val View.tv_deposit_can_use_course_count: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_can_use_course_count)

val Activity.tv_deposit_can_use_explain: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_can_use_explain)

val Fragment.tv_deposit_can_use_explain: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_deposit_can_use_explain)

val Dialog.tv_deposit_can_use_explain: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_can_use_explain)

val View.tv_deposit_can_use_explain: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_can_use_explain)

/**
 * findViewById returns null when the hierarchy has no view with this id, so the getter works only
 * for receivers whose hierarchy includes this layout.
 */
val Activity.tv_deposit_code: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_code)

val Fragment.tv_deposit_code: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_deposit_code)

val Dialog.tv_deposit_code: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_code)

val View.tv_deposit_code: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_code)

val Activity.tv_deposit_denomination: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_denomination)

val Fragment.tv_deposit_denomination: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_deposit_denomination)

val Dialog.tv_deposit_denomination: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_denomination)

val View.tv_deposit_denomination: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_denomination)

val Activity.tv_deposit_get_end_time: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_get_end_time)

val Fragment.tv_deposit_get_end_time: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_deposit_get_end_time)

val Dialog.tv_deposit_get_end_time: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_get_end_time)

val View.tv_deposit_get_end_time: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_get_end_time)

val Activity.tv_deposit_get_time: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_get_time)

val Fragment.tv_deposit_get_time: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_deposit_get_time)

val Dialog.tv_deposit_get_time: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_get_time)

val View.tv_deposit_get_time: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_get_time)

val Activity.tv_deposit_name: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_name)

val Fragment.tv_deposit_name: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_deposit_name)

val Dialog.tv_deposit_name: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_name)

val View.tv_deposit_name: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_name)

/**
 * Typed as TextView, so a subclass such as a Button placed under this id also satisfies the cast.
 */
val Activity.tv_deposit_valid_duration: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_valid_duration)

val Fragment.tv_deposit_valid_duration: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_deposit_valid_duration)

val Dialog.tv_deposit_valid_duration: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_valid_duration)

val View.tv_deposit_valid_duration: android.widget.TextView
    get() = findViewById(R.id.tv_deposit_valid_duration)

/**
 * Because lookups are not cached, a read after the layout is replaced, for example by a new
 * setContentView, returns the view from the new hierarchy, or fails if that hierarchy lacks the
 * id.
 */
val Activity.tv_rule_desc: android.widget.TextView
    get() = findViewById(R.id.tv_rule_desc)

val Fragment.tv_rule_desc: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_rule_desc)

val Dialog.tv_rule_desc: android.widget.TextView
    get() = findViewById(R.id.tv_rule_desc)

val View.tv_rule_desc: android.widget.TextView
    get() = findViewById(R.id.tv_rule_desc)

/**
 * The getter allocates nothing and holds no state, so reads from several places agree as long as
 * the hierarchy is unchanged.
 */
val Activity.tv_watch_use: android.widget.TextView
    get() = findViewById(R.id.tv_watch_use)

val Fragment.tv_watch_use: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_watch_use)

val Dialog.tv_watch_use: android.widget.TextView
    get() = findViewById(R.id.tv_watch_use)

/**
 * The View form is the one to use from an adapter or a custom view, where no Activity, Fragment or
 * Dialog receiver is at hand.
 */
val View.tv_watch_use: android.widget.TextView
    get() = findViewById(R.id.tv_watch_use)
