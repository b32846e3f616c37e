package app.databinding;

import android.view.View;

/**
 * View holder shared by several layouts; the creator fills the views of its layout and leaves the
 * others null. Callers cast each view to its widget type. kind names the layout:
 * 0 watch_ad_or_go_premium_dialog (WatchAdOrPremiumDialogFragment).
 */
public final class ContentBinding {
    public final int kind;
    public View root;
    public View challengeImage;
    public View closeButton;
    public View goPremiumButton;
    public View title;
    public View watchAdButton;

    public ContentBinding(int kind) {
        this.kind = kind;
    }
}
