/*
 * Fetches subscription product details through the purchase manager, sorts each offer into price
 * slots on the view model, and writes those prices into the premium screen.
 * LoadPremiumOffersCallback launches loadPremiumOffers on the main dispatcher in the activity's
 * lifecycle scope. The suspend function swaps the progress bars for the price layouts, then, only
 * when products arrive, picks a sale offer id from the stored sale window and preferences. It
 * matches offers by base plan and offer id into the view model fields, then reads those fields
 * back to build the annual and monthly texts. Later matches overwrite earlier ones, so product and
 * offer order decides the final values.
 */
package app.premium

import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.base.ViewFinder
import app.logging.ErrorLogger
import app.resources.StringResources
import app.util.AppUtils
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivityViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Touches views, so it must run on the main thread; when loadProductIds yields null, the layouts
 * are still shown but no price text is set.
 */
private suspend fun GoPremiumActivity.loadPremiumOffers() {
    // Load the product details
    val products = purchaseManager.loadProductIds()

    binding.progressBarAnnual.isVisible = false
    binding.progressBarMonthly.isVisible = false

    binding.annualLayout.isVisible = true
    binding.monthlyLayout.isVisible = true

    // Map product details to view model
    if (products != null) {
        //find sale offer id if any
        val viewModel = viewModel
        val saleStartTimeStamp = AppUtils.getSaleStartTime(this)
        val saleEndTimeStamp = AppUtils.getSaleEndTime(this)
        val currentTime = System.currentTimeMillis()
        val isPremium = AppUtils.isPremium(this)
        ErrorLogger.log(ViewFinder.formatDateTime(saleStartTimeStamp),
                ViewFinder.formatDateTime(saleEndTimeStamp),
                ViewFinder.formatDateTime(currentTime)
        )

        // A sale applies only to non-premium users strictly inside the window, e.g. start 1000,
        // end 2000, now 1500; at now 2000 the id is null.
        val saleOfferId: String? = if (!isPremium && saleStartTimeStamp < currentTime && saleEndTimeStamp > currentTime) {
            // Holds a percentage; the -1 default matches none of the 30, 50 or 70 branches.
            val isWinBackCampaign = AppUtils.getPreferences(this).getInt("SALE_PERCENTAGE", -1)
            ErrorLogger.log()
            var saleType = AppUtils.getPreferences(this).getInt("SALE_TYPE", 0)
            when {
                // Sale type 1 or 2 wins over the percentage, so type 2 with percentage 30 still
                // selects the 70 offer.
                saleType == 1 || saleType == 2 -> {
                    "annual-offers-70"
                }
                isWinBackCampaign == 30 -> {
                    "annual-offers-30"
                }
                isWinBackCampaign == 50 -> {
                    "annual-offers-50"
                }
                isWinBackCampaign == 70 -> {
                    "annual-offers-70"
                }
                else -> {
                    // Sale type 0 with a percentage other than 30, 50 or 70 yields no sale offer.
                    null
                }
            }
        } else {
            null
        }

        ErrorLogger.log()

        for (priceStoreResponse in products) {
            priceStoreResponse.subscriptionOfferDetails?.forEach { offer ->

                if (offer.basePlanId?.equals("positive-thoughts-annual-offers") == true) {
                    ErrorLogger.log()
                    ErrorLogger.log()
                    Objects.toString(offer.offerTags)
                    ErrorLogger.log()
                    ErrorLogger.log()

                    // The base offer fills purchaseTimeStore and monthlyPriceStore, and fills the
                    // annual slots only when no sale id was chosen, leaving trialEndStore for the
                    // sale offer.
                    if (offer.offerId.isNullOrEmpty()) {
                        offer.pricingPhases.pricingPhaseList.forEach {
                            // it.a es el precio formateado con moneda
                            // it.b es el valor micros del precio
                            ErrorLogger.log()
                            ErrorLogger.log()
                            ErrorLogger.log()
                            ErrorLogger.log()
                            ErrorLogger.log()
                            ErrorLogger.log()
                        }

                        viewModel.purchaseTimeStore = offer
                        viewModel.monthlyPriceStore = priceStoreResponse

                        if (saleOfferId.isNullOrEmpty()) {
                            viewModel.trialEndStore = offer
                            viewModel.annualPriceStore = priceStoreResponse
                        }
                    } else if (offer.offerId == saleOfferId) { // Annual Offer for sale
                        // A null saleOfferId never equals a non-empty offer id, so sale offers are
                        // skipped outside a sale.
                        viewModel.trialEndStore = offer
                        viewModel.annualPriceStore = priceStoreResponse
                        offer.pricingPhases.pricingPhaseList.forEach {
                            ErrorLogger.log()
                            ErrorLogger.log()
                            ErrorLogger.log()
                            ErrorLogger.log()
                            ErrorLogger.log()
                            ErrorLogger.log()
                        }
                    }
                } else if (offer.basePlanId?.equals("questions-no-trial-2023") == true) {
                    // This plan fills all four slots, so it overrides or is overridden by the
                    // other plans depending on which comes later.
                    viewModel.trialEndStore = offer
                    viewModel.purchaseTimeStore = offer
                    viewModel.monthlyPriceStore = priceStoreResponse
                    viewModel.annualPriceStore = priceStoreResponse
                } else {
                    // Every other base plan is treated as the monthly plan; trialStartStore feeds
                    // the monthly text below.
                    viewModel.monthlyPriceStore = priceStoreResponse
                    viewModel.trialStartStore = offer
                    viewModel.promoStore = priceStoreResponse
                }
            }
        }

        val isInTrialWindow = GoPremiumActivityViewModel.isInTrialWindow(this)

        // The struck-through old price is shown only inside the trial window, taken from the first
        // pricing phase of purchaseTimeStore.
        val annualPrice = (if(isInTrialWindow) viewModel.purchaseTimeStore?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice else "").orEmpty()
        if (annualPrice.isNotEmpty()) {
            // Copies annualAmount's paint flags and adds strike-through, so annualOldAmount keeps
            // the same other flags.
            binding.annualOldAmount.paintFlags = binding.annualAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.annualOldAmount.text = annualPrice
            binding.annualOldAmount.isVisible = true
        } else {
            binding.annualOldAmount.isVisible = false
        }

        val trialEndSubscription = viewModel.trialEndStore
        var annualSubscriptionText = ""
        if (GoPremiumActivityViewModel.isInTrialWindow(this) && trialEndSubscription != null) {
            val price = trialEndSubscription.pricingPhases
            // Monthly figure is yearly micros divided by 12,000,000, rounded up to cents:
            // 59,990,000 gives 4.9991… and shows 5.00. The two strings take the formatted price
            // and monthly figure in opposite order.
            annualSubscriptionText = getString(
                StringResources.label_go_premium_limited_time_text,
                        price.pricingPhaseList[0].formattedPrice,
                BigDecimal((price.pricingPhaseList[0].priceAmountMicros / 12000000f).toDouble()).setScale(
                    2,
                    RoundingMode.UP
                )
            )
        } else if (trialEndSubscription != null) {
            val price = trialEndSubscription.pricingPhases
            annualSubscriptionText = getString(
                StringResources.annual_subscription_value,
                BigDecimal((price.pricingPhaseList[0].priceAmountMicros / 12000000f).toDouble()).setScale(
                    2,
                    RoundingMode.UP
                ),
                        price.pricingPhaseList[0].formattedPrice
            )
        }
        // Stays empty when trialEndStore is null, clearing any previous text.
        binding.annualAmount.text = annualSubscriptionText

        // When trialStartStore is null the monthly text is left unchanged.
        val defaultSubscription = viewModel.trialStartStore
        if (defaultSubscription != null) {
            val price = defaultSubscription.pricingPhases
            binding.monthlyAmount.text = getString(
                StringResources.monthly_subscription_value,
                        price.pricingPhaseList[0].formattedPrice
            )
        }
    }
}

/**
 * Run by LoadPricesCoroutine once the billing client has answered its connection request: loads
 * the products in the activity's lifecycle scope and shows their prices.
 */
class LoadPremiumOffersCallback(private val activity: GoPremiumActivity) : () -> Unit {
    override fun invoke() {
        // Returns at once; the load is cancelled with the lifecycle scope if the activity is
        // destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Main) { activity.loadPremiumOffers() }
    }
}
