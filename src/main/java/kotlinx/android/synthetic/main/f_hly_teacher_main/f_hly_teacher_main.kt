// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout f_hly_teacher_main (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.f_hly_teacher_main

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.vp_content: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vp_content)

val Fragment.vp_content: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById(R.id.vp_content)

val Dialog.vp_content: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vp_content)

val View.vp_content: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vp_content)

val Activity.rv_top: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_top)

val Fragment.rv_top: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_top)

val Dialog.rv_top: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_top)

val View.rv_top: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_top)
