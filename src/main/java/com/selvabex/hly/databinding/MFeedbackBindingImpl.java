/*
 * Keeps the feedback form and an HLYFeedbackViewModel in step both ways. From model to views, setH
 * or a change in one of three observables sets a dirty bit and requests a rebind. executeBindings
 * then re-reads just the fields whose masks match and pushes them into the two EditTexts and the
 * submit button. Edits flow back through two InverseBindingListeners that copy the text into
 * h.content and h.contact, and the submit click reaches onItemClick, which calls h.submit().
 * updateRegistration ties observable slots 0–2 to whichever fields h currently returns.
 */
package com.selvabex.hly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.huileya.BR;
import com.selvabex.huileya.R;
import app.ui.listener2.IndexClickListener;

/**
 * Binds m_feedback to an HLYFeedbackViewModel (variable h). mDirtyFlags holds one bit per
 * observable slot 0-2, bit 3 (0x8) for h and bit 4 (0x10) for a full rebind.
 *
 * Slots of the layout (binding_N tags, in layout order): 0 root ViewGroup, 1 questionDesc
 * (question_desc, text two-way with h.content), 2 contact (text two-way with h.contact),
 * 3 submitFeedback (submit_feedback, enabled by h.canSubmit, click calls h.submit()).
 * Views with an id only: 4 rv (feedback types), 5 rv_photo (images).
 */
public class MFeedbackBindingImpl extends MFeedbackBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no expression are found by id; their slots 4 and 5 follow the tagged slots
        // 0–3, so mapBindings is sized 6.
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.rv_photo, 5);
    }
    // views
    @NonNull
    public final android.view.ViewGroup mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener questionDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of h.content.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(questionDesc);
            // Reads mH when the text changes, not when the listener was made, so edits go to the
            // current view model; with no view model or a null field the edit is dropped.
            com.selvabex.hly.feedback.HLYFeedbackViewModel h = mH;
            if (h != null) {
                androidx.databinding.ObservableField<java.lang.String> hContent = h.getContent();
                if (hContent != null) {
                    hContent.set(callbackArg_0);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener contactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of h.contact.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contact);
            com.selvabex.hly.feedback.HLYFeedbackViewModel h = mH;
            if (h != null) {
                androidx.databinding.ObservableField<java.lang.String> hContact = h.getContact();
                if (hContact != null) {
                    hContact.set(callbackArg_0);
                }
            }
        }
    };

    public long mDirtyFlags = -1L;

    public MFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (content, contact, canSubmit) that onFieldChange
        // handles. The views come out of the slot array in the base constructor's parameter order:
        // contact is slot 2 and questionDesc is slot 1.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find the tagged views; rv and rvPhoto
        // were found by id and carry no such tag.
        this.contact.setTag(null);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.questionDesc.setTag(null);
        this.submitFeedback.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        // Starts with only the full-rebind bit, so the first executeBindings installs the text
        // watchers and click listener and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask that executeBindings tests (0x19, 0x1a, 0x1c) and
                // also opens the one-time listener block.
                mDirtyFlags = 0x10L;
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
        if (BR.h == variableId) {
            setH((com.selvabex.hly.feedback.HLYFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setH(@Nullable com.selvabex.hly.feedback.HLYFeedbackViewModel H) {
        // The view model is stored before the bit is set, so a pass that runs after the lock sees
        // it. 0x8 lies in all three field masks, so every field is re-read and re-registered
        // against the new h.
        this.mH = H;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's h property react, then schedules executeBindings.
        notifyPropertyChanged(BR.h);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 content, 1
        // contact, 2 canSubmit.
        switch (localFieldId) {
            case 0 :
                return onChangeHContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHCanSubmit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHContent(androidx.databinding.ObservableField<java.lang.String> HContent, int fieldId) {
        // ObservableField.set reports BR._all, so a whole-value change marks 0x1 and any other
        // fieldId is ignored; returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHContact(androidx.databinding.ObservableField<java.lang.String> HContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHCanSubmit(androidx.databinding.ObservableBoolean HCanSubmit, int fieldId) {
        // Same rule as for content, applied to the enable flag in bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives during this pass sets fresh bits
            // and gets its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String hContentGet = null;
        java.lang.String hContactGet = null;
        boolean hCanSubmitGet = false;
        // Read once, so the whole pass works with a single view model even if setH runs meanwhile.
        com.selvabex.hly.feedback.HLYFeedbackViewModel h = mH;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is content (0x1), h (0x8) and full rebind (0x10). Example: typing in
            // questionDesc sets only 0x1, so this block runs and the contact and canSubmit blocks
            // below are skipped, leaving those views untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> hContent = null;
                    if (h != null) {
                        // read h.content
                        hContent = h.getContent();
                    }
                    // Re-points slot 0 at the current field and drops the listener on a field from
                    // an earlier h; when h is null the slot is cleared and the text set below
                    // becomes null.
                    updateRegistration(0, hContent);

                    if (hContent != null) {
                        // read h.content.get()
                        hContentGet = hContent.get();
                    }
            }
            // 0x1a is contact (0x2), h or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> hContact = null;
                    if (h != null) {
                        // read h.contact
                        hContact = h.getContact();
                    }
                    updateRegistration(1, hContact);

                    if (hContact != null) {
                        // read h.contact.get()
                        hContactGet = hContact.get();
                    }
            }
            // 0x1c is canSubmit (0x4), h or a full rebind; with no h the button ends up disabled,
            // because hCanSubmitGet stays false.
            if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.databinding.ObservableBoolean hCanSubmit = null;
                    if (h != null) {
                        // read h.canSubmit
                        hCanSubmit = h.getCanSubmit();
                    }
                    updateRegistration(2, hCanSubmit);

                    if (hCanSubmit != null) {
                        // read h.canSubmit.get()
                        hCanSubmitGet = hCanSubmit.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactandroidTextAttrChanged);
            // Watchers and the click listener are installed only on a full rebind; they read mH at
            // event time, so swapping h needs no reinstall.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.questionDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, questionDescandroidTextAttrChanged);
            this.submitFeedback.setOnClickListener(mCallback1);
        }
        // Pushes the model text into the view; TextViewBindingAdapter.setText leaves the view
        // alone when the text is unchanged, so the write-back from the inverse listener does not
        // loop.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionDesc, hContentGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contact, hContactGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.submitFeedback.setEnabled(hCanSubmitGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // h
        com.selvabex.hly.feedback.HLYFeedbackViewModel h = mH;
        // sourceId is ignored because this binding creates a single callback (id 1), the submit
        // button's; with no view model the click does nothing.
        if (h != null) {
            h.submit();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): h.content
        flag 1 (0x2L): h.contact
        flag 2 (0x4L): h.canSubmit
        flag 3 (0x8L): h
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
