/*
 * Binds the activity_ram layout's eight required child views to public final fields: a back
 * button, an ad container, a progress bar and five text views. inflate creates the view tree and
 * always routes through bind. bind checks each id in field order and either constructs the
 * instance with all of them or throws, naming the first view not found. The root is held privately
 * and returned by getRoot as a LinearLayout.
 */
package com.talrevel.allfilerecovey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

public final class ActivityRamBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout layAds;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFreeRam;

  @NonNull
  public final TextView tvRam;

  @NonNull
  public final TextView tvRamPercantage;

  @NonNull
  public final TextView tvTotalRam;

  @NonNull
  public final TextView tvUsedRam;

  private ActivityRamBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout layAds, @NonNull ProgressBar progressBar, @NonNull TextView tvFreeRam,
      @NonNull TextView tvRam, @NonNull TextView tvRamPercantage, @NonNull TextView tvTotalRam,
      @NonNull TextView tvUsedRam) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layAds = layAds;
    this.progressBar = progressBar;
    this.tvFreeRam = tvFreeRam;
    this.tvRam = tvRam;
    this.tvRamPercantage = tvRamPercantage;
    this.tvTotalRam = tvTotalRam;
    this.tvUsedRam = tvUsedRam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRamBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the caller adds the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, which bind
    // needs as its starting point.
    View root = inflater.inflate(R.layout.activity_ram, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRamBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the failure path can report it.
    int id;
    // Each null result breaks out of this block past the constructor. For example, if progress_bar
    // is absent, the five text-view lookups after it never run and the message names progress_bar.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.layAds;
      RelativeLayout layAds = ViewBindings.findChildViewById(rootView, id);
      if (layAds == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_free_ram;
      TextView tvFreeRam = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeRam == null) {
        break missingId;
      }

      id = R.id.tv_ram;
      TextView tvRam = ViewBindings.findChildViewById(rootView, id);
      if (tvRam == null) {
        break missingId;
      }

      id = R.id.tv_ram_percantage;
      TextView tvRamPercantage = ViewBindings.findChildViewById(rootView, id);
      if (tvRamPercantage == null) {
        break missingId;
      }

      id = R.id.tv_total_ram;
      TextView tvTotalRam = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRam == null) {
        break missingId;
      }

      id = R.id.tv_used_ram;
      TextView tvUsedRam = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedRam == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still requires the root to be a
      // LinearLayout.
      return new ActivityRamBinding((LinearLayout) rootView, backBtn, layAds, progressBar,
          tvFreeRam, tvRam, tvRamPercantage, tvTotalRam, tvUsedRam);
    }
    // getResourceName returns the package:type/entry name of the recorded id, so the message shows
    // a readable name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
