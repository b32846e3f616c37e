/*
 * Selects the monthly plan on the premium screen: it unchecks annual, checks monthly, hides the
 * ends-soon badge and sets the button to the subscribe label. It mirrors SubscribeClickListener,
 * which selects annual, and reads the binding again before each change, throwing if it is unset.
 */
package app.premium;

import app.alarm.databinding.GoPremiumBinding;
import app.resources.StringResources;

import android.view.View;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import checks.Intrinsics;
import runtime.NullChecks;

public final class ToggleClickListener implements View.OnClickListener {
    public final GoPremiumActivity activity;
    public final boolean showDetails;

    public ToggleClickListener(GoPremiumActivity goPremiumActivity, boolean showDetails) {
        this.activity = goPremiumActivity;
        this.showDetails = showDetails;
    }

    @Override
    public final void onClick(View view) {
        int initialValue = GoPremiumActivity.INITIAL_VALUE;
        GoPremiumActivity goPremiumActivity = this.activity;
        NullChecks.checkParameter("this$0", goPremiumActivity);
        GoPremiumBinding binding = goPremiumActivity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding.annual.setChecked(false);
        binding = goPremiumActivity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding.monthly.setChecked(true);
        binding = goPremiumActivity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // INVISIBLE (4) keeps the title's space when details are on, so switching from annual,
        // where the title is VISIBLE, does not move the views around it. GONE (8) removes that
        // space when details are off.
        int visibility = showDetails ? 4 : 8;
        binding.titleUnlock.setVisibility(visibility);
        binding = goPremiumActivity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The badge is always hidden here. Only SubscribeClickListener shows it.
        binding.endsSoon.setVisibility(8);
        binding = goPremiumActivity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding.goPremiumButton.setText(StringResources.label_subscribe);
    }
}
