// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout fragment_only_rv (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.fragment_only_rv

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.rvOnly: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvOnly)

val Fragment.rvOnly: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rvOnly)

val Dialog.rvOnly: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvOnly)

val View.rvOnly: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvOnly)
