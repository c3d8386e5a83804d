// Stand-in for androidx.databinding.adapters.ListenerUtil (data-binding runtime): remembers the
// listener a binding adapter last installed on a view, so the next call can swap it out. The real
// one keeps it in a view tag; this keeps it in a weak map keyed by the view.
package androidx.databinding.adapters;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ListenerUtil {
    private static final Map<View, Map<String, Object>> sListeners = new WeakHashMap<>();

    private ListenerUtil() {
    }

    /** Stores {@code listener} under {@code key} for {@code view}; returns the one stored before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, String key) {
        synchronized (sListeners) {
            Map<String, Object> byKey = sListeners.get(view);
            if (byKey == null) {
                byKey = new HashMap<>();
                sListeners.put(view, byKey);
            }
            Object previous = listener == null ? byKey.remove(key) : byKey.put(key, listener);
            return (T) previous;
        }
    }
}
