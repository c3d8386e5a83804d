/*
 * Abstract base binding for the welcome layout; its constructor accepts the image view but keeps
 * no field for it and passes only component, root and field count upward.
 */
package com.ixrotix.course.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * 欢迎页
 */
public abstract class AWelcomeBinding extends ViewDataBinding {

    public AWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
