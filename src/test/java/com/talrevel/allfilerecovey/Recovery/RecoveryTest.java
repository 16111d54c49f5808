/*
 * Tests the four recovery screens (photo, video, music, document). Each test seeds files, opens a
 * screen from the main screen with scanned, and reads the gvGallery list through laidOut and
 * names. restoresOne checks that only the two matching files are listed and that restoring the
 * first writes an exact copy into a folder named after the app in external storage. It also checks
 * that the spinner's second entry then lists just that file. Other tests cover a failed copy, back
 * for premium users, an empty result, search filtering and date sorting.
 */
package com.talrevel.allfilerecovey.Recovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.standInForPhone();
        TestSupport.grantStorage();
    }

    @Test
    public void photoScreenRestoresASelectedPicture() throws Exception {
        // The two files under .hidden must be listed, and the ordinary Pictures/c.jpg must not.
        restoresOne(R.id.photo_scan, ImageRecoveryActivity.class,
                ".hidden/a.jpg", ".hidden/b.png", "Pictures/c.jpg");
    }

    @Test
    public void videoScreenRestoresASelectedVideo() throws Exception {
        restoresOne(R.id.recovery_video_btn, VideoRecoveryActivity.class,
                ".hidden/a.mp4", ".hidden/b.mkv", "Movies/c.mp4");
    }

    @Test
    public void musicScreenRestoresASelectedSong() throws Exception {
        restoresOne(R.id.recovery_music_btn, MusicRecoveryActivity.class,
                ".hidden/a.aac", ".hidden/b.aac", "Music/c.aac");
    }

    @Test
    public void documentScreenRestoresASelectedDocument() throws Exception {
        // Only the two files under Docs/cache must be listed; Docs/c.pdf and the extra
        // Docs/backup/e.pdf lie outside any cache folder.
        TestSupport.seed("Docs/backup/e.pdf", "outside any cache folder");
        restoresOne(R.id.recovery_document_btn, DocumentRecoveryActivity.class,
                "Docs/cache/a.pdf", "Docs/cache/b.txt", "Docs/c.pdf");
    }

    /** A selected file that could not be copied is reported, not called restored. */
    @Test
    public void restoreThatCannotCopyTheFileSaysSo() throws Exception {
        // The file is deleted after it has been listed and selected, so the copy has no source;
        // the toast must read "Restore failed" instead of the success text.
        File gone = TestSupport.seed(".hidden/gone.jpg", "g");
        Activity screen = scanned(R.id.photo_scan, ImageRecoveryActivity.class);
        tapRow(screen, 0);
        gone.delete();
        screen.findViewById(R.id.btn_recovery).performClick();
        TestSupport.waitFor("the restore", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Restore failed", ShadowToast.getTextOfLatestToast());
    }

    /** A premium user leaves a recovery screen with back once its scan is done. */
    @Test
    public void backLeavesForPremiumUsers() throws Exception {
        TestSupport.premiumUser();
        Activity screen = scanned(R.id.recovery_video_btn, VideoRecoveryActivity.class);
        // The toolbar's home item plays the part of back here, after the scan has finished.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    /** A scan that finds nothing recoverable ends on the no-data view. */
    @Test
    public void scanFindingNothingShowsNoData() throws Exception {
        // Neither a plain Pictures file nor a .txt under .thumbnails counts, so the list stays
        // empty and the no-data view appears.
        TestSupport.seed("Pictures/delta.jpg", "d");
        TestSupport.seed(".thumbnails/readme.txt", "r");
        Activity screen = scanned(R.id.photo_scan, ImageRecoveryActivity.class);
        TestSupport.waitFor("the no-data view",
                () -> screen.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(List.of(), names(screen));
    }

    /** The search box keeps the rows whose name holds the query; a tap there selects that item. */
    @Test
    public void searchFiltersByNameAndTapsStillSelectTheTappedFile() throws Exception {
        TestSupport.seed(".hidden/alpha.mp3", "a");
        TestSupport.seed(".hidden/beta.mp3", "b");
        Activity screen = scanned(R.id.recovery_music_btn, MusicRecoveryActivity.class);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // The query "BET" in capitals still keeps beta.mp3, so matching ignores case. beta is
        // tapped at filtered position 0; once the query is cleared, only the row named beta.mp3
        // may be checked, whatever its position in the full list.
        search.setQuery("BET", false);
        TestSupport.waitFor("the filter", () -> names(screen).equals(List.of("beta.mp3")));
        tapRow(screen, 0);
        search.setQuery("", false);
        TestSupport.waitFor("the whole list", () -> names(screen).size() == 2);

        RecyclerView list = laidOut(screen);
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            assertEquals(name, name.equals("beta.mp3"), ((CheckBox) row.findViewById(R.id.cb_selected)).isChecked());
        }
    }

    /** The date button sorts oldest first, then newest first. */
    @Test
    public void dateButtonSortsByModificationTimeThenReverses() throws Exception {
        // Modification times are b 3,000,000, a 1,000,000 and c 2,000,000 ms. Seeding in the order
        // b, a, c matches neither expected order, so the result cannot come from seeding order:
        // the first tap gives a, c, b and the second b, c, a.
        TestSupport.seed(".hidden/b.mp3", "b").setLastModified(3_000_000L);
        TestSupport.seed(".hidden/a.mp3", "a").setLastModified(1_000_000L);
        TestSupport.seed(".hidden/c.mp3", "c").setLastModified(2_000_000L);
        Activity screen = scanned(R.id.recovery_music_btn, MusicRecoveryActivity.class);

        screen.findViewById(R.id.date_btn).performClick();
        assertEquals(List.of("a.mp3", "c.mp3", "b.mp3"), names(screen));
        screen.findViewById(R.id.date_btn).performClick();
        assertEquals(List.of("b.mp3", "c.mp3", "a.mp3"), names(screen));
    }

    /** Seeds two matching files and one that does not, then restores the first row. */
    private static void restoresOne(int button, Class<? extends Activity> screenClass, String match1,
            String match2, String other) throws Exception {
        for (String path : new String[] {match1, match2, other}) {
            TestSupport.seed(path, "content of " + path);
        }
        Activity screen = scanned(button, screenClass);
        List<String> listed = names(screen);
        // The listed order is not fixed, so a sorted copy is compared with the two expected names,
        // which every caller passes in sorted order.
        String[] sorted = listed.toArray(new String[0]);
        Arrays.sort(sorted);
        assertArrayEquals(new String[] {new File(match1).getName(), new File(match2).getName()}, sorted);

        // Whichever name is in row 0 is restored, and source picks the seeded path with that file
        // name so the copied content can be checked.
        String chosen = listed.get(0);
        tapRow(screen, 0);
        screen.findViewById(R.id.btn_recovery).performClick();
        TestSupport.waitFor("the restore",
                () -> "Restored successfully".equals(ShadowToast.getTextOfLatestToast()));

        File folder = new File(Environment.getExternalStorageDirectory(), screen.getString(R.string.app_name));
        // The folder must hold exactly the chosen file, so no other file was copied.
        assertArrayEquals(new String[] {chosen}, folder.list());
        String source = chosen.equals(new File(match1).getName()) ? match1 : match2;
        assertEquals("content of " + source, Files.readString(new File(folder, chosen).toPath()));

        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
        // Spinner entry 1 switches the list to recovered files, which must contain only the file
        // just restored.
        TestSupport.waitFor("the recovered list", () -> names(screen).equals(List.of(chosen)));
    }

    private static Activity scanned(int button, Class<? extends Activity> screenClass) {
        Activity screen = TestSupport.openFromMain(button, screenClass);
        RecyclerView list = screen.findViewById(R.id.gvGallery);
        // Both conditions are needed: names reads the adapter's item count, which would throw
        // while the adapter is still null.
        TestSupport.waitFor("the scan", () -> list.getAdapter() != null
                && screen.findViewById(R.id.scann_layout).getVisibility() == View.GONE);
        return screen;
    }

    private static RecyclerView laidOut(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.gvGallery);
        // EXACTLY specs of 1080x3000 give the list a real size so the rows get view holders;
        // without a layout, findViewHolderForAdapterPosition returns null.
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY);
        list.measure(width, height);
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    private static List<String> names(Activity screen) {
        RecyclerView list = laidOut(screen);
        List<String> names = new ArrayList<>();
        // Walks every adapter position and reads its tv_name, so a row left unbound by the layout
        // would throw here.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static void tapRow(Activity screen, int row) {
        // The list is laid out again first because a filter or sort may have changed its rows
        // since the last layout.
        laidOut(screen).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.main_layout).performClick();
        TestSupport.idle();
    }
}
