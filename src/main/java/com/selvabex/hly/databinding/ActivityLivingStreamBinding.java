/*
 * Abstract binding for the live-stream layout that keeps eleven of the layout's views as final
 * fields and holds a bindable LivingStreamViewModel. The constructor receives the layout's views
 * in a fixed order, stores those eleven and passes the component, root and slot count to
 * ViewDataBinding. A subclass supplies the views and binds the model into them.
 */
package com.selvabex.hly.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.hly.viewmodel.LivingStreamViewModel;
import com.alvotec.core.ui.view.FixBugViewPager;
import com.ixrotix.business.widget.living.ApplyConnectMICView;
import com.ixrotix.business.widget.living.ConnectingMICView;
import com.ixrotix.business.widget.living.LivingVideoControlView;
import com.ixrotix.business.widget.living.LivingVideoPortraitControlView;
import com.ixrotix.business.widget.living.PlayerLoadingStatusView;
import com.ixrotix.business.widget.living.PortraitConnectingMICView;
import com.ixrotix.business.widget.living.SnapShotThumbView;

public abstract class ActivityLivingStreamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout liveStatusLayout;

  @NonNull
  public final PlayerLoadingStatusView loadingStatusView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LivingVideoPortraitControlView portraitControlView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LivingVideoControlView landscapeControlView;

  @NonNull
  public final ConstraintLayout topLayout;

  @Bindable
  public LivingStreamViewModel viewModel;

  /**
   * Parameter order must match the order in which the subclass passes its bound views; views such
   * as applyMIC, viewPager and easyPlayerSurfaceView are accepted but not stored, so code outside
   * reaches only the eleven fields assigned below.
   */
  public ActivityLivingStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ApplyConnectMICView applyMIC, View bgMask2, TextView btnClear, ConstraintLayout connectLayout,
      ConstraintLayout controlLayout, ConstraintLayout previewLayout, TextView liveStatusText,
      ConnectingMICView connectingMIC, FrameLayout frameLayout, TextView speedText,
      TextView durationText, ConstraintLayout liveStatusLayout, ImageView imageView,
      PlayerLoadingStatusView loadingStatusView, TextView titleText, TextView retryText,
      LivingVideoPortraitControlView portraitControlView, TextView progressText, TextView tipText,
      PortraitConnectingMICView portraitConnectingMIC, RecyclerView chatRecyclerView,
      RecyclerView recyclerView, SnapShotThumbView snapShotThumb,
      SurfaceView easyPlayerSurfaceView, CheckBox checkBox,
      LivingVideoControlView landscapeControlView, ConstraintLayout topLayout,
      FixBugViewPager viewPager) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size the slots for observable
    // registrations before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.previewLayout = previewLayout;
    this.speedText = speedText;
    this.durationText = durationText;
    this.liveStatusLayout = liveStatusLayout;
    this.loadingStatusView = loadingStatusView;
    this.titleText = titleText;
    this.portraitControlView = portraitControlView;
    this.tipText = tipText;
    this.checkBox = checkBox;
    this.landscapeControlView = landscapeControlView;
    this.topLayout = topLayout;
  }
}
