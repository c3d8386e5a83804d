/*
 * A fragment that only sets its layout and dark status-bar text; it has no other behaviour.
 */
package com.selvabex.hly.main

import com.alvotec.core.base.BaseFragment
import app.drawable.LayoutRes

class HLYConsultFragment : BaseFragment() {
    override fun initViewConfig() {
        mViewConfig.also {
            it.setLayoutId(LayoutRes.fragment_hui_le_ya_cousult)
            it.setUseDarkStatusTextColor(true)
        }
    }
}
