/*
 * Holder for the challenge screen's views. root is fixed at construction, while every other field
 * starts null and is set later by ChallengeActivity, so code that reads them must run after that
 * lookup.
 */
package app.alarm.databinding;

import android.view.View;

/**
 * Views of challenge_activity (ChallengeActivity). ChallengeActivity looks each one up and fills
 * the fields; the destination listener and the tooltips read them. Callers cast each view to its
 * widget type.
 */
public final class ChallengeLoadingBinding {
    public final View root;
    public View addFab;
    public View subtitle;
    public View appBar;
    public View collapsingToolbar;
    public View collapsingToolbarImage;
    public View collapsingToolbarImageLogo;
    public View completedText;
    public View divider;
    public View journalText;
    public View progressBar;
    public View restartChallenge;
    public View toolbar;

    public ChallengeLoadingBinding(View root) {
        this.root = root;
    }
}
