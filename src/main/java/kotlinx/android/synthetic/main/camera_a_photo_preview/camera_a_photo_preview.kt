// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout camera_a_photo_preview (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.camera_a_photo_preview

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

/**
 * Each getter repeats findViewById on every read and keeps no reference, so a view that was
 * removed and inflated again is found anew on the next read.
 */
val Activity.iv_delete: android.widget.ImageView
    get() = findViewById(R.id.iv_delete)

/**
 * Throws IllegalStateException through requireView() when the fragment's view does not exist yet
 * or was already destroyed.
 */
val Fragment.iv_delete: android.widget.ImageView
    get() = requireView().findViewById(R.id.iv_delete)

/**
 * Searches the dialog's window, so the dialog's content must already be set.
 */
val Dialog.iv_delete: android.widget.ImageView
    get() = findViewById(R.id.iv_delete)

/**
 * Returns the receiver itself when its own id is iv_delete, otherwise a matching descendant;
 * siblings and parents are not searched.
 */
val View.iv_delete: android.widget.ImageView
    get() = findViewById(R.id.iv_delete)

val Activity.iv_select: android.widget.ImageView
    get() = findViewById(R.id.iv_select)

val Fragment.iv_select: android.widget.ImageView
    get() = requireView().findViewById(R.id.iv_select)

val Dialog.iv_select: android.widget.ImageView
    get() = findViewById(R.id.iv_select)

val View.iv_select: android.widget.ImageView
    get() = findViewById(R.id.iv_select)

val Activity.ll_close: android.widget.LinearLayout
    get() = findViewById(R.id.ll_close)

val Fragment.ll_close: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.ll_close)

val Dialog.ll_close: android.widget.LinearLayout
    get() = findViewById(R.id.ll_close)

val View.ll_close: android.widget.LinearLayout
    get() = findViewById(R.id.ll_close)

/**
 * rl_edit is typed as View, so callers reach only View members such as visibility and click
 * listeners unless they cast it themselves.
 */
val Activity.rl_edit: android.view.View
    get() = findViewById(R.id.rl_edit)

val Fragment.rl_edit: android.view.View
    get() = requireView().findViewById(R.id.rl_edit)

val Dialog.rl_edit: android.view.View
    get() = findViewById(R.id.rl_edit)

val View.rl_edit: android.view.View
    get() = findViewById(R.id.rl_edit)

/**
 * rv_photo and rv_picture are both RecyclerViews found by distinct ids, so the compiler cannot
 * catch a caller that reads one in place of the other.
 */
val Activity.rv_photo: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_photo)

val Fragment.rv_photo: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_photo)

val Dialog.rv_photo: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_photo)

val View.rv_photo: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_photo)

val Activity.rv_picture: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_picture)

val Fragment.rv_picture: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_picture)

val Dialog.rv_picture: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_picture)

val View.rv_picture: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_picture)

val Activity.tv_cancel: android.widget.TextView
    get() = findViewById(R.id.tv_cancel)

val Fragment.tv_cancel: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_cancel)

val Dialog.tv_cancel: android.widget.TextView
    get() = findViewById(R.id.tv_cancel)

val View.tv_cancel: android.widget.TextView
    get() = findViewById(R.id.tv_cancel)

val Activity.tv_complete: android.widget.TextView
    get() = findViewById(R.id.tv_complete)

val Fragment.tv_complete: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_complete)

val Dialog.tv_complete: android.widget.TextView
    get() = findViewById(R.id.tv_complete)

val View.tv_complete: android.widget.TextView
    get() = findViewById(R.id.tv_complete)

val Activity.tv_edit: android.widget.TextView
    get() = findViewById(R.id.tv_edit)

val Fragment.tv_edit: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_edit)

val Dialog.tv_edit: android.widget.TextView
    get() = findViewById(R.id.tv_edit)

val View.tv_edit: android.widget.TextView
    get() = findViewById(R.id.tv_edit)

/**
 * Like every accessor here, it casts by the declared type, so tv_num must be a TextView or a
 * subclass in the layout, or the read throws ClassCastException.
 */
val Activity.tv_num: android.widget.TextView
    get() = findViewById(R.id.tv_num)

val Fragment.tv_num: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_num)

val Dialog.tv_num: android.widget.TextView
    get() = findViewById(R.id.tv_num)

val View.tv_num: android.widget.TextView
    get() = findViewById(R.id.tv_num)
