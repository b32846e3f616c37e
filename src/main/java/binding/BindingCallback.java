/*
 * Keeps the activity's root LinearLayout and its MaterialToolbar in final fields set at
 * construction, so, unlike the untyped bindings, callers need no casts.
 */
package binding;

import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The app's view binding of someday_tasks_reminder_notification_activity under the name R8 gave
 * it: the root and the toolbar above the screen's navigation host.
 */
public final class BindingCallback {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;

    public BindingCallback(LinearLayout root, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
