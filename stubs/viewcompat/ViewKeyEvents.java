package viewcompat;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Stand-in: androidx.core.view.ViewCompat's package-private members that AppUtils' key-event
 * copies read: the animator map and dispatchUnhandledKeyEventBeforeCallback. Unhandled-key
 * listeners are registered only through the library's own ViewCompat, whose list this cannot
 * read, so no listener here consumes the event.
 */
public final class ViewKeyEvents {
    public static WeakHashMap animatorMap;

    private ViewKeyEvents() {
    }

    public static boolean dispatchBeforeCallback(View root, KeyEvent event) {
        // Always false here, unlike ViewCompat, which offers the event to unhandled-key listeners.
        return false;
    }
}
