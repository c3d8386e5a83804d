// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_edit_user_item (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.activity_edit_user_item

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.clContent: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.clContent)

val Fragment.clContent: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.clContent)

val Dialog.clContent: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.clContent)

val View.clContent: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.clContent)

val Activity.clear: android.widget.ImageView
    get() = findViewById(R.id.clear)

val Fragment.clear: android.widget.ImageView
    get() = requireView().findViewById(R.id.clear)

val Dialog.clear: android.widget.ImageView
    get() = findViewById(R.id.clear)

val View.clear: android.widget.ImageView
    get() = findViewById(R.id.clear)

val Activity.content: android.widget.EditText
    get() = findViewById(R.id.content)

val Fragment.content: android.widget.EditText
    get() = requireView().findViewById(R.id.content)

val Dialog.content: android.widget.EditText
    get() = findViewById(R.id.content)

val View.content: android.widget.EditText
    get() = findViewById(R.id.content)
