/*
 * Opens each device-information screen through TestSupport.openFromMain, using a main-screen
 * button id and the expected activity class, then checks the text each screen shows. Before
 * opening a screen, most tests feed system state into Robolectric shadows: a battery broadcast,
 * the active network and Wi-Fi info, memory info, and storage statistics. The expected strings are
 * worked out from those inputs. The last two tests check the size formatter on its own and the
 * density bucket that DisplayInformation reports for several screen densities.
 */
package com.talrevel.allfilerecovey.DeviceInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;

import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.TestSupport;
import com.talrevel.allfilerecovey.Utils.Functions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    /**
     * 1024 × 1024 × 1024 = 1073741824 bytes. It is held as a long so that multiples such as 4 * GB
     * do not overflow int.
     */
    private static final long GB = 1024L * 1024 * 1024;

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every screen opens with the same phone setup and storage access.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.standInForPhone();
        TestSupport.grantStorage();
    }

    @Test
    public void deviceScreenShowsTheModelAndBackClosesIt() {
        DeviceInformation screen = TestSupport.openFromMain(R.id.device_info_btn, DeviceInformation.class);
        assertEquals(Build.MODEL, screen.binding.tvModel.getText().toString());
        assertEquals(Build.MODEL, screen.binding.tvTitleModel.getText().toString());
        // 320 and 470 are the same width and height that displayScreenShowsTheScreenSize expects
        // in pixels.
        assertEquals("320 * 470 Pixels", screen.binding.tvScreenResolution.getText().toString());

        // Clicking the back button must finish the activity, which isFinishing reports.
        screen.binding.backBtn.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void osScreenShowsTheRelease() {
        OSInfoActivity screen = TestSupport.openFromMain(R.id.os_info_btn, OSInfoActivity.class);
        assertEquals(Build.VERSION.RELEASE, screen.binding.tvVersion.getText().toString());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), screen.binding.tvApiLevel.getText().toString());
        assertEquals("VANILLA_ICE_CREAM", screen.binding.tvVersionName.getText().toString());
        // The title is the version name and the release joined by one space.
        assertEquals("VANILLA_ICE_CREAM " + Build.VERSION.RELEASE, screen.binding.tvTitleOs.getText().toString());
    }

    @Test
    public void processorScreenShowsThePhonesCpuInfo() {
        ProcessorInformationActivity screen =
                TestSupport.openFromMain(R.id.processor_info_btn, ProcessorInformationActivity.class);
        // Only checks that the word processor appears somewhere in the shown text, not the exact
        // layout of the CPU details.
        assertTrue(screen.binding.textView.getText().toString().contains("processor"));
    }

    @Test
    public void batteryScreenShowsTheStickyBroadcast() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        // The broadcast is sticky and is sent before the screen opens, so it is already stored
        // when the screen starts.
        app.sendStickyBroadcast(battery);

        BatteryInfoActivity screen = TestSupport.openFromMain(R.id.battery_btn, BatteryInfoActivity.class);
        // Level 42 out of a scale of 100 gives 42%.
        assertEquals("42%", screen.binding.tvLevel.getText().toString());
        assertEquals("Charging", screen.binding.tvStatus.getText().toString());
        assertEquals("Good", screen.binding.tvHealth.getText().toString());
        assertEquals("USB", screen.binding.tvPlug.getText().toString());
        // The temperature extra is in tenths of a degree: 305 / 10 = 30.5 °C.
        assertEquals("30.5 °C", screen.binding.tvTemperature.getText().toString());
        assertEquals("4123 mV", screen.binding.tvVoltage.getText().toString());
        assertEquals("Li-ion", screen.binding.tvTechnology.getText().toString());
    }

    @Test
    public void networkScreenShowsTheWifiConnection() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks Wi-Fi as the active, connected network, which the screen reports as Connected and
        // Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        // The shadow WifiInfo carries the address as an InetAddress; the screen must show it in
        // dotted form, 192.168.1.23.
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        WifiActivity screen = TestSupport.openFromMain(R.id.wifi_btn, WifiActivity.class);
        assertEquals("Connected", screen.binding.tvConnection.getText().toString());
        assertEquals("Wi-Fi", screen.binding.tvNetworkType.getText().toString());
        assertEquals("HomeNet", screen.binding.tvSsid.getText().toString());
        assertEquals("192.168.1.23", screen.binding.tvIpAddress.getText().toString());
    }

    @Test
    public void displayScreenShowsTheScreenSize() {
        DisplayInformation screen = TestSupport.openFromMain(R.id.display_btn, DisplayInformation.class);
        assertEquals("320px", screen.binding.tvScreenWidth.getText().toString());
        assertEquals("470px", screen.binding.tvScreenHeight.getText().toString());
        assertEquals("Portrait", screen.binding.tvDefaultOrientation.getText().toString());
    }

    @Test
    public void ramScreenShowsTheUsedPercentage() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mi.totalMem = 4 * GB;
        mi.availMem = GB;
        // With 4 GB total and 1 GB available, used is 3 GB and 3 / 4 = 75%, which also sets the
        // progress bar to 75.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);

        RamActivity screen = TestSupport.openFromMain(R.id.ram_btn, RamActivity.class);
        assertEquals("75%", screen.binding.tvRamPercantage.getText().toString());
        assertEquals(75, screen.binding.progressBar.getProgress());
        assertEquals("4.00 GB", screen.binding.tvTotalRam.getText().toString());
        assertEquals("3.00 GB", screen.binding.tvUsedRam.getText().toString());
    }

    @Test
    public void romScreenShowsTheStorageTotal() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Converts one gigabyte into a block count, cast to int because registerStats takes int
        // counts.
        int blocksPerGb = (int) (GB / ShadowStatFs.BLOCK_SIZE);
        // External storage gets 8 GB in total blocks; the data directory gets 2 GB of available
        // blocks and no total.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 8 * blocksPerGb, 0, 0);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 0, 0, 2 * blocksPerGb);

        RomActivity screen = TestSupport.openFromMain(R.id.rom_btn, RomActivity.class);
        assertEquals("8.00 GB", screen.binding.tvTotalRom.getText().toString());
        assertEquals("2.00 GB", screen.binding.tvFreeRom.getText().toString());
        assertEquals("6.00 GB", screen.binding.tvUsedRom.getText().toString());
        // Used is 8 − 2 = 6 GB, and 6 / 8 gives 75%. Total comes from external storage and free
        // from the data directory.
        assertEquals("75%", screen.binding.tvRomPercantage.getText().toString());
    }

    @Test
    public void formatSizeNeedsMoreThanOneOfEachUnit() {
        // A unit is used only when the size exceeds one of it. 500 and exactly 1024 stay in Bytes,
        // while 1536 / 1024 = 1.5 KB.
        assertEquals("500.00 Bytes", Functions.formatSize(500));
        assertEquals("1024.00 Bytes", Functions.formatSize(1024));
        assertEquals("1.50 KB", Functions.formatSize(1536));
        assertEquals("5.00 MB", Functions.formatSize(5 * 1024 * 1024));
        assertEquals("3.50 GB", Functions.formatSize(3.5f * GB));
        // 2048 GB is 2 TB, and 3.5f * GB is passed as a float.
        assertEquals("2.00 TB", Functions.formatSize(2048f * GB));
    }

    @Test
    public void displayBucketIsTheBucketAtOrBelowTheDensity() {
        // Each pair is the density qualifier to apply and the bucket name the screen must show. A
        // 420dpi screen falls between xhdpi and xxhdpi and must report the lower bucket, xhdpi.
        String[][] cases = {{"ldpi", "ldpi"}, {"mdpi", "mdpi"}, {"hdpi", "hdpi"}, {"xhdpi", "xhdpi"},
                {"xxhdpi", "xxhdpi"}, {"xxxhdpi", "xxxhdpi"}, {"420dpi", "xhdpi"}};
        for (String[] c : cases) {
            // The leading + adds the qualifier to the current configuration. A fresh activity is
            // built for each case so it reads the new density.
            RuntimeEnvironment.setQualifiers("+" + c[0]);
            DisplayInformation screen = Robolectric.buildActivity(DisplayInformation.class).setup().get();
            // The qualifier c[0] is the assertion message, so a failure names the density that
            // broke.
            assertEquals(c[0], c[1], screen.binding.tvDisplayBucket.getText().toString());
        }
    }
}
