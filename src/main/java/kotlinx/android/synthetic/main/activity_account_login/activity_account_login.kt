// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_account_login (the plugin does not run on Kotlin 1.9). Only the views that
// the importing files use are here.
package kotlinx.android.synthetic.main.activity_account_login

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R

val Activity.tvAgreement: TextView
    get() = findViewById(R.id.tvAgreement)

val Activity.ivGraphCode: ImageView
    get() = findViewById(R.id.ivGraphCode)
