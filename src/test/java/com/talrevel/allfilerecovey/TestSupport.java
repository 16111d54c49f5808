package com.talrevel.allfilerecovey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.talrevel.allfilerecovey.Utils.SharedPreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import device.providers.ContactsStandIn;
import device.providers.MediaStoreStandIn;

/** What the tests and the start share: the phone's stand-ins, and opening a screen as a user. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Puts this run on a phone: mounted external storage in a fresh folder named like a phone's,
     * listed as the user's shared storage, with all-files access not yet given to the app; the
     * media store and contacts stand-ins, and the phone's /system/bin/cat (linked to the machine's
     * where missing). Also forgets the preferences that SharedPreferencesHelper cached for an
     * earlier test's application.
     */
    public static void standInForPhone() throws IOException {
        SharedPreferencesHelper.mPrefs = null;
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getTempDirectory().create("sdcard"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        allFilesAccess(AppOpsManager.MODE_DEFAULT);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        Robolectric.setupContentProvider(ContactsStandIn.class, "com.android.contacts");
        Path phoneCat = Paths.get("/system/bin/cat");
        if (!Files.exists(phoneCat)) {
            Files.createDirectories(phoneCat.getParent());
            Files.createSymbolicLink(phoneCat, Paths.get("/bin/cat"));
        }
    }

    /** All-files access, and the read and write permissions that levels below API 30 ask for. */
    public static void grantStorage() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Sets the app's all-files access as the settings screen's switch does. */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** Makes the user premium, as the purchase would. */
    public static void premiumUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putInt(Prefs.KEY_PREMIUM, 1).commit();
    }

    /** Builds the main screen, taps the view and returns the intent that the tap started. */
    public static Intent tapOnMain(int viewId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(viewId).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the view on the main screen and builds the screen it opened, which must be cls. */
    public static <T extends Activity> T openFromMain(int viewId, Class<T> cls) {
        Intent started = tapOnMain(viewId);
        assertNotNull("the tap opened nothing", started);
        assertEquals(cls.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, started).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the app's worker threads finish. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted waiting for " + what);
            }
        }
    }

    /** Writes a file under external storage, the folders on its way included. */
    public static File seed(String relativePath, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
