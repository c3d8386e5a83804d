/*
 * A Lottie loading dialog whose animation loops from show() until dismiss(). Dimming behind it can
 * be turned off. Back can cancel it only when an onCancel callback is given, and taps outside
 * never close it.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import com.selvabex.huileya.R.style as StyleRes
import app.widget.dialog.DelegatingCancelListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LoadingDialog(
	context: Context,
	private var dimEnabled: Boolean = true,
	private var onCancel: (() -> Unit)? = null
) : Dialog(context, StyleRes.loadingDialogStyle) {

	private var loadingView: LottieAnimationView? = null

	private fun clearDim() {
		if (!dimEnabled) {
			window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
		}
	}

	override fun dismiss() {
		super.dismiss()
		loadingView?.cancelAnimation()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs in onCreate, after the window exists; with dimEnabled false it removes
		// FLAG_DIM_BEHIND so the screen behind stays undimmed.
		clearDim()
		setContentView(LayoutResources.d_app_loading)
		loadingView = findViewById(IdRes2.lav)
		loadingView?.run {
			setImageAssetsFolder("anim/")
			setAnimation("anim/loading.json")
			// INFINITE repeat keeps the animation looping until cancelAnimation in dismiss stops
			// it.
			repeatCount = LottieDrawable.INFINITE
		}
		if (onCancel == null) {
			setCancelable(false)
		} else {
			setCancelable(true)
			setCanceledOnTouchOutside(false)
			val listener = DelegatingCancelListener.create(
				DialogInterface.OnCancelListener {
					onCancel?.invoke()
					// Clearing onCancel right after the call makes the callback run at most once,
					// even if a cancel is reported again.
					onCancel = null
				}
			)
			listener.attachTo(this)
			setOnCancelListener(listener)
		}
	}

	override fun show() {
		super.show()
		loadingView?.playAnimation()
	}
}
