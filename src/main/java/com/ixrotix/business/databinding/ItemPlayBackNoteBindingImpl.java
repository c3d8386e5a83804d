/*
 * Generated binding for the playback note item that tracks pending work in a bit set. Bit 0x1
 * marks a new note from setNote and bit 0x2 marks a full invalidation; either one makes
 * executeBindings read the note's getters and push text, visibility and the rounded image into the
 * views. The constructor maps seven view slots, clears their tags and calls invalidateAll, so the
 * first pass runs even before any note is set.
 */
package com.ixrotix.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrotix.business.widget.living.PlayBackNoteEntity;

import com.selvabex.huileya.R;
import app.drawable2.DisplayConstants;


public class ItemPlayBackNoteBindingImpl extends ItemPlayBackNoteBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the detail icon is located by id. It fills slot 6 of the seven-slot array, while slots
    // 0 to 5 are the tagged views of the layout.
    sViewsWithIds.put(R.id.ivSeeDetail, 6);
  }

  public long mDirtyFlags = -1L;

  public ItemPlayBackNoteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemPlayBackNoteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is 0 root layout, 1 video time, 2 content, 3 note image, 4 note background, 5
    // created-at text and 6 detail icon.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
    );

    // Clearing the tags that mapBindings used to find these views keeps them from being matched
    // again.
    this.createdAtText.setTag(null);
    this.noteBackground.setTag(null);
    this.noteImage.setTag(null);
    this.rootLayout.setTag(null);
    this.contentText.setTag(null);
    this.videoTimeText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {

      // This is an assignment rather than an OR, so any earlier note bit is replaced, but 0x2
      // alone still passes the 0x3 mask in executeBindings.
      mDirtyFlags = 0x2L;

    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The binding variable id is compared with DisplayConstants.maxVisibleItems, so that constant
    // must be the note variable's id. Any other id returns false and leaves the binding untouched.
    if (DisplayConstants.maxVisibleItems == variableId) {

      setNote((PlayBackNoteEntity) variable);
    } else {

      variableSet = false;

    }
    return variableSet;
  }

  @Override
  public void setNote(@Nullable PlayBackNoteEntity Note) {

    this.mNote = Note;

    synchronized (this) {
      // The bit is set under the same lock that executeBindings uses to take and clear the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DisplayConstants.maxVisibleItems);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking the flags and zeroing them in one locked step means a setNote arriving during the
      // pass sets a new bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    String videoTimeNote = null;
    boolean hasContentNote = false;
    int hasContentVideoVisibilityVideoVisibility = 0;
    int hasNoteImagenoteBackgroundImageVisibilityNoteImageVisibility = 0;
    PlayBackNoteEntity Note = mNote;
    java.lang.String NoteCreated_at = null;
    java.lang.String NoteNote_image_url = null;
    java.lang.String NoteContent = null;
    boolean hasNoteImageNote = false;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null note every value stays at its default, so the texts become null and both
      // visibilities fall to GONE.
      if (Note != null) {
        // read Note.videoTime
        videoTimeNote = Note.getVideoTime();
        // read Note.hasContent
        hasContentNote = Note.hasContent();
        // read Note.created_at
        NoteCreated_at = Note.getCreated_at();
        // read Note.note_image_url
        NoteNote_image_url = Note.getNote_image_url();
        // read Note.hasNoteImage
        hasNoteImageNote = Note.hasNoteImage();
        // read Note.content
        NoteContent = Note.getContent();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (hasContentNote) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (hasNoteImageNote) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }


      // read Note.hasContent ? View.VISIBLE : View.GONE
      hasContentVideoVisibilityVideoVisibility = (hasContentNote) ? View.VISIBLE : View.GONE;
      // read Note.hasNoteImage ? View.VISIBLE : View.GONE
      hasNoteImagenoteBackgroundImageVisibilityNoteImageVisibility = (hasNoteImageNote) ? View.VISIBLE : View.GONE;
    }

    // Example: a note with hasContent true and hasNoteImage false shows the content text and sets
    // both the note image and its background to GONE.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.createdAtText, NoteCreated_at);
      this.noteBackground.setVisibility(hasNoteImagenoteBackgroundImageVisibilityNoteImageVisibility);
      this.noteImage.setVisibility(hasNoteImagenoteBackgroundImageVisibilityNoteImageVisibility);
      // The corner radius is read in pixels from the dimen_6_dp resource through the image's own
      // resources on each pass.
      PlayBackNoteEntity.loadUrlWithCorner(this.noteImage, NoteNote_image_url,this.noteImage.getResources().getDimension(R.dimen.dimen_6_dp));
      TextViewBindingAdapter.setText(this.contentText, NoteContent);
      this.contentText.setVisibility(hasContentVideoVisibilityVideoVisibility);
      TextViewBindingAdapter.setText(this.videoTimeText, videoTimeNote);
    }
  }
}
