/*
 * Declares the bindable WelcomeItem field for a welcome list item. Subclasses must implement
 * setItem, and the constructor only forwards to ViewDataBinding.
 */
package com.ixrotix.course.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.course.view.WelcomeItem;

public abstract class ItemWelcomeBinding extends ViewDataBinding {
    @Bindable
    public WelcomeItem mItem;
    public ItemWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable WelcomeItem item);
}
