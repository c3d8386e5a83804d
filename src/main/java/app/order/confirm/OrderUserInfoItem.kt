/*
 * Supplies the user-info row of a list, with view type 11. It shows the cached user's nickname and
 * phone rather than any field of the order it holds.
 */
package app.order.confirm

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.session.UserCache
import app.list.BaseContentProvider
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.ixrotix.business.data.raw.OrderDetailEntity

internal class OrderUserInfoItem(order:OrderDetailEntity) : BaseContentProvider(order) {
    override fun getViewType(): Int {
        return 11
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutRes.c_hly_order_user_info, parent, false)
        )
    }

    /**
     * The order only gates binding: data that is not an OrderDetailEntity leaves the row as last
     * bound. When UserCache has no user info, both texts are set to null, which TextView shows as
     * empty.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? OrderDetailEntity)?.apply {
            val tvNickName = viewHolder.getView(IdRes2.tv_user_name) as TextView
            tvNickName.text = UserCache.getUserInfo()?.nickname
            val tvPhone = viewHolder.getView(IdRes2.tv_phone) as TextView
            tvPhone.text = UserCache.getUserInfo()?.phone
        }
    }
}
