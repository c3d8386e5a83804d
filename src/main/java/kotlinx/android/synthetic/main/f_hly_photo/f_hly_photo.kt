// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout f_hly_photo (the plugin does not run on Kotlin 1.9). Only the views that the importing
// files use are here, for the receivers they are read from.
package kotlinx.android.synthetic.main.f_hly_photo

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.selvabex.huileya.R

val Activity.iv_download: android.widget.ImageView
    get() = findViewById(R.id.iv_download)

val Fragment.iv_download: android.widget.ImageView
    get() = requireView().findViewById(R.id.iv_download)

val Dialog.iv_download: android.widget.ImageView
    get() = findViewById(R.id.iv_download)

val View.iv_download: android.widget.ImageView
    get() = findViewById(R.id.iv_download)

val Activity.pg_photo_view: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.pg_photo_view)

val Fragment.pg_photo_view: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById(R.id.pg_photo_view)

val Dialog.pg_photo_view: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.pg_photo_view)

val View.pg_photo_view: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.pg_photo_view)
