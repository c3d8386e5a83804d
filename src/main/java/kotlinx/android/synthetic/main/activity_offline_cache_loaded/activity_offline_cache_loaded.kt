// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_offline_cache_loaded (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.activity_offline_cache_loaded

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.rvChapter: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvChapter)

val Fragment.rvChapter: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rvChapter)

val Dialog.rvChapter: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvChapter)

val View.rvChapter: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvChapter)

val Activity.rvCourse: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvCourse)

val Fragment.rvCourse: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rvCourse)

val Dialog.rvCourse: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvCourse)

val View.rvCourse: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvCourse)
