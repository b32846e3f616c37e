/*
 * Holds product and offer details for the premium screen, and provides a static check, used by the
 * activity, of whether a non-premium user is inside the stored sale window.
 */
package com.syvonix.dailypositivefocus.ui.gopro;

import checks.Intrinsics;
import runtime.NullChecks;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.util.AppUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

public final class GoPremiumActivityViewModel extends ViewModel {
        public ProductDetails monthlyPriceStore;
        public ProductDetails annualPriceStore;
        public ProductDetails promoStore;
        public SubscriptionOfferDetails trialStartStore;
        public SubscriptionOfferDetails trialEndStore;
        public SubscriptionOfferDetails purchaseTimeStore;

        public static boolean isInTrialWindow(final Context context) {
                NullChecks.checkNotNullParameter("context", context);
                final boolean premium = AppUtils.isPremium(context);
                final long trialStartTime = AppUtils.getSaleStartTime(context);
                final long saleEndTime = AppUtils.getSaleEndTime(context);
                final long currentTimeMillis = System.currentTimeMillis();
                // Both bounds are strict. With start 1000 and end 2000, a current time of 1500
                // returns true and 2000 returns false. A premium user always gets false.
                return !premium && trialStartTime < currentTimeMillis && saleEndTime > currentTimeMillis;
        }
}
