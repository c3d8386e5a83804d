// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout m_help_center (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.m_help_center

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.rv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv)

val Fragment.rv: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv)

val Dialog.rv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv)

val View.rv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv)

val Activity.tv_feedback: android.widget.TextView
    get() = findViewById(R.id.tv_feedback)

val Fragment.tv_feedback: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_feedback)

val Dialog.tv_feedback: android.widget.TextView
    get() = findViewById(R.id.tv_feedback)

val View.tv_feedback: android.widget.TextView
    get() = findViewById(R.id.tv_feedback)
