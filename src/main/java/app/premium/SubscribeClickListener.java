/*
 * Selects the annual plan on the premium screen: it checks annual, unchecks monthly and sets the
 * button to the subscribe label. The unlock title and the ends-soon badge follow the showDetails
 * flag and the badge text given at construction. ToggleClickListener makes the opposite selection,
 * for monthly.
 */
package app.premium;

import app.alarm.databinding.GoPremiumBinding;
import app.resources.StringResources;

import android.view.View;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import checks.Intrinsics;
import runtime.NullChecks;

public final class SubscribeClickListener implements View.OnClickListener {
    public final GoPremiumActivity activity;
    public final boolean showDetails;
    public final String badge;

    public SubscribeClickListener(GoPremiumActivity goPremiumActivity, boolean showDetails, String badge) {
        this.activity = goPremiumActivity;
        this.showDetails = showDetails;
        this.badge = badge;
    }

    @Override
    public final void onClick(View view) {
        int initialValue = GoPremiumActivity.INITIAL_VALUE;
        GoPremiumActivity goPremiumActivity = this.activity;
        NullChecks.checkParameter("this$0", goPremiumActivity);
        String badge = this.badge;
        // The binding is read again before each use, and each read throws if it is unset. A tap
        // before the binding exists therefore fails at the first read, before any view changes.
        GoPremiumBinding binding = goPremiumActivity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding.annual.setChecked(true);
        binding = goPremiumActivity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding.monthly.setChecked(false);
        binding = goPremiumActivity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding.goPremiumButton.setText(StringResources.label_subscribe);
        binding = goPremiumActivity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        boolean showDetails = this.showDetails;
        // The title is VISIBLE (0) when details are on and GONE (8) otherwise. ToggleClickListener
        // uses INVISIBLE (4) instead for the on case.
        int visibility = showDetails ? 0 : 8;
        binding.titleUnlock.setVisibility(visibility);
        // The badge shows only when it has text and details are on. Example: showDetails true with
        // badge "" hides it, and showDetails false with badge "Ends soon" hides it too.
        if (badge.length() > 0 && showDetails) {
            binding = goPremiumActivity.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            binding.endsSoon.setVisibility(0);
            binding = goPremiumActivity.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            binding.endsSoon.setText(badge);
        } else {
            binding = goPremiumActivity.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            binding.endsSoon.setVisibility(8);
        }
    }
}
