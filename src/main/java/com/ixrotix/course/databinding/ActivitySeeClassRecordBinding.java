/*
 * Declares the bindable view model and the checkbox field used by the record-screen binding. The
 * constructor receives five views but keeps only checkBox as a field.
 */
package com.ixrotix.course.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrotix.course.viewmodel.SeeClassRecordViewModel;

public abstract class ActivitySeeClassRecordBinding extends ViewDataBinding {
    /**
     * Written by the implementation's setViewModel, and read during executeBindings and when a
     * click is handled.
     */
    @Bindable
    public SeeClassRecordViewModel mViewModel;
    @NonNull
    public final CheckBox checkBox;
    public ActivitySeeClassRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, ConstraintLayout clSwitch, TabLayout tabLayout
        , ConstraintLayout tb, ViewPager vpSeeClassRecord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
}
