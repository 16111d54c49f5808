/*
 * Boots the app under Robolectric with native graphics. It resolves the launcher activity through
 * the package manager and checks that the activity is MainActivity. It then asserts that every
 * main-screen button is visible and writes a PNG of the drawn window.
 */
package com.talrevel.allfilerecovey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: puts the app on a stand-in phone, opens the activity that the manifest's launcher
 * intent names, and saves the screen as target/screens/main.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.standInForPhone();
        // getLaunchIntentForPackage reads the manifest's launcher entry. Its component gives the
        // class name that is loaded and checked below.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Fails if the manifest launches any activity other than MainActivity.
        assertEquals(MainActivity.class, launcher);
        // setup drives the activity through create, start, resume and visible, so its views exist
        // and are attached.
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        TestSupport.idle();

        // The keys of MainScreenTest.BUTTONS are view ids; each one must be found and be VISIBLE,
        // or the test fails.
        for (int id : MainScreenTest.BUTTONS.keySet()) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        View decor = main.getWindow().getDecorView();
        // The bitmap is sized from the decor view's measured size; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/main.png");
        // Creates target/screens under the working directory if it is missing, so the stream below
        // can open the file.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect; the assertion fails if the
            // encoder reports that it did not write the image.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
