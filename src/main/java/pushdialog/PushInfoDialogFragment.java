/*
 * A dialog fragment that keeps two preferences in step with being shown and being closed.
 */
package pushdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.util.AppUtils;

/**
 * Explains the push messages to a user who came in through one. It is shown while
 * SHOW_PUSH_INFO_DIALOG is set; closing it clears the flag, and each showing counts in
 * SHOW_PUSH_INFO_DIALOG_COUNTER, which picks the text of the next info push.
 */
public final class PushInfoDialogFragment extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.positive_push_info_fragment, container, false);
        // The button only dismisses, so the flag is cleared in onDismiss, the one path that the
        // button, back and outside taps all share.
        view.findViewById(ResourceIds.okSureButton).setOnClickListener(v -> dismiss());
        if (savedInstanceState == null) {
            // A rebuild after rotation or process restore passes a saved state, so the counter
            // grows only on the first showing: a counter of 2 becomes 3 once and stays 3 through
            // rotations.
            AppUtils.setIntPref(AppUtils.getShowPushInfoDialogCounter(requireContext()) + 1, requireContext(), "SHOW_PUSH_INFO_DIALOG_COUNTER");
        }
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getContext() != null) {
            AppUtils.setBooleanPref(getContext(), "SHOW_PUSH_INFO_DIALOG", false);
        }
    }
}
