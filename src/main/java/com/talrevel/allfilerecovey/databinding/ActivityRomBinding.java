/*
 * Binds the activity_rom layout's eight required views to public final fields. Both inflate
 * overloads end in bind, which finds a back button, an ad container, a progress bar and five text
 * views by id in field order. If all are present, bind calls the private constructor; if not, it
 * throws naming the first id it could not find. getRoot hands back the root as a LinearLayout.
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

public final class ActivityRomBinding implements ViewBinding {
  /**
   * Not public like the child views; callers reach the root through getRoot.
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
  public final TextView tvFreeRom;

  @NonNull
  public final TextView tvRom;

  @NonNull
  public final TextView tvRomPercantage;

  @NonNull
  public final TextView tvTotalRom;

  @NonNull
  public final TextView tvUsedRom;

  private ActivityRomBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout layAds, @NonNull ProgressBar progressBar, @NonNull TextView tvFreeRom,
      @NonNull TextView tvRom, @NonNull TextView tvRomPercantage, @NonNull TextView tvTotalRom,
      @NonNull TextView tvUsedRom) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layAds = layAds;
    this.progressBar = progressBar;
    this.tvFreeRom = tvFreeRom;
    this.tvRom = tvRom;
    this.tvRomPercantage = tvRomPercantage;
    this.tvTotalRom = tvTotalRom;
    this.tvUsedRom = tvUsedRom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which yields a root with no container layout
    // params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated root is returned as is and can be passed
    // straight to bind.
    View root = inflater.inflate(R.layout.activity_rom, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRomBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a failed lookup it still holds the failing id.
    int id;
    // A null lookup leaves this labelled block early. Lookups run in field order, so with tv_rom
    // and tv_total_rom both absent only tv_rom is reported.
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

      id = R.id.tv_free_rom;
      TextView tvFreeRom = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeRom == null) {
        break missingId;
      }

      id = R.id.tv_rom;
      TextView tvRom = ViewBindings.findChildViewById(rootView, id);
      if (tvRom == null) {
        break missingId;
      }

      id = R.id.tv_rom_percantage;
      TextView tvRomPercantage = ViewBindings.findChildViewById(rootView, id);
      if (tvRomPercantage == null) {
        break missingId;
      }

      id = R.id.tv_total_rom;
      TextView tvTotalRom = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRom == null) {
        break missingId;
      }

      id = R.id.tv_used_rom;
      TextView tvUsedRom = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedRom == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here after all lookups passed.
      return new ActivityRomBinding((LinearLayout) rootView, backBtn, layAds, progressBar,
          tvFreeRom, tvRom, tvRomPercantage, tvTotalRom, tvUsedRom);
    }
    // getResourceName renders the id as package:type/entry, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and nothing is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
