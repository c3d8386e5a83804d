// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout fragment_order_list (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.fragment_order_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

/**
 * Typed only as View, so callers must cast to use widget methods. Each read repeats the
 * findViewById lookup, and nothing is held.
 */
val Activity.countDownEvents: android.view.View
    get() = findViewById(R.id.countDownEvents)

/**
 * requireView() throws IllegalStateException while the fragment has no view, so read this only
 * between onCreateView and onDestroyView.
 */
val Fragment.countDownEvents: android.view.View
    get() = requireView().findViewById(R.id.countDownEvents)

val Dialog.countDownEvents: android.view.View
    get() = findViewById(R.id.countDownEvents)

/**
 * Searches this view and its descendants, so it works from the layout's root or any parent that
 * holds it.
 */
val View.countDownEvents: android.view.View
    get() = findViewById(R.id.countDownEvents)

/**
 * Typed as plain View like countDownEvents, so callers cast for anything beyond visibility or
 * listeners.
 */
val Activity.messageEvents: android.view.View
    get() = findViewById(R.id.messageEvents)

val Fragment.messageEvents: android.view.View
    get() = requireView().findViewById(R.id.messageEvents)

val Dialog.messageEvents: android.view.View
    get() = findViewById(R.id.messageEvents)

val View.messageEvents: android.view.View
    get() = findViewById(R.id.messageEvents)

val Activity.rvOrder: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvOrder)

/**
 * Same requireView() rule as the other Fragment accessors: this fails before the view exists and
 * after it is destroyed.
 */
val Fragment.rvOrder: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rvOrder)

val Dialog.rvOrder: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvOrder)

val View.rvOrder: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvOrder)

val Activity.swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipe)

/**
 * A fresh lookup on every read, so a listener set through one read stays on the same
 * SwipeRefreshLayout instance the layout holds.
 */
val Fragment.swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById(R.id.swipe)

val Dialog.swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipe)

val View.swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipe)
