/*
 * Click handler for a background-theme tile, where type picks the action. Types 0 to 3 open the
 * background dialog through the adapter's ThemesViewModel: 0 and 1 open it for theme 0, and 2 and
 * 3 for theme 1. Type 4 opens it for theme 1001 when a view model exists. Types 5 and above start
 * the storage flow. They first clear the entry listener on the activity-scoped
 * ReminderListenerViewModel, then ask the BackgroundPickerActivity to check storage permission.
 */
package app.callbacks;

import android.view.View;

import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

import androidx.fragment.app.Fragment;

import app.fenmetor.prompt.ReminderListenerViewModel;

import N5.Intrinsics;

import androidx.lifecycle.ViewModelProvider;

public final class ThemeClickListener implements View.OnClickListener {
    public final int type;
    public final ThemesAdapter adapter;

    public ThemeClickListener(ThemesAdapter themesAdapter, int type) {
        this.type = type;
        this.adapter = themesAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Types 0 and 1 are the two outcomes of loading the theme 0 tile's drawable, so both
            // open the same dialog.
            case 0: {
                ThemesAdapter this$0 = this.adapter;
                Intrinsics.f("this$0", this$0);
                this$0.viewModel.showBackgroundDialog(0);
                return;
            }
            case 1: {
                ThemesAdapter this$0 = this.adapter;
                Intrinsics.f("this$0", this$0);
                this$0.viewModel.showBackgroundDialog(0);
                return;
            }
            // Types 2 and 3 come from the theme 1 tile's drawable and its fallback, and both open
            // dialog 1.
            case 2: {
                ThemesAdapter this$0 = this.adapter;
                Intrinsics.f("this$0", this$0);
                this$0.viewModel.showBackgroundDialog(1);
                return;
            }
            case 3: {
                ThemesAdapter this$0 = this.adapter;
                Intrinsics.f("this$0", this$0);
                this$0.viewModel.showBackgroundDialog(1);
                return;
            }
            // Unlike types 0 to 3, this branch checks that the view model exists before calling
            // it.
            case 4: {
                ThemesAdapter this$0 = this.adapter;
                Intrinsics.f("this$0", this$0);
                ThemesViewModel viewModel = this$0.viewModel;
                if (viewModel != null) {
                    viewModel.showBackgroundDialog(1001);
                }
                return;
            }
            case 5: {
                ThemesAdapter this$0 = this.adapter;
                Intrinsics.f("this$0", this$0);
                ThemesViewModel viewModel = this$0.viewModel;
                if (viewModel != null) {
                    Fragment fragment = viewModel.fragment;
                    // Only acts when the fragment's host is a BackgroundPickerActivity; any other
                    // host makes the click do nothing. The ViewModelProvider is built on the
                    // activity, so it returns the same ReminderListenerViewModel instance that
                    // other users of that activity share.
                    if (fragment != null && fragment.requireActivity() instanceof BackgroundPickerActivity) {
                        ((ReminderListenerViewModel) new ViewModelProvider(fragment.requireActivity()).get(ReminderListenerViewModel.class)).setEntryListener(null);
                        ((BackgroundPickerActivity) fragment.requireActivity()).checkStoragePermission();
                    }
                }
                return;
            }
            // Type 6 from the add-background button and any other value end here, with the same
            // steps as type 5.
            default: {
                ThemesAdapter this$0 = this.adapter;
                Intrinsics.f("this$0", this$0);
                ThemesViewModel viewModel = this$0.viewModel;
                if (viewModel != null) {
                    Fragment fragment = viewModel.fragment;
                    if (fragment != null && fragment.requireActivity() instanceof BackgroundPickerActivity) {
                        ((ReminderListenerViewModel) new ViewModelProvider(fragment.requireActivity()).get(ReminderListenerViewModel.class)).setEntryListener(null);
                        ((BackgroundPickerActivity) fragment.requireActivity()).checkStoragePermission();
                    }
                }
                return;
            }
        }
    }
}
