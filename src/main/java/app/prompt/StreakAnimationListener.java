/*
 * Reacts when an animation on the streak button finishes. It writes the current streak day count
 * into the button's label and then plays a short shrink-back pulse on the button. Only the end
 * callback does any work; start and repeat are ignored.
 */
package app.prompt;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import app.alarm.databinding.ActivityBinding;
import app.resources.StringResources;

public final class StreakAnimationListener implements Animation.AnimationListener {

    public final NotificationActivity activity;

    public StreakAnimationListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        NotificationActivity notificationActivity = this.activity;
        ActivityBinding activityBinding = notificationActivity.binding;
        if (activityBinding == null) {
            N5.g.i("binding");
            throw null;
        }
        int streakDays = notificationActivity.getViewModel().streakDays;
        // The label is the current_streak_days format string filled with the view model's
        // streakDays, read at the moment the animation ends.
        String string = notificationActivity.getString(StringResources.current_streak_days, Integer.valueOf(streakDays));
        ((TextView) activityBinding.currentStreakButtonText).setText(string);

        // Scales from 130% to 100% on both axes, pivoting relative to the view itself at x 0 and y
        // 1, which is its bottom-left corner. It waits 300 ms and runs for 200 ms, so it ends 500
        // ms after starting.
        Animation scaleAnimation = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f, 1, 0.0f, 1, 1.0f);
        scaleAnimation.setStartOffset(300L);
        scaleAnimation.setDuration(200L);
        ActivityBinding activityBinding2 = notificationActivity.binding;
        if (activityBinding2 == null) {
            N5.g.i("binding");
            throw null;
        }
        ((LinearLayout) activityBinding2.currentStreakButton).startAnimation(scaleAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
