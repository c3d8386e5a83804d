// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout f_hly_order_detail (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.f_hly_order_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.cl_bottom: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_bottom)

val Fragment.cl_bottom: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.cl_bottom)

val Dialog.cl_bottom: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_bottom)

val View.cl_bottom: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_bottom)

val Activity.tv_btn_1: android.widget.TextView
    get() = findViewById(R.id.tv_btn_1)

val Fragment.tv_btn_1: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_btn_1)

val Dialog.tv_btn_1: android.widget.TextView
    get() = findViewById(R.id.tv_btn_1)

val View.tv_btn_1: android.widget.TextView
    get() = findViewById(R.id.tv_btn_1)

val Activity.tv_btn_2: android.widget.TextView
    get() = findViewById(R.id.tv_btn_2)

val Fragment.tv_btn_2: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_btn_2)

val Dialog.tv_btn_2: android.widget.TextView
    get() = findViewById(R.id.tv_btn_2)

val View.tv_btn_2: android.widget.TextView
    get() = findViewById(R.id.tv_btn_2)
