// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout f_hly_information (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.f_hly_information

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.rv_tabs: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_tabs)

val Fragment.rv_tabs: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_tabs)

val Dialog.rv_tabs: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_tabs)

val View.rv_tabs: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_tabs)

val Activity.vp_content: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vp_content)

val Fragment.vp_content: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById(R.id.vp_content)

val Dialog.vp_content: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vp_content)

val View.vp_content: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.vp_content)
