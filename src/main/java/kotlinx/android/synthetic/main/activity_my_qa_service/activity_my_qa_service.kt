// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_my_qa_service (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.activity_my_qa_service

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

val Activity.vpService: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vpService)

val Fragment.vpService: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById(R.id.vpService)

val Dialog.vpService: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vpService)

val View.vpService: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vpService)
