package app.journal;

import app.databinding.JourneyInfoBinding;
import app.task.ReminderStep;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoFragment;

/**
 * Debounced: each edit shrinks the save button and restarts a 3 second timer that extends it again.
 */
public final class JourneyTextWatcher implements TextWatcher {
    public final ReminderStep saveRunnable;
    public final JourneyInfoFragment fragment;
    public final Handler handler;

    public JourneyTextWatcher(JourneyInfoFragment fragment) {
        this.fragment = fragment;
        // Created once, so removeCallbacks cancels the same pending instance every time.
        this.saveRunnable = new ReminderStep(this.fragment, 6);
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            JourneyInfoFragment fragment = this.fragment;
            JourneyInfoBinding journalInfo = fragment.binding;
            N5.g.c(journalInfo);
            journalInfo.saveButton.shrink();
            Handler handler = this.handler;
            ReminderStep runnable = this.saveRunnable;
            // Removing first keeps at most one pending run, so it runs 3000 ms after the last
            // keystroke.
            handler.removeCallbacks(runnable);
            handler = this.handler;
            handler.postDelayed(this.saveRunnable, 3000L);
        } catch (Exception e) {
            // Failures while scheduling the delayed task are ignored
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
