/*
 * Wraps the activity_main layout so code can reach its buttons, toolbar, progress bar, recycler
 * view and ad placeholder through typed fields instead of repeated findViewById calls. Both
 * inflate overloads inflate R.layout.activity_main and hand the root to bind. bind looks up each
 * child by ID in a fixed order and either builds the binding through the private constructor or
 * throws, naming the first absent ID. The constructor is private and every field is final, so an
 * instance only comes from bind, directly or through inflate, and its references never change
 * afterwards.
 */
package com.talrevel.allfilerecovey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

/**
 * Holds one reference per required child view plus the root. A binding belongs to the one view
 * tree it was built from, so each new tree needs its own inflate or bind call.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout batteryBtn;

  @NonNull
  public final LinearLayout cleanerBtn;

  @NonNull
  public final LinearLayout deviceInfoBtn;

  @NonNull
  public final LinearLayout displayBtn;

  @NonNull
  public final LinearLayout documentBtn;

  @NonNull
  public final LinearLayout duplicateImageBtn;

  @NonNull
  public final LinearLayout duplicateNumber;

  @NonNull
  public final LinearLayout duplicateVideoBtn;

  @NonNull
  public final LinearLayout emptyFolderBtn;

  /**
   * The lookup result is cast to the declared type when it is assigned in bind. The view with this
   * ID must therefore really be a RelativeLayout, or bind fails with a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final RelativeLayout flAdplaceholder;

  @NonNull
  public final ImageView icRemoveads;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final ProgressBar loadProducts;

  @NonNull
  public final LinearLayout musicBtn;

  @NonNull
  public final LinearLayout osInfoBtn;

  @NonNull
  public final LinearLayout otherDuplicateBtn;

  @NonNull
  public final LinearLayout photoScan;

  @NonNull
  public final LinearLayout processorInfoBtn;

  @NonNull
  public final LinearLayout ramBtn;

  @NonNull
  public final LinearLayout recoveryDocumentBtn;

  @NonNull
  public final LinearLayout recoveryMusicBtn;

  @NonNull
  public final LinearLayout recoveryVideoBtn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout romBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout wifiBtn;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout batteryBtn, @NonNull LinearLayout cleanerBtn,
      @NonNull LinearLayout deviceInfoBtn, @NonNull LinearLayout displayBtn,
      @NonNull LinearLayout documentBtn, @NonNull LinearLayout duplicateImageBtn,
      @NonNull LinearLayout duplicateNumber, @NonNull LinearLayout duplicateVideoBtn,
      @NonNull LinearLayout emptyFolderBtn, @NonNull RelativeLayout flAdplaceholder,
      @NonNull ImageView icRemoveads, @NonNull ImageView icSetting,
      @NonNull ProgressBar loadProducts, @NonNull LinearLayout musicBtn,
      @NonNull LinearLayout osInfoBtn, @NonNull LinearLayout otherDuplicateBtn,
      @NonNull LinearLayout photoScan, @NonNull LinearLayout processorInfoBtn,
      @NonNull LinearLayout ramBtn, @NonNull LinearLayout recoveryDocumentBtn,
      @NonNull LinearLayout recoveryMusicBtn, @NonNull LinearLayout recoveryVideoBtn,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout romBtn,
      @NonNull Toolbar toolbar, @NonNull LinearLayout wifiBtn) {
    this.rootView = rootView;
    this.batteryBtn = batteryBtn;
    this.cleanerBtn = cleanerBtn;
    this.deviceInfoBtn = deviceInfoBtn;
    this.displayBtn = displayBtn;
    this.documentBtn = documentBtn;
    this.duplicateImageBtn = duplicateImageBtn;
    this.duplicateNumber = duplicateNumber;
    this.duplicateVideoBtn = duplicateVideoBtn;
    this.emptyFolderBtn = emptyFolderBtn;
    this.flAdplaceholder = flAdplaceholder;
    this.icRemoveads = icRemoveads;
    this.icSetting = icSetting;
    this.loadProducts = loadProducts;
    this.musicBtn = musicBtn;
    this.osInfoBtn = osInfoBtn;
    this.otherDuplicateBtn = otherDuplicateBtn;
    this.photoScan = photoScan;
    this.processorInfoBtn = processorInfoBtn;
    this.ramBtn = ramBtn;
    this.recoveryDocumentBtn = recoveryDocumentBtn;
    this.recoveryMusicBtn = recoveryMusicBtn;
    this.recoveryVideoBtn = recoveryVideoBtn;
    this.recyclerview = recyclerview;
    this.romBtn = romBtn;
    this.toolbar = toolbar;
    this.wifiBtn = wifiBtn;
  }

  /**
   * Returns the same RelativeLayout that bind received. Narrowing ViewBinding's View return type
   * lets callers use RelativeLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, for callers that will place the returned root themselves.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent afterwards when asked.
   * This way bind receives the layout's own root, not the parent that LayoutInflater returns when
   * it attaches. Passing parent still lets the inflater build layout params for the root. With
   * attachToParent true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, provided its root is the RelativeLayout from this
   * layout and all the listed IDs sit beneath it.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves this labeled block it still
    // holds the ID that came back null. Because the checks run in this order, if both battery_btn
    // and wifi_btn are absent, battery_btn is the one reported.
    missingId: {
      id = R.id.battery_btn;
      LinearLayout batteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryBtn == null) {
        break missingId;
      }

      id = R.id.cleaner_btn;
      LinearLayout cleanerBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanerBtn == null) {
        break missingId;
      }

      id = R.id.device_info_btn;
      LinearLayout deviceInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoBtn == null) {
        break missingId;
      }

      id = R.id.display_btn;
      LinearLayout displayBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayBtn == null) {
        break missingId;
      }

      id = R.id.document_btn;
      LinearLayout documentBtn = ViewBindings.findChildViewById(rootView, id);
      if (documentBtn == null) {
        break missingId;
      }

      id = R.id.duplicate_image_btn;
      LinearLayout duplicateImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (duplicateImageBtn == null) {
        break missingId;
      }

      id = R.id.duplicate_number;
      LinearLayout duplicateNumber = ViewBindings.findChildViewById(rootView, id);
      if (duplicateNumber == null) {
        break missingId;
      }

      id = R.id.duplicate_video_btn;
      LinearLayout duplicateVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (duplicateVideoBtn == null) {
        break missingId;
      }

      id = R.id.empty_folder_btn;
      LinearLayout emptyFolderBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyFolderBtn == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      RelativeLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.ic_Removeads;
      ImageView icRemoveads = ViewBindings.findChildViewById(rootView, id);
      if (icRemoveads == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.loadProducts;
      ProgressBar loadProducts = ViewBindings.findChildViewById(rootView, id);
      if (loadProducts == null) {
        break missingId;
      }

      id = R.id.music_btn;
      LinearLayout musicBtn = ViewBindings.findChildViewById(rootView, id);
      if (musicBtn == null) {
        break missingId;
      }

      id = R.id.os_info_btn;
      LinearLayout osInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (osInfoBtn == null) {
        break missingId;
      }

      id = R.id.other_duplicate_btn;
      LinearLayout otherDuplicateBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherDuplicateBtn == null) {
        break missingId;
      }

      id = R.id.photo_scan;
      LinearLayout photoScan = ViewBindings.findChildViewById(rootView, id);
      if (photoScan == null) {
        break missingId;
      }

      id = R.id.processor_info_btn;
      LinearLayout processorInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (processorInfoBtn == null) {
        break missingId;
      }

      id = R.id.ram_btn;
      LinearLayout ramBtn = ViewBindings.findChildViewById(rootView, id);
      if (ramBtn == null) {
        break missingId;
      }

      id = R.id.recovery_document_btn;
      LinearLayout recoveryDocumentBtn = ViewBindings.findChildViewById(rootView, id);
      if (recoveryDocumentBtn == null) {
        break missingId;
      }

      id = R.id.recovery_music_btn;
      LinearLayout recoveryMusicBtn = ViewBindings.findChildViewById(rootView, id);
      if (recoveryMusicBtn == null) {
        break missingId;
      }

      id = R.id.recovery_video_btn;
      LinearLayout recoveryVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (recoveryVideoBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rom_btn;
      LinearLayout romBtn = ViewBindings.findChildViewById(rootView, id);
      if (romBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wifi_btn;
      LinearLayout wifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifiBtn == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView happens here, after the
      // child checks, so a missing child is reported before a wrong root type would surface.
      return new ActivityMainBinding((RelativeLayout) rootView, batteryBtn, cleanerBtn,
          deviceInfoBtn, displayBtn, documentBtn, duplicateImageBtn, duplicateNumber,
          duplicateVideoBtn, emptyFolderBtn, flAdplaceholder, icRemoveads, icSetting, loadProducts,
          musicBtn, osInfoBtn, otherDuplicateBtn, photoScan, processorInfoBtn, ramBtn,
          recoveryDocumentBtn, recoveryMusicBtn, recoveryVideoBtn, recyclerview, romBtn, toolbar,
          wifiBtn);
    }
    // Runs only after a break. getResourceName turns the integer ID into its package:type/entry
    // name, so the message identifies the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails right here instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
