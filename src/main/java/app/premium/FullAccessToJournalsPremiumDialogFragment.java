/*
 * Builds the premium notice as an alert dialog around an inflated layout, with two buttons that
 * both dismiss it; the go-premium one first starts GoPremiumActivity.
 */
package app.premium;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Tells a user without premium that journal entries for other days need premium
 * (full_access_to_journals_premium_dialog); its button opens the premium screen.
 */
public final class FullAccessToJournalsPremiumDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent, as a dialog view has none yet; false keeps it unattached
        // until setView.
        View view = requireActivity().getLayoutInflater().inflate(LayoutIds.full_access_to_journals_premium_dialog, null, false);
        view.findViewById(ResourceIds.goPremiumButton).setOnClickListener(button -> {
            // The activity is started before dismiss, while the fragment is still attached, since
            // requireContext throws once it is not.
            startActivity(new Intent(requireContext(), GoPremiumActivity.class));
            dismiss();
        });
        view.findViewById(ResourceIds.closeButton).setOnClickListener(button -> dismiss());
        // Built inside onCreateDialog, so the dialog and its listeners are rebuilt when the
        // fragment recreates it after a configuration change.
        return new MaterialAlertDialogBuilder(requireContext()).setView(view).create();
    }
}
