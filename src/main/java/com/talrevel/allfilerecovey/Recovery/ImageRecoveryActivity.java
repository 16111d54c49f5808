/*
 * Scans device storage for images that sit directly inside dot-named folders and shows them in a
 * three-column grid. A spinner switches the grid between those scan results and the images already
 * in the app's own folder. The scan and the folder read each run on a single-thread executor, and
 * results come back to the main thread through a main-looper Handler or MyDataHandler messages.
 * alImageData is the one list the adapter displays. It is refilled from the cached mainList or
 * recoveredList on every spinner change, and the buttons and search box sort, filter, select or
 * prune it in place. Restore work goes to RecoverPhotosAsyncTask, which is given MyDataHandler for
 * its replies.
 */
package com.talrevel.allfilerecovey.Recovery;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talrevel.allfilerecovey.Adapter.PhotoRecoveryAdapter;
import com.talrevel.allfilerecovey.DataModel.ImageData;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;
import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.Functions;
import com.talrevel.allfilerecovey.Utils.RecoverPhotosAsyncTask;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityPhotoRecoveryBinding;
import com.talrevel.allfilerecovey.databinding.DialogCancelScanLayoutBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The activity is its own button click listener and spinner listener, so onClick and
 * onItemSelected tell their sources apart by view id and by item text.
 */
public class ImageRecoveryActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    Context mContext;
    ActivityPhotoRecoveryBinding binding;
    ActionBar mActionBar;
    Prefs prefs;
    /**
     * Holds the latest restore task so onDestroy can cancel it.
     */
    RecoverPhotosAsyncTask repairTask;
    /**
     * Orders by file length in whole thousands of bytes, smallest first. Lengths in the same
     * thousand compare equal: 2500 and 2900 bytes both become 2. Collections.sort is
     * stable, so such items keep their current order.
     */
    final Comparator<ImageData> bySizeASC = new Comparator<ImageData>() {
        @Override
        public int compare(ImageData o1, ImageData o2) {
            long file1Size = new File(o1.getPath()).length();
            long file2Size = new File(o2.getPath()).length();
            // Example: 2500 bytes against 12000 bytes compares 2 with 12, so the smaller file
            // sorts first.
            return Integer.valueOf((int) (file1Size / 1000)).compareTo((int) (file2Size / 1000));
        }
    };
    /**
     * Same length-in-thousands key as bySizeASC, but largest first.
     */
    final Comparator<ImageData> bySize = new Comparator<ImageData>() {
        @Override
        public int compare(ImageData o1, ImageData o2) {
            long file1Size = new File(o1.getPath()).length();
            long file2Size = new File(o2.getPath()).length();
            return Integer.valueOf((int) (file2Size / 1000)).compareTo((int) (file1Size / 1000));
        }
    };
    private PhotoRecoveryAdapter adapter;
    /**
     * The list the adapter shows. Every view change clears and refills this one instance, so the
     * adapter never has to be rebuilt.
     */
    private ArrayList<ImageData> alImageData = new ArrayList<>();
    /**
     * Cache of scan results. While it is non-empty, returning to the recoverable view reuses it
     * instead of scanning again.
     */
    private ArrayList<ImageData> mainList = new ArrayList<>();
    /**
     * Cache of the app's folder contents. It is cleared after a restore (code 2000) so the next
     * visit rereads the folder.
     */
    private ArrayList<ImageData> recoveredList = new ArrayList<>();
    private MyDataHandler myDataHandler;
    /**
     * Toggle for the date button. false means the next press applies natural order.
     */
    private boolean dateClicked = false;
    /**
     * Assigned only by the recoverable branch. The recovered branch uses a local executor of the
     * same name.
     */
    ExecutorService executor;
    /**
     * Running number of matches, shown live on the scan screen.
     */
    int counter = 0;
    /**
     * Toggle for the size button. false means the next press sorts ascending.
     */
    private boolean sizeClicked = false;
    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoRecoveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        // Spinner choices are handled in onItemSelected, which starts the first scan.
        binding.spinner.setOnItemSelectedListener(this);
        List<String> list = new ArrayList<>();
        // Item order sets the spinner positions, but onItemSelected picks its branch by comparing
        // text with R.string.recoverable, not by position.
        list.add(getString(R.string.recoverable));
        list.add(getString(R.string.recovered));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        binding.spinner.setAdapter(dataAdapter);
        setUpActionBar();
        // init creates myDataHandler, which the scan needs when it posts its result code 1000.
        init();
        prefs = new Prefs(this);
        // Preloads an interstitial so back navigation and onDestroy can show it.
        UtilsAds.LoadInterstitialAds(this);
    }

    public void setUpActionBar() {
        setSupportActionBar(binding.toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected.
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.photo_recovery));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sends the up arrow through onBackPressed, so a running scan still asks for
                // confirmation.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem search = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(search);
        // SearchView does not expose its text field, so it is looked up by the appcompat id in
        // order to recolour it.
        EditText searchET = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchET.setTextColor(getResources().getColor(R.color.white));
        searchET.setHintTextColor(getResources().getColor(R.color.white));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {

                // Returning false keeps SearchView's default submit handling. Filtering already
                // happens on each change.
                return false;

            }

            @Override
            public boolean onQueryTextChange(String s) {
                // adapter stays null until the first scan finishes and setupAdapter runs, so
                // anything typed before then is ignored.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public void setupAdapter() {
        adapter = new PhotoRecoveryAdapter(this, alImageData, new AdapterClickListener() {
            @Override
            public void onItemClickListener(int position, Object object, View view) {

                // Only clicks whose view is main_layout toggle selection.
                switch (view.getId()) {
                    case R.id.main_layout: {
                        ImageData imageData = (ImageData) object;
                        imageData.setSelected(!imageData.isSelected());
                        // Removing and re-adding at the same index puts the same, already toggled
                        // object back, so the order does not change.
                        alImageData.remove(position);
                        alImageData.add(position, imageData);
                        adapter.notifyDataSetChanged();

                    }
                }
            }
        });
        binding.gvGallery.setLayoutManager(new GridLayoutManager(this, 3));
        binding.gvGallery.setAdapter(adapter);

    }

    public void init() {
        binding.btnRecovery.setOnClickListener(this);
        binding.dateBtn.setOnClickListener(this);
        binding.sizeBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
        binding.recoveryBtn.setOnClickListener(this);
        myDataHandler = new MyDataHandler();
    }

    /**
     * Collects the distinct parent directories of every MediaStore file, then lists each one. The
     * TreeSet drops duplicates. Only direct children are examined, and an image counts only when
     * its directory's own name starts with ".". Extension matching is case-sensitive, so "A.JPG"
     * is skipped. Results are appended to mainList; the main thread then shows them.
     */
    public ArrayList<ImageData> getFilePaths() {
        // The Files table of the external volume covers every media type. Only the DATA path
        // column is read.
        Uri uri = MediaStore.Files.getContentUri("external");

        String[] projection = {MediaStore.Files.FileColumns.DATA};
        Cursor cursor = null;
        // A TreeSet also keeps the directories in sorted order, so they are visited
        // alphabetically.
        SortedSet<String> dirList = new TreeSet<>();
        String[] directories = null;


        if (uri != null) {
            cursor = getContentResolver().query(uri, projection, null, null, null);
        }

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String tempDir = cursor.getString(0);
                    // Cuts the name off the path: "/storage/emulated/0/DCIM/a.jpg" becomes
                    // "/storage/emulated/0/DCIM".
                    tempDir = tempDir.substring(0, tempDir.lastIndexOf("/"));
                    try {
                        dirList.add(tempDir);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                while (cursor.moveToNext());
                // directories is filled only when the cursor had rows. Otherwise dirList is empty,
                // so the loop below never indexes it.
                directories = new String[dirList.size()];
                dirList.toArray(directories);

            }
        }

        // dirList and directories have the same size, so every index is in range.
        for (int i = 0; i < dirList.size(); i++) {
            File directory = new File(directories[i]);
            // listFiles returns null for a path that is not a readable directory, and such a path
            // is skipped.
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    try {

                        if (file.isDirectory()) {
                            file.listFiles();
                        }


                        // only images inside hidden folders count as recoverable
                        if (file.getParentFile().getName().startsWith(".")) {
                            if (file.getName().endsWith(".png") ||
                                    file.getName().endsWith(".jpg") ||
                                    file.getName().endsWith(".jpeg") ||
                                    file.getName().endsWith(".gif") ||
                                    file.getName().endsWith(".svg")) {
                                // The value goes into a local so the lambda posted to the UI
                                // thread shows this count, not a later one.
                                String count = counter++ + "";
                                runOnUiThread(() -> binding.scannLayout.tvCounter.setText(count));
                                ImageData imageData = new ImageData();
                                imageData.setFilePath(file.getPath());
                                // Both paths are kept. The size comparators read getPath, while
                                // deletion reads getFilePath.
                                imageData.setPath(file.getAbsolutePath());
                                imageData.setName(file.getName());
                                // Milliseconds since the epoch, or 0 when the time cannot be read.
                                imageData.setLastModification(file.lastModified());
                                Date date = new Date(file.lastModified());
                                // Date.toString formats the date in the device's default time
                                // zone.
                                imageData.setDate(date.toString());
                                mainList.add(imageData);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Functions.logDMsg("e at recovery : " + e.toString());
                    }
                }
            }
        }

        // Replaces the counter with a waiting message until the main thread hides the scan
        // overlay.
        if (cursor != null) {
            runOnUiThread(() -> binding.scannLayout.tvCounter.setText("Please wait.."));
            cursor.close();
        }

        Functions.logDMsg("file size : " + mainList.size());
        // The only caller ignores this value and uses mainList instead.
        return alImageData;

    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (repairTask != null) {
            // true lets the task's background thread be interrupted if it is running.
            repairTask.cancel(true);
        }
        // The ad is shown only when getPremium returns 0 and isRemoveAd is false.
        if (prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()) {
                UtilsAds.ShowInterstitialAds(this, SettingsAds.INTERVAL);
            }
        }
        super.onDestroy();
    }

    public void repairingPictures(ArrayList<ImageData> selectedImageList) {
        // Each press starts a new task, and only the newest one is kept for cancelling.
        repairTask = new RecoverPhotosAsyncTask(this, selectedImageList, myDataHandler);
        repairTask.execute();
    }

    @Override
    public void onBackPressed() {

        // While the scan overlay is visible, back asks for confirmation instead of leaving.
        if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {
            if (prefs.getPremium() == 0) {
                if(!prefs.isRemoveAd()) {
                    UtilsAds.ShowInterstitialAds(this, SettingsAds.INTERVAL);
                }
            }
            super.onBackPressed();
        }

    }

    private void showCancelDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This local binding shadows the field and refers to the dialog's views.
        DialogCancelScanLayoutBinding binding = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.mtrl_dialog_background));
        binding.dialogButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls AppCompatActivity's back handling directly, skipping this class's
                // override, so no second dialog or interstitial appears.
                ImageRecoveryActivity.super.onBackPressed();
                dialog.dismiss();
            }
        });

        binding.dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void deleteFile() {
        // A ListIterator allows removal while iterating. Calling alImageData.remove inside the
        // loop would throw ConcurrentModificationException.
        ListIterator<ImageData> it = alImageData.listIterator();

        while (it.hasNext()) {
            ImageData next = it.next();
            if (next.isSelected()) {
                normalFunctionForDeleteFile(next);
                // The entry leaves the displayed list whether or not the file on disk was deleted.
                it.remove();
            }
        }
        // One refresh after the loop covers every removal.
        adapter.notifyDataSetChanged();
    }

    private void normalFunctionForDeleteFile(ImageData next) {
        File file1 = new File(next.getFilePath());
        // Resolves a relative filePath against the working directory before checking that the file
        // exists.
        File file = new File(file1.getAbsolutePath());

        if (file.exists()) {
            if (file.delete()) {
                // In the recovered view alImageData holds the same objects as recoveredList, so
                // List.remove(Object), which matches by equals, finds the entry in the cache too.
                recoveredList.remove(next);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A missing file is only logged. The caller still drops its entry.
            Functions.logDMsg("delete failed : " + file1.getPath());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        String selection = adapterView.getItemAtPosition(i).toString();
        ((TextView) binding.spinner.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
        // The title follows the spinner text, which is either the recoverable or the recovered
        // label.
        mActionBar.setTitle(selection);
        // Both branches refill the list from empty, so entries from the previous view never mix
        // with the new ones.
        alImageData.clear();
        if (selection.equals(getString(R.string.recoverable))) {
            binding.btnRecovery.setVisibility(View.VISIBLE);
            binding.deleteBtn.setVisibility(View.GONE);
            // The scan runs only while mainList is empty. A scan that found nothing therefore runs
            // again on every return to this view.
            if (mainList.isEmpty()) {

                RelativeLayout layout = findViewById(R.id.fl_adplaceholder);
                if (prefs.getPremium() == 0) {
                    if (!prefs.isRemoveAd())
                        UtilsAds.ShowMediumNative(this, layout);

                } else {
                    layout.setVisibility(View.GONE);
                }

                executor = Executors.newSingleThreadExecutor();

                // Obtain the handler that is associated with the main thread
                Handler handler = new Handler(Looper.getMainLooper());
                // The storage scan and MediaStore query are kept off the main thread.
                executor.execute(() -> {
                    getFilePaths();
                    handler.post(() -> {
                        binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
                        setupAdapter();
                        // Sends a copy so the displayed list and mainList are separate ArrayList
                        // instances. Code 1000 also hides the overlay and shows the empty state
                        // when needed.
                        myDataHandler.obtainMessage(1000, new ArrayList<>(mainList)).sendToTarget();
                    });
                });
                // The thread ends once the scan is done.
                executor.shutdown();
            } else {
                // Cached results. adapter was built at the end of the first scan.
                alImageData.addAll(mainList);
                adapter.notifyDataSetChanged();
            }
        } else {
            binding.btnRecovery.setVisibility(View.GONE);
            binding.deleteBtn.setVisibility(View.VISIBLE);
            // Only an empty cache triggers a reread, either on the first visit or after a restore
            // clears it.
            if (recoveredList.isEmpty()) {
                ExecutorService executor = Executors.newSingleThreadExecutor();

                // Obtain the handler that is associated with the main thread
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(() -> {

                    getRecoveredFile();
                    handler.post(() -> {
                        // alImageData was cleared on entry, so it ends up holding exactly
                        // recoveredList.
                        alImageData.addAll(recoveredList);
                        adapter.notifyDataSetChanged();
                    });
                });
                executor.shutdown();
            } else {
                alImageData.addAll(recoveredList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void getRecoveredFile() {
        // Recovered images are read only from the top level of a folder named after the app at the
        // root of external storage. The extension set is the same as the scan's. They fill
        // recoveredList, and the main thread shows them.
        String path = Environment.getExternalStorageDirectory().toString() + "/" + mContext.getString(R.string.app_name);
        File directory = new File(path);
        // listFiles returns null when the folder does not exist yet, and then nothing is added.
        File[] recoveredFileList = directory.listFiles();
        if (recoveredFileList != null && recoveredFileList.length > 0)
            for (File fileinDirectory : recoveredFileList) {
                // Subfolders are not entered, and the extension check is case-sensitive.
                if (fileinDirectory.getName().endsWith(".png") ||
                        fileinDirectory.getName().endsWith(".jpg") ||
                        fileinDirectory.getName().endsWith(".jpeg") ||
                        fileinDirectory.getName().endsWith(".gif") ||
                        fileinDirectory.getName().endsWith(".svg")) {
                    ImageData imageData = new ImageData();
                    imageData.setFilePath(fileinDirectory.getPath());
                    imageData.setPath(fileinDirectory.getAbsolutePath());
                    imageData.setName(fileinDirectory.getName());
                    imageData.setLastModification(fileinDirectory.lastModified());
                    Date date = new Date(fileinDirectory.lastModified());
                    imageData.setDate(date.toString());
                    recoveredList.add(imageData);

                }
            }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recovery: {
                // Passes the whole displayed list, selected items or not, to the restore task.
                repairingPictures(alImageData);
                break;
            }
            case R.id.date_btn: {
                // The first press sorts by ImageData's natural ordering and the next by its
                // reverse, alternating from then on.
                if (dateClicked) {
                    dateClicked = false;
                    Collections.sort(alImageData, Collections.reverseOrder());
                    adapter.notifyDataSetChanged();
                } else {
                    dateClicked = true;
                    Collections.sort(alImageData);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.delete_btn: {
                deleteFile();
                break;
            }
            case R.id.size_btn: {
                // The first press sorts by bySizeASC (smaller files first). The next press sorts
                // by bySize, and the presses keep alternating.
                if (sizeClicked) {
                    sizeClicked = false;
                    Collections.sort(alImageData, bySize);
                    adapter.notifyDataSetChanged();
                } else {
                    sizeClicked = true;
                    Collections.sort(alImageData, bySizeASC);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Created in init on the main thread, so the no-argument constructor binds it to the main
     * looper and these updates run there. Code 1000 replaces the displayed list, 2000 (a restore
     * done) clears all selections, and 3000 has no visible effect.
     */
    public class MyDataHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The what codes are plain integers shared with the senders, so they have to match
            // exactly.
            if (msg.what == 1000) {
                alImageData.clear();
                // Unchecked cast: a code 1000 message must carry an ArrayList of ImageData.
                ArrayList<ImageData> list = (ArrayList<ImageData>) msg.obj;

                alImageData.addAll(list);
                adapter.notifyDataSetChanged();

                // With no results, the no-data layout is shown over the empty grid.
                if (list.isEmpty()) {
                    binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
                }
                binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
            } else if (msg.what == 2000) {
                // A restore wrote new files, so the recovered folder is read again on its next visit.
                recoveredList.clear();
                // Clears selection in the adapter after a restore, so earlier picks are not reused
                // by accident.
                adapter.setAllImagesUnselected();
                adapter.notifyDataSetChanged();
            } else if (msg.what == 3000) {
                msg.obj.toString();
            }
        }
    }
}
