// Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter (data-binding runtime): the
// ImageView binding adapter the generated bindings call (android:src with a Drawable).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    private ImageViewBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
