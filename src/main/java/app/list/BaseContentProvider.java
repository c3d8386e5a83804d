package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvotec.core.easy.BaseRecyclerAdapter;
import com.alvotec.core.easy.BaseRecyclerViewHolder;

import java.util.Objects;

/**
 * One row of a {@link BaseRecyclerAdapter}: it holds the row's data, builds the row's holder and
 * binds it. The adapter asks the first item of a view type to create the holder for that type.
 * <p>
 * Subclasses name their hooks in several ways; each form below falls through to the next, so
 * whichever one a subclass overrides is the one the adapter reaches.
 */
public class BaseContentProvider {

    private final Object data;
    private BaseRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    private BaseRecyclerViewHolder holder;
    private boolean visible;

    public BaseContentProvider(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    // ---- view type: getViewType -> getItemType -> getItemViewType -> itemType ----

    /** Depth of the row in a tree list: 0 for top-level rows. */
    public int getLevel() {
        return 0;
    }

    public int getViewType() {
        return getItemType();
    }

    public int getItemType() {
        return getItemViewType();
    }

    public int getItemViewType() {
        return itemType();
    }

    public int itemType() {
        return 0;
    }

    // ---- holder ----

    /**
     * Called by the adapter for the first item of a view type.
     */
    public BaseRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " creates no view holder");
    }

    /**
     * Inflates layoutId into parent (not attached) and wraps it in a holder.
     */
    public BaseRecyclerViewHolder createViewHolder(int layoutId, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseRecyclerViewHolder(view);
    }

    public BaseRecyclerViewHolder createHolder(int layoutId, ViewGroup parent) {
        return createViewHolder(layoutId, parent);
    }

    /**
     * Called by the adapter on every bind. The holder is remembered until it is recycled.
     */
    public void onBind(BaseRecyclerViewHolder viewHolder) {
        holder = viewHolder;
        viewHolder.setRecycleCallback(new BaseRecyclerViewHolder.RecycleCallback() {
            @Override
            public void run() {
                if (holder == viewHolder) {
                    holder = null;
                }
                onViewRecycled();
            }
        });
        bindViewHolder(viewHolder);
    }

    public void bindViewHolder(BaseRecyclerViewHolder viewHolder) {
        onBindViewHolder(viewHolder);
    }

    public void onBindViewHolder(BaseRecyclerViewHolder viewHolder) {
    }

    /**
     * The holder this item was last bound to, or null once it was recycled.
     */
    public BaseRecyclerViewHolder getHolder() {
        return holder;
    }

    public BaseRecyclerViewHolder viewHolder() {
        return holder;
    }

    // ---- adapter and list ----

    public void attachAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    public BaseRecyclerAdapter adapter() {
        return adapter;
    }

    /**
     * The list this item is shown in: the attached RecyclerView, else the bound view's parent.
     */
    public ViewGroup parentGroup() {
        if (recyclerView != null) {
            return recyclerView;
        }
        if (holder != null) {
            ViewParent parent = holder.itemView.getParent();
            if (parent instanceof ViewGroup) {
                return (ViewGroup) parent;
            }
        }
        return null;
    }

    /**
     * Index of this item in its adapter, or -1.
     */
    public int getItemPosition() {
        return adapter == null ? -1 : adapter.indexOfItem(this);
    }

    // ---- diffing and duplicates ----

    /**
     * Key for duplicate checks; null means the item has none.
     */
    public Object getKey() {
        return null;
    }

    public boolean matchesKey(Object key) {
        Object own = getKey();
        return own != null && own.equals(key);
    }

    /**
     * Same row: same class and same key, or same data when there is no key.
     */
    public boolean isSameItem(BaseContentProvider other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Object key = getKey();
        if (key != null) {
            return key.equals(other.getKey());
        }
        return other == this || Objects.equals(data, other.data);
    }

    public boolean isContentSame(BaseContentProvider other) {
        return other != null && (other == this || Objects.equals(data, other.data));
    }

    public Object getChangePayload(BaseContentProvider other) {
        return null;
    }

    /**
     * Called when the adapter keeps this (old) instance in place of an equal new one.
     */
    public void onReused() {
    }

    // ---- visibility and lifecycle ----

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * The holder this item was bound to has been recycled.
     */
    public void onViewRecycled() {
    }

    /**
     * The adapter lets go of its items (its view is gone).
     */
    public void release() {
        onDetach();
        holder = null;
        adapter = null;
        recyclerView = null;
    }

    public void onDetach() {
    }
}
