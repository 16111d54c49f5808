/*
 * Tests the five duplicate-file screens (image, video, music, document, other), each opened from
 * its main-screen button. Seeded files with equal content form a set; the tests check how sets and
 * rows appear, which rows start checked, that delete removes exactly the checked copy, the effect
 * of the auto-check preference, per-file sizes, that the main thread stays responsive during a
 * scan, and back for premium users. The helpers are used in order: scan opens a screen and waits,
 * rows and row reach the file list, checked reads a row's mark, and confirmDelete drives the
 * dialog.
 */
package com.talrevel.allfilerecovey.Duplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.DataModel.FileDetails;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.TestSupport;
import com.talrevel.allfilerecovey.Utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.standInForPhone();
        TestSupport.grantStorage();
    }

    /** Opens the screen from the main screen and waits until its scan has shown its result. */
    private static Activity scan(int button, Class<? extends Activity> screenClass) {
        // The scan layout is looked up by id rather than through a binding because the screen
        // class varies; the extra idle runs once it is gone, before callers read any rows.
        Activity screen = TestSupport.openFromMain(button, screenClass);
        TestSupport.waitFor("the scan", () -> screen.findViewById(R.id.scann_layout).getVisibility() == View.GONE);
        TestSupport.idle();
        return screen;
    }

    private static RecyclerView rows(Activity screen) {
        return screen.findViewById(R.id.rv_contact);
    }

    private static View row(Activity screen, int position) {
        return rows(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the row's check mark shows it checked. */
    private static boolean checked(Activity screen, int position) {
        // Row layouts differ between screens: some hold the mark as checkbox_layout, others as
        // iv_check, and whichever is found is read as an ImageView. A row counts as checked only
        // if its drawable was created from dup_check_on.
        View mark = row(screen, position).findViewById(R.id.checkbox_layout);
        if (mark == null) {
            mark = row(screen, position).findViewById(R.id.iv_check);
        }
        return shadowOf(((ImageView) mark).getDrawable()).getCreatedFromResId() == R.drawable.dup_check_on;
    }

    /**
     * Delete takes the screen's button and then the dialog's OK; idle is called before the caller
     * checks files and rows.
     */
    private static void confirmDelete(Activity screen) {
        screen.findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        TestSupport.idle();
    }

    /** Two identical files and a different one: one set of two, the copy checked and deleted. */
    private static void deletesTheCopy(int button, Class<? extends Activity> screenClass, String ext)
            throws IOException {
        // one and two share "same content" and form the only set; other has different content and
        // must survive the delete.
        File one = TestSupport.seed("Dup/one" + ext, "same content");
        File two = TestSupport.seed("Dup/two" + ext, "same content");
        File other = TestSupport.seed("Dup/other" + ext, "different content");
        Activity screen = scan(button, screenClass);

        RecyclerView sets = screen.findViewById(R.id.rv_set);
        // rv_set holds one entry per set, labelled "Set 1", and rv_contact holds that set's two
        // files. With the preference left unset, the first row stays unchecked as the kept
        // original and the second starts checked.
        assertEquals(1, sets.getAdapter().getItemCount());
        assertEquals(2, rows(screen).getAdapter().getItemCount());
        assertFalse(checked(screen, 0));
        assertEquals("Set 1", ((TextView) sets.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertTrue(checked(screen, 1));

        confirmDelete(screen);
        // Which of one and two is kept is not fixed; assertNotEquals on the two exists flags holds
        // only when exactly one file is gone.
        assertNotEquals("exactly one of the two copies is deleted", one.exists(), two.exists());
        assertTrue(other.exists());
        assertEquals(1, rows(screen).getAdapter().getItemCount());
        assertFalse("the kept original stays listed", checked(screen, 0));
    }

    @Test
    public void imageScreenDeletesTheCopy() throws IOException {
        deletesTheCopy(R.id.duplicate_image_btn, ImageDuplicateActivity.class, ".jpg");
    }

    @Test
    public void videoScreenDeletesTheCopy() throws IOException {
        deletesTheCopy(R.id.duplicate_video_btn, VideoDuplicateActivity.class, ".mp4");
    }

    @Test
    public void musicScreenDeletesTheCopy() throws IOException {
        deletesTheCopy(R.id.music_btn, MusicDuplicateActivity.class, ".aac");
    }

    @Test
    public void documentScreenDeletesTheCopy() throws IOException {
        deletesTheCopy(R.id.document_btn, DocumentDuplicateActivity.class, ".pdf");
    }

    @Test
    public void otherScreenDeletesTheCopy() throws IOException {
        deletesTheCopy(R.id.other_duplicate_btn, OtherDuplicateActivity.class, ".rtf");
    }

    /** On each screen, three identical files make one set of three, only the first unchecked. */
    @Test
    public void threeCopiesMakeOneSetOfThree() throws IOException {
        // Each row gives a button id, a screen class and an extension that screen scans; these
        // extensions differ from the ones used by deletesTheCopy, so more file types are covered.
        Object[][] screens = {
                {R.id.duplicate_image_btn, ImageDuplicateActivity.class, ".png"},
                {R.id.duplicate_video_btn, VideoDuplicateActivity.class, ".mkv"},
                {R.id.music_btn, MusicDuplicateActivity.class, ".wav"},
                {R.id.document_btn, DocumentDuplicateActivity.class, ".txt"},
                {R.id.other_duplicate_btn, OtherDuplicateActivity.class, ".raw"}};
        for (Object[] s : screens) {
            // Three files share content and d differs, so each screen should show one set of
            // three, with only the first row unchecked.
            for (String name : new String[] {"a", "b", "c"}) {
                TestSupport.seed("Three/" + name + s[2], "three of these");
            }
            TestSupport.seed("Three/d" + s[2], "one of these");
            Activity screen = scan((Integer) s[0], (Class<? extends Activity>) s[1]);
            String which = screen.getClass().getSimpleName();
            assertEquals(which, 1, ((RecyclerView) screen.findViewById(R.id.rv_set)).getAdapter().getItemCount());
            assertEquals(which, 3, rows(screen).getAdapter().getItemCount());
            assertFalse(which, checked(screen, 0));
            assertTrue(which, checked(screen, 1) && checked(screen, 2));
            // The Three folder is emptied before the next screen so the earlier files cannot join
            // its scan.
            for (File f : new File(Environment.getExternalStorageDirectory(), "Three").listFiles()) {
                f.delete();
            }
        }
    }

    /** The other-files screen refuses to check the last unchecked file of a set. */
    @Test
    public void otherScreenKeepsOneFileOfASet() throws IOException {
        // With two copies and the second auto-checked, checking the first would leave no file
        // unchecked, so the tap shows "cannot select all" and both marks stay as they were.
        TestSupport.seed("Dup/one.ogg", "same content");
        TestSupport.seed("Dup/two.ogg", "same content");
        Activity screen = scan(R.id.other_duplicate_btn, OtherDuplicateActivity.class);
        row(screen, 0).performClick();
        TestSupport.idle();
        assertEquals("cannot select all", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(screen, 0));
        assertTrue(checked(screen, 1));
    }

    /** With auto-check off, the other-files screen checks a tapped copy and deletes it. */
    @Test
    public void otherScreenWithAutoCheckOffDeletesATappedCopy() throws IOException {
        // The preference is written before the scan, so nothing starts checked; tapping row 1
        // checks it, and the delete then removes exactly one file.
        autoCheckOff();
        File one = TestSupport.seed("Dup/one.rtf", "same content");
        File two = TestSupport.seed("Dup/two.rtf", "same content");
        Activity screen = scan(R.id.other_duplicate_btn, OtherDuplicateActivity.class);
        assertFalse(checked(screen, 1));
        row(screen, 1).performClick();
        TestSupport.idle();
        assertTrue(checked(screen, 1));

        confirmDelete(screen);
        assertNotEquals("exactly one of the two copies is deleted", one.exists(), two.exists());
    }

    /** With auto-check off, the document screen shows the copies unchecked. */
    @Test
    public void documentScreenWithAutoCheckOffLeavesCopiesUnchecked() throws IOException {
        autoCheckOff();
        TestSupport.seed("Dup/one.pdf", "same content");
        TestSupport.seed("Dup/two.pdf", "same content");
        Activity screen = scan(R.id.document_btn, DocumentDuplicateActivity.class);
        assertEquals(2, rows(screen).getAdapter().getItemCount());
        assertFalse(checked(screen, 1));
    }

    /** The image and document screens keep each file's own length, not the free space. */
    @Test
    public void copiesKeepTheirFileLength() throws IOException {
        // Both screens scan the same folder, and every entry in each list must report the seeded
        // byte length: 12 for "same content" and 13 for "same document". So each list also holds
        // only its own file type.
        TestSupport.seed("Dup/one.jpg", "same content");
        TestSupport.seed("Dup/two.jpg", "same content");
        TestSupport.seed("Dup/one.doc", "same document");
        TestSupport.seed("Dup/two.doc", "same document");
        ImageDuplicateActivity images = (ImageDuplicateActivity) scan(R.id.duplicate_image_btn, ImageDuplicateActivity.class);
        DocumentDuplicateActivity documents = (DocumentDuplicateActivity) scan(R.id.document_btn, DocumentDuplicateActivity.class);
        for (FileDetails copy : images.fileDetailsArrayList) {
            assertEquals("same content".length(), copy.getFileSize());
        }
        for (FileDetails copy : documents.fileDetailsArrayList) {
            assertEquals("same document".length(), copy.getFileSize());
        }
    }

    /** The pause before a scan's result shows runs off the main thread, so the screen never freezes. */
    @Test
    public void scanLeavesTheMainThreadFree() throws Exception {
        // Times each step the test runs on the main thread: setup() first, then each idle while
        // the scan layout is visible, with a 20 ms sleep between so background work can progress.
        // Any single step of 2500 ms or more fails the test, so a wait run on the main thread
        // would show up as one long step.
        TestSupport.seed("Dup/one.mp3", "same content");
        TestSupport.seed("Dup/two.mp3", "same content");
        Intent started = TestSupport.tapOnMain(R.id.music_btn);
        long start = System.currentTimeMillis();
        Activity screen = Robolectric.buildActivity(MusicDuplicateActivity.class, started).setup().get();
        long longest = System.currentTimeMillis() - start;
        while (screen.findViewById(R.id.scann_layout).getVisibility() == View.VISIBLE) {
            start = System.currentTimeMillis();
            TestSupport.idle();
            longest = Math.max(longest, System.currentTimeMillis() - start);
            Thread.sleep(20);
        }
        assertTrue("the main thread was held for " + longest + " ms", longest < 2500);
    }

    /** A premium user leaves a duplicate screen with back once its scan is done. */
    @Test
    public void backLeavesForPremiumUsers() throws IOException {
        // Back is tapped only after scan() has waited out the scan, and the screen must then be
        // finishing.
        TestSupport.premiumUser();
        Activity screen = scan(R.id.music_btn, MusicDuplicateActivity.class);
        screen.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Turns off "Automatically check duplicate copies", as the settings screen does. */
    private static void autoCheckOff() {
        // commit writes false under prefName synchronously, so it is stored before the screen
        // opened next reads it.
        SharedPreferencesHelper.getSharedPreference(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SharedPreferencesHelper.prefName, false).commit();
    }

    /** With the copy unchecked, the delete dialog asks for a selection and deletes nothing. */
    @Test
    public void deleteWithNothingSelectedAsksForASelection() throws IOException {
        // Tapping row 1's check mark unchecks the auto-checked copy, leaving nothing selected; the
        // delete then only shows the toast, and both files remain.
        File one = TestSupport.seed("Dup/one.gif", "same content");
        File two = TestSupport.seed("Dup/two.gif", "same content");
        Activity screen = scan(R.id.duplicate_image_btn, ImageDuplicateActivity.class);
        row(screen, 1).findViewById(R.id.checkbox_layout).performClick();
        TestSupport.idle();
        assertFalse(checked(screen, 1));

        confirmDelete(screen);
        assertEquals("Please select atleast one image", ShadowToast.getTextOfLatestToast());
        assertTrue(one.exists() && two.exists());
    }
}
