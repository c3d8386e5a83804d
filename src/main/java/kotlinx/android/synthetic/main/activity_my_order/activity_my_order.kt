// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_my_order (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.activity_my_order

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.ivClose: android.widget.ImageView
    get() = findViewById(R.id.ivClose)

val Fragment.ivClose: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivClose)

val Dialog.ivClose: android.widget.ImageView
    get() = findViewById(R.id.ivClose)

val View.ivClose: android.widget.ImageView
    get() = findViewById(R.id.ivClose)

val Activity.tabLayout: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabLayout)

val Fragment.tabLayout: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById(R.id.tabLayout)

val Dialog.tabLayout: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabLayout)

val View.tabLayout: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabLayout)

val Activity.vpOrder: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vpOrder)

val Fragment.vpOrder: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById(R.id.vpOrder)

val Dialog.vpOrder: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vpOrder)

val View.vpOrder: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vpOrder)
