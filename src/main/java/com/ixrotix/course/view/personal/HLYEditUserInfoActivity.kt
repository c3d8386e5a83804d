/*
 * Drives editing of the cached user's profile. The view model emits one-shot event strings, and
 * initEvent maps each one to a dialog or to a routed edit page. Every result is written into an
 * observable field of the view model and then saved with updateUserInfo. Nickname, signature and
 * school come back through onActivityResult, keyed by the same request codes 1, 2 and 3 given to
 * PageRouter.createCard, while avatar picks return under 888. initViewModel seeds the view model
 * from UserCache and binds it to the layout before initEvent starts observing, so the view model
 * must exist first.
 */
package com.ixrotix.course.view.personal

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import app.router.PageRouter
import app.core.context.permission.PermissionHelper as Permission
import app.context.toast.toast
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.ui.util.setupActivityToolbar
import app.session.UserCache
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.ixrotix.business.dialog.showDatePickerDialog as showBirthdayDialog
import com.ixrotix.business.dialog.showChangeSexDialog
import com.ixrotix.business.dialog.chooseCityDialog as showChooseCityDialog
import com.ixrotix.business.dialog.editEducationDialog as showEditEducationDialog
import com.ixrotix.business.dialog.showEditUserGradeDialog
import com.ixrotix.business.dialog.showExpandHeadPortraitDialog
import com.ixrotix.business.dialog.showEditUserHeadPortraitDialog as showHeadPortraitMenuDialog
import com.ixrotix.course.viewmodel.EditUSerInfoViewModel
import kotlinx.android.synthetic.main.activity_edit_user_info.*
import java.util.Calendar

class HLYEditUserInfoActivity : BaseActivity() {
    /**
     * Assigned in initViewModel; reading it before that throws, because it is lateinit.
     */
    lateinit var mViewModel: EditUSerInfoViewModel

    /**
     * Holds the city picker so that repeated "click_city" events reuse one instance instead of
     * building a new dialog each time.
     */
    private var dialog: Dialog? = null

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        setupActivityToolbar(
                this,
                titleColor = R.color.color_222222,
                rightTitleColor = R.color.white
        )
    }

    override fun initViewConfig() {
        // Binding is enabled here, which is what lets initViewModel push the view model into the
        // layout through mBinding.
        mViewConfig.layoutId = R.layout.activity_edit_user_info
        mViewConfig.useBinding = true
        mViewConfig.useDarkStatusTextColor = true
        mViewConfig.pageName = R.string.edit_info.getString2()
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        mViewModel = getActivityViewModel(EditUSerInfoViewModel::class.java)
        mViewModel.registerLoading(this, mViewDisplay)
        // When UserCache has no user the block is skipped and the view model keeps its defaults;
        // the avatar image is loaded only when the cached user has a non-null avatar.
        UserCache.getUserInfo()?.apply {
            mViewModel.applyUserInfo(this)
            if (avatar != null) {
                ivHeader.loadUrlInCircleWithPlaceHolder(mViewModel.getAvatarUrl(), R.mipmap.ic_default_header)
            }

        }
        // data binding variable id of the view model
        mBinding.setVariable(15, mViewModel)
        initEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results return early, so no field changes and nothing is saved.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            888 -> {
                // The photo page returns a list of paths. Only a list of exactly one path is
                // uploaded, so an empty list or several paths are ignored. The finished upload is
                // reported later as the "upload_file_success" event.
                data?.getStringArrayListExtra("extra_photo_list")?.apply {
                    if (size == 1) {
                        mViewModel.uploadAvatar(get(0))
                    }

                }
            }

            1 -> {
                // If the intent or its extra is missing, the field is set to an empty string
                // before saving.
                mViewModel.getNickname().set(data?.getStringExtra("arg_edit_user_item") ?: "")
                mViewModel.updateUserInfo()
            }

            // Codes 2 and 3 follow the same pattern as code 1, for signature and school.
            2 -> {
                mViewModel.getSignature().set(data?.getStringExtra("arg_edit_user_item") ?: "")
                mViewModel.updateUserInfo()
            }

            3 -> {
                mViewModel.getSchool().set(data?.getStringExtra("arg_edit_user_item") ?: "")
                mViewModel.updateUserInfo()
            }
        }
    }

    fun initEvent() {
        // getContentIfNotHandled is read inside the when. If it returns null, no branch matches
        // and the event does nothing.
        mViewModel.getEvents().observe(this) {
            when (it.getContentIfNotHandled()) {
                "click_header" -> showEditUserHeadPortraitDialog()
                "upload_file_success" -> {
                    // The header image is reloaded from the new avatar URL before the profile is
                    // saved with it.
                    ivHeader.loadUrlInCircleWithPlaceHolder(mViewModel.getAvatarUrl(), R.mipmap.ic_default_header)
                    mViewModel.updateUserInfo()
                }

                "click_nickname" -> {
                    // The request code 1 passed here must match the branch in onActivityResult.
                    // The type extra tells the edit page which field it edits, and the current
                    // value is prefilled.
                    PageRouter.createCard(this, "edit_user_item", 1).apply {
                        withInt("arg_edit_user_item_type", 1)
                        withString("arg_edit_user_item", mViewModel.getNickname().get())
                        start()
                    }
                }

                "click_signature" -> {
                    PageRouter.createCard(this, "edit_user_item", 2).apply {
                        withInt("arg_edit_user_item_type", 2)
                        withString("arg_edit_user_item", mViewModel.getSignature().get())
                        start()
                    }
                }

                "click_school" -> {
                    PageRouter.createCard(this, "edit_user_item", 3).apply {
                        withInt("arg_edit_user_item_type", 3)
                        withString("arg_edit_user_item", mViewModel.getSchool().get())
                        start()
                    }
                }

                "click_grade" -> showEditUserGradeDialog(this).show()
                "click_sexy" -> {
                    showChangeSexDialog(this@HLYEditUserInfoActivity) {
                        mViewModel.getGender().set(it)
                        mViewModel.updateUserInfo()
                    }.show()
                }
                "click_city" -> {
                    if (dialog == null) {
                        dialog =
                            showChooseCityDialog(this@HLYEditUserInfoActivity, mViewModel.getCities(), false) { pProvinceId, pCityId, pAreaId, pProvinceName, pCityName, pAreaName ->
                                mViewModel.setCityId(pCityId!!)
                                mViewModel.setProvinceId(pProvinceId!!)
                                mViewModel.getAreaName().set("${pProvinceName}${pCityName}")
                                mViewModel.updateUserInfo()
                            }
                    }
                    val dlg = dialog!!
                    // The dialog is shown only when it is not already visible, so a second click
                    // does not show it twice.
                    if (!dlg.isShowing) {
                        dlg.show()
                    }
                }
                "click_education" -> {
                    showEditEducationDialog(this, mViewModel.getEducations()) {
                        mViewModel.getEducationName().set(it.name)
                        // The chosen item's id is converted with intOrZero before being stored,
                        // while its name fills the displayed field.
                        mViewModel.setEducation(it.id.intOrZero())
                        mViewModel.updateUserInfo()
                    }.show()
                }
                "click_birthday" -> {
                    showBirthdayDialog(this@HLYEditUserInfoActivity){
                        // A null date from the picker returns without changing or saving anything.
                        if (it==null)return@showBirthdayDialog
                        val instance = Calendar.getInstance()
                        instance.time = it
                        // Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded,
                        // so 5 March 2021 becomes "2021-3-5".
                        mViewModel.getBirthday().set("${instance.get(Calendar.YEAR)}-${instance.get(Calendar.MONTH)+1}-${instance.get(Calendar.DAY_OF_MONTH)}")
                        mViewModel.updateUserInfo()
                    }
                }
                "click_branch" -> {
                }

                "click_real_name" -> {
                }
            }
        }
    }

    private fun showEditUserHeadPortraitDialog() {
        // Menu index 0 and 1 both open the camera page for a single photo, differing only in
        // camera_page_index. Its result comes back to onActivityResult under 888. Index 2 previews
        // the current avatar.
        showHeadPortraitMenuDialog(this) {
            when (it) {
                0 -> {
                    PageRouter.createCard(this, "hly_camera", 888).apply {
                        withInt("camera_choose_num", 1)
                        withInt("camera_page_index", 0)
                        withInt("camera_mode", 1)
                        start()
                    }
                }

                1 -> {
                    PageRouter.createCard(this, "hly_camera", 888).apply {
                        withInt("camera_choose_num", 1)
                        withInt("camera_page_index", 1)
                        withInt("camera_mode", 1)
                        start()
                    }
                }

                2 -> {
                    val avatarUrl = mViewModel.getAvatarUrl()
                    // A null or empty avatar URL shows a toast and stops before the preview opens.
                    if (avatarUrl.isNullOrEmpty()) {
                        "暂不可查看大图".toast()
                        return@showHeadPortraitMenuDialog
                    }
                    showExpandHeadPortraitDialog(this, avatarUrl) {
                        // Runs from the preview's callback and requests the two storage
                        // permissions. saveAvatar runs only after they are granted; a denial shows
                        // a toast instead.
                        Permission.with(this)
                            .runtime()
                            .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .apply {
                                onGranted { permissions ->
                                    mViewModel.saveAvatar()
                                }
                                onDenied { permissions ->
                                    "拒绝下载权限，请前往应用权限管理中心打开权限".toast()
                                }
                                start()
                            }
                    }
                        .show()
                }
            }
        }.show()
    }

    /**
     * Reports "APP" as this page's module name to BaseActivity.
     */
    override fun getModuleName(): String = "APP"
}
