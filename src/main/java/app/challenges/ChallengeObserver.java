/*
 * Observer of NavAction values whose selector decides how the stored `bundle` is cast and used.
 * Selector 0 treats it as a ChallengeActivity: on QUIT it clears the cached challenge and
 * refreshes the journal text. Selector 1 also treats it as a ChallengeActivity: on SAVED it posts
 * ChallengeActivityTask(0) to the main looper, which finishes the activity 100 ms later. Any other
 * selector treats it as a ChallengeInfoFragment: on SAVED it posts ChallengeStartedTask to the
 * fragment's view 100 ms later. Actions a branch does not test for are ignored.
 */
package app.challenges;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import app.alarm.databinding.ChallengeLoadingBinding;
import app.fenmetor.prompt.NavAction;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeInfoFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeObserver implements Observer {
    public final int it;
    public final Object bundle;

    public ChallengeObserver(Object any, int it) {
        this.it = it;
        this.bundle = any;
    }

    @Override
    public final void onChanged(Object value) {
        NavAction saved = NavAction.SAVED;
        // The cast happens before the switch, so each emitted value must be a NavAction or null.
        // Null matches no branch and does nothing.
        NavAction action = (NavAction) value;
        switch (this.it) {
            case 0: {
                int defaultValue = ChallengeActivity.defaultValue;
                ChallengeActivity activity = (ChallengeActivity) bundle;
                if (action == NavAction.QUIT) {
                    // On quit the cached challenge record is cleared before the text is rewritten
                    // with the current message.
                    activity.getViewModel().challenge = null;

                    ChallengeLoadingBinding binding = activity.binding;
                    // Throws NullPointerException if the activity's binding has already been
                    // released.
                    Intrinsics.checkNotNull(binding);
                    String message = activity.getViewModel().getReminderText(activity);
                    ((MaterialTextView) binding.journalText).setText(message);
                }
                return;
            }
            case 1: {
                int defaultValue = ChallengeActivity.defaultValue;
                ChallengeActivity activity = (ChallengeActivity) bundle;
                if (action == saved) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    ChallengeActivityTask task = new ChallengeActivityTask(activity, 0);
                    // On API 28+ HandlerCompat posts the task with the token "finish". Below 28 a
                    // Message carries the task as its callback and "finish" as obj, giving the
                    // same 100 ms delayed run with a token that can be used to cancel it.
                    if (Build.VERSION.SDK_INT >= 28) {
                        HandlerCompat.postDelayed(handler, task, "finish", 100L);
                    } else {
                        Message message = Message.obtain(handler, task);
                        message.obj = "finish";
                        handler.sendMessageDelayed(message, 100L);
                    }
                }
                return;
            }
            default: {
                Fragment fragment = (ChallengeInfoFragment) bundle;
                if (action == saved) {
                    View view = fragment.getView();
                    // getView is null once the fragment's view is destroyed; the started task is
                    // then skipped rather than posted.
                    if (view != null) {
                        ChallengeStartedTask runnable = new ChallengeStartedTask((ChallengeInfoFragment) fragment);
                        view.postDelayed(runnable, 100L);
                    }
                }
                return;
            }
        }
    }
}
