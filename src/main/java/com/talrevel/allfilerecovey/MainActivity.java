/*
 * Serves as the home screen: it wires each tool button to one click handler that opens the
 * matching information, recovery or duplicate-finding screen. It loads ads unless the stored
 * premium or remove-ad flags rule them out, and it sets up analytics and push notifications.
 * Storage-dependent screens open at once when PermissionUtils reports access. Otherwise a
 * permission dialog is shown and the chosen destination is kept in whichBtn. Two result launchers,
 * one for a started activity and one for a multi-permission request, later read whichBtn to open
 * that screen, so each string written in onClick must match the case labels in both callback
 * switches.
 */
package com.talrevel.allfilerecovey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.aliendroid.alienads.AlienOpenAds;
import com.google.firebase.analytics.FirebaseAnalytics;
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
import com.talrevel.allfilerecovey.Utils.PermissionUtils;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityMainBinding;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own View.OnClickListener, so initListener passes this to every button and onClick
 * tells them apart by view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Passed to OneSignal.initWithContext in onCreate.
     */
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    /**
     * Generated view binding for the main layout. It is inflated in onCreate and read by
     * initListener, so initListener must run after inflation.
     */
    ActivityMainBinding binding;
    /**
     * Stored settings that supply the premium level and the remove-ad flag. Ads are loaded only
     * when getPremium() is 0 and isRemoveAd() is false.
     */
    Prefs prefs;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as the content view before initListener and
        // findViewById below, since both look up views in this layout.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Both launchers are already registered here because field initializers run before
        // onCreate. The Activity Result API requires registration before the activity is started,
        // which is why the launchers are fields rather than being created on click.
        takePermissionUtils = new PermissionUtils(this, permissionCallback, mPermissionResult);
        prefs = new Prefs(this);
        initListener();

        // openAds reads prefs, so it has to follow the Prefs construction above.
        openAds();

        // Consent loading and ad initialization are requested before any native or interstitial ad
        // is loaded below.
        UtilsAds.LoadGDPR(this);
        UtilsAds.CheckInitializeAds(this);

        // Placeholder for the native ad. With premium 0 and remove-ad off, a native ad is shown in
        // it and an interstitial is preloaded. With any nonzero premium value the placeholder is
        // hidden. With premium 0 and remove-ad on, it keeps its layout visibility and nothing is
        // loaded into it.
        RelativeLayout fl = findViewById(R.id.fl_adplaceholder);
        if (prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()) {
                UtilsAds.ShowNative(this, fl);
                UtilsAds.LoadInterstitialAds(this);
            }
        } else {
            fl.setVisibility(View.GONE);
        }

        //notification onesignal//
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

        // OneSignal Initialization
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID);

        // requestPermission will show the native Android notification permission prompt.
        OneSignal.getNotifications().requestPermission(true, Continue.with(r -> {
            if (r.isSuccess()) {
                boolean accepted = r.getData();
            }
        }));

    }

    /**
     * Takes a View so it can be bound as a click handler. It opens the remove-ads screen without
     * checking any ad or premium state.
     */
    public void removeAds(View view) {
        startActivity(new Intent(MainActivity.this, RemoveAdsExampleActivity.class));
    }

    //:::::::::: Open Ads Start ::::::::::://
    private void openAds() {
        // App-open ads use the same premium and remove-ad gate as the native ad in onCreate. They
        // are also loaded only when the main ad network setting equals this one value; any other
        // setting skips app-open ads entirely.
        if (prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()) {
                if (SettingsAds.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
                    AlienOpenAds.LoadOpenAds(SettingsAds.MAX_OPENADS, true, SettingsAds.SELECT_MAIN_ADS);
                    // Asks to show the app-open ad right after requesting its load, passing this
                    // activity. The completion callback is empty, so no navigation waits on the
                    // ad.
                    AlienOpenAds.AppOpenAdManager.showAdIfAvailable(this, new AlienOpenAds.OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                        }
                    });
                }
            }
        }
    }
    //:::::::::: Open Ads End ::::::::::://

    String whichBtn = "";

    /**
     * Handles the return from an activity started through this launcher, which is handed to
     * PermissionUtils in onCreate. Only RESULT_OK opens a screen, chosen by the whichBtn value set
     * in onClick. A cancelled result, or a whichBtn value with no case here such as the
     * device-information values, opens nothing.
     */
    ActivityResultLauncher<Intent> permissionCallback = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Example: tapping recovery_video_btn without storage access sets whichBtn
                        // to video_scan, so a RESULT_OK return lands in the video_scan case and
                        // opens VideoRecoveryActivity.
                        switch (whichBtn) {
                            case "photo_scan":
                                startActivity(new Intent(MainActivity.this, ImageRecoveryActivity.class));
                                break;

                            case "video_scan":
                                startActivity(new Intent(MainActivity.this, VideoRecoveryActivity.class));
                                break;

                            case "music_scan":
                                startActivity(new Intent(MainActivity.this, MusicRecoveryActivity.class));
                                break;

                            case "document_scan":
                                startActivity(new Intent(MainActivity.this, DocumentRecoveryActivity.class));
                                break;

                            case "duplicate_image_btn":
                                startActivity(new Intent(MainActivity.this, ImageDuplicateActivity.class));
                                break;

                            case "duplicate_video_btn":
                                startActivity(new Intent(MainActivity.this, VideoDuplicateActivity.class));
                                break;

                            case "music_btn":
                                startActivity(new Intent(MainActivity.this, MusicDuplicateActivity.class));
                                break;

                            case "duplicate_number":
                                startActivity(new Intent(MainActivity.this, DuplicateContactActivity.class));
                                break;

                            case "other_duplicate_btn":
                                startActivity(new Intent(MainActivity.this, OtherDuplicateActivity.class));
                                break;

                            case "empty_folder_btn":
                                startActivity(new Intent(MainActivity.this, EmptyFolderActivity.class));
                                break;

                            case "document_btn":
                                startActivity(new Intent(MainActivity.this, DocumentDuplicateActivity.class));
                                break;

                            case "cleaner_btn":
                                startActivity(new Intent(MainActivity.this, CleanerActivity.class));
                                break;
                        }
                    }
                }
            });

    /**
     * Created in onCreate with both launchers. onClick uses it to test storage access and to show
     * the permission dialog.
     */
    PermissionUtils takePermissionUtils;
    /**
     * Receives one entry per requested permission, mapping the permission name to whether it was
     * granted.
     */
    private final ActivityResultLauncher<String[]> mPermissionResult = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {

                    // Starts true, so an empty result map counts as all granted and still opens
                    // the remembered screen.
                    boolean isAllGranted = true;

                    // Collects the PermissionUtils status string for each denied permission. Only
                    // the value blocked is acted on below.
                    List<String> deniedStatuses = new ArrayList<>();
                    for (String key : result.keySet()) {
                        if (Boolean.FALSE.equals(result.get(key))) {
                            isAllGranted = false;
                            deniedStatuses.add(PermissionUtils.getPermissionStatus(MainActivity.this, key));
                        }
                    }

                    // A blocked permission shows a toast and opens nothing. If a permission was
                    // denied but none is blocked, neither branch acts. For example, {A=true,
                    // B=false} with B not blocked leaves isAllGranted false, so the user sees no
                    // toast and no screen opens.
                    if (deniedStatuses.contains("blocked")) {
                        Toast.makeText(getApplicationContext(), "need permission", Toast.LENGTH_SHORT).show();
                    } else {
                        if (isAllGranted) {
                            // Uses the same destination table as the launcher above, so the two
                            // switches must be kept in step whenever a screen is added or a label
                            // changes.
                            switch (whichBtn) {
                                case "photo_scan":
                                    startActivity(new Intent(MainActivity.this, ImageRecoveryActivity.class));
                                    break;

                                case "video_scan":
                                    startActivity(new Intent(MainActivity.this, VideoRecoveryActivity.class));
                                    break;

                                case "music_scan":
                                    startActivity(new Intent(MainActivity.this, MusicRecoveryActivity.class));
                                    break;

                                case "document_scan":
                                    startActivity(new Intent(MainActivity.this, DocumentRecoveryActivity.class));
                                    break;

                                case "duplicate_image_btn":
                                    startActivity(new Intent(MainActivity.this, ImageDuplicateActivity.class));
                                    break;

                                case "duplicate_video_btn":
                                    startActivity(new Intent(MainActivity.this, VideoDuplicateActivity.class));
                                    break;

                                case "music_btn":
                                    startActivity(new Intent(MainActivity.this, MusicDuplicateActivity.class));
                                    break;

                                case "duplicate_number":
                                    startActivity(new Intent(MainActivity.this, DuplicateContactActivity.class));
                                    break;

                                case "other_duplicate_btn":
                                    startActivity(new Intent(MainActivity.this, OtherDuplicateActivity.class));
                                    break;

                                case "empty_folder_btn":
                                    startActivity(new Intent(MainActivity.this, EmptyFolderActivity.class));
                                    break;

                                case "document_btn":
                                    startActivity(new Intent(MainActivity.this, DocumentDuplicateActivity.class));
                                    break;

                                case "cleaner_btn":
                                    startActivity(new Intent(MainActivity.this, CleanerActivity.class));
                                    break;
                            }
                        }
                    }
                }
            });

    /**
     * Registers this activity on every button handled in onClick. A button left out here never
     * reaches onClick, even if onClick has a case for its id.
     */
    private void initListener() {
        binding.icSetting.setOnClickListener(this);
        binding.deviceInfoBtn.setOnClickListener(this);
        binding.deviceInfoBtn.setOnClickListener(this);
        binding.osInfoBtn.setOnClickListener(this);
        binding.processorInfoBtn.setOnClickListener(this);

//info//
        binding.batteryBtn.setOnClickListener(this);
        binding.wifiBtn.setOnClickListener(this);
        binding.displayBtn.setOnClickListener(this);
        binding.ramBtn.setOnClickListener(this);
        binding.romBtn.setOnClickListener(this);

//Recover
        binding.photoScan.setOnClickListener(this);

//Duplicate
        binding.duplicateNumber.setOnClickListener(this);
        binding.musicBtn.setOnClickListener(this);
        binding.documentBtn.setOnClickListener(this);
        binding.duplicateImageBtn.setOnClickListener(this);
        binding.duplicateVideoBtn.setOnClickListener(this);
        binding.otherDuplicateBtn.setOnClickListener(this);
        binding.emptyFolderBtn.setOnClickListener(this);
        binding.cleanerBtn.setOnClickListener(this);
        // The recovery buttons are registered under their own view ids, but onClick sets whichBtn
        // to the *_scan labels that the result callbacks switch on.
        binding.recoveryDocumentBtn.setOnClickListener(this);
        binding.recoveryVideoBtn.setOnClickListener(this);
        binding.recoveryMusicBtn.setOnClickListener(this);


    }

    /**
     * Dispatches on the clicked view's id. The information screens open directly. The whichBtn
     * assignments in those cases have no matching callback case, so they only overwrite the
     * previous value.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The settings and device-information entries open without touching whichBtn or
            // checking any permission.
            case R.id.ic_setting:
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                break;

            case R.id.device_info_btn:
                startActivity(new Intent(MainActivity.this, DeviceInformation.class));
                break;

            case R.id.os_info_btn:
                whichBtn = "os_info_btn";
                startActivity(new Intent(MainActivity.this, OSInfoActivity.class));
                break;

            case R.id.processor_info_btn:
                whichBtn = "processor_info_btn";
                startActivity(new Intent(MainActivity.this, ProcessorInformationActivity.class));
                break;

            case R.id.battery_btn:
                whichBtn = "battery_btn";
                startActivity(new Intent(MainActivity.this, BatteryInfoActivity.class));
                break;

            case R.id.wifi_btn:
                whichBtn = "wifi_btn";
                startActivity(new Intent(MainActivity.this, WifiActivity.class));
                break;

            case R.id.display_btn:
                whichBtn = "display_btn";
                startActivity(new Intent(MainActivity.this, DisplayInformation.class));
                break;

            case R.id.ram_btn:
                whichBtn = "ram_btn";
                startActivity(new Intent(MainActivity.this, RamActivity.class));
                break;

            case R.id.rom_btn:
                whichBtn = "rom_btn";
                startActivity(new Intent(MainActivity.this, RomActivity.class));
                break;

            // Storage-dependent screens set whichBtn before the access check. If access is
            // missing, whichever launcher delivers the dialog's result needs this value to know
            // which screen to open.
            case R.id.photo_scan:
                whichBtn = "photo_scan";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, ImageRecoveryActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

            // The label video_scan differs from the view id and must match the case label in both
            // callbacks; a mismatch opens nothing after the permission is granted.
            case R.id.recovery_video_btn:
                whichBtn = "video_scan";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, VideoRecoveryActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

            case R.id.recovery_music_btn:
                whichBtn = "music_scan";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, MusicRecoveryActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

            case R.id.recovery_document_btn:
                whichBtn = "document_scan";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, DocumentRecoveryActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

            case R.id.duplicate_image_btn:
                whichBtn = "duplicate_image_btn";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, ImageDuplicateActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

            case R.id.duplicate_video_btn:
                whichBtn = "duplicate_video_btn";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, VideoDuplicateActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

            case R.id.music_btn:
                whichBtn = "music_btn";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, MusicDuplicateActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

            case R.id.document_btn:
                whichBtn = "document_btn";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, DocumentDuplicateActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

            case R.id.other_duplicate_btn:
                whichBtn = "other_duplicate_btn";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, OtherDuplicateActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

            case R.id.empty_folder_btn:
                whichBtn = "empty_folder_btn";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, EmptyFolderActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

            // The contact duplicate screen is gated on the same storage check and dialog as the
            // file screens.
            case R.id.duplicate_number:
                whichBtn = "duplicate_number";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, DuplicateContactActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

            // Opens the cleaner only with storage access. Otherwise the dialog path ends in the
            // cleaner_btn case of whichever callback receives the result.
            case R.id.cleaner_btn:
                whichBtn = "cleaner_btn";
                if (takePermissionUtils.isStoragePermissionGranted()) {
                    startActivity(new Intent(MainActivity.this, CleanerActivity.class));
                } else {
                    takePermissionUtils.showStoragePermissionDailog();
                }
                break;

        }
    }
}
