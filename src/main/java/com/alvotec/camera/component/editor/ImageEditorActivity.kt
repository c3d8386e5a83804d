/*
 * Runs a full-screen crop screen for one photo. The photo location comes from the intent and is
 * loaded into the crop view along with a new output path under the crop directory. The user can
 * rotate, confirm or cancel. Confirming crops and saves in the lifecycle scope. On success the
 * saved path is returned as the activity result, and on failure a toast is shown. If the photo
 * can't be loaded, the screen closes.
 */
package com.alvotec.camera.component.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.selvabex.huileya.R
import app.lib.camera.editor.crop.listener.CropCallback
import app.lib.camera.editor.crop.listener.TransformImageListener
import app.camera.storage.StoragePaths
import app.context.toast.ToastUtil
import app.device.AppConfigUtils
import app.device.AppUtils
import com.alvotec.core.base.BaseActivity
import java.io.File

class ImageEditorActivity : BaseActivity() {
    private var photoUrl: String? = null
    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.camera_a_image_editor)
    }
    
    override fun beforeSetLayout() {
        // Window features have to be requested before the content view is set, which is why this
        // runs in beforeSetLayout.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
    
    override fun initPage(state: Bundle?) {
        photoUrl = intent.getStringExtra("extra_photo_url")
        intent.getBooleanExtra("extra_is_from_camera", false)
        AppConfigUtils.instance.setCropDir(StoragePaths.cropDir)
        // A millisecond timestamp names the output, so each editing session writes its own file
        // instead of overwriting an earlier crop.
        val optionalPath = StoragePaths.cropDir + File.separator + System.currentTimeMillis() + ".jpg"
        val cropView: CropView = findViewById(R.id.view_crop)
        // Loading runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        cropView.getCropImageView().setImageUrl(lifecycleScope, photoUrl, optionalPath)
        findViewById<LinearLayout>(R.id.ll_rotate).setOnClickListener {
            rotateImage()
        }
        findViewById<ImageView>(R.id.iv_confirm).setOnClickListener {
            cropAndReturn()
        }
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            AppUtils.finishActivity(this)
        }
        // Only a load failure is acted on: the photo can't be shown, so the user is told and the
        // page closes.
        cropView.getCropImageView().setTransformImageListener(object : TransformImageListener {
            override fun onLoadComplete() {
            
            }
            
            override fun onLoadFailure(e: Throwable) {
                ToastUtil.show(R.string.camera_local_photo_not_exist)
                AppUtils.finishActivity(this@ImageEditorActivity)
            }
            
            override fun onRotate(currentAngle: Float) {
            
            }
            
            override fun onScale(currentScale: Float) {
            
            }
            
        })
    }
    
    private fun rotateImage() {
        var cropView: CropView = findViewById(R.id.view_crop)
        // Each tap turns the image a further 90 degrees, so four taps bring it back to its
        // starting angle.
        cropView.getCropImageView().rotate(90f)
    }
    
    private fun cropAndReturn() {
        var cropView: CropView = findViewById(R.id.view_crop)
        cropView.getCropImageView().cropAndSaveImage(lifecycleScope, object : CropCallback {
            override fun onCropped(url: String) {
                val intent = Intent()
                intent.putExtra("extra_crop_image_url", url)
                // The caller receives RESULT_OK with the new path under extra_crop_image_url.
                // Leaving with cancel sets no result.
                setResult(Activity.RESULT_OK, intent)
                AppUtils.finishActivity(this@ImageEditorActivity)
            }

            // The page stays open, so the user can try again or cancel.
            override fun onCropFailed() {
                ToastUtil.show(R.string.image_save_failed)
            }
        })
    }
}
