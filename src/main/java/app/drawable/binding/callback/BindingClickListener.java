package app.drawable.binding.callback;

import android.view.View;

/**
 * The click callback of the hand-copied data-binding Impl classes (missing from the tree; written
 * in the form of the generated androidx.databinding.generated.callback.OnClickListener): each
 * bound view gets one listener carrying its source id, and a click is handed to the binding's
 * {@link ClickHandler} with that id.
 */
public final class BindingClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public BindingClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.handleClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void handleClick(int sourceId, View callbackArg_0);
    }
}
