/*
 * Declares the video playback screen's binding type: the views that callers reach directly, plus
 * the bindable DemandVideoViewModel that ActivityVideoOnDemandBindingImpl fills and reads.
 */
package com.selvabex.hly.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selvabex.hly.viewmodel.DemandVideoViewModel;
import com.ixrotix.business.widget.living.DemandVideoControlView;
import com.ixrotix.business.widget.living.PlayerLoadingStatusView;
import com.ixrotix.business.widget.living.SnapShotThumbView;

/**
 * Abstract so the concrete binding can supply executeBindings, the dirty flags and click handling,
 * while callers program against these fields.
 */
public abstract class ActivityVideoOnDemandBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout controlLayout;
    @NonNull
    public final TextView autoPlayCountText;
    @NonNull
    public final TextView nextEpisodeButton;
    @NonNull
    public final TextView startPlayButton;
    @NonNull
    public final PlayerLoadingStatusView loadingStatusView;
    @NonNull
    public final SnapShotThumbView thumbView;
    /**
     * Written by the subclass's setViewModel and read by its executeBindings and handleClick. It
     * is null until a view model is set.
     */
    @Bindable
    public DemandVideoViewModel viewModel;

    public ActivityVideoOnDemandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView autoPlayCountText
        , TextView changeDefinitionSuccess
        , ConstraintLayout controlLayout
        , TextView nextEpisodeButton
        , DemandVideoControlView dovControlView
        , TextView finishTip
        , TextView startPlayButton
        , ImageView loadingStatusBg
        , PlayerLoadingStatusView loadingStatusView
        , SnapShotThumbView thumbView
        , SurfaceView surfaceView
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve for
        // updateRegistration ids.
        super(_bindingComponent, _root, _localFieldCount);
        // Only six of the received views are kept in fields; the others are passed in but not
        // stored here.
        this.autoPlayCountText = autoPlayCountText;
        this.controlLayout = controlLayout;
        this.nextEpisodeButton = nextEpisodeButton;
        this.startPlayButton = startPlayButton;
        this.loadingStatusView = loadingStatusView;
        this.thumbView = thumbView;
    }
}
