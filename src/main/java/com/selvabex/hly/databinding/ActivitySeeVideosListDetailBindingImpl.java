/*
 * Keeps the views of a course detail screen in step with a SeeVideosListDetailViewModel, and sends
 * five kinds of tap back to it. Each observable the view model exposes is registered under a local
 * id from 0 to 5. A change to one of them sets a matching bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits and refreshes only the views they
 * cover. setViewModel sets 0x40 and invalidateAll sets 0x80, and every mask includes both, so
 * either one forces a full refresh.
 */
package com.selvabex.hly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvabex.hly.main.viewmodel.SeeVideosListDetailViewModel;
import com.ixrotix.business.data.raw.CourseEntity;
import com.ixrotix.business.data.raw.TeacherEntity;
import com.ixrotix.business.widget.living.PlayBackNoteEntity;

import com.selvabex.huileya.BR;
import app.drawable.BindingAdapters;
import com.selvabex.huileya.R;

import app.drawable.StringIds;
import app.drawable.binding.callback.BindingClickListener;

/**
 * Implements ClickHandler so that each BindingClickListener built in the constructor can hand its
 * numeric source id back to handleClick.
 */
public class ActivitySeeVideosListDetailBindingImpl extends ActivitySeeVideosListDetailBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have only a layout id the bindings-array slots 14 to 21. Slots 0 to 13
        // hold the views that receive bound values or listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 14);
        sViewsWithIds.put(R.id.clCourse, 15);
        sViewsWithIds.put(R.id.free, 16);
        sViewsWithIds.put(R.id.clContent, 17);
        sViewsWithIds.put(R.id.label1, 18);
        sViewsWithIds.put(R.id.clTeacher, 19);
        sViewsWithIds.put(R.id.introduce, 20);
        sViewsWithIds.put(R.id.clShare, 21);
    }
    /**
     * Bits 0x1 to 0x20 stand for observable ids 0 to 5, 0x40 for a new view model and 0x80 for a
     * full refresh. The field starts with all bits set and is only touched inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView teacherLabel;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView subjectText;
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener buyClickListener;
    @Nullable
    public final View.OnClickListener actionClickListener;
    @Nullable
    public final View.OnClickListener shareClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnClickListener followClickListener;

    public ActivitySeeVideosListDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 22 must exceed the highest slot in use, which is 21 from sViewsWithIds.
        // The second constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivitySeeVideosListDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots. Every updateRegistration id in executeBindings
        // (0 to 5) must stay below it.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[14]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (ImageView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tag on each bound view once mapBindings has resolved it into its slot.
        this.flContainer.setTag(null);
        this.ivThumbnail.setTag(null);
        this.ivPlayIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.teacherLabel = (TextView) bindings[10];
        this.teacherLabel.setTag(null);
        this.actionText = (TextView) bindings[12];
        this.actionText.setTag(null);
        this.shareIcon = (ImageView) bindings[2];
        this.shareIcon.setTag(null);
        this.backIcon = (ImageView) bindings[3];
        this.backIcon.setTag(null);
        this.followText = (TextView) bindings[6];
        this.followText.setTag(null);
        this.subjectText = (TextView) bindings[7];
        this.subjectText.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvCount.setTag(null);
        this.tvDescription.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        buyClickListener = new BindingClickListener(this, 5);
        actionClickListener = new BindingClickListener(this, 4);
        shareClickListener = new BindingClickListener(this, 1);
        backClickListener = new BindingClickListener(this, 2);
        followClickListener = new BindingClickListener(this, 3);
        // Replaces the all-ones starting mask with 0x80 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped. Nothing is missed,
                // because 0x80 is part of every mask in executeBindings and makes every section
                // run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including one set by a field change since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, telling the caller
        // this layout has no such variable. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            final SeeVideosListDetailViewModel variable_ = (SeeVideosListDetailViewModel) variable;
            com.selvabex.hly.databinding.ActivitySeeVideosListDetailBindingImpl.this.setViewModel(variable_);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SeeVideosListDetailViewModel ViewModel) {
        // Stores the reference before raising 0x40, so the rebind reads the new instance. Bit 0x40
        // re-reads and re-registers every observable against that instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each id maps
        // to one bit: 0 to 0x1, 1 to 0x2, and so on up to 5 to 0x20. Unknown ids return false and
        // change nothing.
        switch (localFieldId) {
            case 0: {
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            }
            case 1 : {
                return onLiveStateChanged((ObservableBoolean) object, fieldId);
            }
            case 2 : {
                return onCourseChanged((ObservableField<CourseEntity>) object, fieldId);
            }
            case 3 : {
                return onDisplayFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 4 : {
                return onPurchasedChanged((ObservableBoolean) object, fieldId);
            }
            case 5 : {
                return onTeacherChanged((ObservableField<TeacherEntity>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * ObservableField and ObservableBoolean report a set with BR._all. Returning true tells the
     * base class that a rebind is needed, and other property ids are ignored. Bit 0x1 only
     * refreshes subjectText.
     */
    public final boolean onTitleChanged(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the loadWebContent call for flContainer, together with the course content.
     */
    public final boolean onLiveStateChanged(ObservableBoolean ViewModelLiveState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the cover, the name/subject texts and the web content.
     */
    public final boolean onCourseChanged(ObservableField<CourseEntity> ViewModelCourse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only refreshes the label of actionText.
     */
    public final boolean onDisplayFlagChanged(ObservableBoolean ViewModelDisplayFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only drives the releaseWebViews call.
     */
    public final boolean onPurchasedChanged(ObservableBoolean ViewModelPurchased, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the avatar, the label with its visibility, and the teacher name.
     */
    public final boolean onTeacherChanged(ObservableField<TeacherEntity> ViewModelTeacher, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeeVideosListDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelCourseContent = null;
        CourseEntity viewModelCourse = null;
        boolean viewModelPurchasedGet = false;
        java.lang.String viewModelCourseCover = null;
        java.lang.String viewModelCourseName = null;
        TeacherEntity viewModelTeacher = null;
        java.lang.String viewModelTeacherName = null;
        int teacherLabelVisibility = 0;
        java.lang.String viewModelCourseSubjectIpName = null;
        java.lang.String viewModelTeacherLabel = null;
        java.lang.String viewModelTeacherHead_img = null;
        boolean viewModelLiveStateGet = false;
        boolean viewModelDisplayFlagGet = false;
        java.lang.String viewModelDisplayFlaggoToLearnBtGeti_want_study = null;

        // 0xff is the union of all eight bits. When none is set, nothing is read, and every view
        // section below is skipped as well, since each one is gated by a subset of these bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // Every mask is the section's own bit or bits plus 0xc0. Here 0x1 | 0x40 | 0x80 =
            // 0xc1.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.title (the view model's viewCountText)
                    ObservableField<java.lang.String> viewModelTitle = viewModel != null ? viewModel.getViewCountText() : null;
                    // Attaches a listener to this observable under id 0, replacing any earlier
                    // one. With a null view model the observable is null, so nothing is observed
                    // and subjectText receives null.
                    updateRegistration(0, viewModelTitle);
                    viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            }
            // The live-state bit 0x2 and the course bit 0x4 share one mask because loadWebContent
            // needs both values. For example, a course-only change (0x4) still re-reads the live
            // state, so the call gets a current pair.
            if ((dirtyFlags & 0xc6L) != 0) {
                    // read viewModel.liveState (the view model's hasRight)
                    ObservableBoolean viewModelLiveState = viewModel != null ? viewModel.getHasRight() : null;
                    // read viewModel.course
                    ObservableField<CourseEntity> viewModelCourseField = viewModel != null ? viewModel.getCourse() : null;
                    updateRegistration(1, viewModelLiveState);
                    updateRegistration(2, viewModelCourseField);
                    viewModelLiveStateGet = viewModelLiveState != null ? viewModelLiveState.get() : false;
                    viewModelCourse = viewModelCourseField != null ? viewModelCourseField.get() : null;

                // Cover, name and subject are read only when the 0xc4 section below will apply
                // them. A null course leaves all three null. Content is read on every 0xc6 pass
                // because loadWebContent uses it.
                if ((dirtyFlags & 0xc4L) != 0 && viewModelCourse != null) {
                    // read viewModel.course.subject_ip_name
                    viewModelCourseSubjectIpName = viewModelCourse.getSubject_ip_name();
                    // read viewModel.course.cover
                    viewModelCourseCover = viewModelCourse.getCover();
                    // read viewModel.course.name
                    viewModelCourseName = viewModelCourse.getName();
                }
                    // read viewModel.course.content
                    viewModelCourseContent = viewModelCourse != null ? viewModelCourse.getContent() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.displayFlag (the view model's bought)
                    ObservableBoolean viewModelDisplayFlag = viewModel != null ? viewModel.getBought() : null;
                    updateRegistration(3, viewModelDisplayFlag);
                    // A null view model or null observable reads as false, so actionText falls
                    // back to the i_want_study string. True selects go_to_learn.
                    viewModelDisplayFlagGet = viewModelDisplayFlag != null ? viewModelDisplayFlag.get() : false;
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelDisplayFlagGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.displayFlag.get() ? @string/go_to_learn : @string/i_want_study
                    viewModelDisplayFlaggoToLearnBtGeti_want_study = ((viewModelDisplayFlagGet) ? (actionText.getResources().getString(StringIds.go_to_learn)) : (actionText.getResources().getString(StringIds.i_want_study)));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel.purchased (the view model's free)
                    ObservableBoolean viewModelPurchased = viewModel != null ? viewModel.getFree() : null;
                    updateRegistration(4, viewModelPurchased);
                    // This value comes from getFree and is passed as-is to releaseWebViews.
                    viewModelPurchasedGet = viewModelPurchased != null ? viewModelPurchased.get() : false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.teacher
                    ObservableField<TeacherEntity> viewModelTeacherField = viewModel != null ? viewModel.getTeacher() : null;
                    updateRegistration(5, viewModelTeacherField);
                    viewModelTeacher = viewModelTeacherField != null ? viewModelTeacherField.get() : null;

                // With no teacher, all three strings stay null, and the avatar, label and name
                // calls below receive null.
                if (viewModelTeacher != null) {
                    // read viewModel.teacher.label
                    viewModelTeacherLabel = viewModelTeacher.getLabel();
                    // read viewModel.teacher.head_img
                    viewModelTeacherHead_img = viewModelTeacher.getHead_img();
                    // read viewModel.teacher.name
                    viewModelTeacherName = viewModelTeacher.getName();
                }

                    // A null label is treated as length 0. So null or "" gives INVISIBLE, which
                    // keeps the label's layout space, while a two-letter label has length 2 and
                    // gives VISIBLE.
                    boolean viewModelTeacherLabelIsEmpty = ((viewModelTeacherLabel) != (null) ? (viewModelTeacherLabel).length() : 0) == 0;
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelTeacherLabelIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.teacher.label.isEmpty() ? View.INVISIBLE : View.VISIBLE
                    teacherLabelVisibility = viewModelTeacherLabelIsEmpty ? View.INVISIBLE : View.VISIBLE;
            }
        }
            // View updates sit outside the 0xff block but reuse the same masks. Each view is
            // therefore touched only when one of its inputs changed, or on a 0x40/0x80 refresh.
            if ((dirtyFlags & 0xd0L) != 0) {
                BindingAdapters.releaseWebViews(this.flContainer, viewModelPurchasedGet);
            }
            if ((dirtyFlags & 0xc6L) != 0) {
                // Receives the live-state flag and the course content, which are false and null
                // when the view model or course is missing.
                BindingAdapters.loadWebContent(this.flContainer, viewModelLiveStateGet, viewModelCourseContent);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                PlayBackNoteEntity.loadUrl(this.ivThumbnail, viewModelCourseCover);
                TextView tvCountTitle = this.tvCount;
                // getDimension converts the 6dp resource to pixels for the current display, so the
                // spacing passed along scales with screen density.
                BindingAdapters.setSpacedPlaceholder(tvCountTitle, this.tvDescription, tvCountTitle.getResources().getDimension(R.dimen.dimen_6_dp), viewModelCourseName);
                TextViewBindingAdapter.setText(this.tvDescription, viewModelCourseSubjectIpName);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                BindingAdapters.loadCircleUrl(this.ivPlayIcon, viewModelTeacherHead_img);
                TextViewBindingAdapter.setText(this.teacherLabel, viewModelTeacherLabel);
                this.teacherLabel.setVisibility(teacherLabelVisibility);
                TextViewBindingAdapter.setText(this.tvSubtitle, viewModelTeacherName);
            }
            // These listeners and the 16dp drawable size depend on no data, so they run only under
            // 0x80: once after construction or after invalidateAll. Setting a new view model does
            // not redo them.
            if ((dirtyFlags & 0x80L) != 0) {
                this.actionText.setOnClickListener(this.actionClickListener);
                this.shareIcon.setOnClickListener(this.shareClickListener);
                this.backIcon.setOnClickListener(this.backClickListener);
                this.followText.setOnClickListener(this.followClickListener);
                TextView followTextTitle = this.followText;
                BindingAdapters.setDrawableSize(followTextTitle, followTextTitle.getResources().getDimension(R.dimen.dimen_16_dp), this.followText.getResources().getDimension(R.dimen.dimen_16_dp));
                // tvTitle gets buyClickListener (id 5), so a tap on it ends in onStudyClick.
                this.tvTitle.setOnClickListener(this.buyClickListener);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                TextViewBindingAdapter.setText(this.actionText, viewModelDisplayFlaggoToLearnBtGeti_want_study);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                TextViewBindingAdapter.setText(this.subjectText, viewModelTitleGet);
            }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Each case copies mViewModel into a local before checking it, so the check and the call
        // use one reference. With no view model the tap is ignored, as is any unlisted id.
        switch (sourceId) {
            case 1: {
                SeeVideosListDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showShare();
                }
                break;
            }
            case 2: {
                SeeVideosListDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.finishActivity();
                }
                break;
            }
            case 3: {
                SeeVideosListDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showAdaptDevice();
                }
                break;
            }
            case 4: {
                SeeVideosListDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.playOrApply();
                }
                break;
            }
            case 5: {
                SeeVideosListDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStudyClick();
                }
                break;
            }
        }
    }

}
