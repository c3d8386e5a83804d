/*
 * Keeps the views of a live stream screen in step with a LivingStreamViewModel, and sends clicks
 * and check box changes back to it. Eight observable fields of the view model are watched under
 * local ids 0 to 7. A change to one of them sets its bit in mDirtyFlags and asks for a rebind,
 * while setViewModel sets bit 8 and invalidateAll sets bit 9. executeBindings takes and clears
 * those bits, reads only the fields whose own bit (or bit 8 or 9) is set, and writes only the
 * views those fields drive. Clicks arrive through BindingClickListener as handleClick with a
 * source id, and the check box writes back through checkBoxListener.
 */
package com.selvabex.hly.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.hly.viewmodel.LivingStreamViewModel;
import com.selvabex.hly.viewmodel.PlayerViewModel;
import com.alvotec.core.ui.view.FixBugViewPager;
import com.ixrotix.business.widget.living.ApplyConnectMICView;
import com.ixrotix.business.widget.living.ConnectingMICView;
import com.ixrotix.business.widget.living.LivingVideoControlView;
import com.ixrotix.business.widget.living.LivingVideoPortraitControlView;
import com.ixrotix.business.widget.living.PlayerLoadingStatusView;
import com.ixrotix.business.widget.living.PortraitConnectingMICView;
import com.ixrotix.business.widget.living.SnapShotThumbView;

import com.selvabex.huileya.BR;
import app.drawable.BindingAdapters;
import com.selvabex.huileya.R;

import app.drawable.DrawableIds;

import app.drawable.StringIds;
import app.drawable.binding.callback.BindingClickListener;
import app.live.ui.node.LoadingStatusBindings;

/**
 * Implements BindingClickListener.ClickHandler so that the three BindingClickListener objects
 * built in the constructor can call back into handleClick with their source id.
 */
public class ActivityLivingStreamBindingImpl extends ActivityLivingStreamBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no included layouts, so mapBindings has no included bindings
        // to resolve.
        sIncludes = null;
        // Maps view ids to slots 13 to 29 of the 30-slot bindings array that mapBindings fills.
        // Slots 0 to 12 are left for views that carry binding expressions, which mapBindings finds
        // by their tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.surfaceView, 14);
        sViewsWithIds.put(R.id.loadingStatusBg, 15);
        sViewsWithIds.put(R.id.changeDefinitionSuccess, 16);
        sViewsWithIds.put(R.id.center, 17);
        sViewsWithIds.put(R.id.portraitConnectingView, 18);
        sViewsWithIds.put(R.id.connectMicEnd, 19);
        sViewsWithIds.put(R.id.newMessage, 20);
        sViewsWithIds.put(R.id.clBullet, 21);
        sViewsWithIds.put(R.id.rvBullet, 22);
        sViewsWithIds.put(R.id.clSwitch, 23);
        sViewsWithIds.put(R.id.rvTab, 24);
        sViewsWithIds.put(R.id.viewPager, 25);
        sViewsWithIds.put(R.id.applyConnectView, 26);
        sViewsWithIds.put(R.id.connectingMicView, 27);
        sViewsWithIds.put(R.id.snapThumbView, 28);
        sViewsWithIds.put(R.id.lockTip, 29);
    }

    // Writes the check box state back into the view model
    public InverseBindingListener checkBoxListener = new InverseBindingListener() {
        // This fires when the user toggles checkBox. The state is stored into onlyTeacherSee,
        // and that field change then marks bit 4 dirty.
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            LivingStreamViewModel viewModel = ActivityLivingStreamBindingImpl.this.viewModel;
            // The binding's current viewModel is read at call time, so this listener never needs
            // replacing. With no view model, or no onlyTeacherSee field, the toggle is simply not
            // stored.
            if (viewModel != null) {
                ObservableBoolean onlyTeacherSee = viewModel.getOnlyTeacherSee();
                if (onlyTeacherSee != null) {
                    onlyTeacherSee.set(checked);
                }
            }
        }
    };

    // Bits 0-7: observable fields of the view model, bit 8: view model, bit 9: initial binding
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout controlLayout;
    @NonNull
    public final TextView liveStatusText;
    @NonNull
    public final TextView progressText;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    /**
     * Walks the inflated view tree once with mapBindings, which returns an array of 30 views
     * indexed as sIncludes and sViewsWithIds describe, and hands that array to the second
     * constructor.
     */
    public ActivityLivingStreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 8 as the count of local observable fields, which must match the ids 0 to 7 used by
     * onFieldChange and updateRegistration, then casts each array slot to its view type for the
     * superclass.
     */
    public ActivityLivingStreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (ApplyConnectMICView) bindings[26]
            , (View) bindings[17]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[19]
            , (ConnectingMICView) bindings[27]
            , (FrameLayout) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[15]
            , (PlayerLoadingStatusView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[29]
            , (LivingVideoPortraitControlView) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (PortraitConnectingMICView) bindings[18]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[24]
            , (SnapShotThumbView) bindings[28]
            , (SurfaceView) bindings[14]
            , (CheckBox) bindings[9]
            , (LivingVideoControlView) bindings[1]
            , (ConstraintLayout) bindings[11]
            , (FixBugViewPager) bindings[25]
            );
        this.controlLayout = (ConstraintLayout) bindings[23];
        this.liveStatusText = (TextView) bindings[19];
        this.progressText = (TextView) bindings[20];
        // Clearing each tag removes the marker that mapBindings used to find views with binding
        // expressions, so no leftover binding tag stays on the views.
        this.topLayout.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.controlLayout.setTag(null);
        this.loadingStatusView.setTag(null);
        this.liveStatusText.setTag(null);
        this.portraitControlView.setTag(null);
        // Slots 4 and 5 are not passed to the superclass, so this class keeps its own fields for
        // constraintLayout and imageView.
        this.constraintLayout = (ConstraintLayout) bindings[4];
        this.constraintLayout.setTag(null);
        this.imageView = (ImageView) bindings[5];
        this.imageView.setTag(null);
        this.tipText.setTag(null);
        this.checkBox.setTag(null);
        this.speedText.setTag(null);
        this.progressText.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The source ids passed here are the ones onClick switches on. mCallback1 has id 2 and is
        // set on durationText; mCallback2 has id 1 and is set on imageView; mCallback3 has id 3 and is
        // set on liveStatusText.
        mCallback1 = new BindingClickListener(this, 2);
        mCallback2 = new BindingClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 3);
        // Sets bit 9 so the first pass binds every view and attaches mCallback1 to mCallback3 and
        // checkBoxListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 9 alone already selects every apply block in
        // executeBindings: each of their masks includes 0x200, so any bits set earlier are
        // covered.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is still set. executeBindings clears all bits at its
        // start, so this turns false once a pass has begun.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and leaves this binding
        // unchanged, which tells the caller that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LivingStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LivingStreamViewModel ViewModel) {
        // The field is written outside the lock and bit 8 inside it. Bit 8 is part of every 0x3xx
        // mask in executeBindings, so the next pass re-reads all eight observable fields of the
        // new view model and moves its registrations to them.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies property callbacks registered on this binding for BR.viewModel before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from one of the eight registered observables by the local id given to
        // updateRegistration in executeBindings; an unknown id returns false, so no rebind
        // follows. For example, a change to micEnabled, registered under id 5, lands in
        // onFieldMicEnabled and sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onFieldPlaybackReady((ObservableBoolean) object, fieldId);
            case 1 :
                return onFieldLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onFieldLineIndex((ObservableInt) object, fieldId);
            case 3 :
                return onFieldFinished((ObservableBoolean) object, fieldId);
            case 4 :
                return onFieldOnlyTeacherSee((ObservableBoolean) object, fieldId);
            case 5 :
                return onFieldMicEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onFieldKickedOut((ObservableBoolean) object, fieldId);
            case 7 :
                return onFieldLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldPlaybackReady(ObservableBoolean viewModelPlaybackReady, int fieldId) {
        // ObservableBoolean and ObservableInt report a set value with BR._all, so that is the only
        // id acted on, and returning true makes ViewDataBinding schedule a rebind. The other seven
        // onField methods follow the same pattern with bits 0x2 to 0x80.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldLoading(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldLineIndex(ObservableInt viewModelLineIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldFinished(ObservableBoolean viewModelFinished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldOnlyTeacherSee(ObservableBoolean viewModelOnlyTeacherSee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldMicEnabled(ObservableBoolean viewModelMicEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldKickedOut(ObservableBoolean viewModelKickedOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 is the highest per-field bit, which leaves bits 8 and 9 for the view model and the full
     * rebind.
     */
    public final boolean onFieldLoadingState(ObservableBoolean viewModelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock. A field change that lands
        // while views are being updated then sets a fresh bit and is handled in the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LivingStreamViewModel viewModel = this.viewModel;
        int progressVisibility;
        int playbackReadyVisibility;
        int loadingVisibility;
        int lineIndex;
        int finishedVisibility;
        int micVisibility;
        boolean kickedOut;
        int buttonTextColor;
        String titleString;
        Drawable buttonBackground;
        String buttonString;
        int portraitControlVisibility;
        boolean notKickedOut;
        boolean onlyTeacherSee;
        // 0x3ff covers bits 0 to 9, so this section is skipped only when no field bit, view model
        // bit or full-rebind bit is set.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            progressVisibility = View.GONE;
            // Each field is read when its own bit, bit 8 or bit 9 is set: 0x301 is playbackReady
            // (0x1) plus 0x100 and 0x200. After setViewModel only 0x100 is set, which still
            // matches all eight such masks.
            long playbackReadyDirty = dirtyFlags & 0x301L;
            if (playbackReadyDirty != 0L) {
                ObservableBoolean playbackReady;
                if (viewModel != null) {
                    playbackReady = viewModel.getPlaybackReady();
                } else {
                    playbackReady = null;
                }
                // Registers this binding as a listener of the current playbackReady object under
                // local id 0, so a later set on it calls onFieldChange with id 0. Calling it again
                // with a different object moves the listener to that object.
                updateRegistration(0, playbackReady);
                boolean playbackReadyValue;
                if (playbackReady != null) {
                    playbackReadyValue = playbackReady.get();
                } else {
                    // A missing view model or field counts as false, which hides constraintLayout.
                    playbackReadyValue = false;
                }
                if (playbackReadyDirty != 0L) {
                    dirtyFlags |= playbackReadyValue ? 0x2000000L : 0x1000000L;
                }
                if (!playbackReadyValue) {
                    playbackReadyVisibility = View.GONE;
                } else {
                    playbackReadyVisibility = View.VISIBLE;
                }
            } else {
                playbackReadyVisibility = 0;
            }
            long loadingDirty = dirtyFlags & 0x302L;
            if (loadingDirty != 0L) {
                ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                } else {
                    loading = null;
                }
                updateRegistration(1, loading);
                boolean loadingValue;
                if (loading != null) {
                    loadingValue = loading.get();
                } else {
                    loadingValue = false;
                }
                if (loadingDirty != 0L) {
                    if (loadingValue) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x400000L;
                    }
                }
                // The same loading flag drives two views in opposite ways: true shows speedText
                // and hides portraitControlView, and false does the reverse.
                loadingVisibility = loadingValue ? View.VISIBLE : View.GONE;
                if (loadingValue) {
                    portraitControlVisibility = View.GONE;
                } else {
                    portraitControlVisibility = View.VISIBLE;
                }
            } else {
                loadingVisibility = 0;
                portraitControlVisibility = 0;
            }
            // The line index is read as a plain int and falls back to 0 when there is no view
            // model or field.
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableInt lineIndexField;
                if (viewModel != null) {
                    lineIndexField = viewModel.getLineIndex();
                } else {
                    lineIndexField = null;
                }
                updateRegistration(2, lineIndexField);
                if (lineIndexField != null) {
                    lineIndex = lineIndexField.get();
                } else {
                    lineIndex = 0;
                }
            } else {
                lineIndex = 0;
            }
            long finishedDirty = dirtyFlags & 0x308L;
            if (finishedDirty != 0L) {
                ObservableBoolean finished;
                if (viewModel != null) {
                    finished = viewModel.getFinished();
                } else {
                    finished = null;
                }
                updateRegistration(3, finished);
                boolean finishedValue;
                if (finished != null) {
                    finishedValue = finished.get();
                } else {
                    finishedValue = false;
                }
                if (finishedDirty != 0L) {
                    dirtyFlags |= finishedValue ? 0x20000000L : 0x10000000L;
                }
                if (!finishedValue) {
                    finishedVisibility = View.GONE;
                } else {
                    finishedVisibility = View.VISIBLE;
                }
            } else {
                finishedVisibility = 0;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableBoolean onlyTeacherSeeField;
                if (viewModel != null) {
                    onlyTeacherSeeField = viewModel.getOnlyTeacherSee();
                } else {
                    onlyTeacherSeeField = null;
                }
                // Registering onlyTeacherSee under id 4 is what brings the write from
                // checkBoxListener back here as bit 0x10, so the checked state is applied again.
                updateRegistration(4, onlyTeacherSeeField);
                if (onlyTeacherSeeField != null) {
                    onlyTeacherSee = onlyTeacherSeeField.get();
                } else {
                    onlyTeacherSee = false;
                }
            } else {
                onlyTeacherSee = false;
            }
            long micEnabledDirty = dirtyFlags & 0x320L;
            if (micEnabledDirty != 0L) {
                ObservableBoolean micEnabled;
                if (viewModel != null) {
                    micEnabled = viewModel.getMicEnabled();
                } else {
                    micEnabled = null;
                }
                updateRegistration(5, micEnabled);
                boolean micEnabledValue;
                if (micEnabled != null) {
                    micEnabledValue = micEnabled.get();
                } else {
                    micEnabledValue = false;
                }
                if (micEnabledDirty != 0L) {
                    dirtyFlags |= micEnabledValue ? 0x20000L : 0x10000L;
                }
                if (!micEnabledValue) {
                    // INVISIBLE rather than GONE keeps the space of tipText and checkBox in the
                    // layout while the mic is off.
                    micVisibility = View.INVISIBLE;
                } else {
                    micVisibility = View.VISIBLE;
                }
            } else {
                micVisibility = 0;
            }
            long kickedOutDirty = dirtyFlags & 0x340L;
            if (kickedOutDirty != 0L) {
                ObservableBoolean kickedOutField;
                if (viewModel != null) {
                    kickedOutField = viewModel.getKickedOut();
                } else {
                    kickedOutField = null;
                }
                updateRegistration(6, kickedOutField);
                if (kickedOutField != null) {
                    kickedOut = kickedOutField.get();
                } else {
                    kickedOut = false;
                }
                if (kickedOutDirty != 0L) {
                    if (kickedOut) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x8000L | 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x4000L | 0x40000L | 0x100000L;
                    }
                }
                // This drives the underline on durationText, so the button is underlined only while
                // the user has not been kicked out.
                notKickedOut = !kickedOut;
                // Text color, title, label and background all switch on the same kickedOut value.
                // True gives white text on bg_living_knew with the i_know label and the
                // removed-from-room title. False gives color_B8E800 text, no background, the
                // i_know2 label and the playback title.
                buttonTextColor = kickedOut ? ViewDataBinding.getColorFromResource(durationText, R.color.white)
                        : ViewDataBinding.getColorFromResource(durationText, R.color.color_B8E800);
                titleString = titleText.getResources()
                        .getString(kickedOut ? StringIds.you_were_removed_from_living_room : StringIds.living_finished_is_creating_play_back);
                if (kickedOut) {
                    buttonString = durationText.getResources().getString(StringIds.i_know);
                } else {
                    buttonString = durationText.getResources().getString(StringIds.i_know2);
                }
                // A null drawable is passed through to setBackground, so the background set while
                // kicked out is removed once kickedOut turns false.
                buttonBackground = kickedOut ? AppCompatResources.getDrawable(durationText.getContext(), DrawableIds.bg_living_knew) : null;
            } else {
                buttonString = null;
                buttonBackground = null;
                buttonTextColor = 0;
                titleString = null;
                kickedOut = false;
                notKickedOut = false;
            }
            long loadingStateDirty = dirtyFlags & 0x380L;
            if (loadingStateDirty != 0L) {
                ObservableBoolean loadingState;
                if (viewModel != null) {
                    loadingState = viewModel.getLoadingState();
                } else {
                    loadingState = null;
                }
                updateRegistration(7, loadingState);
                boolean loadingStateValue;
                if (loadingState != null) {
                    loadingStateValue = loadingState.get();
                } else {
                    loadingStateValue = false;
                }
                if (loadingStateDirty != 0L) {
                    dirtyFlags |= loadingStateValue ? 0x8000000L : 0x4000000L;
                }
                // progressVisibility starts as GONE at the top of this section and becomes VISIBLE
                // only here, so progressText shows only while loadingState is true.
                if (loadingStateValue) {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                progressVisibility = 0;
            }
        } else {
            // These are placeholder values for a pass with no relevant bit, and none of them
            // reaches a view, since every apply block below tests a mask inside 0x3ff. The same
            // holds for the zero and null fallbacks in each branch above, because each pairs with
            // the same mask as its apply block.
            portraitControlVisibility = 0;
            buttonString = null;
            buttonBackground = null;
            playbackReadyVisibility = 0;
            loadingVisibility = 0;
            finishedVisibility = 0;
            notKickedOut = false;
            onlyTeacherSee = false;
            buttonTextColor = 0;
            titleString = null;
            kickedOut = false;
            lineIndex = 0;
            micVisibility = 0;
            progressVisibility = 0;
        }
        // Each apply block tests the same mask that computed its values, so a view is touched only
        // when the data behind it may have changed. For example, a micEnabled change (0x20) runs
        // only the 0x320 block, which sets the visibility of tipText and checkBox.
        if ((dirtyFlags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
            BindingAdapters.setUnderLine(this.durationText, notKickedOut);
            ViewBindingAdapter.setBackground(this.durationText, buttonBackground);
            TextViewBindingAdapter.setText(this.durationText, buttonString);
            this.durationText.setTextColor(buttonTextColor);
            // Passes the kickedOut flag together with the 20dp and 10dp dimensions; which margin
            // results is decided inside BindingAdapters.setOneTopMargin.
            BindingAdapters.setOneTopMargin(this.durationText, kickedOut, this.durationText.getResources().getDimension(R.dimen.dimen_20_dp),
                    this.durationText.getResources().getDimension(R.dimen.dimen_10_dp));
        }
        // Click and checkbox listeners are attached only on a full rebind. They read viewModel
        // when invoked, so a later view model change needs no re-attach.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.durationText.setOnClickListener(mCallback1);
            BindingAdapters.setUnderLine(this.liveStatusText, true);
            this.liveStatusText.setOnClickListener(mCallback3);
            this.imageView.setOnClickListener(mCallback2);
            // No plain check-change listener is passed, only checkBoxListener, which is called on
            // each toggle to copy the state into onlyTeacherSee.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxListener);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            this.controlLayout.setVisibility(finishedVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // Hands the line index to LoadingStatusBindings, which decides how loadingStatusView
            // shows it.
            LoadingStatusBindings.setLoadingStatus(this.loadingStatusView, lineIndex);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            this.portraitControlView.setVisibility(portraitControlVisibility);
            this.speedText.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.constraintLayout.setVisibility(playbackReadyVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.tipText.setVisibility(micVisibility);
            this.checkBox.setVisibility(micVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // Completes the round trip started by checkBoxListener: a user toggle sets
            // onlyTeacherSee, its change marks 0x10, and this call writes the same value back.
            // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs,
            // so the write-back does not fire the listener again.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, onlyTeacherSee);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            this.progressText.setVisibility(progressVisibility);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Case 1 comes from imageView, and cases 2 and 3 come from durationText and liveStatusText. A
        // click made while viewModel is null is ignored.
        switch(sourceId) {
            case 1: {
                LivingStreamViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The click only forwards to notifyPlayerStatus, and the reaction lives in the
                    // view model.
                    viewModel.notifyPlayerStatus();
                }
                break;
            }
            // Cases 2 and 3 both end in exit on the view model, so the two ids differ only in
            // which view was clicked.
            case 2: {
                PlayerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.exit();
                }
                break;
            }
            case 3: {
                PlayerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.exit();
                }
                break;
            }
        }
    }
}
