/*
 * Handles the checked change of a notification switch and stores the new state in boolean
 * preferences. Type 0 writes PREFERENCES_REMINDERS_ENABLED, and any other value writes
 * PREFERENCES_REMINDER_SOUND_ENABLED.
 */
package app.prompt;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.syvonix.dailypositivefocus.notifications.NotificationsFragment;

import app.review.ReviewUtils;
import app.util.AppUtils;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Any value other than 0 falls to the sound switch branch; with 5, for example, the sound
     * preference is written.
     */
    public final int type;
    public final NotificationsFragment fragment;
    public final Context context;

    public NotificationSwitchListener(NotificationsFragment fragment, Context context, int type) {
        this.type = type;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:
                Fragment fragment1 = this.fragment;
                N5.g.f("this$0", fragment1);
                Context context1 = this.context;
                N5.g.f("$context", context1);
                // Notifications are refreshed through the fragment's context before the new switch
                // state is written to preferences.
                ReviewUtils.refreshNotifications(fragment1.requireContext());
                AppUtils.setBooleanPref(context1, "PREFERENCES_REMINDERS_ENABLED", isChecked);
                break;
            default:
                Fragment fragment = this.fragment;
                N5.g.f("this$0", fragment);
                Context context = this.context;
                ReviewUtils.refreshNotifications(fragment.requireContext());
                AppUtils.setBooleanPref(context, "PREFERENCES_REMINDER_SOUND_ENABLED", isChecked);
                break;
        }
    }
}
