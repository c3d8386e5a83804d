/*
 * Keeps six text views in two-way sync with six ObservableField<String> values of an
 * EditUSerInfoViewModel, and routes taps on seven views to that view model. setViewModel and the
 * per-field change handlers set bits in dirtyFlags. executeBindings snapshots and clears those
 * bits, re-reads and re-registers only the fields whose bits are set, and pushes their values into
 * the views. Edits flow back through six InverseBindingListener instances, each copying its view's
 * text into the matching field. Click listeners built with indexes 1 to 7 reach onItemClick, which
 * posts a named event or calls pickCity.
 */
package com.ixrotix.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvabex.huileya.R;

/**
 * Implementing ItemClickCallback lets the seven IndexClickListener objects built in the
 * constructor hand this binding their taps, keyed by the index each was built with.
 */
public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding implements app.ui.listener2.IndexClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sig, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener headerClickListener;
    /**
     * Like headerClickListener, each of these holds this binding and its own index (header 1,
     * nickname 2, signature 3, gender 4, birthday 5, city 6, education 7); all seven are created
     * once in the constructor and attached on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener cityClickListener;
    @Nullable
    public final android.view.View.OnClickListener genderClickListener;
    @Nullable
    public final android.view.View.OnClickListener nicknameClickListener;
    @Nullable
    public final android.view.View.OnClickListener educationClickListener;
    @Nullable
    public final android.view.View.OnClickListener birthdayClickListener;
    @Nullable
    public final android.view.View.OnClickListener signatureClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies the current text of firstText into viewModel.birthday; if the view model or that
        // field is null the edit is dropped. The set raises registration 0, which marks bit 0x1,
        // so a later pass writes the same string back into firstText.
        @Override
        public void onChange() {
            // Inverse of viewModel.birthday.get()
            //         is viewModel.birthday.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstText);
            // localize variables for thread safety
            // viewModel.birthday != null
            boolean viewModelBirthdayJavaLangObjectNull = false;
            // viewModel.birthday
            androidx.databinding.ObservableField<java.lang.String> viewModelBirthday = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;



            // Both null checks run on the local copies, so a view model swapped in by setViewModel
            // during this callback is not seen halfway.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBirthday = viewModel.getBirthday();

                viewModelBirthdayJavaLangObjectNull = (viewModelBirthday) != (null);
                if (viewModelBirthdayJavaLangObjectNull) {




                    viewModelBirthday.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener secondTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies secondText into viewModel.areaName when both the view model and that field are
        // non-null. The set raises registration 4 and bit 0x10, and the next pass writes the
        // string back into secondText.
        @Override
        public void onChange() {
            // Inverse of viewModel.areaName.get()
            //         is viewModel.areaName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.areaName != null
            boolean viewModelAreaNameJavaLangObjectNull = false;
            // viewModel.areaName
            androidx.databinding.ObservableField<java.lang.String> viewModelAreaName = null;
            // viewModel
            com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAreaName = viewModel.getAreaName();

                viewModelAreaNameJavaLangObjectNull = (viewModelAreaName) != (null);
                if (viewModelAreaNameJavaLangObjectNull) {




                    viewModelAreaName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener thirdTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies thirdText into viewModel.nickname under the same null rules. The set raises
        // registration 5 and bit 0x20, which later refreshes thirdText.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.get()
            //         is viewModel.nickname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;
            // viewModel.nickname != null
            boolean viewModelNicknameJavaLangObjectNull = false;
            // viewModel.nickname
            androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickname = viewModel.getNickname();

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {




                    viewModelNickname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener fourthTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies fourthText into viewModel.educationName under the same null rules. The set raises
        // registration 2 and bit 0x4, which later refreshes fourthText.
        @Override
        public void onChange() {
            // Inverse of viewModel.educationName.get()
            //         is viewModel.educationName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fourthText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;
            // viewModel.educationName != null
            boolean viewModelEducationNameJavaLangObjectNull = false;
            // viewModel.educationName
            androidx.databinding.ObservableField<java.lang.String> viewModelEducationName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEducationName = viewModel.getEducationName();

                viewModelEducationNameJavaLangObjectNull = (viewModelEducationName) != (null);
                if (viewModelEducationNameJavaLangObjectNull) {




                    viewModelEducationName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener fifthTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies fifthText into viewModel.gender under the same null rules. The set raises
        // registration 1 and bit 0x2, which later refreshes fifthText.
        @Override
        public void onChange() {
            // Inverse of viewModel.gender.get()
            //         is viewModel.gender.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fifthText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;
            // viewModel.gender != null
            boolean viewModelGenderJavaLangObjectNull = false;
            // viewModel.gender
            androidx.databinding.ObservableField<java.lang.String> viewModelGender = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGender = viewModel.getGender();

                viewModelGenderJavaLangObjectNull = (viewModelGender) != (null);
                if (viewModelGenderJavaLangObjectNull) {




                    viewModelGender.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener sixthTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies sixthText into viewModel.signature under the same null rules. The set raises
        // registration 3 and bit 0x8, which later refreshes sixthText.
        @Override
        public void onChange() {
            // Inverse of viewModel.signature.get()
            //         is viewModel.signature.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sixthText);
            // localize variables for thread safety
            // viewModel.signature
            androidx.databinding.ObservableField<java.lang.String> viewModelSignature = null;
            // viewModel
            com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.signature != null
            boolean viewModelSignatureJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignature = viewModel.getSignature();

                viewModelSignatureJavaLangObjectNull = (viewModelSignature) != (null);
                if (viewModelSignatureJavaLangObjectNull) {




                    viewModelSignature.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots, 0 through 14: slot 0 is the root and slot 14 is the sig view
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 local observable fields matches registration ids 0 to 5, used by
        // updateRegistration in executeBindings and by the cases of onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings has already located these views, so their tags are cleared; the root layout
        // gets the same treatment once it is assigned below.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.birthdayLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.educationLayout.setTag(null);
        this.nicknameLayout.setTag(null);
        this.genderLayout.setTag(null);
        this.signatureLayout.setTag(null);
        this.headerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        setRootTag(root);
        // listeners
        headerClickListener = new app.ui.listener2.IndexClickListener(this, 1);
        cityClickListener = new app.ui.listener2.IndexClickListener(this, 6);
        genderClickListener = new app.ui.listener2.IndexClickListener(this, 4);
        nicknameClickListener = new app.ui.listener2.IndexClickListener(this, 2);
        educationClickListener = new app.ui.listener2.IndexClickListener(this, 7);
        birthdayClickListener = new app.ui.listener2.IndexClickListener(this, 5);
        signatureClickListener = new app.ui.listener2.IndexClickListener(this, 3);
        // Replaces the all-ones initial flags with 0x80 and schedules the first pass, which
        // attaches the watchers and listeners and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit and every mask in executeBindings includes it, so
                // this one bit refreshes all six texts and reattaches all watchers and click
                // listeners.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any change until executeBindings takes its snapshot and zeroes the
            // field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the only one handled; any other id returns false, and a value that is
        // not an EditUSerInfoViewModel fails the cast.
        if (15 == variableId) {
            setViewModel((com.ixrotix.course.viewmodel.EditUSerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrotix.course.viewmodel.EditUSerInfoViewModel ViewModel) {
        // The view model is assigned before the flag is set, so the pass the flag triggers reads
        // the new one. Null is allowed: the next pass then drops all six registrations and passes
        // null to every setText call.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a new view
            // model makes the next pass re-read and re-register all six fields.
            dirtyFlags |= 0x40L;
        }
        // Tells property observers of this binding that variable 15 changed, before the rebind is
        // requested.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 birthday, 1 gender, 2
        // educationName, 3 signature, 4 areaName, 5 nickname. The handler for id n sets bit 1 << n
        // whatever its name says, so id 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onThirdFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onGenderFieldChangeFallback((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onFifthFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSixthFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 5 report no change and mark nothing.
        return false;
    }
    public final boolean onFirstFieldChange(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthday, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and leaves dirtyFlags
        // alone. The same rule holds in the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondFieldChange(androidx.databinding.ObservableField<java.lang.String> ViewModelGender, int fieldId) {
        // Reached for registration 1 (gender); bit 0x2 later refreshes fifthText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSixthFieldChange(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        // Reached for registration 5 (nickname); bit 0x20 later refreshes thirdText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdFieldChange(androidx.databinding.ObservableField<java.lang.String> ViewModelEducationName, int fieldId) {
        // Reached for registration 2 (educationName); bit 0x4 later refreshes fourthText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGenderFieldChangeFallback(androidx.databinding.ObservableField<java.lang.String> ViewModelSignature, int fieldId) {
        // Reached for registration 3 (signature); bit 0x8 later refreshes sixthText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFifthFieldChange(androidx.databinding.ObservableField<java.lang.String> ViewModelAreaName, int fieldId) {
        // Reached for registration 4 (areaName); bit 0x10 later refreshes secondText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed under one lock. A change that arrives while this pass runs
        // then sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelBirthdayGet = null;
        java.lang.String viewModelGenderGet = null;
        java.lang.String viewModelEducationNameGet = null;
        java.lang.String viewModelSignatureGet = null;
        java.lang.String viewModelAreaNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBirthday = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGender = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEducationName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignature = null;
        java.lang.String viewModelNicknameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAreaName = null;
        com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;

        // 0xff covers all eight flag bits, so this only skips the reads when nothing is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // The mask 0xc1 means full rebind, new view model or birthday changed. Example: after
            // setViewModel the flags are 0x40, and 0x40 & 0xc1 = 0x40, so birthday is read. After
            // only a birthday edit the flags are 0x1, and 0x1 & 0xc2 = 0, so gender is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelBirthday = viewModel.getBirthday();
                    }
                    // This runs even when the field is null, so the watch on a previous view
                    // model's field is dropped and the current field, if any, is watched under id
                    // 0.
                    updateRegistration(0, viewModelBirthday);
                    if (viewModelBirthday != null) {
                        // read viewModel.birthday.get()
                        viewModelBirthdayGet = viewModelBirthday.get();
                    }
            }
            // 0xc2 is 0x80, 0x40 and the gender bit 0x2.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGender = viewModel.getGender();
                    }
                    updateRegistration(1, viewModelGender);
                    if (viewModelGender != null) {
                        // read viewModel.gender.get()
                        viewModelGenderGet = viewModelGender.get();
                    }
            }
            // 0xc4 adds the educationName bit 0x4 to the shared 0xc0.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.educationName
                        viewModelEducationName = viewModel.getEducationName();
                    }
                    updateRegistration(2, viewModelEducationName);
                    if (viewModelEducationName != null) {
                        // read viewModel.educationName.get()
                        viewModelEducationNameGet = viewModelEducationName.get();
                    }
            }
            // 0xc8 adds the signature bit 0x8.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.signature
                        viewModelSignature = viewModel.getSignature();
                    }
                    updateRegistration(3, viewModelSignature);
                    if (viewModelSignature != null) {
                        // read viewModel.signature.get()
                        viewModelSignatureGet = viewModelSignature.get();
                    }
            }
            // 0xd0 adds the areaName bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.areaName
                        viewModelAreaName = viewModel.getAreaName();
                    }
                    updateRegistration(4, viewModelAreaName);
                    if (viewModelAreaName != null) {
                        // read viewModel.areaName.get()
                        viewModelAreaNameGet = viewModelAreaName.get();
                    }
            }
            // 0xe0 adds the nickname bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateRegistration(5, viewModelNickname);
                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is only updated in a pass that has
        // just read its value.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelBirthdayGet);
        }
        // Watchers and click listeners are attached only on a full rebind, not on a view model
        // change. They survive setViewModel because every callback reads mViewModel at the moment
        // it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            // The before, on and after text callbacks are null; only the InverseBindingListener is
            // passed, so a text change in firstText just copies the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
            // Each layout gets the listener whose index selects its action in onItemClick.
            this.birthdayLayout.setOnClickListener(birthdayClickListener);
            this.cityLayout.setOnClickListener(cityClickListener);
            this.educationLayout.setOnClickListener(educationClickListener);
            this.nicknameLayout.setOnClickListener(nicknameClickListener);
            this.genderLayout.setOnClickListener(genderClickListener);
            this.signatureLayout.setOnClickListener(signatureClickListener);
            this.headerView.setOnClickListener(headerClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fifthText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fifthTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sixthText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sixthTextListener);
        }
        // Writes areaName into secondText; nickname, educationName, gender and signature follow
        // into thirdText through sixthText, each guarded by its own read mask.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelAreaNameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, viewModelEducationNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, viewModelGenderGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthText, viewModelSignatureGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is one of the constructor indexes 1 to 7; any other value matches no case and
        // does nothing. Every case reads mViewModel at tap time and ignores the tap while it is
        // null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A header tap (index 1) posts the event string click_header.
                    viewModel.postEvent("click_header");
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A city tap (index 6) is the only case that calls a view model method instead
                    // of posting an event string.
                    viewModel.pickCity();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A gender tap (index 4) posts click_sexy.
                    viewModel.postEvent("click_sexy");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A nickname tap (index 2) posts click_nickname.
                    viewModel.postEvent("click_nickname");
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // An education tap (index 7) posts click_education.
                    viewModel.postEvent("click_education");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A birthday tap (index 5) posts click_birthday.
                    viewModel.postEvent("click_birthday");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.EditUSerInfoViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A signature tap (index 3) posts click_signature.
                    viewModel.postEvent("click_signature");
                }
                break;
            }
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.birthday
        flag 1 (0x2L): viewModel.gender
        flag 2 (0x4L): viewModel.educationName
        flag 3 (0x8L): viewModel.signature
        flag 4 (0x10L): viewModel.areaName
        flag 5 (0x20L): viewModel.nickname
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
