/*
 * Sells the single remove-ads product and records a successful purchase in Prefs. A tap on the buy
 * button opens a billing connection, and the setup callback queries the product's details. The
 * first detail returned starts the Play purchase screen, whose result comes back through
 * purchasesUpdatedListener, which hands each purchase to handlePurchase. Any step that fails ends
 * the chain and shows Play's debug message in tvStatus instead.
 */
package com.talrevel.allfilerecovey;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.talrevel.allfilerecovey.databinding.ActivityRemoveAdsExampleBinding;

import java.util.Collections;

// Offers the one in-app product that removes the ads, bought through Google Play Billing
public class RemoveAdsExampleActivity extends AppCompatActivity {

    /**
     * The only id queried in launchPurchase; if Play knows no in-app product by this id, the
     * details list comes back empty and the screen shows the unavailable message.
     */
    static final String REMOVE_ADS_SKU = "remove_ads";

    ActivityRemoveAdsExampleBinding binding;
    Prefs prefs;
    /**
     * Built in onCreate with the purchase listener attached, connected on each buy tap, and closed
     * in onDestroy.
     */
    BillingClient billingClient;

    // Only an OK result carrying a purchased item removes the ads.
    final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            // A cancelled or failed flow, or an OK result with a null list, lands here, so the
            // user sees the unavailable text with Play's debug message.
            showUnavailable(billingResult);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRemoveAdsExampleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefs = new Prefs(this);

        // enablePendingPurchases lets Play report purchases that are not paid yet; handlePurchase
        // ignores those until a later update reports them as purchased.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        binding.buyBtn.setOnClickListener(v -> buy());
    }

    private void buy() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // launchPurchase runs only after setup reports OK; any other setup code goes
                // straight to showUnavailable.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    launchPurchase();
                } else {
                    showUnavailable(billingResult);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void launchPurchase() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(REMOVE_ADS_SKU))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                // Only the first detail is used, which is the remove_ads product because the query
                // asked for that single id.
                billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(0)).build());
            } else {
                showUnavailable(billingResult);
            }
        });
    }

    private void handlePurchase(Purchase purchase) {
        // Pending and other unfinished states leave the ads on and the status text unchanged.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Stored before acknowledging, so the ads are removed even if the acknowledgement later
        // fails.
        prefs.setRemoveAd(true);
        binding.tvStatus.setText(R.string.remove_ads_done);
        // Play refunds a purchase that is not acknowledged within three days.
        if (!purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(), billingResult -> {
            });
        }
    }

    /**
     * Posts to the UI thread so billing callbacks can call it, and fills the string's format
     * argument with the debug message.
     */
    private void showUnavailable(BillingResult billingResult) {
        runOnUiThread(() -> binding.tvStatus.setText(
                getString(R.string.remove_ads_unavailable, billingResult.getDebugMessage())));
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened by buy so it does not outlive the screen.
        billingClient.endConnection();
        super.onDestroy();
    }
}
