/*
 * Robolectric tests for two cleanup screens opened from the main screen: the empty-folder finder
 * and the junk cleaner. Each test seeds files, opens the screen, waits until its scan layout is
 * gone, then lays out the list so its rows exist. It then confirms a delete through the dialog and
 * checks both the files on disk and the counts the screen shows.
 */
package com.talrevel.allfilerecovey.Duplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.TestSupport;
import com.talrevel.allfilerecovey.databinding.ActivityEmptyDuplicateBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CleanupTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.standInForPhone();
        TestSupport.grantStorage();
    }

    /**
     * A RecyclerView has no size in a test until it is measured and laid out, and
     * findViewHolderForAdapterPosition returns null for unbound rows, so the 1080x1920 layout is
     * what lets callers reach row views.
     */
    private static void waitForScan(ActivityEmptyDuplicateBinding binding) {
        TestSupport.waitFor("the scan", () -> binding.scannLayout.scanMainLayout.getVisibility() == View.GONE);
        binding.rvContact.measure(0, 0);
        binding.rvContact.layout(0, 0, 1080, 1920);
    }

    /**
     * Deleting takes two clicks: the screen's delete button opens a dialog, and only its OK button
     * goes on; idle is called before the caller reads the outcome.
     */
    private static void confirmDelete(ActivityEmptyDuplicateBinding binding) {
        binding.deleteBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        TestSupport.idle();
    }

    @Test
    public void emptyFolderIsFoundAndDeleted() throws Exception {
        // The seeded note.txt gives Docs some content, so only Docs/Empty should count, giving
        // "Duplicate Found : 1" and one row.
        TestSupport.seed("Docs/note.txt", "text");
        File empty = new File(Environment.getExternalStorageDirectory(), "Docs/Empty");
        assertTrue(empty.mkdirs());
        EmptyFolderActivity screen = TestSupport.openFromMain(R.id.empty_folder_btn, EmptyFolderActivity.class);
        waitForScan(screen.binding);
        assertEquals("Duplicate Found : 1", screen.binding.tvSize.getText().toString());
        assertEquals(1, screen.binding.rvContact.getAdapter().getItemCount());

        confirmDelete(screen.binding);
        assertFalse(empty.exists());
        assertEquals(0, screen.binding.rvContact.getAdapter().getItemCount());
    }

    @Test
    public void junkFilesAreFoundAndTheCheckedOnesDeleted() throws Exception {
        File tmp = TestSupport.seed("Junk/a.tmp", "1234");
        File log = TestSupport.seed("Junk/b.log", "1234");
        File bak = TestSupport.seed("Junk/c.bak", "1234");
        File temp = TestSupport.seed("Junk/d.temp", "1234");
        File normal = TestSupport.seed("Junk/e.txt", "1234");
        CleanerActivity screen = TestSupport.openFromMain(R.id.cleaner_btn, CleanerActivity.class);
        waitForScan(screen.binding);
        // Four of the five files carry a junk extension (.tmp, .log, .bak, .temp) and each holds 4
        // bytes, so the total reads 16.00 Bytes; e.txt is not counted.
        assertEquals("Junk Found : 4 (16.00 Bytes)", screen.binding.tvSize.getText().toString());

        RecyclerView rv = screen.binding.rvContact;
        // Row order is not fixed, so the loop walks fileDetailsArrayList to the .bak file's
        // position; tapping that row unchecks it, leaving three files deleted and 1 file of 4
        // bytes reported.
        int kept = 0;
        while (!screen.fileDetailsArrayList.get(kept).getFilePath().equals(bak.getPath())) {
            kept++;
        }
        rv.findViewHolderForAdapterPosition(kept).itemView.findViewById(R.id.main_layout).performClick();
        confirmDelete(screen.binding);

        assertFalse(tmp.exists() || log.exists() || temp.exists());
        assertTrue(bak.exists() && normal.exists());
        assertEquals("Junk Found : 1 (4.00 Bytes)", screen.binding.tvSize.getText().toString());
    }
}
