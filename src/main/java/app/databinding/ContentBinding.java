/*
 * Plain holder of views: the constructor sets only kind, and the code that creates the binding
 * assigns the fields its own layout has.
 */
package app.databinding;

import android.view.View;

/**
 * View holder shared by several layouts; the creator fills the views of its layout and leaves the
 * others null. Callers cast each view to its widget type. kind names the layout:
 * 0 watch_ad_or_go_premium_dialog (WatchAdOrPremiumDialogFragment),
 * 1 activity_streak_journal (StreakJourneyInfoActivity),
 * 2 journey_info_activity (JourneyInfoActivity).
 */
public final class ContentBinding {
    /**
     * Fixed at construction; it tells which of the view fields can be non-null.
     */
    public final int kind;
    public View root;
    public View challengeImage;
    public View closeButton;
    public View goPremiumButton;
    public View title;
    public View watchAdButton;
    public View appBar;
    public View appBarLogo;
    public View collapsingToolbar;
    public View imageView;
    public View toolbar;
    public View addFab;
    public View rootContainer;

    public ContentBinding(int kind) {
        this.kind = kind;
    }
}
