// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (data-binding runtime): the View
// binding adapter the generated bindings call (android:background).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
