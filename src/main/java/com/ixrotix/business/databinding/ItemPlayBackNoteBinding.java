/*
 * Abstract data binding for a playback note list item. It keeps final references to the item's
 * text and image views along with the note currently bound. The generated subclass implements
 * setNote, which stores the note and schedules a rebind that pushes the note's fields into those
 * views.
 */
package com.ixrotix.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.business.widget.living.PlayBackNoteEntity;

public abstract class ItemPlayBackNoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView createdAtText;

  @NonNull
  public final ImageView noteBackground;

  @NonNull
  public final ImageView noteImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView videoTimeText;

  /**
   * Holds the last note passed to setNote. It may be null, and getNote returns it unchanged.
   */
  @Bindable
  public PlayBackNoteEntity mNote;

  public ItemPlayBackNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createdAtText, ImageView noteBackground, ImageView noteImage,
      ConstraintLayout rootLayout, ImageView ivSeeDetail, TextView contentText,
      TextView videoTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createdAtText = createdAtText;
    this.noteBackground = noteBackground;
    this.noteImage = noteImage;
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.videoTimeText = videoTimeText;
  }

  public abstract void setNote(@Nullable PlayBackNoteEntity note);

  @Nullable
  public PlayBackNoteEntity getNote() {
    return mNote;
  }

}
