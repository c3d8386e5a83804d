// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
// for layout activity_video_on_demand (the plugin does not run on Kotlin 1.9). Only the views that
// the importing files use are here.
package kotlinx.android.synthetic.main.activity_video_on_demand

import android.app.Activity
import android.view.SurfaceView
import android.widget.ImageView
import android.widget.TextView
import com.ixrotix.business.widget.living.DemandVideoControlView
import com.ixrotix.business.widget.living.PlayerLoadingStatusView
import com.ixrotix.business.widget.living.SnapShotThumbView
import com.selvabex.huileya.R

val Activity.surfaceView: SurfaceView
    get() = findViewById(R.id.surfaceView)

val Activity.dovControlView: DemandVideoControlView
    get() = findViewById(R.id.dovControlView)

val Activity.loadingStatusView: PlayerLoadingStatusView
    get() = findViewById(R.id.loadingStatusView)

val Activity.loadingStatusBg: ImageView
    get() = findViewById(R.id.loadingStatusBg)

val Activity.changeDefinitionSuccess: TextView
    get() = findViewById(R.id.changeDefinitionSuccess)

val Activity.snapThumbView: SnapShotThumbView
    get() = findViewById(R.id.snapThumbView)
