/*
 * A recycler adapter with a nested item decoration that sets grid spacing from public fields,
 * which must be filled in before layout.
 */
package com.alvotec.core.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvotec.core.easy.BaseRecyclerAdapter;

public class ImageChooseAdapter extends BaseRecyclerAdapter {
  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }

  public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public int leftSpace;
    public int rightSpace;
    public int topSpace;
    public int bottomSpace;

    public int spanCount;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int itemPosition = parent.getChildAdapterPosition(view);
      // Positions below spanCount form the first row, so with spanCount 3, positions 0 to 2 get
      // topSpace.
      boolean firstRaw = itemPosition < spanCount;
      if (firstRaw) {
        outRect.top =  topSpace;
      } else {
        outRect.top = 0;
      }

      if (spanCount == 1) {
        outRect.left = leftSpace;
        outRect.right = rightSpace;
      } else {
        // An item in the first column never has its left offset set here, so it keeps whatever
        // outRect already holds. With spanCount 3, position 4 gives 4 % 3 = 1 and gets leftSpace.
        if (itemPosition % spanCount == 0) {
        } else {
          outRect.left = leftSpace;
        }
      }

      outRect.bottom=bottomSpace;
    }
  }
}
