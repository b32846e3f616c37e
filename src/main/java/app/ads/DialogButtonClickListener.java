/*
 * Routes clicks on the three buttons of WatchAdOrPremiumDialogFragment's dialog by kind: 0 is the
 * watch-ad button, 1 is go-premium, which opens GoPremiumActivity, and any other value is the
 * close button. Kinds 0 and 1 set dismissHandled before dismissing, so the fragment's onDismiss
 * skips its own handling. The close button dismisses without setting it.
 */
package app.ads;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final WatchAdOrPremiumDialogFragment owner;

    public DialogButtonClickListener(WatchAdOrPremiumDialogFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                WatchAdOrPremiumDialogFragment fragment = owner;
                N5.g.f("this$0", fragment);
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached, so the click then fails before the dialog is dismissed.
                fragment.requireActivity();
                fragment.dismissHandled = true;
                fragment.dismiss();
                return;
            }
            case 1: {
                WatchAdOrPremiumDialogFragment fragment = owner;
                N5.g.f("this$0", fragment);
                fragment.startActivity(new android.content.Intent(fragment.requireActivity(), com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity.class));
                fragment.dismissHandled = true;
                fragment.dismiss();
                return;
            }
            default: {
                DialogFragment fragment = owner;
                N5.g.f("this$0", fragment);
                fragment.dismiss();
                return;
            }
        }
    }
}
