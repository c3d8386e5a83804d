/*
 * Wraps a click callback with a fixed item position, so each click forwards that position and the
 * clicked view to ItemClickCallback.onItemClick.
 */
package app.ui.listener2;

import android.view.View;

/**
 * 带Item下标的点击事件
 *
 */
public final class IndexClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;

    public final int position;

    public interface ItemClickCallback {
        void onItemClick(int position, View child);
    }

    public IndexClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null callback throws NullPointerException here, because the constructor doesn't check
        // it.
        this.callback.onItemClick(position, v);
    }
}
