/*
 * Declares only the bindable AboutUsContentViewModel field. The views and binding logic live in
 * the subclass, and the constructor just forwards to ViewDataBinding.
 */
package com.ixrotix.course.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.course.viewmodel.AboutUsContentViewModel;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
    @Bindable
    public AboutUsContentViewModel mViewModel;
    public FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
