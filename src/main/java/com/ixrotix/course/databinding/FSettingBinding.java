package com.ixrotix.course.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.course.viewmodel.SettingViewModel;

/**
 * Base for the settings layout. It keeps the clickable rows (account safety, clear cache, log,
 * log out, mobile network, debug), the mobile-data switch and the texts for cache size, version
 * and agreement. The row icons are taken but not stored. mViewModel is assigned through the
 * subclass's setViewModel.
 */
public abstract class FSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCache;
    @NonNull
    public final CheckBox cbSwitch;
    @NonNull
    public final ConstraintLayout clAccountSafe;
    @NonNull
    public final ConstraintLayout clClearCache;
    @NonNull
    public final ConstraintLayout clLog;
    @NonNull
    public final ConstraintLayout clLogout;
    @NonNull
    public final ConstraintLayout clNet;
    @NonNull
    public final ConstraintLayout clDebug;
    @NonNull
    public final TextView flagView;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvVersion;
    /**
     * Bindable, so notifyPropertyChanged(15), the "viewModel" id, reports a replacement to
     * observers.
     */
    @Bindable
    public SettingViewModel mViewModel;

    public FSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCache, CheckBox cbSwitch, ConstraintLayout clAccountSafe, ConstraintLayout clClearCache, ConstraintLayout clLog, ConstraintLayout clLogout, ConstraintLayout clNet, ConstraintLayout clDebug, TextView flagView, ImageView ivAccountSafe, ImageView ivClearCache, ImageView ivLog, ImageView ivLogout, ImageView ivNet, ImageView ivVersion, TextView tvAccountSafe, ImageView rightIcon1, ImageView rightIcon2, ImageView rightIcon4, TextView tvAgreement, TextView tvCompany, TextView tvCopyRight, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCache = tvCache;
        this.cbSwitch = cbSwitch;
        this.clAccountSafe = clAccountSafe;
        this.clClearCache = clClearCache;
        this.clLog = clLog;
        this.clLogout = clLogout;
        this.clNet = clNet;
        this.clDebug = clDebug;
        this.flagView = flagView;
        this.tvAgreement = tvAgreement;
        this.tvVersion = tvVersion;
    }
}
