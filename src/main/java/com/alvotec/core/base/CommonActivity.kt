/*
 * Hosts a single fragment chosen by the "page_name" intent extra, resolved through PageRouter and
 * added to fl_container of the a_common layout. After recreation, the saved tag is used to find
 * the fragment that is already attached, so a second copy is not added. onSaveInstanceState stores
 * that tag.
 */
package com.alvotec.core.base

import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.selvabex.huileya.R
import app.router.PageRouter

open class CommonActivity : BaseActivity() {

    companion object {
        private const val FRAGMENT_SAVE_TAG = "fragment_save_tag"
    }

    private var mCurrentFragment: Fragment? = null
    var mTag = ""

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.a_common
    }

    override fun initPage(mSaveInstance: Bundle?) {
        val intent = intent
        val pageName = intent.getStringExtra("page_name")
        // Reuse the fragment that was attached before the state was saved
        if (mSaveInstance != null) {
            val tag = mSaveInstance.getString(FRAGMENT_SAVE_TAG)
            if (!tag.isNullOrEmpty()) {
                mTag = tag
                mCurrentFragment = supportFragmentManager.findFragmentByTag(mTag)
            }
        }
        // A fragment is created only when none was restored; a missing route, or a class that is
        // not a Fragment, finishes the activity.
        if (mCurrentFragment == null && null != pageName) {
            val routeClazz = PageRouter.instance.getRouteClass(pageName)
            val fragment = routeClazz?.newInstance()
            if (fragment is Fragment) {
                mCurrentFragment = fragment
            } else {
                finish()
                return
            }
            val bundle = intent.extras
            if (null != bundle) {
                fragment.arguments = bundle
            }
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // The tag is the fragment's hash code as a string; it is kept in mTag so it can be
            // saved and looked up later.
            mTag = fragment.hashCode().toString()
            fragmentTransaction.add(R.id.fl_container, fragment, mTag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!TextUtils.isEmpty(mTag)) {
            outState.putString(FRAGMENT_SAVE_TAG, mTag)
        }

    }


}
