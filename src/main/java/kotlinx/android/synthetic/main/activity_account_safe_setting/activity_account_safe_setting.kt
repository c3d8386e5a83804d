// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_account_safe_setting (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.activity_account_safe_setting

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.rvOtherWayLogin: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvOtherWayLogin)

val Fragment.rvOtherWayLogin: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rvOtherWayLogin)

val Dialog.rvOtherWayLogin: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvOtherWayLogin)

val View.rvOtherWayLogin: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvOtherWayLogin)
