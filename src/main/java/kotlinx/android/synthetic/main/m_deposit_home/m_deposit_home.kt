// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout m_deposit_home (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.m_deposit_home

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.ll_fail_deposit: android.widget.LinearLayout
    get() = findViewById(R.id.ll_fail_deposit)

val Fragment.ll_fail_deposit: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.ll_fail_deposit)

val Dialog.ll_fail_deposit: android.widget.LinearLayout
    get() = findViewById(R.id.ll_fail_deposit)

val View.ll_fail_deposit: android.widget.LinearLayout
    get() = findViewById(R.id.ll_fail_deposit)

val Activity.ll_used_deposit: android.widget.LinearLayout
    get() = findViewById(R.id.ll_used_deposit)

val Fragment.ll_used_deposit: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.ll_used_deposit)

val Dialog.ll_used_deposit: android.widget.LinearLayout
    get() = findViewById(R.id.ll_used_deposit)

val View.ll_used_deposit: android.widget.LinearLayout
    get() = findViewById(R.id.ll_used_deposit)
