// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout f_hly_msg_list (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.f_hly_msg_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

/**
 * Each accessor returns the live view from the receiver's current hierarchy and looks it up again
 * on every read, so state such as visibility set through one read is seen by the next.
 */
val Activity.cl_new_msg: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_new_msg)

/**
 * requireView() throws IllegalStateException when the fragment has no view, that is, before
 * onCreateView returns or after onDestroyView.
 */
val Fragment.cl_new_msg: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.cl_new_msg)

val Dialog.cl_new_msg: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_new_msg)

val View.cl_new_msg: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_new_msg)

val Activity.fl_input: android.widget.FrameLayout
    get() = findViewById(R.id.fl_input)

val Fragment.fl_input: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.fl_input)

val Dialog.fl_input: android.widget.FrameLayout
    get() = findViewById(R.id.fl_input)

val View.fl_input: android.widget.FrameLayout
    get() = findViewById(R.id.fl_input)

/**
 * Nothing here configures the RecyclerView; its adapter and layout manager are whatever was last
 * set on the returned instance.
 */
val Activity.rv_msg_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_msg_list)

val Fragment.rv_msg_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_msg_list)

val Dialog.rv_msg_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_msg_list)

val View.rv_msg_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_msg_list)

val Activity.tv_input: android.widget.TextView
    get() = findViewById(R.id.tv_input)

val Fragment.tv_input: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_input)

val Dialog.tv_input: android.widget.TextView
    get() = findViewById(R.id.tv_input)

/**
 * Typed TextView, so a view of another class under tv_input makes the cast fail where the value is
 * used.
 */
val View.tv_input: android.widget.TextView
    get() = findViewById(R.id.tv_input)
