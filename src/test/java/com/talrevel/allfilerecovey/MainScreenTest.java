/*
 * Tests MainActivity's buttons and the storage request a scan button makes first. BUTTONS maps
 * each button id to the activity class it should start, and eachButtonOpensItsScreen walks that
 * map with storage already granted. Two tests drive the request flow: from API 30 the settings
 * screen for all-files access is answered through receiveResult, and at API 29 a runtime
 * permission request is answered through onRequestPermissionsResult. askedForStorage and
 * answerPermissionRequest are the steps these two share. A last test checks that the ad
 * placeholder hides for a premium user.
 */
package com.talrevel.allfilerecovey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.talrevel.allfilerecovey.DeviceInfo.BatteryInfoActivity;
import com.talrevel.allfilerecovey.DeviceInfo.DeviceInformation;
import com.talrevel.allfilerecovey.DeviceInfo.DisplayInformation;
import com.talrevel.allfilerecovey.DeviceInfo.OSInfoActivity;
import com.talrevel.allfilerecovey.DeviceInfo.ProcessorInformationActivity;
import com.talrevel.allfilerecovey.DeviceInfo.RamActivity;
import com.talrevel.allfilerecovey.DeviceInfo.RomActivity;
import com.talrevel.allfilerecovey.DeviceInfo.WifiActivity;
import com.talrevel.allfilerecovey.Duplicate.CleanerActivity;
import com.talrevel.allfilerecovey.Duplicate.DocumentDuplicateActivity;
import com.talrevel.allfilerecovey.Duplicate.DuplicateContactActivity;
import com.talrevel.allfilerecovey.Duplicate.EmptyFolderActivity;
import com.talrevel.allfilerecovey.Duplicate.ImageDuplicateActivity;
import com.talrevel.allfilerecovey.Duplicate.MusicDuplicateActivity;
import com.talrevel.allfilerecovey.Duplicate.OtherDuplicateActivity;
import com.talrevel.allfilerecovey.Duplicate.VideoDuplicateActivity;
import com.talrevel.allfilerecovey.Recovery.DocumentRecoveryActivity;
import com.talrevel.allfilerecovey.Recovery.ImageRecoveryActivity;
import com.talrevel.allfilerecovey.Recovery.MusicRecoveryActivity;
import com.talrevel.allfilerecovey.Recovery.VideoRecoveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** Every button of the main screen and the screen it opens. */
    static final Map<Integer, Class<?>> BUTTONS = new LinkedHashMap<>();

    static {
        BUTTONS.put(R.id.photo_scan, ImageRecoveryActivity.class);
        BUTTONS.put(R.id.recovery_video_btn, VideoRecoveryActivity.class);
        BUTTONS.put(R.id.recovery_music_btn, MusicRecoveryActivity.class);
        BUTTONS.put(R.id.recovery_document_btn, DocumentRecoveryActivity.class);
        BUTTONS.put(R.id.duplicate_image_btn, ImageDuplicateActivity.class);
        BUTTONS.put(R.id.duplicate_video_btn, VideoDuplicateActivity.class);
        BUTTONS.put(R.id.music_btn, MusicDuplicateActivity.class);
        BUTTONS.put(R.id.document_btn, DocumentDuplicateActivity.class);
        BUTTONS.put(R.id.other_duplicate_btn, OtherDuplicateActivity.class);
        BUTTONS.put(R.id.empty_folder_btn, EmptyFolderActivity.class);
        BUTTONS.put(R.id.cleaner_btn, CleanerActivity.class);
        BUTTONS.put(R.id.duplicate_number, DuplicateContactActivity.class);
        BUTTONS.put(R.id.device_info_btn, DeviceInformation.class);
        BUTTONS.put(R.id.os_info_btn, OSInfoActivity.class);
        BUTTONS.put(R.id.processor_info_btn, ProcessorInformationActivity.class);
        BUTTONS.put(R.id.battery_btn, BatteryInfoActivity.class);
        BUTTONS.put(R.id.wifi_btn, WifiActivity.class);
        BUTTONS.put(R.id.display_btn, DisplayInformation.class);
        BUTTONS.put(R.id.ram_btn, RamActivity.class);
        BUTTONS.put(R.id.rom_btn, RomActivity.class);
        BUTTONS.put(R.id.ic_setting, SettingActivity.class);
        BUTTONS.put(R.id.ic_Removeads, RemoveAdsExampleActivity.class);
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.standInForPhone();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Storage is granted first, so each tap goes straight to its screen instead of to a
        // permission request.
        TestSupport.grantStorage();
        for (Map.Entry<Integer, Class<?>> button : BUTTONS.entrySet()) {
            Intent started = TestSupport.tapOnMain(button.getKey());
            // A null intent fails the test with the name of the screen that should have opened;
            // otherwise the started component must match the class's full name.
            assertNotNull("nothing opened for " + button.getValue().getSimpleName(), started);
            assertEquals(button.getValue().getName(), started.getComponent().getClassName());
        }
    }

    /** From API 30 on, a scan asks for all-files access in the settings, and opens once it is given. */
    @Test
    public void scanAsksForAllFilesAccessThenOpensItsScreen() {
        // No grant is set, so tapping duplicate_image_btn yields the settings intent; answering
        // RESULT_CANCELED without a grant must start no screen.
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent request = askedForStorage(refused, R.id.duplicate_image_btn);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.getAction());
        shadowOf(refused).receiveResult(request, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertNull(shadowOf(refused).getNextStartedActivity());

        // A second activity is granted storage and then answered RESULT_OK, and
        // MusicRecoveryActivity must start, matching the button that was tapped before the
        // request.
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        request = askedForStorage(granted, R.id.recovery_music_btn);
        TestSupport.grantStorage();
        shadowOf(granted).receiveResult(request, Activity.RESULT_OK, null);
        TestSupport.idle();
        assertEquals(MusicRecoveryActivity.class.getName(),
                shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void belowApi30AScanAsksForStorageThenOpensOrSaysNeedPermission() {
        // SDK_INT is forced to Q (API 29) so MainActivity takes the runtime-permission path;
        // finally restores the real value so later tests are not affected.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, askedForStorage(refused, R.id.duplicate_image_btn).getAction());
            // A denied answer must show "need permission" and start nothing.
            answerPermissionRequest(refused, PackageManager.PERMISSION_DENIED);
            assertEquals("need permission", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(refused).getNextStartedActivity());

            MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, askedForStorage(granted, R.id.recovery_music_btn).getAction());
            TestSupport.grantStorage();
            answerPermissionRequest(granted, PackageManager.PERMISSION_GRANTED);
            assertEquals(MusicRecoveryActivity.class.getName(),
                    shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Taps the view on the main screen: only the system's request for storage opens, and is returned. */
    private static Intent askedForStorage(MainActivity main, int viewId) {
        // The first started intent is the request; a second one must be null, showing that no
        // screen opened before the answer.
        main.findViewById(viewId).performClick();
        TestSupport.idle();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertNull("a screen opened before the answer", shadowOf(main).getNextStartedActivity());
        return request;
    }

    private static void answerPermissionRequest(MainActivity main, int answer) {
        // Gives every permission in the last request the same result and passes its request code
        // back, so the activity handles it as the answer to its own request.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull("no permission was asked for", request);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, answer);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        TestSupport.idle();
    }

    @Test
    public void nonZeroPremiumHidesTheAdPlaceholder() {
        // Without premium the placeholder is visible; after premiumUser a freshly built
        // MainActivity shows it as GONE.
        MainActivity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.fl_adplaceholder).getVisibility());

        TestSupport.premiumUser();
        MainActivity premium = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, premium.findViewById(R.id.fl_adplaceholder).getVisibility());
    }
}
