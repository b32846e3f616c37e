/*
 * Immutable holder for the premium screen. Every field is final and set once by the single
 * constructor, each typed as its widget, so callers need no casts and no field can be reassigned
 * later. The views pair up by plan: annual and monthly each have a card, an amount, a layout and a
 * progress bar. Beside these sit the feature rows, the legal links, the title and the toolbar.
 */
package app.alarm.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of go_premium_activity that GoPremiumActivity and its listeners use, found by
 * GoPremiumActivity.onCreate.
 */
public final class GoPremiumBinding {
    /**
     * The screen's root, typed as a LinearLayout rather than a plain View.
     */
    public final LinearLayout root;
    public final MaterialCardView annual;
    public final TextView annualAmount;
    public final LinearLayout annualLayout;
    /**
     * Separate from annualAmount; both are plain TextView rather than MaterialTextView.
     */
    public final TextView annualOldAmount;
    public final MaterialTextView endsSoon;
    public final Button goPremiumButton;
    public final MaterialCardView monthly;
    public final TextView monthlyAmount;
    public final LinearLayout monthlyLayout;
    /**
     * Feature rows, all of them LinearLayout, so nothing but position tells them apart in the
     * constructor.
     */
    public final LinearLayout premiumAffirmationInfo1;
    public final LinearLayout premiumAffirmationInfo2;
    public final LinearLayout premiumAffirmationInfo3;
    public final LinearLayout premiumFullAccessToJournal;
    public final LinearLayout premiumQuestionsInfo1;
    public final LinearLayout premiumThemesInfo10;
    public final MaterialTextView privacyPolicyText;
    /**
     * One progress bar for each plan, matching the annual and monthly cards above.
     */
    public final ProgressBar progressBarAnnual;
    public final ProgressBar progressBarMonthly;
    public final MaterialTextView termsAndConditions;
    public final MaterialTextView titleUnlock;
    public final MaterialToolbar toolbar;

    /**
     * Twenty-two positional parameters, many of the same type. Swapping two LinearLayouts,
     * TextViews or ProgressBars still compiles, so the argument order at the call site must follow
     * this list exactly.
     */
    public GoPremiumBinding(LinearLayout root, MaterialCardView annual, TextView annualAmount, LinearLayout annualLayout,
            TextView annualOldAmount, MaterialTextView endsSoon, Button goPremiumButton, MaterialCardView monthly,
            TextView monthlyAmount, LinearLayout monthlyLayout, LinearLayout premiumAffirmationInfo1,
            LinearLayout premiumAffirmationInfo2, LinearLayout premiumAffirmationInfo3,
            LinearLayout premiumFullAccessToJournal, LinearLayout premiumQuestionsInfo1, LinearLayout premiumThemesInfo10,
            MaterialTextView privacyPolicyText, ProgressBar progressBarAnnual, ProgressBar progressBarMonthly,
            MaterialTextView termsAndConditions, MaterialTextView titleUnlock, MaterialToolbar toolbar) {
        this.root = root;
        this.annual = annual;
        this.annualAmount = annualAmount;
        this.annualLayout = annualLayout;
        this.annualOldAmount = annualOldAmount;
        this.endsSoon = endsSoon;
        this.goPremiumButton = goPremiumButton;
        this.monthly = monthly;
        this.monthlyAmount = monthlyAmount;
        this.monthlyLayout = monthlyLayout;
        this.premiumAffirmationInfo1 = premiumAffirmationInfo1;
        this.premiumAffirmationInfo2 = premiumAffirmationInfo2;
        this.premiumAffirmationInfo3 = premiumAffirmationInfo3;
        this.premiumFullAccessToJournal = premiumFullAccessToJournal;
        this.premiumQuestionsInfo1 = premiumQuestionsInfo1;
        this.premiumThemesInfo10 = premiumThemesInfo10;
        this.privacyPolicyText = privacyPolicyText;
        this.progressBarAnnual = progressBarAnnual;
        this.progressBarMonthly = progressBarMonthly;
        this.termsAndConditions = termsAndConditions;
        this.titleUnlock = titleUnlock;
        this.toolbar = toolbar;
    }
}
