/*
 * A class with a private constructor and two static methods: copy forwards to cloneViews, which
 * builds a new RemoteViews from the one given.
 */
package compat;

import android.widget.RemoteViews;

/**
 * The API 28 copy of a widget's views (the RemoteViews copy constructor), which the widget
 * providers call only on API 28 and above.
 */
public final class RemoteViewsCopier {
    private RemoteViewsCopier() {
    }

    public static RemoteViews cloneViews(RemoteViews remoteViews) {
        return new RemoteViews(remoteViews);
    }

    /** The affirmation widget's name for cloneViews. */
    public static RemoteViews copy(RemoteViews remoteViews) {
        return cloneViews(remoteViews);
    }
}
