/*
 * Declares the view references and the bindable view-model slot that
 * ActivityOfflineCacheLoadedBindingImpl fills and reads. The constructor hands the component, root
 * and observable-field count to ViewDataBinding, then keeps five of the supplied views as final
 * fields.
 */
package com.selvabex.hly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.hly.viewmodel.OfflineCacheLoadedViewModel;

public abstract class ActivityOfflineCacheLoadedBinding extends ViewDataBinding {

    /**
     * setViewModel in the implementation writes this field, marks its dirty bit and requests a
     * rebind. executeBindings and handleClick each read it once per call.
     */
    @Bindable
    public OfflineCacheLoadedViewModel viewModel;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final ConstraintLayout layoutButtons;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final ImageView ivCheckbox;

    @NonNull
    public final TextView tvDelete;

    public ActivityOfflineCacheLoadedBinding(Object bindingComponent,
                                             View root,
                                             int localFieldCount,
                                             TextView tvSummary,
                                             ConstraintLayout clCourse,
                                             ConstraintLayout layoutButtons,
                                             ConstraintLayout clTitle,
                                             ImageView ivAction,
                                             RecyclerView rvChapter,
                                             RecyclerView rvCourse,
                                             ImageView ivCheckbox,
                                             TextView tvDelete) {
        // localFieldCount sizes the base class's listener slots. The implementation passes 4,
        // matching its local field ids 0–3.
        super(bindingComponent, root, localFieldCount);
        this.tvSummary = tvSummary;
        this.layoutButtons = layoutButtons;
        this.ivAction = ivAction;
        this.ivCheckbox = ivCheckbox;
        this.tvDelete = tvDelete;
    }
}
