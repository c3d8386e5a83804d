// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_device_manage (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.activity_device_manage

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.mobileOnline: android.widget.TextView
    get() = findViewById(R.id.mobileOnline)

val Fragment.mobileOnline: android.widget.TextView
    get() = requireView().findViewById(R.id.mobileOnline)

val Dialog.mobileOnline: android.widget.TextView
    get() = findViewById(R.id.mobileOnline)

val View.mobileOnline: android.widget.TextView
    get() = findViewById(R.id.mobileOnline)

val Activity.pcOnline: android.widget.TextView
    get() = findViewById(R.id.pcOnline)

val Fragment.pcOnline: android.widget.TextView
    get() = requireView().findViewById(R.id.pcOnline)

val Dialog.pcOnline: android.widget.TextView
    get() = findViewById(R.id.pcOnline)

val View.pcOnline: android.widget.TextView
    get() = findViewById(R.id.pcOnline)

val Activity.rvMobile: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvMobile)

val Fragment.rvMobile: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rvMobile)

val Dialog.rvMobile: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvMobile)

val View.rvMobile: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvMobile)

val Activity.rvPC: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvPC)

val Fragment.rvPC: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rvPC)

val Dialog.rvPC: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvPC)

val View.rvPC: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvPC)
