/*
 * Scans the device contacts in a background task, collects every phone row whose number appears
 * more than once, and lets the user tick rows and delete them. Load drives the scan:
 * getWhatsAppContactIDs must fill whatsAppIDs before readPhoneContacts builds phoneContacts,
 * because that step filters rows through it. findDuplicates then keeps the repeated numbers, and
 * doInBackground copies them into onlyDuplicates, the list the adapter shows. The adapter is
 * created only in onPostExecute, after that list is full. Deleting goes through the confirm dialog
 * into deleteDupes, which removes data rows on a worker thread and updates onlyDuplicates on the
 * main looper.
 */
package com.talrevel.allfilerecovey.Duplicate;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talrevel.allfilerecovey.Adapter.ContactDuplicateAdapter;
import com.talrevel.allfilerecovey.DataModel.PhoneContact;
import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.Functions;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityDuplicateContactBinding;
import com.talrevel.allfilerecovey.databinding.DialogCancelScanLayoutBinding;
import com.talrevel.allfilerecovey.databinding.DialogDeleteLayoutBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DuplicateContactActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityDuplicateContactBinding binding;
    ArrayList<PhoneContact> contactDuplicates = new ArrayList<>();

    /**
     * Phone data row IDs (Phone._ID) that belong to the two account types queried in
     * getWhatsAppContactIDs; readPhoneContacts drops any row whose ID is listed here.
     */
    ArrayList<String> whatsAppIDs = new ArrayList<>();

    /**
     * Kept so onDestroy can cancel the scan.
     */
    Load loading;

    Prefs prefs;

    /**
     * Every phone row kept by the last readPhoneContacts call, cleared at the start of each read.
     */
    ArrayList<PhoneContact> phoneContacts = new ArrayList<>();
    /**
     * Copies of the repeated rows; both the adapter and deleteDupes work on this list.
     */
    ArrayList<PhoneContact> onlyDuplicates = new ArrayList<>();

    ContactDuplicateAdapter adapter;
    /**
     * counter counts contact rows read and is shown live on the scan screen; k and p are reset to
     * zero when the scan ends.
     */
    int k = 0, p = 0, counter = 0;
    private NativeAd nativeAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDuplicateContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // prefs must exist before Load starts, because onPreExecute calls ads(), which reads it.
        prefs = new Prefs(this);

        initView();

        loading = new Load();
        loading.execute();

    }

    // Init Views...
    private void initView() {
        binding.backBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
    }//..

    // Setup the Recycler view...
    private void setUpRecyclerView() {

        // A row click flips the selected flag, puts the same object back at its position and
        // redraws the whole list; deleteDupes acts only on rows left selected.
        adapter = new ContactDuplicateAdapter(this, onlyDuplicates, ((position, o, view) -> {
            PhoneContact duplicateContact = (PhoneContact) o;
            if (view.getId() == R.id.main_layout) {
                duplicateContact.setSelected(!duplicateContact.isSelected());
                onlyDuplicates.remove(position);
                onlyDuplicates.add(position, duplicateContact);
                adapter.notifyDataSetChanged();
            }

        }));
        binding.rvContact.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvContact.setAdapter(adapter);
    }//..

    // get the ids of the whatsapp phone entries from the table
    @SuppressLint("Range")
    private void getWhatsAppContactIDs() {
        // Finds raw contacts of the two account types in selectionArgs, then gathers the phone row
        // IDs of each linked contact.
        Uri uri = ContactsContract.RawContacts.CONTENT_URI;
        String[] projection = new String[]{ContactsContract.RawContacts._ID
                , ContactsContract.RawContacts.CONTACT_ID};

        String selection = "account_type= ? OR account_type= ?";
        String[] selectionArgs = {"com.whatsapp", "com.freecharge.android"};

        String sortOrder = null;
        ContentResolver contentResolver = getContentResolver();
        @SuppressLint("Recycle") Cursor rawContactsCursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);

        // The count and moveToFirst checks skip the do-while for an empty result, so the loop body
        // always starts on a valid row.
        if (rawContactsCursor != null && rawContactsCursor.getCount() > 0 && rawContactsCursor.moveToFirst()) {
            do {
                String contactId = rawContactsCursor.getString(rawContactsCursor.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID));
                if (contactId != null) {
                    // Only the first row's CONTACT_ID is read below; it is the same contactId this
                    // query filters on.
                    Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);

                    if (cursor != null) {
                        // A contact with no phone rows gives an empty cursor and nothing to collect.
                        if (cursor.moveToFirst()) {
                            String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                            // All columns are returned, but only Phone._ID, the data row ID, is
                            // collected; the placeholders take the contact ID and then the two
                            // account types, in that order.
                            @SuppressLint("Recycle") Cursor contentCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? and account_type= ? OR account_type= ? ", new String[]{contactID, "com.whatsapp", "com.freecharge.android"}, null);

                            while (contentCursor.moveToNext()) {
                                String id = contentCursor.getString(contentCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

                                whatsAppIDs.add(id);
                            }
                            contentCursor.close();
                        }
                        cursor.close();
                    }
                }
            } while (rawContactsCursor.moveToNext());
        }
        if (rawContactsCursor != null) {
            rawContactsCursor.close();
        }

    }// end the work of getting the whatsapp data ..


    /**
     * Sorts listp in place by PhoneContact's natural order, then returns each entry whose number
     * equals that of its neighbour before or after, so each run of equal adjacent numbers is kept
     * whole and lone numbers are dropped. The caller passes only lists with more than one entry.
     * Example: numbers [A, B, B, C] give start 1; j=1 is added because it equals the next entry,
     * j=2 because it equals the previous one, and j=3 is last and differs from B, so the result is
     * [B, B].
     */
    public ArrayList<PhoneContact> findDuplicates(ArrayList<PhoneContact> listp) {
        ArrayList<PhoneContact> sortedContacts = new ArrayList<>();
        ArrayList<PhoneContact> dup = new ArrayList<>();
        Collections.sort(listp);
        int end = listp.size();
        for (int i = 0; i < end; i++) {
            // All three branches add the entry, so sortedContacts is the sorted list in the
            // same order.
            if (i + 1 == end) {
                sortedContacts.add(listp.get(i));
            } else if (listp.get(i).getContactNumber().equals(listp.get(i + 1).getContactNumber())) {
                sortedContacts.add(listp.get(i));
            } else {
                sortedContacts.add(listp.get(i));
            }
        }

        // start skips index 0 when it differs from index 1; when the two match, j=0 is taken by
        // the equals-next test and index -1 is never read.
        int start = 0;
        if (!sortedContacts.isEmpty() && sortedContacts.size() > 1) {
            if (!sortedContacts.get(0).getContactNumber().equals(sortedContacts.get(1).getContactNumber())) {
                start = 1;
            }
        }
        for (int j = start; j < end; j++) {
            // The last entry has no next neighbour, so it is kept only when it matches the one
            // before.
            if (j + 1 == end && sortedContacts.get(j).getContactNumber().equals(sortedContacts.get(j - 1).getContactNumber())) {
                dup.add(sortedContacts.get(j));
            } else if (j + 1 != end || sortedContacts.get(j).getContactNumber().equals(sortedContacts.get(j - 1).getContactNumber())) {
                if (sortedContacts.get(j).getContactNumber().equals(sortedContacts.get(j + 1).getContactNumber())) {
                    dup.add(sortedContacts.get(j));
                } else if (!sortedContacts.get(j).getContactNumber().equals(sortedContacts.get(j + 1).getContactNumber()) && sortedContacts.get(j).getContactNumber().equals(sortedContacts.get(j - 1).getContactNumber())) {
                    dup.add(sortedContacts.get(j));
                }
            }
        }
        return dup;
    }

    /**
     * Three callbacks run in order: onPreExecute on the main thread, doInBackground on a worker
     * thread, then onPostExecute back on the main thread.
     */
    class Load extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The ad views are touched on the main thread, before the scan starts.
            ads();
        }

        @Override
        protected String doInBackground(String... strings) {

            // This call must come first, because readPhoneContacts filters against the IDs it
            // collects.
            getWhatsAppContactIDs();
            readPhoneContacts(DuplicateContactActivity.this);
            // The guard keeps findDuplicates away from lists of zero or one entry; in that case
            // contactDuplicates stays empty.
            if (phoneContacts.size() > 1) {
                contactDuplicates = findDuplicates(phoneContacts);
            }

            // Each duplicate is copied field by field into a new object, so the shown rows are not
            // the objects held in phoneContacts.
            for (PhoneContact duplicateContact : contactDuplicates) {
                PhoneContact phoneContact = new PhoneContact();
                phoneContact.setContactID(duplicateContact.getContactID());
                phoneContact.setContactIds(duplicateContact.getContactIds());
                phoneContact.setContactName(duplicateContact.getContactName());
                phoneContact.setContactType(duplicateContact.getContactType());
                phoneContact.setContactNumber(duplicateContact.getContactNumber());
                onlyDuplicates.add(phoneContact);
            }
            Collections.sort(onlyDuplicates);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Once the scan layout is gone, onBackPressed leaves the screen instead of asking to
            // cancel.
            binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
            k = 0;
            p = 0;
            setUpRecyclerView();
            // contactDuplicates has the same entries as onlyDuplicates here, so it decides between
            // the no-data view and the size label.
            if (contactDuplicates.isEmpty()) {
                binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
            } else {
                binding.tvSize.setText("Size : " + onlyDuplicates.size());
            }

        }
    }

    // Read Phone Contact
    public void readPhoneContacts(Context context) {
        phoneContacts.clear();
        String contactID;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Post-increment, so the first contact read shows "0"; the text is set through
                // runOnUiThread because this runs on the worker thread.
                String count = String.valueOf(counter++);
                runOnUiThread(() -> binding.scannLayout.tvCounter.setText(count));
                contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // Only contacts whose HAS_PHONE_NUMBER is above zero get the second query for
                // their phone rows.
                if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {

                    Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactID}, null);

                    while (phones.moveToNext()) {
                        int phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        String phoneNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Phone._ID is the row's ID in the Data table; deleteContact later deletes
                        // by this value.
                        String contactIds = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                        String contactType = null;

                        // Phone types not listed here leave contactType null.
                        switch (phoneType) {
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                contactType = "M";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                contactType = "W";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                contactType = "H";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                                contactType = "O";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                                contactType = "WM";
                                break;
                        }
                        // Rows of the excluded account types are not collected, but they are still
                        // logged below.
                        if (!whatsAppIDs.contains(contactIds)) {
                            PhoneContact phoneContact = new PhoneContact(phoneNo, contactName, contactType, contactID, contactIds);
                            phoneContacts.add(phoneContact);
                        }

                        Log.i("Contact details:", phoneNo + ": " + contactName + ": " + contactType + ": " + contactID + ": " + contactIds);
                        String accountType = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.ACCOUNT_TYPE_AND_DATA_SET));
                        Log.i("contacts type:", String.valueOf(accountType));
                    }
                    phones.close();
                }
            }
        }
        cursor.close();
    }

    // Deletes the selected duplicate contacts off the main thread
    public void deleteDupes() {
        // The loader is shown on the main thread before the work starts and is cancelled in the
        // block posted back at the end.
        Functions.showLoader(this, false, false);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> {
            ArrayList<PhoneContact> deleted = new ArrayList<>();
            // The worker only reads onlyDuplicates; removals wait for the main-looper block so the
            // list the adapter shows changes on one thread only.
            for (ListIterator<PhoneContact> iterator = onlyDuplicates.listIterator(); iterator.hasNext(); ) {
                PhoneContact phoneContact = iterator.next();
                if (phoneContact.isSelected()) {
                    // When a delete fails, the entry stays in the list and keeps its selection.
                    boolean success = deleteContact(phoneContact);
                    if (success) {
                        deleted.add(phoneContact);
                    }
                }

            }
            // The adapter's list, the adapter and views are updated only on the main looper.
            handler.post(() -> {
                onlyDuplicates.removeAll(deleted);
                Functions.cancelLoader();
                adapter.notifyDataSetChanged();
                binding.tvSize.setText("Size : " + onlyDuplicates.size());
            });
        });
        // shutdown only stops new tasks: the task already submitted still runs, and the thread
        // ends after it.
        executorService.shutdown();
    }

    /**
     * Finds contacts that have this number and, at the first one whose display name matches,
     * ignoring case, deletes the entry's own phone row. Returns true after one deletion. Returns
     * false when no name matches or the lookup throws.
     */
    private boolean deleteContact(PhoneContact phoneContactDetail) {
        // The PhoneLookup filter URI returns the contacts that have this phone number.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneContactDetail.getContactNumber()));
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    // The deleted row must belong to a contact whose display name matches the
                    // listed entry's name.
                    if (displayName.equalsIgnoreCase(phoneContactDetail.getContactName())) {

                        // Only the selected phone row goes; the contact keeps its other numbers.
                        Uri phoneUri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, Long.parseLong(phoneContactDetail.getContactIds()));

                        // The row count returned by delete is not checked, so true means a
                        // matching name was found and the delete was issued.
                        getContentResolver().delete(phoneUri, null, null);

                        return true;
                    }

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Functions.logDMsg("e below : " + e.toString());
            return false;
        } finally {
            cursor.close();
        }

        return false;
    }

    // Delete confirmation dialog
    public void showDeleteDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeleteLayoutBinding dialogLayoutBinding = DialogDeleteLayoutBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogLayoutBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.mtrl_dialog_background));
        // deleteDupes returns at once while its worker runs, so the dialog closes right away and
        // the loader stays up until the work is done.
        dialogLayoutBinding.dialogButtonOk.setOnClickListener(view -> {
            deleteDupes();

            dialog.dismiss();
        });

        dialogLayoutBinding.dialogButtonCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }// end ..

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.back_btn) {
            onBackPressed();
        } else if (id == R.id.delete_btn) {
            showDeleteDialog(DuplicateContactActivity.this);

        }
    }

    @Override
    public void onBackPressed() {
        // While the scan layout shows, back opens a confirm dialog instead of leaving.
        if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {
            // The interstitial is shown only when premium is 0 and removeAd is false.
            if (prefs.getPremium() == 0) {
                if (!prefs.isRemoveAd()) {
                    UtilsAds.ShowInterstitialAds(this, SettingsAds.INTERVAL);
                }
            }
            super.onBackPressed();
        }
    }

    // Dialog asking to cancel the running scan
    private void showCancelDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCancelScanLayoutBinding v = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(v.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.mtrl_dialog_background));
        v.dialogButtonOk.setOnClickListener(view -> {
            // super here is AppCompatActivity's version, so the activity closes without running
            // this class's override again, which means no dialog and no interstitial.
            super.onBackPressed();
            dialog.dismiss();
        });
        v.dialogButtonCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }// end ..

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        if (loading != null) {
            // cancel(true) interrupts the running doInBackground; a cancelled AsyncTask skips
            // onPostExecute, so the views are not touched after destroy.
            loading.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Shows a medium native ad when premium is 0 and removeAd is false, and hides the container
     * when premium is non-zero; with premium 0 and removeAd true, the container is left as it is.
     */
    public void ads() {
        RelativeLayout mNativeAdContainer = findViewById(R.id.fl_adplaceholder);
        if (prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()) {
                UtilsAds.ShowMediumNative(this, mNativeAdContainer);
            }
        } else {
            mNativeAdContainer.setVisibility(View.GONE);
        }
    }
}
