/*
 * Hosts a single fragment picked by the "page_name" extra of the launching intent. onCreate
 * resolves a class through PageRouter, creates it by reflection, passes it the intent extras and
 * adds it to the container. The fragment's tag is saved across recreation so that the restored
 * fragment is reused instead of a new one being built. Activity results are passed down the whole
 * fragment tree.
 */
package com.alvotec.router_link.router

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.alvotec.router_link.R
import app.router.PageRouter

open class CommonActivity : AppCompatActivity() {

    /**
     * The fragment shown in the container, either found again by tag or newly created; null until
     * onCreate sets it.
     */
    @JvmField
    var currentFragment: Fragment? = null
    /**
     * Tag under which currentFragment was added; while empty, nothing is written to the saved
     * state.
     */
    @JvmField
    var fragmentTag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setContentView(R.layout.a_common)
        val pageName = intent.getStringExtra("page_name")
        // On recreation the fragment manager has already restored the old fragment, so it is
        // looked up by the saved tag; skipping this would add a second copy on top.
        savedInstanceState?.getString(FRAGMENT_SAVE_TAG)?.let {
            if (it.isNotEmpty()) {
                fragmentTag = it
                currentFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            }
        }
        if (currentFragment == null && pageName != null) {
            // 创建一个fragment
            val cls = PageRouter.getRouteClass(pageName)
            // Reflection needs a no-argument constructor; a class that is not a Fragment gives
            // null, and the activity then closes itself.
            val instance: Any? = cls?.newInstance()
            currentFragment = instance as? Fragment
            currentFragment ?: run {
                finish()
                return
            }

            // 传递参数
            intent.extras?.let {
                currentFragment!!.arguments = it
            }

            // The tag is the fragment's hash code as text, for example "12345678", and
            // onSaveInstanceState stores it for the next recreation.
            supportFragmentManager.beginTransaction()?.let { ft ->
                fragmentTag = currentFragment!!.hashCode().toString()
                ft.add(R.id.fl_container, currentFragment as Fragment, fragmentTag)
                ft.commitAllowingStateLoss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An empty tag is not stored, so a recreated activity with no fragment goes through normal
        // creation again.
        if (!TextUtils.isEmpty(fragmentTag)) outState.putString(FRAGMENT_SAVE_TAG, fragmentTag)
    }

    // Forwards the result to the fragment and, recursively, to all of its child fragments
    fun handleResult(
        fragment: Fragment,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        fragment.onActivityResult(requestCode, resultCode, data)
        var childFragment: List<Fragment>? = fragment.childFragmentManager.fragments
        childFragment?.forEach {
            handleResult(it, requestCode, resultCode, data)
        }
    }

    /**
     * Every top-level fragment gets the result, and handleResult passes it on to each nested
     * child, so deeply nested fragments see it too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.filter {
            it != null
        }.forEach {
            handleResult(it, requestCode, resultCode, data)
        }
    }

    companion object {
        private const val FRAGMENT_SAVE_TAG = "fragment_save_tag"
    }

}
