/*
 * Lists video files found in hidden folders on shared storage and in the app's own recovered
 * folder, and lets the user sort, search, select, restore or delete them. A spinner chooses
 * between the two views. Each choice clears alImageData, the list the grid adapter shows, then
 * refills it from the mainList or recoveredList cache, or reads storage on a single background
 * thread when that cache is empty. Scan results return to the main thread through a Handler post
 * and a code 1000 MyDataHandler message. The same handler clears the recovered cache on code 2000.
 * Sorting, selection and deletion all change alImageData in place before the adapter is notified.
 */
package com.talrevel.allfilerecovey.Recovery;

import android.annotation.SuppressLint;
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
import com.talrevel.allfilerecovey.databinding.ActivityVideoRecoveryBinding;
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
 * The activity is its own click listener for the four buttons and its own spinner listener, so
 * onClick dispatches by view id and onItemSelected by the chosen label text.
 */
@SuppressWarnings("ALL")
public class VideoRecoveryActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    ActionBar mActionBar;
    ActivityVideoRecoveryBinding binding;
    RecoverPhotosAsyncTask repairTask;
    Context mContext;
    Prefs prefs;
    /**
     * Both size comparators read each file's length from disk on every comparison, so a single
     * sort touches the file system many times.
     */
    final Comparator<ImageData> bySizeASC = new Comparator<ImageData>() {
        public int compare(ImageData p1, ImageData p2) {
            long p1Size = new File(p1.getPath()).length();
            long p2Size = new File(p2.getPath()).length();
            // Ranks by file length in whole thousands of bytes, smaller first. Lengths 1999 and
            // 1000 both become 1 and compare equal, so their relative order is left as it was.
            return Integer.valueOf((int) (p1Size / 1000)).compareTo(Integer.valueOf((int) (p2Size / 1000)));
        }
    };

    final Comparator<ImageData> bySize = new Comparator<ImageData>() {
        public int compare(ImageData p1, ImageData p2) {
            long p1Size = new File(p1.getPath()).length();
            long p2Size = new File(p2.getPath()).length();
            // Same thousand-byte buckets as bySizeASC but reversed, larger files first. A missing
            // file has length 0 and lands in bucket 0.
            return Integer.valueOf((int) (p2Size / 1000)).compareTo(Integer.valueOf((int) (p1Size / 1000)));
        }
    };
    /**
     * The list the grid adapter shows; view switches, scan results, sorts, selection toggles and
     * deletes all change it in place and then notify the adapter.
     */
    private final ArrayList<ImageData> alImageData = new ArrayList<>();
    /**
     * Cached scan result, filled only by getFilePaths on the scan thread; once it is non-empty,
     * choosing the recoverable view copies it instead of scanning again.
     */
    private final ArrayList<ImageData> mainList = new ArrayList<>();
    /**
     * Cached contents of the recovered folder; message code 2000 clears it so the next visit reads
     * the folder again, and deleting one of its files removes that entry.
     */
    private final ArrayList<ImageData> recoveredList = new ArrayList<>();
    private PhotoRecoveryAdapter adapter;
    private MyDataHandler myDataHandler;
    private NativeAd nativeAd;
    /**
     * Sort direction toggles: the first press sorts one way and sets the flag, the next press
     * sorts the other way and clears it.
     */
    private boolean dateClicked = false;
    private boolean sizeClicked = false;
    /**
     * Running count of matches shown on the scan overlay; nothing resets it, so a later scan in
     * the same activity continues from the last value.
     */
    int counter = 0;

    /**
     * setUpActionBar runs before init because spinner selections change the title through
     * mActionBar. Prefs is read in the spinner callback and on back press. The interstitial load
     * starts here, and onBackPressed is where one is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoRecoveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = VideoRecoveryActivity.this;
        setUpActionBar();
        init();
        prefs = new Prefs(this);

        UtilsAds.LoadInterstitialAds(this);
    }


    /**
     * Uses the layout's toolbar as the action bar and enables the up arrow, which
     * onOptionsItemSelected routes to onBackPressed.
     */
    public void setUpActionBar() {
        setSupportActionBar(binding.toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.video_recovery_new));
    }

    /**
     * Routing the up arrow through onBackPressed gives it the same scan-cancel dialog and
     * interstitial handling as the back key.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each change of the search text goes to the adapter's filter. The null check covers typing
     * before the first scan has built the adapter. Returning false keeps the SearchView's default
     * handling, and the text and hint are turned white.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }

                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the adapter over alImageData in a three-column grid. It is first called on the main
     * thread after the scan ends, so until then adapter is null.
     */
    public void setupAdapter() {
        adapter = new PhotoRecoveryAdapter(this, alImageData, new AdapterClickListener() {
            // A tap on an item's main_layout flips its selected flag, which deleteFile later
            // reads. The item is removed and put back at the same position so list order is kept
            // before the redraw.
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClickListener(int position, Object object, View view) {
                switch (view.getId()) {
                    case R.id.main_layout:
                        ImageData data = (ImageData) object;
                        if (data.isSelected()) {
                            data.setSelected(false);
                        } else {
                            data.setSelected(true);
                        }
                        alImageData.remove(position);
                        alImageData.add(position, data);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        binding.gvGallery.setLayoutManager(new GridLayoutManager(VideoRecoveryActivity.this, 3));
        binding.gvGallery.setAdapter(adapter);

    }

    /**
     * Fills the spinner with the recoverable and recovered labels in that order; onItemSelected
     * compares the chosen text with those same strings to pick a view. MyDataHandler is created
     * here on the main thread, so its messages are handled there.
     */
    public void init() {
        binding.spinner.setOnItemSelectedListener(this);
        List<String> categories = new ArrayList<>();
        categories.add(getString(R.string.recoverable));
        categories.add(getString(R.string.recovered));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(dataAdapter);

        binding.deleteBtn.setOnClickListener(this);
        binding.btnRecovery.setOnClickListener(this);
        binding.sizeBtn.setOnClickListener(this);
        binding.dateBtn.setOnClickListener(this);
        myDataHandler = new MyDataHandler();

    }

    /**
     * Runs on the scan thread. Collects the parent directory of every path MediaStore lists under
     * external storage, then lists each directory's immediate files. For example, an entry
     * /storage/emulated/0/DCIM/.thumbs/a.mp4 adds the directory /storage/emulated/0/DCIM/.thumbs,
     * and each matching file in it goes to mainList. Results land only in mainList; the caller
     * ignores the returned list.
     */
    public ArrayList<ImageData> getFilePaths() {
        Cursor cursor = null;

        String[] projection = {MediaStore.Files.FileColumns.DATA};
        Uri allVideosuri = MediaStore.Files.getContentUri("external");

        // A sorted set, so each directory is listed once even when many media entries share it.
        SortedSet<String> dirList = new TreeSet<>();
        String[] directories = new String[0];

        if (allVideosuri != null) cursor = getContentResolver().query(allVideosuri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String data = cursor.getString(0);
                    // Cuts the path at its last slash to get the containing directory.
                    String dirPath = data.substring(0, data.lastIndexOf("/"));
                    try {
                        dirList.add(dirPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
                directories = new String[dirList.size()];
                dirList.toArray(directories);
            }
        }
            // When the query returns no rows, dirList stays empty and this loop does nothing.
            for (int i = 0; i < dirList.size(); i++) {
                String path = directories[i];

                File[] files = new File(path).listFiles();

                if (files != null) {
                    for (File file : files) {
                        try {
                            if (file.isDirectory()) {
                                file.listFiles();
                            }

                            // only files inside hidden folders are treated as recoverable
                            if (file.getParentFile().getName().startsWith(".")) {
                                // Matches by substring, not suffix: any name containing one of
                                // these ten extensions anywhere counts, so a.mp4.tmp matches too.
                                if (file.getName().contains(".mp4") || file.getName().contains(".avi") || file.getName().contains(".mkv")
                                        || file.getName().contains(".3gp") || file.getName().contains(".3gpp") || file.getName().contains(".m4a")
                                        || file.getName().contains(".m4v") || file.getName().contains(".mov") || file.getName().contains(".yuv")
                                        || file.getName().contains(".flv")) {
                                    // Post-increment, so the first match shows 0. The value is
                                    // copied into a local so the posted lambda shows the count at
                                    // this moment rather than a later one.
                                    String count = String.valueOf(counter++);
                                    runOnUiThread(() -> binding.scannLayout.tvCounter.setText(count));
                                    ImageData data = new ImageData();
                                    data.setFilePath(file.getPath());
                                    data.setPath(file.getAbsolutePath());
                                    data.setName(file.getName());
                                    data.setLastModification(file.lastModified());
                                    data.setDate(new Date(file.lastModified()).toString());
                                    mainList.add(data);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Functions.logDMsg("e at recovery : " + e.toString());
                        }
                    }
                }
            }
            // Once listing ends, the overlay text switches to a wait message; the overlay itself
            // is hidden later on the main thread.
            if (cursor != null) {
                runOnUiThread(() -> binding.scannLayout.tvCounter.setText("Please wait.."));
                cursor.close();
            }
            Functions.logDMsg("file size : " + mainList.size());

        return alImageData;

        }

    /**
     * Releases the native ad and cancels a running restore, allowing interruption, so neither
     * keeps running after the activity is destroyed.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if(repairTask != null){
            repairTask.cancel(true);
        }

        super.onDestroy();
    }

    /**
     * Keeps the task in repairTask so onDestroy can cancel it, and hands it myDataHandler. The
     * whole shown list is passed, selected or not.
     */
    public void repairingPictures(ArrayList<ImageData> fileList) {
        repairTask = new RecoverPhotosAsyncTask(this, fileList, myDataHandler);
        repairTask.execute();
    }

    /**
     * While the scan overlay is visible, the back key only opens the confirm dialog. Otherwise
     * non-premium users without ad removal get an interstitial, with SettingsAds.INTERVAL passed
     * along, before the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {
            if (prefs.getPremium() == 0) {
                if (!prefs.isRemoveAd()) {
                    UtilsAds.ShowInterstitialAds(this, SettingsAds.INTERVAL);
                }
            }
            super.onBackPressed();
        }
    }

    /*
    Code For Cancel Loading And Exit Dialog
     */
    private void showCancelDialog() {
        // The OK button calls the superclass onBackPressed directly, skipping this class's
        // override, so the dialog does not open again and no interstitial is shown. The local
        // binding hides the activity's binding field inside this method.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCancelScanLayoutBinding binding = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.mtrl_dialog_background));

        binding.dialogButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoRecoveryActivity.super.onBackPressed();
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

    /**
     * The sort buttons reorder alImageData in place. The date button uses ImageData's natural
     * order on its first press and the reverse on the next. The size button sorts ascending first,
     * then descending.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recovery:
                repairingPictures(alImageData);
                break;
            case R.id.date_btn:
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
            case R.id.delete_btn:
                deleteFile();
                break;
            case R.id.size_btn:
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

    /**
     * A ListIterator lets selected items be removed while walking the list without a
     * ConcurrentModificationException. Each selected item leaves the shown list whether or not its
     * file was deleted.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void deleteFile() {
        ListIterator<ImageData> it = alImageData.listIterator();
        while (it.hasNext()) {
            ImageData data = it.next();
            if (data.isSelected()) {
                normalFunctionForDeleteFile(data);
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Resolves the stored path to an absolute File and deletes it. Only a successful delete drops
     * the entry from recoveredList, so a later switch back does not show it. A missing file is
     * only logged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void normalFunctionForDeleteFile(ImageData data) {
        File file = new File(data.getFilePath());
        File file2 = new File(file.getAbsolutePath());
        if (file2.exists()) {
            if (file2.delete()) {
                recoveredList.remove(data);
                adapter.notifyDataSetChanged();
            }
        } else {
            Functions.logDMsg("delete failed : " + file.getPath());
        }
    }


    /**
     * Called for each spinner selection. alImageData is cleared first. Each branch then refills it
     * from its cache or, when the cache is empty, reads storage on a new single-thread executor
     * and refills on the main looper. Each branch replaces the label title with its own.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        String text = parent.getItemAtPosition(i).toString();
        ((TextView) binding.spinner.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
        mActionBar.setTitle(text);
        alImageData.clear();

        if (text.equals(getString(R.string.recoverable))) {
            mActionBar.setTitle(getString(R.string.video_recovery_new));
            binding.btnRecovery.setVisibility(View.VISIBLE);
            binding.deleteBtn.setVisibility(View.GONE);
            // An empty mainList means no scan has found anything yet, so a scan starts. The medium
            // native ad is requested only for non-premium users without ad removal, and premium
            // users get the placeholder hidden.
            if (mainList.isEmpty()) {
                RelativeLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);

                if (prefs.getPremium() == 0) {
                    if (!prefs.isRemoveAd()) {
                        UtilsAds.ShowMediumNative(this, fl_adplaceholder);
                    }
                } else {
                    fl_adplaceholder.setVisibility(View.GONE);
                }
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(() -> {
                    getFilePaths();

                    // Hiding the scan overlay and building the adapter must happen on the main
                    // looper, after getFilePaths has filled mainList.
                    handler.post(() -> {
                        binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
                        setupAdapter();
                        // A copy of mainList is sent, so later changes to mainList do not reach
                        // the list inside the message.
                        myDataHandler.obtainMessage(1000, new ArrayList<>(mainList)).sendToTarget();
                    });
                });
                // The thread ends once the scan is done.
                executor.shutdown();

            } else {
                // Cache hit: no scan runs, and the earlier results are shown again.
                alImageData.addAll(mainList);
                adapter.notifyDataSetChanged();
            }
        } else {
            mActionBar.setTitle(getString(R.string.video_recovered));
            binding.btnRecovery.setVisibility(View.GONE);
            binding.deleteBtn.setVisibility(View.VISIBLE);
            // An empty recoveredList means the folder has not been read since the last restore, or
            // ever, so it is read off the main thread.
            if (recoveredList.isEmpty()) {

                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(() -> {
                    getRecoveredFile();

                    handler.post(() -> {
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

    /**
     * Runs on a background executor thread and only appends to recoveredList. It is called only
     * when that list is empty, so entries are not doubled.
     */
    private void getRecoveredFile() {
        final String folderName = Environment.getExternalStorageDirectory() + "/" + mContext.getString(R.string.app_name);
        File f = new File(folderName);
        // Only the direct children of the app-named folder under external storage are listed. The
        // result is null when that folder does not exist. They fill recoveredList, and the main
        // thread shows them.
        File file[] = f.listFiles();

        if (file != null) {
            if (file.length > 0) {
                for (File value : file) {
                    // Uses the same substring test on the same ten extensions as the scan.
                    if (value.getName().contains(".mp4") || value.getName().contains(".avi") || value.getName().contains(".mkv")
                            || value.getName().contains(".3gp") || value.getName().contains(".3gpp") || value.getName().contains(".m4a")
                            || value.getName().contains(".m4v") || value.getName().contains(".mov") || value.getName().contains(".yuv")
                            || value.getName().contains(".flv")) {
                        ImageData data = new ImageData();
                        data.setFilePath(value.getPath());
                        data.setPath(value.getAbsolutePath());
                        data.setName(value.getName());
                        data.setLastModification(value.lastModified());
                        data.setDate(new Date(value.lastModified()).toString());
                        recoveredList.add(data);
                    }
                }
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Created on the main thread in init, so every message is handled there and may touch views.
     * The only code this activity sends itself is 1000; the handler is also handed to the restore
     * task.
     */
    @SuppressLint("HandlerLeak")
    public class MyDataHandler extends Handler {
        @SuppressWarnings({"unchecked", "ResultOfMethodCallIgnored"})
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Code 1000 carries the scan result and replaces what is shown. An empty result
            // shows the no-data layout.
            if (message.what == 1000) {
                // Clearing before adding makes a scan result replace the shown items rather than
                // add to them.
                alImageData.clear();
                ArrayList<ImageData> arr = (ArrayList<ImageData>) message.obj;
                alImageData.addAll(arr);
                adapter.notifyDataSetChanged();

                if (arr.isEmpty()) {
                    binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
                }
                binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
            } else if (message.what == 2000) {
                // A restore wrote new files, so the recovered folder is read again on its next visit.
                recoveredList.clear();
                // After a restore, selection flags are reset through the adapter so no item stays
                // marked.
                adapter.setAllImagesUnselected();
                adapter.notifyDataSetChanged();
            } else if (message.what == 3000) {
                String path = message.obj.toString();
            }
        }
    }
}
