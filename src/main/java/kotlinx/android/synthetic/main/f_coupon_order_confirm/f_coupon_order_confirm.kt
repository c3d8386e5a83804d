// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout f_coupon_order_confirm (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.f_coupon_order_confirm

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.fl_content: android.widget.FrameLayout
    get() = findViewById(R.id.fl_content)

val Fragment.fl_content: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.fl_content)

val Dialog.fl_content: android.widget.FrameLayout
    get() = findViewById(R.id.fl_content)

val View.fl_content: android.widget.FrameLayout
    get() = findViewById(R.id.fl_content)

val Activity.rv_content: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_content)

val Fragment.rv_content: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_content)

val Dialog.rv_content: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_content)

val View.rv_content: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_content)

val Activity.tv_amount: android.widget.TextView
    get() = findViewById(R.id.tv_amount)

val Fragment.tv_amount: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_amount)

val Dialog.tv_amount: android.widget.TextView
    get() = findViewById(R.id.tv_amount)

val View.tv_amount: android.widget.TextView
    get() = findViewById(R.id.tv_amount)

val Activity.tv_receive: android.widget.TextView
    get() = findViewById(R.id.tv_receive)

val Fragment.tv_receive: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_receive)

val Dialog.tv_receive: android.widget.TextView
    get() = findViewById(R.id.tv_receive)

val View.tv_receive: android.widget.TextView
    get() = findViewById(R.id.tv_receive)
