/*
 * Plain mutable holder for the prompt screen's views. Nothing here finds or checks them, so every
 * field stays null until NotificationActivity assigns it. bannerLayout alone is typed Object,
 * because it holds the ad holder rather than a view.
 */
package app.alarm.databinding;

import android.view.View;

/**
 * View binding of the prompt screen (layout notification_activity). NotificationActivity fills the
 * fields after it has found every required view; callers cast each view to its widget type.
 */
public final class ActivityBinding {
    public View root;
    public View adViewReleaseLayout;
    public View backgroundImage;
    /** Holder of the banner ad view (app.callbacks.BindingCallback, the view in its owner). */
    public Object bannerLayout;
    public View challengeButton;
    public View closeButton;
    public View currentStreakButton;
    public View currentStreakButtonText;
    public View goPremiumButton;
    public View pager;
    public View themeButton;

    /** The premium button, which the first-use tooltip points at. */
    public View getInfoButton() {
        return goPremiumButton;
    }
}
