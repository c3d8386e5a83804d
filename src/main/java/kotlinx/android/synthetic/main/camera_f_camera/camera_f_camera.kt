// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout camera_f_camera (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.camera_f_camera

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

/**
 * Every view in this file gets four receivers, and each getter calls findViewById on its receiver
 * without caching; keep the result in a local when it is used several times in a row.
 */
val Activity.camera: com.otaliastudios.cameraview.CameraView
    get() = findViewById(R.id.camera)

/**
 * Goes through requireView(), so it works only between onCreateView and onDestroyView; reads from
 * onViewCreated onward fall inside that window.
 */
val Fragment.camera: com.otaliastudios.cameraview.CameraView
    get() = requireView().findViewById(R.id.camera)

/**
 * On a Dialog the lookup goes through the dialog's window, so it finds the view only after
 * setContentView has given that window a layout with this id.
 */
val Dialog.camera: com.otaliastudios.cameraview.CameraView
    get() = findViewById(R.id.camera)

/**
 * Each read walks the subtree again, and the view must sit inside the receiver, not beside it.
 */
val View.camera: com.otaliastudios.cameraview.CameraView
    get() = findViewById(R.id.camera)

/**
 * Typed as CheckBox, so the view under cb_flash must be a CheckBox or a subclass; otherwise a
 * ClassCastException surfaces at the first use of the returned value.
 */
val Activity.cb_flash: android.widget.CheckBox
    get() = findViewById(R.id.cb_flash)

val Fragment.cb_flash: android.widget.CheckBox
    get() = requireView().findViewById(R.id.cb_flash)

val Dialog.cb_flash: android.widget.CheckBox
    get() = findViewById(R.id.cb_flash)

val View.cb_flash: android.widget.CheckBox
    get() = findViewById(R.id.cb_flash)

/**
 * The Activity form searches the whole window content, so it also finds a view with this id inside
 * a fragment that the activity hosts.
 */
val Activity.ic_close: android.widget.ImageView
    get() = findViewById(R.id.ic_close)

val Fragment.ic_close: android.widget.ImageView
    get() = requireView().findViewById(R.id.ic_close)

val Dialog.ic_close: android.widget.ImageView
    get() = findViewById(R.id.ic_close)

val View.ic_close: android.widget.ImageView
    get() = findViewById(R.id.ic_close)

val Activity.iv_ratio: android.widget.ImageView
    get() = findViewById(R.id.iv_ratio)

val Fragment.iv_ratio: android.widget.ImageView
    get() = requireView().findViewById(R.id.iv_ratio)

val Dialog.iv_ratio: android.widget.ImageView
    get() = findViewById(R.id.iv_ratio)

val View.iv_ratio: android.widget.ImageView
    get() = findViewById(R.id.iv_ratio)

/**
 * Declared as plain android.view.View, so a view of any class in the layout satisfies it, and
 * callers get only View members such as click listeners and visibility.
 */
val Activity.rl_take_picture: android.view.View
    get() = findViewById(R.id.rl_take_picture)

val Fragment.rl_take_picture: android.view.View
    get() = requireView().findViewById(R.id.rl_take_picture)

val Dialog.rl_take_picture: android.view.View
    get() = findViewById(R.id.rl_take_picture)

val View.rl_take_picture: android.view.View
    get() = findViewById(R.id.rl_take_picture)

val Activity.rl_take_video: android.view.View
    get() = findViewById(R.id.rl_take_video)

val Fragment.rl_take_video: android.view.View
    get() = requireView().findViewById(R.id.rl_take_video)

val Dialog.rl_take_video: android.view.View
    get() = findViewById(R.id.rl_take_video)

val View.rl_take_video: android.view.View
    get() = findViewById(R.id.rl_take_video)

/**
 * Returns the RecyclerView itself and builds nothing, so its adapter and layout manager are
 * whatever was last set on that instance.
 */
val Activity.rv_picture: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_picture)

val Fragment.rv_picture: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_picture)

val Dialog.rv_picture: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_picture)

val View.rv_picture: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_picture)

val Activity.tv_complete: android.widget.TextView
    get() = findViewById(R.id.tv_complete)

val Fragment.tv_complete: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_complete)

val Dialog.tv_complete: android.widget.TextView
    get() = findViewById(R.id.tv_complete)

val View.tv_complete: android.widget.TextView
    get() = findViewById(R.id.tv_complete)

val Activity.tv_preview: android.widget.TextView
    get() = findViewById(R.id.tv_preview)

val Fragment.tv_preview: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_preview)

val Dialog.tv_preview: android.widget.TextView
    get() = findViewById(R.id.tv_preview)

val View.tv_preview: android.widget.TextView
    get() = findViewById(R.id.tv_preview)

val Activity.tv_record_time: android.widget.TextView
    get() = findViewById(R.id.tv_record_time)

val Fragment.tv_record_time: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_record_time)

val Dialog.tv_record_time: android.widget.TextView
    get() = findViewById(R.id.tv_record_time)

val View.tv_record_time: android.widget.TextView
    get() = findViewById(R.id.tv_record_time)

val Activity.tv_take_picture: android.widget.TextView
    get() = findViewById(R.id.tv_take_picture)

val Fragment.tv_take_picture: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_take_picture)

val Dialog.tv_take_picture: android.widget.TextView
    get() = findViewById(R.id.tv_take_picture)

val View.tv_take_picture: android.widget.TextView
    get() = findViewById(R.id.tv_take_picture)

val Activity.tv_take_video: android.widget.TextView
    get() = findViewById(R.id.tv_take_video)

val Fragment.tv_take_video: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_take_video)

val Dialog.tv_take_video: android.widget.TextView
    get() = findViewById(R.id.tv_take_video)

val View.tv_take_video: android.widget.TextView
    get() = findViewById(R.id.tv_take_video)

/**
 * The receiver's layout must hold a com.alvotec.camera.widget.CircleProgressView under v_progress,
 * because the result is cast to that class.
 */
val Activity.v_progress: com.alvotec.camera.widget.CircleProgressView
    get() = findViewById(R.id.v_progress)

val Fragment.v_progress: com.alvotec.camera.widget.CircleProgressView
    get() = requireView().findViewById(R.id.v_progress)

val Dialog.v_progress: com.alvotec.camera.widget.CircleProgressView
    get() = findViewById(R.id.v_progress)

/**
 * If the id occurs more than once in the subtree, the search returns the first match it reaches.
 */
val View.v_progress: com.alvotec.camera.widget.CircleProgressView
    get() = findViewById(R.id.v_progress)
