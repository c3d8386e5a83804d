// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_edit_user_info (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.activity_edit_user_info

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.ivHeader: android.widget.ImageView
    get() = findViewById(R.id.ivHeader)

val Fragment.ivHeader: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivHeader)

val Dialog.ivHeader: android.widget.ImageView
    get() = findViewById(R.id.ivHeader)

val View.ivHeader: android.widget.ImageView
    get() = findViewById(R.id.ivHeader)
