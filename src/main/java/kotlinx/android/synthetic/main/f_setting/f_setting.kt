// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout f_setting (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.f_setting

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.tvAgreement: android.widget.TextView
    get() = findViewById(R.id.tvAgreement)

val Fragment.tvAgreement: android.widget.TextView
    get() = requireView().findViewById(R.id.tvAgreement)

val Dialog.tvAgreement: android.widget.TextView
    get() = findViewById(R.id.tvAgreement)

val View.tvAgreement: android.widget.TextView
    get() = findViewById(R.id.tvAgreement)
