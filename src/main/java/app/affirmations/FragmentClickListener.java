/*
 * Click listener that routes a button press on the affirmations screen according to an action code
 * fixed at construction. Codes 0 and 1 both call the fragment's onButtonClicked; any other code
 * asks the system for the notification-posting permission through the fragment's
 * requestPermissionLauncher, whose result goes to whatever callback that launcher was registered
 * with.
 */
package app.affirmations;

import com.syvonix.dailypositivefocus.ui.affirmations.DailyPositiveAffirmationsFragment;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class FragmentClickListener implements View.OnClickListener {
    public final DailyPositiveAffirmationsFragment fragment;
    public final int action;

    public FragmentClickListener(final DailyPositiveAffirmationsFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            // Codes 0 and 1 do the same thing.
            case 0: {
                final DailyPositiveAffirmationsFragment dailyPositiveAffirmationsFragment = this.fragment;
                dailyPositiveAffirmationsFragment.onButtonClicked();
                return;
            }
            case 1: {
                final DailyPositiveAffirmationsFragment dailyPositiveAffirmationsFragment2 = this.fragment;
                dailyPositiveAffirmationsFragment2.onButtonClicked();
                return;
            }
            default: {
                final DailyPositiveAffirmationsFragment dailyPositiveAffirmationsFragment3 = this.fragment;
                final ActivityResultLauncher<String> requestPermissionLauncher = dailyPositiveAffirmationsFragment3.requestPermissionLauncher;
                // The string is the platform permission name, equal to
                // Manifest.permission.POST_NOTIFICATIONS.
                requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            }
        }
    }
}
