// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_see_class_record (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.activity_see_class_record

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

/**
 * The CheckBox returned is the widget in the tree, so its checked state is whatever the view holds
 * at the moment of the read, and each read repeats the findViewById search.
 */
val Activity.cbSwitch: android.widget.CheckBox
    get() = findViewById(R.id.cbSwitch)

val Fragment.cbSwitch: android.widget.CheckBox
    get() = requireView().findViewById(R.id.cbSwitch)

val Dialog.cbSwitch: android.widget.CheckBox
    get() = findViewById(R.id.cbSwitch)

val View.cbSwitch: android.widget.CheckBox
    get() = findViewById(R.id.cbSwitch)

/**
 * The packages for activity_about_us, activity_my_order and activity_my_qa_service declare
 * tabLayout with the same type and id, so importing two of them is ambiguous even though they look
 * up the same R.id.tabLayout.
 */
val Activity.tabLayout: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabLayout)

val Fragment.tabLayout: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById(R.id.tabLayout)

val Dialog.tabLayout: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabLayout)

val View.tabLayout: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabLayout)

/**
 * Unlike the tb accessors for a_web_pay, which take any View, these cast to ConstraintLayout, so a
 * tb of another class in the receiver's tree fails with ClassCastException.
 */
val Activity.tb: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.tb)

val Fragment.tb: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.tb)

val Dialog.tb: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.tb)

val View.tb: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.tb)

val Activity.vpSeeClassRecord: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vpSeeClassRecord)

val Fragment.vpSeeClassRecord: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById(R.id.vpSeeClassRecord)

val Dialog.vpSeeClassRecord: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vpSeeClassRecord)

val View.vpSeeClassRecord: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vpSeeClassRecord)
