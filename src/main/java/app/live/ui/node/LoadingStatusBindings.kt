/*
 * Maps an integer loading status and a retry/back click listener onto a PlayerLoadingStatusView
 * through two data-binding attributes.
 */
package app.live.ui.node

import android.view.View
import androidx.databinding.BindingAdapter
import com.ixrotix.business.widget.living.PlayerLoadingStatusView

object LoadingStatusBindings {
    @JvmStatic
    @BindingAdapter("adapterLoadingStatus")
    fun setLoadingStatus(v: View, status: Int) {
        val view = v as? PlayerLoadingStatusView ?: return
        // Statuses 0 and 1 both show loading. Values outside 0 to 4 leave the view unchanged, and
        // views of other types return at the cast above.
        when (status) {
           
            0, 1 -> {
                view.showLoading()
            }
            2 -> {
                view.showReduceDefinition()
            }
            3 -> {
                view.showLoadingError()
            }
            4 -> {
                view.hideLoadingStatus()
            }
        }
    }


    @JvmStatic
    @BindingAdapter("addStatusClickListener")
    fun setStatusClickListener(v: View, listener: StatusClickListener?) {
        val view = v as? PlayerLoadingStatusView ?: return
        view.setStatusClickListener(listener)
    }
}
