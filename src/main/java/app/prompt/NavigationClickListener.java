/*
 * Handles taps on the notification screen's navigation controls, with optionIndex choosing the
 * action. 0 opens ThemesActivity, 1 and 2 both open the StreakFragment bottom sheet, 3 finishes
 * the activity and removes its task, and any other value opens GoPremiumActivity. Every action
 * works on the activity given at construction.
 */
package app.prompt;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;
import com.syvonix.dailypositivefocus.ui.themes.ThemesActivity;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never changed; onClick switches on it.
     */
    public final int optionIndex;
    public final NotificationActivity activity;

    public NavigationClickListener(NotificationActivity notificationActivity, int i) {
        this.optionIndex = i;
        this.activity = notificationActivity;
    }

    @Override
    public final void onClick(View view) {
        // z is local, so each click starts from true. Case 1 or 2 then clears it unless the
        // launching intent carries DO_NOT_SHOW_LOGIN_VIEW set to true, and a null intent also
        // clears it.
        boolean z = true;
        NotificationActivity activity = this.activity;
        switch (this.optionIndex) {
            case 0:
                int i = NotificationActivity.UNSET_VALUE;
                N5.g.f("this$0", activity);
                activity.startActivity(new Intent(activity, (Class<?>) ThemesActivity.class));
                return;
            case 1:
                int i2 = NotificationActivity.UNSET_VALUE;
                N5.g.f("this$0", activity);
                try {
                    // Both flags are set before show because StreakFragment's onViewCreated reads
                    // hasPremium to decide whether the streaks option is hidden.
                    StreakFragment streakFragment = new StreakFragment();
                    Intent intent = activity.getIntent();
                    if (intent == null || !intent.getBooleanExtra("DO_NOT_SHOW_LOGIN_VIEW", false)) {
                        z = false;
                    }
                    streakFragment.showLoginView = z;
                    streakFragment.hasPremium = activity.getViewModel().hasPremium;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    N5.g.e("getSupportFragmentManager(...)", fragmentManager);
                    // The sheet is added under the tag MoreOptionsBottomSheet. Any Exception while
                    // building or showing it is swallowed, so the tap then has no visible effect.
                    streakFragment.show(fragmentManager, "MoreOptionsBottomSheet");
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 2:
                int i3 = NotificationActivity.UNSET_VALUE;
                N5.g.f("this$0", activity);
                try {
                    StreakFragment streakFragment2 = new StreakFragment();
                    Intent intent2 = activity.getIntent();
                    if (intent2 == null || !intent2.getBooleanExtra("DO_NOT_SHOW_LOGIN_VIEW", false)) {
                        z = false;
                    }
                    streakFragment2.showLoginView = z;
                    streakFragment2.hasPremium = activity.getViewModel().hasPremium;
                    FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
                    N5.g.e("getSupportFragmentManager(...)", fragmentManager2);
                    streakFragment2.show(fragmentManager2, "MoreOptionsBottomSheet");
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                int i4 = NotificationActivity.UNSET_VALUE;
                N5.g.f("this$0", activity);
                // finishAndRemoveTask ends this activity and also removes its task from the recent
                // tasks list.
                activity.finishAndRemoveTask();
                return;
            default:
                int i5 = NotificationActivity.UNSET_VALUE;
                N5.g.f("this$0", activity);
                activity.startActivity(new Intent(activity, (Class<?>) GoPremiumActivity.class));
                return;
        }
    }
}
