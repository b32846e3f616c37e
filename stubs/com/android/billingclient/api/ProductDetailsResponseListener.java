package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in: Play Billing's answer to queryProductDetailsAsync: OK with an empty list, as no product
 * is for sale through the stand-in.
 */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
