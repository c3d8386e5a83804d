/*
 * Shows photo URLs received by intent in two linked horizontal lists: a thumbnail strip
 * (rv_picture) and a paged large preview (rv_photo) that snaps one page at a time. Both lists read
 * the same photos list and currentPosition, so any change to either must be followed by notify
 * calls on the adapters. In camera mode the user can delete photos, and all remaining photos are
 * returned. Otherwise the user toggles selection, and only the selected photos are returned, in
 * photo order. Editing goes through ImageEditorActivity with request code 1911 and replaces the
 * URL in place, after which cancel and back ask for confirmation.
 */
package com.alvotec.camera.component.preview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import app.device.AppUtils
import app.ui.util.formatString
import app.widget.dialog.createDialog
import app.widget.dialog.positiveButtonColor
import app.widget.dialog.showIfAllowed
import com.alvotec.camera.component.editor.ImageEditorActivity
import com.alvotec.core.base.BaseActivity
import kotlinx.android.synthetic.main.camera_a_photo_preview.*

class PhotoPreviewActivity : BaseActivity() {

    // Drives the thumbnail strip; its callback and updateSelectedPosition keep its highlight on
    // currentPosition.
    private var pictureAdapter: PhotoPreviewAdapter? = null
    private var photoAdapter: SinglePhotoPreviewAdapter? = null
    // Index into photos shared by both lists; set to -1 only when the last photo is deleted, just
    // before finishing.
    private var currentPosition: Int = 0
    private var fromCamera: Boolean = false
    private var edited: Boolean = false
    private var photos: MutableList<PhotoSelectedEntity> = mutableListOf()
    // Holds positions into photos, not URLs, and starts with every index because initPage adds
    // each one. Kept sorted ascending so a position's index here plus one is its badge number:
    // with {0, 2, 3} selected, viewing photo 2 shows badge 2.
    private val selectedIndices: MutableList<Int> = mutableListOf()

    private fun bindSelectListeners() {
        tv_num.setOnClickListener {
            // Tapping the number badge deselects the current photo; a photo that is not selected
            // is ignored.
            if (currentPosition in selectedIndices) {
                // On a MutableList<Int>, Kotlin's remove takes the element, so this removes the
                // value currentPosition and not the entry at that index.
                selectedIndices.remove(currentPosition)
                // keep selection order so badge numbers follow photo order
                selectedIndices.sort()
                tv_num.visibility = View.GONE
                iv_select.visibility = View.VISIBLE
                photos[currentPosition].selected = false
                pictureAdapter?.notifyItemChanged(currentPosition)
                refreshCompleteButton()
            }
        }

        // Tapping the empty select icon adds the photo, and the badge then shows its rank among
        // the selected positions.
        iv_select.setOnClickListener {
            if (currentPosition !in selectedIndices) {
                selectedIndices.add(currentPosition)
                selectedIndices.sort()
                updateNumberBadge(currentPosition)
                photos[currentPosition].selected = true
                pictureAdapter?.notifyItemChanged(currentPosition)
                tv_num.visibility = View.VISIBLE
                iv_select.visibility = View.GONE
                refreshCompleteButton()
            }
        }
    }

    // The count on the label is all photos in camera mode and the selection size otherwise, but
    // the button is enabled only while something is selected. The listener is rebound on every
    // call and replaces the earlier one.
    private fun refreshCompleteButton() {
        if (fromCamera) {
            tv_complete.text = formatString(R.string.camera_complete_num, photos.size)
        } else {
            tv_complete.text = formatString(R.string.camera_complete_num, selectedIndices.size)
        }
        tv_complete.isEnabled = selectedIndices.isNotEmpty()
        tv_complete.setOnClickListener {
            if (selectedIndices.isNotEmpty()) {
                // Camera mode returns every photo in list order; select mode maps the sorted
                // indices to URLs, so results follow photo order, not tap order.
                val result = ArrayList<String?>().apply {
                    if (fromCamera) {
                        photos.forEach { add(it.url) }
                    } else {
                        selectedIndices.forEach { add(photos[it].url) }
                    }
                }
                setResult(RESULT_OK, Intent().putStringArrayListExtra(
                    "camera_extra_complete_list", result))
                AppUtils.finishActivity(this)
            }
        }
    }

    private fun bindDeleteButton() {
        iv_delete.setOnClickListener {
            photos.removeAt(currentPosition)
            selectedIndices.remove(currentPosition)
            pictureAdapter?.notifyItemRemoved(currentPosition)
            if (photos.isNotEmpty()) {
                // Steps back when the last item was removed: with 3 photos at position 2, deleting
                // leaves size 2 and position 1.
                if (currentPosition >= photos.size) currentPosition--
                pictureAdapter?.updateSelectedPosition(currentPosition)
                photoAdapter?.notifyDataSetChanged()
                rv_photo.scrollToPosition(currentPosition)
                refreshCompleteButton()
            } else {
                // Deleting the only photo finishes without building a result list here.
                currentPosition = -1
                AppUtils.finishActivity(this)
            }
        }
    }

    private fun showCancelDialog() {
        val dialog = createDialog(this, this)
        dialog.message(R.string.camera_modify_photo_cancel_tips)
        dialog.negativeButton(R.string.cancel)
        dialog.positiveButtonColor(app.ui.util.getColor(R.color.camera_color_primary))
        dialog.positiveButton(R.string.confirm) {
            AppUtils.finishActivity(this)
        }
        dialog.showIfAllowed()
    }

    override fun beforeSetLayout() {
        // Android requires window features to be requested before content is added, so the
        // fullscreen setup runs in the pre-layout hook.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun setupRecyclers() {
        val layoutManager1 = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_picture.layoutManager = layoutManager1
        // Tapping a thumbnail jumps the large preview to that page. The badge is refreshed only in
        // select mode, because camera mode hides it.
        pictureAdapter = PhotoPreviewAdapter(photos, currentPosition) {
            currentPosition = it
            if (!fromCamera) updateNumberBadge(it)
            rv_photo.scrollToPosition(currentPosition)
            pictureAdapter?.notifyDataSetChanged()
        }
        rv_picture.adapter = pictureAdapter

        val layoutManager2 = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_photo.layoutManager = layoutManager2
        val snapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(rv_photo)
        }
        // sync the thumbnail strip with the page snapped in the large preview
        rv_photo.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // After a scroll settles, the snapped page's adapter position becomes the current
            // position. NO_POSITION (-1), meaning no view is snapped, is ignored, and an unchanged
            // position skips the update.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val lm = rv_photo.layoutManager
                val view = snapHelper.findSnapView(lm)
                val vp = if (view != null && lm != null) lm.getPosition(view) else RecyclerView.NO_POSITION
                if (currentPosition != vp && vp != -1) {
                    currentPosition = vp
                    rv_picture.scrollToPosition(currentPosition)
                    currentPosition = vp
                    pictureAdapter?.updateSelectedPosition(currentPosition)
                    if (!fromCamera) {
                        updateNumberBadge(currentPosition)
                    }
                }
            }
        })
        // Tapping a large photo shows or hides the surrounding controls.
        photoAdapter = SinglePhotoPreviewAdapter(photos) {
            toggleControls()
        }
        rv_photo.adapter = photoAdapter
    }

    private fun toggleControls() {
        // The visibility of ll_close decides the direction, so the three views always change
        // together.
        if (ll_close.visibility == View.VISIBLE) {
            ll_close.visibility = View.GONE
            rl_edit.visibility = View.GONE
            rv_picture.visibility = View.GONE
        } else {
            ll_close.visibility = View.VISIBLE
            rl_edit.visibility = View.VISIBLE
            rv_picture.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateNumberBadge(position: Int) {
        // Because the list is sorted, indexOf gives the photo's 1-based order among the selected
        // ones.
        val selectIndex = selectedIndices.indexOf(position)
        if (selectIndex != -1) {
            tv_num.text = "${selectIndex + 1}"
            tv_num.visibility = View.VISIBLE
            iv_select.visibility = View.GONE
        } else {
            tv_num.visibility = View.GONE
            iv_select.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initPage(savedInstanceState: Bundle?) {
        // Every URL becomes a photo and starts out selected; a missing extra leaves both lists
        // empty.
        intent.getStringArrayListExtra("extra_photo_list")?.let {
            it.indices.forEach { idx ->
                selectedIndices.add(idx)
                photos.add(PhotoSelectedEntity(it[idx]))
            }
        }
        fromCamera = intent.getBooleanExtra("extra_is_from_camera", false)
        if (fromCamera) {
            tv_num.visibility = View.GONE
            iv_select.visibility = View.GONE
            iv_delete.visibility = View.VISIBLE
            bindDeleteButton()
        } else {
            tv_num.visibility = View.VISIBLE
            iv_select.visibility = View.GONE
            iv_delete.visibility = View.GONE
            bindSelectListeners()
        }
        // Adapters are built after photos and fromCamera are set, since their callbacks read both.
        setupRecyclers()
        // Position 0 is initially selected at index 0, so this matches what updateNumberBadge
        // would show.
        tv_num.text = "${currentPosition + 1}"
        refreshCompleteButton()
        tv_cancel.setOnClickListener {
            if (edited) showCancelDialog() else AppUtils.finishActivity(this)
        }

        tv_edit.setOnClickListener {
            // The current photo is passed to the editor; with no photos the tap does nothing.
            if (photos.isNotEmpty()) {
                val intent = Intent(this, ImageEditorActivity::class.java)
                intent.putExtra("extra_photo_url", photos[currentPosition].url)
                intent.putExtra("extra_is_from_camera", fromCamera)
                startActivityForResult(intent, 1911)
            }
        }
    }

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.camera_a_photo_preview)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1911 counts. A blank or missing URL leaves the
        // photo and the edited flag unchanged, but the thumbnail is refreshed either way.
        if (requestCode == 1911 && resultCode == RESULT_OK) {
            data?.getStringExtra("extra_crop_image_url")?.let { url ->
                if (url.isNotBlank()) {
                    photos[currentPosition].url = url
                    photoAdapter?.notifyItemChanged(currentPosition)
                    edited = true
                }
            }
            pictureAdapter?.notifyItemChanged(currentPosition)
        }
    }

    override fun onBackPressed() {
        // Once any photo was edited, back asks for confirmation like the cancel button does
        // instead of closing at once.
        if (edited) showCancelDialog() else super.onBackPressed()
    }
}
