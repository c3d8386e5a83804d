/*
 * Logout confirm callback; calls logoutReq on the fragment's view model.
 */
package com.ixrotix.course.view.mine

class LogoutAction(private val observer: SettingEventObserver) : () -> Unit {
    override fun invoke() {
        observer.fragment.mViewModel.logoutReq()
    }
}
