/*
 * Runnable bound to a ChallengeActivity, where the int `it` picks one of two actions. A value of 0
 * finishes the activity. Any other value shows a "challenge completed" tooltip, anchored to a view
 * chosen by the view model's challenge type. ChallengeObserver posts the 0 form on the main looper
 * 100 ms after a SAVED action. Both branches drop any exception, so a failure on an activity that
 * is closing or has lost its binding ends the task quietly.
 */
package app.challenges;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.alarm.databinding.ChallengeLoadingBinding;
import app.resources.ColorResources;
import app.resources.StringResources;
import app.tooltip.Tooltip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeActivityTask implements Runnable {
    /**
     * Action selector fixed at construction: 0 means finish; every other value means show the
     * tooltip.
     */
    public final int it;
    public final ChallengeActivity activity;

    public ChallengeActivityTask(ChallengeActivity activity, int it) {
        this.it = it;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChallengeActivity activity = this.activity;

        switch (this.it) {
            case 0: {
                int defaultValue = ChallengeActivity.defaultValue;

                try {
                    // Exceptions from finish are dropped, so a posted task that runs late on a
                    // finishing activity never crashes the main thread.
                    activity.finish();
                } catch (Exception e) {
                }
                return;
            }
            default: {
                int defaultValue = ChallengeActivity.defaultValue;

                try {
                    View binding;
                    // Types 3008–3013 and 3016–3022 anchor the bubble to the subtitle text. Every
                    // other type, for example 3014 or 3015, falls to default and anchors it to the
                    // add button.
                    switch (activity.getViewModel().getChallengeType()) {
                        case 3008:
                        case 3009:
                        case 3010:
                        case 3011:
                        case 3012:
                        case 3013:
                        case 3016:
                        case 3017:
                        case 3018:
                        case 3019:
                        case 3020:
                        case 3021:
                        case 3022: {
                            ChallengeLoadingBinding binding1 = activity.binding;
                            // If the binding is already null, checkNotNull throws and the outer
                            // catch swallows it, so no tooltip appears.
                            Intrinsics.checkNotNull(binding1);
                            binding = (MaterialTextView) binding1.subtitle;
                            break;
                        }
                        default: {
                            ChallengeLoadingBinding binding2 = activity.binding;
                            Intrinsics.checkNotNull(binding2);
                            binding = (FloatingActionButton) binding2.addFab;
                            break;
                        }
                    }

                    // The bubble shows white text and closes when tapped.
                    Tooltip builder = new Tooltip(activity);
                    builder.anchor(binding);
                    builder.setTitle(StringResources.label_challenge_completed_info_title);
                    builder.text = activity.getCompletedInfoMessage();
                    builder.backgroundColor = ContextCompat.getColor(activity, ColorResources.purple_500_first_time_info_bubble);
                    builder.outsideTouchable = true;
                    builder.focusable = true;
                    // Selector 0 makes the dismiss listener call showRestartTooltip when the
                    // bubble closes with action 4 or 6, chaining one tooltip into the next.
                    builder.dismissListener = new ChallengeDialogListener(activity, 0);

                    Tooltip tooltip = builder;
                    if (tooltip != null) {
                        tooltip.show(0L);
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
