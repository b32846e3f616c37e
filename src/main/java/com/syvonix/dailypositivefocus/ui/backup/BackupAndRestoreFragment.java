/*
 * Builds the backup and restore screen. onCreateView inflates the layout, checks that the backup
 * card and the info card exist, stores a BackupRestoreBinding and sends taps on the backup card to
 * ViewClickHandler.
 */
package com.syvonix.dailypositivefocus.ui.backup;

import binding.BackupRestoreBinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import app.affirmations.ViewClickHandler;

import runtime.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;

import app.ui.base.ViewFinder;

public final class BackupAndRestoreFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    public BackupRestoreBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(LayoutIds.backup_and_restore_fragment, viewGroup, false);
        // i holds the id checked last, so the exception at the end names the view that was
        // missing.
        int i = ResourceIds.backupLayout;
        MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findViewInHierarchy(inflate, i);
        if (materialCardView != null) {
            i = ResourceIds.infoViewLayout;
            // The info card is only checked for presence and is not kept in the binding.
            if (((MaterialCardView) ViewFinder.findViewInHierarchy(inflate, i)) != null) {
                LinearLayout constraintLayout = (LinearLayout) inflate;
                binding = new BackupRestoreBinding(constraintLayout, materialCardView, 6);
                Intrinsics.checkNotNullExpressionValue("getRoot(...)", constraintLayout);
                BackupRestoreBinding backupRestoreBinding = binding;
                Intrinsics.checkNotNull(backupRestoreBinding);
                ((MaterialCardView) backupRestoreBinding.backupCard).setOnClickListener(new ViewClickHandler(this , 3));
                return constraintLayout;
            }
        }
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy once the fragment's view is destroyed, while the fragment
        // itself may still exist.
        binding = null;
    }
}
