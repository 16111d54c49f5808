/*
 * Tests the duplicate-contact screen against contacts written into the app's content resolver.
 * addContact inserts a raw contact with a name, an optional mobile number and an account type, and
 * scan opens the screen from the main screen and waits for its scan layout to hide. The tests
 * check which contacts are listed as sharing a number, that deleting a selected entry removes only
 * that phone row, that a WhatsApp contact with no numbers is skipped, and the empty view when
 * nothing repeats. findDuplicates is also called directly on a hand-built list.
 */
package com.talrevel.allfilerecovey.Duplicate;

import static org.junit.Assert.assertEquals;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;

import com.talrevel.allfilerecovey.DataModel.PhoneContact;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.standInForPhone();
        TestSupport.grantStorage();
    }

    /**
     * Phone columns ("number", "type") go into the RawContacts insert alongside the name; a null
     * number leaves them out, so the contact has no phone row. The id is parsed from the returned
     * URI so a later Data row can point at this contact.
     */
    private static long addContact(String name, String number, String accountType) {
        ContentValues values = new ContentValues();
        values.put("display_name", name);
        if (number != null) {
            values.put("number", number);
            values.put("type", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        }
        values.put("account_type", accountType);
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values));
    }

    /**
     * Uses "com.google" as the account type, so these contacts are not WhatsApp ones.
     */
    private static long addContact(String name, String number) {
        return addContact(name, number, "com.google");
    }

    private static DuplicateContactActivity scan() {
        DuplicateContactActivity screen = TestSupport.openFromMain(R.id.duplicate_number, DuplicateContactActivity.class);
        TestSupport.waitFor("the contact scan", () -> screen.binding.scannLayout.scanMainLayout.getVisibility() == View.GONE);
        return screen;
    }

    @Test
    public void listsContactsSharingANumberAndDeletesOnlyTheSelectedNumber() {
        // Bob gets two numbers: 5550002, shared with Carol, and 5550009, his own. Only Bob and
        // Carol share a number, so two entries and "Size : 2" are expected; Alice stays out.
        addContact("Alice", "5550001");
        // The second number is a separate Data row tied to Bob through raw_contact_id, so Bob has
        // two phone rows.
        ContentValues secondNumber = new ContentValues();
        secondNumber.put("raw_contact_id", addContact("Bob", "5550002"));
        secondNumber.put("number", "5550009");
        secondNumber.put("type", ContactsContract.CommonDataKinds.Phone.TYPE_HOME);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, secondNumber);
        addContact("Carol", "5550002");
        DuplicateContactActivity screen = scan();
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("Size : 2", screen.binding.tvSize.getText().toString());

        screen.binding.rvContact.measure(0, 0);
        screen.binding.rvContact.layout(0, 0, 1080, 1920);
        // List order is not fixed, so the position of Bob's entry is worked out before tapping it.
        int bob = "Bob".equals(screen.onlyDuplicates.get(0).getContactName()) ? 0 : 1;
        screen.binding.rvContact.findViewHolderForAdapterPosition(bob).itemView.findViewById(R.id.main_layout).performClick();
        screen.binding.deleteBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        // The deletion finishes asynchronously, so the test waits until the list has shrunk to one
        // entry.
        TestSupport.waitFor("the deletion", () -> screen.onlyDuplicates.size() == 1);

        assertEquals("Carol", screen.onlyDuplicates.get(0).getContactName());
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("Size : 1", screen.binding.tvSize.getText().toString());
        // Reads every phone row back: Bob keeps 5550009, so only the selected shared number was
        // removed, and Alice and Carol are untouched. Sorting makes the check independent of the
        // order the rows come back in.
        List<String> left = new ArrayList<>();
        try (Cursor phones = screen.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)) {
            while (phones.moveToNext()) {
                left.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) + " "
                        + phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
            }
        }
        Collections.sort(left);
        assertEquals(List.of("Alice 5550001", "Bob 5550009", "Carol 5550002"), left);
    }

    /** A WhatsApp raw contact whose contact has no phone rows is passed over, and the scan ends. */
    @Test
    public void whatsAppContactWithoutNumbersDoesNotStopTheScan() {
        addContact("Dave", null, "com.whatsapp");
        addContact("Bob", "5550002");
        addContact("Carol", "5550002");
        assertEquals(2, scan().adapter.getItemCount());
    }

    @Test
    public void findDuplicatesKeepsEveryEntryWhoseNumberRepeats() {
        // Numbers C, B, A, C, B, C: A occurs once and is dropped, and the other five come back
        // grouped by number in ascending order, giving "BBCCC".
        ArrayList<PhoneContact> contacts = new ArrayList<>();
        for (String number : new String[]{"C", "B", "A", "C", "B", "C"}) {
            contacts.add(new PhoneContact(number, "n", "M", "1", "1"));
        }
        // get() without setup() gives an activity whose lifecycle has not run, which is enough to
        // call findDuplicates directly.
        ArrayList<PhoneContact> dup = Robolectric.buildActivity(DuplicateContactActivity.class).get().findDuplicates(contacts);
        StringBuilder numbers = new StringBuilder();
        for (PhoneContact contact : dup) {
            numbers.append(contact.getContactNumber());
        }
        assertEquals("BBCCC", numbers.toString());
    }

    @Test
    public void fewerThanTwoContactsShowTheEmptyScreen() {
        // A single contact cannot repeat a number, so the no-data layout shows and the adapter is
        // empty.
        addContact("Alice", "5550001");
        DuplicateContactActivity screen = scan();
        assertEquals(View.VISIBLE, screen.binding.noDataLayout.mainLayout.getVisibility());
        assertEquals(0, screen.adapter.getItemCount());
    }
}
