// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_main (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.nl_bottom: com.ixrotix.business.widget.navigation.NavigatorLayout
    get() = findViewById(R.id.nl_bottom)

val Fragment.nl_bottom: com.ixrotix.business.widget.navigation.NavigatorLayout
    get() = requireView().findViewById(R.id.nl_bottom)

val Dialog.nl_bottom: com.ixrotix.business.widget.navigation.NavigatorLayout
    get() = findViewById(R.id.nl_bottom)

val View.nl_bottom: com.ixrotix.business.widget.navigation.NavigatorLayout
    get() = findViewById(R.id.nl_bottom)

val Activity.supportFragmentManager: android.view.View
    get() = findViewById(R.id.supportFragmentManager)

val Fragment.supportFragmentManager: android.view.View
    get() = requireView().findViewById(R.id.supportFragmentManager)

val Dialog.supportFragmentManager: android.view.View
    get() = findViewById(R.id.supportFragmentManager)

val View.supportFragmentManager: android.view.View
    get() = findViewById(R.id.supportFragmentManager)
