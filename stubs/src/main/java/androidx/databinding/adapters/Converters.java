// Stand-in for androidx.databinding.adapters.Converters (data-binding runtime): the colour-int to
// Drawable conversion used where a colour is bound to a background.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
