// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout f_hly_coupon_course_list (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.f_hly_coupon_course_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.cl_course_filter: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_course_filter)

val Fragment.cl_course_filter: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.cl_course_filter)

val Dialog.cl_course_filter: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_course_filter)

val View.cl_course_filter: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_course_filter)

val Activity.tv_course_filter: android.widget.TextView
    get() = findViewById(R.id.tv_course_filter)

val Fragment.tv_course_filter: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_course_filter)

val Dialog.tv_course_filter: android.widget.TextView
    get() = findViewById(R.id.tv_course_filter)

val View.tv_course_filter: android.widget.TextView
    get() = findViewById(R.id.tv_course_filter)
