// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout f_debug_tool (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.f_debug_tool

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

/**
 * Each getter re-resolves its id on every read through findViewById on the receiver. The button
 * accessors are typed TextView, so any TextView or subclass under the id satisfies the cast.
 */
val Activity.btn_1: android.widget.TextView
    get() = findViewById(R.id.btn_1)

/**
 * Works only while the fragment has a view, because requireView() throws IllegalStateException
 * otherwise.
 */
val Fragment.btn_1: android.widget.TextView
    get() = requireView().findViewById(R.id.btn_1)

val Dialog.btn_1: android.widget.TextView
    get() = findViewById(R.id.btn_1)

/**
 * Reading btn_1 from a View keeps the search within that view's subtree.
 */
val View.btn_1: android.widget.TextView
    get() = findViewById(R.id.btn_1)

val Activity.btn_2: android.widget.TextView
    get() = findViewById(R.id.btn_2)

val Fragment.btn_2: android.widget.TextView
    get() = requireView().findViewById(R.id.btn_2)

val Dialog.btn_2: android.widget.TextView
    get() = findViewById(R.id.btn_2)

val View.btn_2: android.widget.TextView
    get() = findViewById(R.id.btn_2)

/**
 * btn_dev, btn_dev_test, btn_release and btn_release_test are four separate ids, and each getter
 * finds only its own view and shares no state with the others.
 */
val Activity.btn_dev: android.widget.TextView
    get() = findViewById(R.id.btn_dev)

val Fragment.btn_dev: android.widget.TextView
    get() = requireView().findViewById(R.id.btn_dev)

val Dialog.btn_dev: android.widget.TextView
    get() = findViewById(R.id.btn_dev)

val View.btn_dev: android.widget.TextView
    get() = findViewById(R.id.btn_dev)

val Activity.btn_dev_test: android.widget.TextView
    get() = findViewById(R.id.btn_dev_test)

val Fragment.btn_dev_test: android.widget.TextView
    get() = requireView().findViewById(R.id.btn_dev_test)

val Dialog.btn_dev_test: android.widget.TextView
    get() = findViewById(R.id.btn_dev_test)

val View.btn_dev_test: android.widget.TextView
    get() = findViewById(R.id.btn_dev_test)

val Activity.btn_release: android.widget.TextView
    get() = findViewById(R.id.btn_release)

val Fragment.btn_release: android.widget.TextView
    get() = requireView().findViewById(R.id.btn_release)

val Dialog.btn_release: android.widget.TextView
    get() = findViewById(R.id.btn_release)

val View.btn_release: android.widget.TextView
    get() = findViewById(R.id.btn_release)

val Activity.btn_release_test: android.widget.TextView
    get() = findViewById(R.id.btn_release_test)

val Fragment.btn_release_test: android.widget.TextView
    get() = requireView().findViewById(R.id.btn_release_test)

val Dialog.btn_release_test: android.widget.TextView
    get() = findViewById(R.id.btn_release_test)

val View.btn_release_test: android.widget.TextView
    get() = findViewById(R.id.btn_release_test)

/**
 * cl_main is cast to ConstraintLayout, so the view under that id must be a ConstraintLayout or a
 * subclass.
 */
val Activity.cl_main: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_main)

val Fragment.cl_main: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.cl_main)

/**
 * On a Dialog the search covers the dialog's window content, which exists only after
 * setContentView.
 */
val Dialog.cl_main: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_main)

/**
 * Searches the receiver and its descendants, so calling it on a view outside the inflated layout
 * finds nothing.
 */
val View.cl_main: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_main)
