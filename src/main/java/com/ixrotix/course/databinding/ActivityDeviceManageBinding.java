/*
 * Abstract base binding for the device-management layout; its constructor takes two tip text views
 * and two recycler views but stores none of them.
 */
package com.ixrotix.course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeviceManageBinding extends ViewDataBinding {

    public ActivityDeviceManageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDeviceTips, TextView tvOtherDeviceTips, RecyclerView rvOtherDevice, RecyclerView rvLoginDevices) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
