package app.billing

import android.app.Activity
import android.app.Application
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger as Logger
import app.util.AppUtils as Preferences
import premium.PremiumNotifier
import app.resources.StringResources as Strings

/**
 * Receives purchase updates as the client's listener, acknowledges completed purchases and keeps
 * the stored premium flag in step with what the billing service reports; connect must succeed
 * before launchBillingFlow does anything.
 */
class BillingManager(
    val application: Application,
    val coroutineScope: CoroutineScope
) : PurchasesUpdatedListener {

    /**
     * Built once per manager with this instance as its purchase listener, so every purchase
     * outcome arrives in onPurchasesUpdated.
     */
    val billingClient =
        BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()

    /**
     * Set only by the setup result or a disconnect callback; launchBillingFlow refuses to start
     * while it is false.
     */
    var connected = false
    var refreshing = false
    var lastConnectTime: Long = 0

    fun connect() {
        Logger.log()
        refreshing = true
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Response code 0 is the billing library's OK code; on success the active
                // subscriptions are fetched and passed to onQueryPurchases, otherwise a reconnect
                // job is launched in the given scope.
                connected = billingResult.responseCode == 0
                if (connected) billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), ::onQueryPurchases)
                else coroutineScope.launch(block = ReconnectWithBackoffRetry(this@BillingManager, null))
            }

            override fun onBillingServiceDisconnected() {
                connected = false
                // Losing the service clears the flag first, so flows started meanwhile show the
                // not-connected toast instead of calling the client.
                coroutineScope.launch(block = ReconnectWithBackoff(this@BillingManager, null))
            }
        })
    }

    /**
     * Builds a single-product flow request; the launch result only reports whether the purchase
     * screen opened, while the purchase itself arrives later in onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, oldPurchaseToken: String?) {

        Logger.log()
        if (!connected) {
            Toast.makeText(application, Strings.purchase_not_connected, Toast.LENGTH_LONG).show()
            return
        }

        Logger.log()

        val builder = BillingFlowParams.ProductDetailsParams.newBuilder()

        builder.setProductDetails(productDetails)
        // A null token is passed as an empty string, so the builder always receives a non-null
        // value.
        builder.setOfferToken(oldPurchaseToken ?: "")

        val productDetailsParamsList = listOf(builder.build())

        val paramsBuilder = BillingFlowParams.newBuilder()
        paramsBuilder.setProductDetailsParamsList(productDetailsParamsList)

        val result = billingClient.launchBillingFlow(activity, paramsBuilder.build())

        if (result.responseCode == 0) {
            Logger.log()
        }
    }

    /**
     * Only an OK result is processed; any other code is logged and otherwise ignored, and a null
     * list is skipped.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Logger.log(billingResult.responseCode == 0)
        if (billingResult.responseCode == 0) {
            purchases?.forEach {
                // runBlocking holds the callback thread until each purchase, including its
                // acknowledgement, is handled, so purchases are processed one after another in
                // list order.
                runBlocking {
                    handlePurchase(it)
                }
            }
        }
    }

    fun onQueryPurchases(billingResult: BillingResult,
                         purchasesList: List<Purchase>) {
        // A failed query leaves the stored flag as it was; only a successful query with no
        // purchases clears premium.
        if (billingResult.responseCode == 0) {
            if(purchasesList.isEmpty()) {
                Preferences.setBooleanPref(
                    com.bumptech.glide.MiscUtils.getAppContext(),
                    "PREFERENCES_IS_PREMIUM",
                    false
                )
            }
            else {
                purchasesList.forEach {
                    runBlocking {
                        handlePurchase(it)
                    }
                }
            }
        }
    }


    /**
     * Reads fields from the raw purchase JSON rather than the Purchase getters; pending purchases
     * stop here, while every other state grants premium and, if not yet acknowledged, is
     * acknowledged first.
     */
    suspend fun handlePurchase(purchase: Purchase) {

        val jsonOfPurchase = org.json.JSONObject(purchase.originalJson)

        // Logs 1 for a non-pending purchase and 2 for a pending one; a missing state defaults to
        // 1, so it counts as non-pending.
        Logger.log((if (jsonOfPurchase.optInt(
                "purchaseState",
                1
            ) != 4
        ) 1 else 2))

        // A stored purchase state of 4 marks a pending purchase
        if (jsonOfPurchase.optInt("purchaseState", 1)
            == 4
        ) {
            return
        }

        Logger.log(jsonOfPurchase.optBoolean("acknowledged", true))
        // A missing acknowledged field defaults to true, so such purchases are never acknowledged
        // here.
        if (!jsonOfPurchase.optBoolean("acknowledged", true)) {
            val params = AcknowledgePurchaseParams.newBuilder()
            // Uses the token field when present and falls back to purchaseToken.
            params.setPurchaseToken(jsonOfPurchase.optString("token", jsonOfPurchase.optString("purchaseToken")))
            val result = withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(params.build())
            }
            Logger.log(result.responseCode)
            // The toast follows every acknowledge attempt; the result code is only logged.
            Toast.makeText(com.bumptech.glide.MiscUtils.getAppContext(), Strings.thank_you_for_subscription, Toast.LENGTH_LONG).show()
        }


        val context = com.bumptech.glide.MiscUtils.getAppContext()
        // Read before the flag is written, so the notifier fires only on a change from non-premium
        // to premium, not on every repeated purchase query.
        val isPremiumBefore = Preferences.isPremium(context)
        Preferences.setBooleanPref(
            context,
            "PREFERENCES_IS_PREMIUM",
            true
        )

        if(!isPremiumBefore) {
            Logger.log()
            PremiumNotifier.onPremiumActivated(context)
        }

    }


    /**
     * Asks for two subscription products, each id picked from a pair by isUseNewPrice, and returns
     * their details, or null when the list is null or empty, so callers have a single empty case
     * to check.
     */
    suspend fun loadProductIds(): List<ProductDetails>? {

        val products = ArrayList<QueryProductDetailsParams.Product>()

        products += QueryProductDetailsParams.Product.newBuilder()
            .setProductId(if(Preferences.isUseNewPrice(com.bumptech.glide.MiscUtils.getAppContext())) ("positive_vuositilaus_2023") else "positive_thoughts_annual_offers")
            .setProductType("subs")
            .build()

        products += QueryProductDetailsParams.Product.newBuilder()
            .setProductId(if(Preferences.isUseNewPrice(com.bumptech.glide.MiscUtils.getAppContext())) "questions_monthly_2023" else "questions_monthly")
            .setProductType("subs")
            .build()

        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(products)

        // The query runs on the IO dispatcher and suspends the caller until the details return.
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params.build())
        }

        if (!productDetailsResult.productDetailsList.isNullOrEmpty()){
            return productDetailsResult.productDetailsList
        }

        return null
    }




}
