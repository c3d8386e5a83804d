/*
 * Declares the view references and the bindable view-model field for a video-list detail layout
 * backed by SeeVideosListDetailViewModel. The constructor passes the binding component, root and
 * local field count to ViewDataBinding, then stores seven of the fifteen views it receives as
 * final fields.
 */
package com.selvabex.hly.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selvabex.hly.main.viewmodel.SeeVideosListDetailViewModel;

public abstract class ActivitySeeVideosListDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final ImageView ivPlayIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDescription;

   /**
    * Starts as null until something assigns it, so any reader must handle the unset case.
    */
   @Bindable
   public SeeVideosListDetailViewModel mViewModel;

    /**
     * A subclass must pass views in exactly this parameter order. Neighbouring parameters of the
     * same type, such as the run of TextViews, could be swapped without a compile error.
     */
    public ActivitySeeVideosListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
                        ,ConstraintLayout clFooter
                        ,ConstraintLayout clHeader
                        ,ConstraintLayout clAction
                        ,ConstraintLayout clInfo
                        ,ConstraintLayout clBody
                        ,FrameLayout flContainer
                        ,ImageView ivThumbnail
                        ,TextView tvDuration
                        ,TextView tvRating
                        ,ImageView ivPlayIcon
                        ,TextView tvViews
                        ,TextView tvTitle
                        ,TextView tvSubtitle
                        ,TextView tvCount
                        ,TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivThumbnail = ivThumbnail;
        this.ivPlayIcon = ivPlayIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCount = tvCount;
        this.tvDescription = tvDescription;
    }

}
