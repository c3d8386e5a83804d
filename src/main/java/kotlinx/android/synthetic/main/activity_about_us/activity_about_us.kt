// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_about_us (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.activity_about_us

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.tabLayout: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabLayout)

val Fragment.tabLayout: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById(R.id.tabLayout)

val Dialog.tabLayout: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabLayout)

val View.tabLayout: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabLayout)

val Activity.viewPager: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.viewPager)

val Fragment.viewPager: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById(R.id.viewPager)

val Dialog.viewPager: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.viewPager)

val View.viewPager: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.viewPager)
