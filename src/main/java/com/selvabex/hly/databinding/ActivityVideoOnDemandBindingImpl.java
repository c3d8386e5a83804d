/*
 * Binds a video playback screen's views to a DemandVideoViewModel. Five observables, registered
 * under ids 0 to 4, drive a loading status view, layout visibilities and a countdown text, and
 * four BindingClickListener ids send taps back. Field changes set bits 0x1 to 0x10 in mDirtyFlags,
 * setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings reads and clears the bits
 * under a lock and refreshes only the views whose masks they hit.
 */
package com.selvabex.hly.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvabex.hly.viewmodel.DemandVideoViewModel;
import com.ixrotix.business.widget.living.DemandVideoControlView;
import com.ixrotix.business.widget.living.PlayerLoadingStatusView;
import com.ixrotix.business.widget.living.SnapShotThumbView;

import com.selvabex.huileya.BR;
import app.drawable.BindingAdapters;
import com.selvabex.huileya.R;
import app.drawable.StringIds;
import app.drawable.binding.callback.BindingClickListener;
import app.live.ui.node.LoadingStatusBindings;
import app.live.ui.node.StatusClickListener;

/**
 * Implements ClickHandler so the four listeners created in the constructor can report their ids to
 * handleClick.
 */
public class ActivityVideoOnDemandBindingImpl extends ActivityVideoOnDemandBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views known only by layout id take slots 11 to 15. Slots 0 to 10 are views that receive
        // bound values or listeners.
        sViewsWithIds.put(R.id.surfaceView, 11);
        sViewsWithIds.put(R.id.loadingStatusBg, 12);
        sViewsWithIds.put(R.id.dovControlView, 13);
        sViewsWithIds.put(R.id.changeDefinitionSuccess, 14);
        sViewsWithIds.put(R.id.finishTip, 15);
    }
    /**
     * Bits 0x1 to 0x10 stand for observable ids 0 to 4, 0x20 for a new view model and 0x40 for a
     * full refresh. It starts as all ones and is guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout definitionLayout;
    @NonNull
    public final ConstraintLayout speedLayout;
    @NonNull
    public final ImageView fullscreenIcon;
    @NonNull
    public final ConstraintLayout playbackLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener thumbClickListener;
    @Nullable
    public final View.OnClickListener playClickListener;
    @Nullable
    public final View.OnClickListener nextClickListener;
    @Nullable
    public final View.OnClickListener fullscreenClickListener;

    public ActivityVideoOnDemandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 16 covers slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityVideoOnDemandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observable slots for registration ids 0 to 4.
        super(bindingComponent, root, 5
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
                , (DemandVideoControlView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[9]
                , (ImageView) bindings[12]
            , (PlayerLoadingStatusView) bindings[1]
            , (SnapShotThumbView) bindings[10]
        , (SurfaceView) bindings[11]
                );
            this.autoPlayCountText.setTag(null);
            this.controlLayout.setTag(null);
            this.nextEpisodeButton.setTag(null);
            this.startPlayButton.setTag(null);
            this.loadingStatusView.setTag(null);
            this.rootLayout = (ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.definitionLayout = (ConstraintLayout) bindings[3];
            this.definitionLayout.setTag(null);
            this.speedLayout = (ConstraintLayout) bindings[6];
            this.speedLayout.setTag(null);
            this.fullscreenIcon = (ImageView) bindings[7];
            this.fullscreenIcon.setTag(null);
            this.playbackLayout = (ConstraintLayout) bindings[8];
            this.playbackLayout.setTag(null);
            this.thumbView.setTag(null);
            // Attaches this binding to the root view, so it can be found from that view later.
            setRootTag(root);
            // listeners
            thumbClickListener = new BindingClickListener(this, 4);
            playClickListener = new BindingClickListener(this, 1);
            nextClickListener = new BindingClickListener(this, 3);
            fullscreenClickListener = new BindingClickListener(this, 2);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 drops other pending bits without loss, because 0x40 is part of
                // every mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false. A wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            final DemandVideoViewModel variable_ = (DemandVideoViewModel) variable;
            com.selvabex.hly.databinding.ActivityVideoOnDemandBindingImpl.this.setViewModel(variable_);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DemandVideoViewModel ViewModel) {
        // Bit 0x20 is in every data mask, so a new view model makes every observable be re-read
        // and re-registered. The click listeners are not re-attached, since that needs 0x40.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id is the one used with updateRegistration: 0 maps to 0x1, 1 to 0x2, 2 to 0x4, 3 to
        // 0x8 and 4 to 0x10. Unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return onProgressChanged((ObservableInt) object, fieldId);
            }
            case 1 : {
                return onFullscreenChanged((ObservableBoolean) object, fieldId);
            }
            case 2 : {
                return onSpeedVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 3 : {
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            }
            case 4 : {
                return onAutoPlayCountChanged((ObservableInt) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only a BR._all notification, which observable fields send on set, marks the bit and returns
     * true to request a rebind. Bit 0x1 refreshes the loading status.
     */
    public final boolean onProgressChanged(ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the visibility of speedLayout.
     */
    public final boolean onFullscreenChanged(ObservableBoolean ViewModelFullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the visibility of playbackLayout.
     */
    public final boolean onSpeedVisibleChanged(ObservableBoolean ViewModelSpeedVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes controlLayout and the bindAutoPlayLayout call.
     */
    public final boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the countdown text on nextEpisodeButton.
     */
    public final boolean onAutoPlayCountChanged(ObservableInt ViewModelAutoPlayCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing under the lock means a change arriving mid-pass triggers a new pass
        // rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DemandVideoViewModel viewModel = this.viewModel;
        int viewModelProgressGet = 0;
        int speedVisibility = 0;
        int playbackVisibility = 0;
        int controlVisibility = 0;
        boolean viewModelAutoPlayVisibleGet = false;
        int viewModelAutoPlayMode = 0;
        java.lang.String resourcesGetStringAuto_play_count = null;
        StatusClickListener viewModelStatusListener = null;

        // 0x7f covers all seven bits. When none is set, every section below is skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.progress
                    ObservableInt viewModelProgress = viewModel != null ? viewModel.getViewState() : null;
                    // A null view model leaves the value at 0, which setLoadingStatus then
                    // receives.
                    updateRegistration(0, viewModelProgress);
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress != null ? viewModelProgress.get() : 0;
            }
            // The getSnapEnabled value is registered under id 1. True gives VISIBLE, while false
            // or a missing observable gives GONE, which removes the layout from measurement.
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.speedVisible
                    ObservableBoolean viewModelSpeedVisible = viewModel != null ? viewModel.getSnapEnabled() : null;
                    updateRegistration(1, viewModelSpeedVisible);
                    boolean viewModelSpeedVisibleGet = viewModelSpeedVisible != null ? viewModelSpeedVisible.get() : false;
                if ((dirtyFlags & 0x62L) != 0) {
                        dirtyFlags |= viewModelSpeedVisibleGet ? 0x100L : 0x80L;
                }
                    // read viewModel.speedVisible.get() ? View.VISIBLE : View.GONE
                    speedVisibility = viewModelSpeedVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Same rule for getThumbVisible under id 2: true gives VISIBLE, otherwise GONE.
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.playbackVisible
                    ObservableBoolean viewModelPlaybackVisible = viewModel != null ? viewModel.getThumbVisible() : null;
                    updateRegistration(2, viewModelPlaybackVisible);
                    boolean viewModelPlaybackVisibleGet = viewModelPlaybackVisible != null ? viewModelPlaybackVisible.get() : false;
                if ((dirtyFlags & 0x64L) != 0) {
                        dirtyFlags |= viewModelPlaybackVisibleGet ? 0x400L : 0x200L;
                }
                    // read viewModel.playbackVisible.get() ? View.VISIBLE : View.GONE
                    playbackVisibility = viewModelPlaybackVisibleGet ? View.VISIBLE : View.GONE;
            }
            // getCounterAnimId is a plain int and is not observed. It is re-read only when this
            // block runs for bit 0x8, 0x20 or 0x40. With no view model it stays 0, and the
            // visibility flag stays false, giving GONE.
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.autoPlayMode and viewModel.autoPlayVisible
                    ObservableBoolean viewModelAutoPlayVisible = null;
                    if (viewModel != null) {
                        viewModelAutoPlayMode = viewModel.getCounterAnimId();
                        viewModelAutoPlayVisible = viewModel.getCountdownVisible();
                    }
                    // Passing null unregisters whatever was observed under id 3.
                    updateRegistration(3, viewModelAutoPlayVisible);
                    viewModelAutoPlayVisibleGet = viewModelAutoPlayVisible != null ? viewModelAutoPlayVisible.get() : false;
                if ((dirtyFlags & 0x68L) != 0) {
                        dirtyFlags |= viewModelAutoPlayVisibleGet ? 0x1000L : 0x800L;
                }
                    // read viewModel.autoPlayVisible.get() ? View.VISIBLE : View.GONE
                    controlVisibility = viewModelAutoPlayVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Formats the seconds value into auto_play_count. For example, 5 becomes
            // getString(auto_play_count, 5), and a missing observable formats 0.
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.autoPlayCount
                    ObservableInt viewModelAutoPlayCount = viewModel != null ? viewModel.getCountdownSeconds() : null;
                    updateRegistration(4, viewModelAutoPlayCount);
                    int viewModelAutoPlayCountGet = viewModelAutoPlayCount != null ? viewModelAutoPlayCount.get() : 0;
                    // read @string/auto_play_count with viewModel.autoPlayCount.get()
                    resourcesGetStringAuto_play_count = nextEpisodeButton.getResources().getString(StringIds.auto_play_count, Integer.valueOf(viewModelAutoPlayCountGet));
            }
            // getPlayerHelper is not observable, so it is refreshed only when the view model is
            // replaced or everything is invalidated, and nothing is registered for it.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // read viewModel.statusListener
                    viewModelStatusListener = viewModel.getPlayerHelper();
            }
        }
        // One-time setup that depends on no data: it underlines autoPlayCountText and attaches the
        // four listeners.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setUnderLine(this.autoPlayCountText, true);
            // autoPlayCountText gets id 1 and startPlayButton gets id 3, and both cases call
            // onNextClick in handleClick.
            this.autoPlayCountText.setOnClickListener(this.playClickListener);
            this.startPlayButton.setOnClickListener(this.nextClickListener);
            this.fullscreenIcon.setOnClickListener(this.fullscreenClickListener);
            this.thumbView.setOnClickListener(this.thumbClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.controlLayout.setVisibility(controlVisibility);
            // The flag and the anim id come from the same 0x68 pass, so definitionLayout always
            // receives a matching pair.
            BindingAdapters.bindAutoPlayLayout(this.definitionLayout, viewModelAutoPlayVisibleGet, viewModelAutoPlayMode);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.nextEpisodeButton, resourcesGetStringAuto_play_count);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            LoadingStatusBindings.setLoadingStatus(this.loadingStatusView, viewModelProgressGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null listener is passed through when there is no view model.
            LoadingStatusBindings.setStatusClickListener(this.loadingStatusView, viewModelStatusListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.speedLayout.setVisibility(speedVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.playbackLayout.setVisibility(playbackVisibility);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Each case copies the view model into a local before the null check. With no view model,
        // or with an unlisted id, the tap is ignored. Id 2 from the fullscreen icon calls
        // stopCountdown, and id 4 from the thumbnail calls clickShotThumb.
        switch (sourceId) {
            case 1: {
                DemandVideoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNextClick();
                }
                break;
            }
            case 2: {
                DemandVideoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.stopCountdown();
                }
                break;
            }
            case 3: {
                DemandVideoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNextClick();
                }
                break;
            }
            case 4: {
                DemandVideoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clickShotThumb();
                }
                break;
            }
        }
    }

}
