/*
 * Handles taps on a prompt slide's buttons: each instance holds the slide fragment and a kind
 * fixed at creation, reads the slide's current prompt text and the fragment's view model on every
 * click, and starts the matching activity from the fragment.
 */
package app.prompt;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.fenmetor.prompt.NotificationPromptViewModel;

/**
 * Buttons of a prompt slide. kind 0 opens the challenge the prompt belongs to, 1 opens the journal
 * editor with the prompt as its question, any other kind shares the prompt text.
 */
public final class SlideClickListener implements View.OnClickListener {
    public final NotificationSlidePageFragment fragment;
    public final int kind;

    public SlideClickListener(NotificationSlidePageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NotificationPromptViewModel viewModel = fragment.viewModel;
        // Read at click time, so the text shown now is what gets shared or journaled, not the text
        // shown when the listener was made.
        String text = ((TextView) fragment.binding.text_slideshow).getText().toString();
        switch (kind) {
            case 0:
                fragment.startActivity(com.bumptech.glide.e_2.p(fragment.requireContext(), viewModel.challengeGroupId));
                return;
            case 1:
                // A "yesterday" prompt is written into the journal of that day (pushAlarmTime);
                // 0 lets the editor use the current time.
                fragment.startActivity(com.bumptech.glide.c_2.getJourneyInfoIntent(fragment.requireContext(), text, viewModel.isAffirmation, viewModel.challengeGroupId, viewModel.pushAlarmTime));
                return;
            default:
                // Plain-text share; the chooser has no title and lets the user pick the receiving
                // app.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, text);
                fragment.startActivity(Intent.createChooser(send, null));
        }
    }
}
