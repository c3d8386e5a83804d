// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout camera_a_video_preview (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.camera_a_video_preview

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

/**
 * Each read runs a fresh findViewById on the activity's window content and caches nothing, so it
 * finds the view only once setContentView has installed a layout that holds this id.
 */
val Activity.btn_complete: android.widget.TextView
    get() = findViewById(R.id.btn_complete)

/**
 * requireView() throws IllegalStateException when the fragment has no view, so a read before
 * onCreateView returns or after onDestroyView fails instead of giving back a stale view.
 */
val Fragment.btn_complete: android.widget.TextView
    get() = requireView().findViewById(R.id.btn_complete)

val Dialog.btn_complete: android.widget.TextView
    get() = findViewById(R.id.btn_complete)

/**
 * Searches this view and its descendants only, so call it on the root of the inflated layout or on
 * one of its ancestors.
 */
val View.btn_complete: android.widget.TextView
    get() = findViewById(R.id.btn_complete)

val Activity.fl_video: android.widget.FrameLayout
    get() = findViewById(R.id.fl_video)

val Fragment.fl_video: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.fl_video)

val Dialog.fl_video: android.widget.FrameLayout
    get() = findViewById(R.id.fl_video)

val View.fl_video: android.widget.FrameLayout
    get() = findViewById(R.id.fl_video)

val Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val Fragment.iv_back: android.widget.ImageView
    get() = requireView().findViewById(R.id.iv_back)

val Dialog.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val View.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val Activity.iv_play: android.widget.ImageView
    get() = findViewById(R.id.iv_play)

val Fragment.iv_play: android.widget.ImageView
    get() = requireView().findViewById(R.id.iv_play)

val Dialog.iv_play: android.widget.ImageView
    get() = findViewById(R.id.iv_play)

val View.iv_play: android.widget.ImageView
    get() = findViewById(R.id.iv_play)

val Activity.tv_back: android.widget.TextView
    get() = findViewById(R.id.tv_back)

val Fragment.tv_back: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_back)

val Dialog.tv_back: android.widget.TextView
    get() = findViewById(R.id.tv_back)

val View.tv_back: android.widget.TextView
    get() = findViewById(R.id.tv_back)

/**
 * The type argument of findViewById is taken from the declared VideoView type, so if the view
 * under this id is of another class, the cast fails where the value is used.
 */
val Activity.v_video: android.widget.VideoView
    get() = findViewById(R.id.v_video)

val Fragment.v_video: android.widget.VideoView
    get() = requireView().findViewById(R.id.v_video)

val Dialog.v_video: android.widget.VideoView
    get() = findViewById(R.id.v_video)

val View.v_video: android.widget.VideoView
    get() = findViewById(R.id.v_video)
