/*
 * Robolectric tests that drive the app from its main screen, as a user would. One test turns off
 * the auto-select switch in settings, checks that the stored preference changed, and then checks
 * that the music duplicate screen shows two identical files unchecked. Another taps buy on the
 * remove-ads screen and expects the status to report billing as unavailable, with ads kept. The
 * last hands a purchased Purchase straight to that screen's listener and expects the remove-ads
 * flag to be stored.
 */
package com.talrevel.allfilerecovey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.talrevel.allfilerecovey.Duplicate.MusicDuplicateActivity;
import com.talrevel.allfilerecovey.Utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndPurchaseTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.standInForPhone();
        // This call must come after standInForPhone, which resets all-files access to
        // MODE_DEFAULT; in the other order, access would be withdrawn before any screen scans.
        TestSupport.grantStorage();
    }

    @Test
    public void switchTurnedOffLeavesTheNextDuplicateScreenUnchecked() throws Exception {
        SettingActivity screen = TestSupport.openFromMain(R.id.ic_setting, SettingActivity.class);
        // The switch is expected to be on at first, so one click turns it off.
        assertTrue(screen.binding.autoSelectSwitch.isChecked());
        screen.binding.autoSelectSwitch.performClick();
        // The preference is read with true as its default, so this passes only if the click really
        // stored false, not just because nothing was written.
        assertFalse(SharedPreferencesHelper.getSharedPreference(RuntimeEnvironment.getApplication())
                .getBoolean(SharedPreferencesHelper.prefName, true));

        // These two files have the same contents, so the test expects the scan to list both as
        // duplicates.
        TestSupport.seed("Music/one.mp3", "same song");
        TestSupport.seed("Music/two.mp3", "same song");
        MusicDuplicateActivity music = TestSupport.openFromMain(R.id.music_btn, MusicDuplicateActivity.class);
        RecyclerView rows = music.findViewById(R.id.rv_contact);
        // The scan finishes on the app's worker threads, so waitFor keeps running the main looper
        // and polls every 20 ms, for at most 30 seconds, until both rows appear.
        TestSupport.waitFor("the scan", () -> rows.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            ImageView mark = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_check);
            // getCreatedFromResId tells which drawable the row's mark was built from;
            // dup_check_off on both rows means the switch left them unselected.
            assertEquals(R.drawable.dup_check_off, shadowOf(mark.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void buyWithBillingUnavailableKeepsAdsAndSaysSo() {
        RemoveAdsExampleActivity screen =
                TestSupport.openFromMain(R.id.ic_Removeads, RemoveAdsExampleActivity.class);
        screen.findViewById(R.id.buy_btn).performClick();
        // Running the main looper lets billing callbacks posted there run before the status text
        // is read.
        TestSupport.idle();
        String status = ((TextView) screen.findViewById(R.id.tv_status)).getText().toString();
        // The status is passed as the assertion message, so a failure shows the text the screen
        // actually showed.
        assertTrue(status, status.contains("Billing service unavailable on device"));
        assertFalse(new Prefs(screen).isRemoveAd());
    }

    @Test
    public void okPurchaseRemovesAds() throws Exception {
        RemoveAdsExampleActivity screen =
                TestSupport.openFromMain(R.id.ic_Removeads, RemoveAdsExampleActivity.class);
        // The purchase is built from JSON whose purchaseState is 1 and acknowledged is false.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"remove_ads\","
                + "\"purchaseState\":1,\"purchaseToken\":\"token\",\"acknowledged\":false}", "signature");
        // This check confirms that the JSON parses as PURCHASED, so a failure here points at the
        // test data rather than the app.
        assertEquals(Purchase.PurchaseState.PURCHASED, purchase.getPurchaseState());
        // The screen's listener is called directly with an OK result, so the test skips the
        // billing flow that the buy test shows cannot run here.
        screen.purchasesUpdatedListener.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase));
        TestSupport.idle();
        // Prefs reads shared preferences by name, so the application context sees what the screen
        // stored.
        assertTrue(new Prefs(RuntimeEnvironment.getApplication()).isRemoveAd());
    }
}
