/*
 * Runs when an activity gains a context and performs that activity's injection or setup step,
 * chosen by an integer id fixed at construction. One class serves several activity types: the id
 * decides which concrete activity the stored AppCompatActivity is cast to, so a mismatched id and
 * activity fails with ClassCastException. Injection cases check the activity's injected flag, so
 * later callbacks do nothing. Injected values come from the activity's generatedComponent, cast
 * down to ViewModelFactoryComponent to reach the application providers.
 */
package app.resources;

import com.syvonix.dailypositivefocus.MainActivity;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengesMainActivity;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;
import com.syvonix.dailypositivefocus.ui.streaks.StreakJourneyInfoActivity;
import com.syvonix.dailypositivefocus.ui.themes.ThemesActivity;

import app.ads.AdManager;
import app.billing.BillingManager;
import app.callbacks.BackgroundPickerActivity;
import app.challenges.ChallengeStepMarker;
import app.premium.PremiumMarker;
import app.prompt.PromptMarker;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class ActivityInjectionCallback implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable: 0 to 7 are explicit cases, and every other value
     * falls to the ThemesActivity cast.
     */
    public final int callbackId;
    public final AppCompatActivity activity;

    public ActivityInjectionCallback(AppCompatActivity activity, int i) {
        this.callbackId = i;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Example: id 4 casts to GoPremiumActivity and fills its purchaseManager; id 9 reaches
        // default and is treated as a ThemesActivity.
        switch (callbackId) {
            case 0:
                ((MainActivity) this.activity).injectIfNeeded();
                return;
            case 1:
                {
                    NotificationActivity notificationActivity = (NotificationActivity) this.activity;
                    // The flag makes injection run once per activity instance; it is set before
                    // the provider lookup below.
                    if (!notificationActivity.injected) {
                        notificationActivity.injected = true;
                        // adManagerProvider is a DoubleCheck provider, so every activity injected
                        // this way receives the same AdManager instance.
                        notificationActivity.adManager = (AdManager) ((ViewModelFactoryComponent) (PromptMarker) notificationActivity.generatedComponent()).applicationComponent.adManagerProvider.get();
                    }
                    return;
                }
            case 2:
                ((ChallengeActivity) this.activity).injectIfNeeded();
                return;
            case 3:
                {
                    ChallengesMainActivity challengesMainActivity = (ChallengesMainActivity) this.activity;
                    if (!challengesMainActivity.injected) {
                        // No field is filled on this path; the cast only checks that the component
                        // implements ChallengeStepMarker, and getClass() uses the cast result.
                        challengesMainActivity.injected = true;
                        ((ChallengeStepMarker) challengesMainActivity.generatedComponent()).getClass();
                    }
                    return;
                }
            case 4:
                {
                    GoPremiumActivity goPremiumActivity = (GoPremiumActivity) this.activity;
                    if (!goPremiumActivity.injected) {
                        goPremiumActivity.injected = true;
                        // purchaseManagerProvider is also cached by DoubleCheck, so every caller
                        // gets one BillingManager.
                        goPremiumActivity.purchaseManager = (BillingManager) ((ViewModelFactoryComponent) (PremiumMarker) goPremiumActivity.generatedComponent()).applicationComponent.purchaseManagerProvider.get();
                    }
                    return;
                }
            case 5:
                {
                    // Case 5 does AppCompat delegate setup instead of injection, restoring
                    // delegate state from the saved-state entry keyed androidx:appcompat.
                    AppCompatActivity hostActivity = this.activity;
                    AppCompatDelegate delegate = hostActivity.getDelegate();
                    // The view factory has to be installed before the delegate's onCreate and
                    // before any layout is inflated.
                    delegate.installViewFactory();
                    Bundle savedState = hostActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                    delegate.onCreate(savedState);
                    return;
                }
            case 6:
                ((StreakJourneyInfoActivity) this.activity).injectIfNeeded();
                return;
            case 7:
                ((BackgroundPickerActivity) this.activity).injectIfNeeded();
                return;
            // Default covers ids above 7 and negative ids alike, all cast to ThemesActivity.
            default:
                ((ThemesActivity) this.activity).injectIfNeeded();
                return;
        }
    }
}
