/*
 * Gives typed access to the views of the activity_osinfo layout, whose root is a LinearLayout.
 * inflate inflates the layout and passes the root to bind. bind checks nine required children in a
 * fixed order and calls the private constructor only when all are present. Unlike the other
 * bindings here, it wraps no included sub-layouts, so every field is a plain view.
 */
package com.talrevel.allfilerecovey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

public final class ActivityOsinfoBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout for this field, so a layout with another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout layAds;

  @NonNull
  public final TextView tvApiLevel;

  @NonNull
  public final TextView tvBuildId;

  @NonNull
  public final TextView tvBuildTime;

  @NonNull
  public final TextView tvFingerprint;

  @NonNull
  public final TextView tvTitleOs;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so only bind creates instances, and only after all nine views are found.
   */
  private ActivityOsinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout layAds, @NonNull TextView tvApiLevel, @NonNull TextView tvBuildId,
      @NonNull TextView tvBuildTime, @NonNull TextView tvFingerprint, @NonNull TextView tvTitleOs,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layAds = layAds;
    this.tvApiLevel = tvApiLevel;
    this.tvBuildId = tvBuildId;
    this.tvBuildTime = tvBuildTime;
    this.tvFingerprint = tvFingerprint;
    this.tvTitleOs = tvTitleOs;
    this.tvVersion = tvVersion;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOsinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached with default layout params.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it with addView.
   */
  @NonNull
  public static ActivityOsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below does that when the flag is set.
    View root = inflater.inflate(R.layout.activity_osinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing child throws while the root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOsinfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; a null result breaks out with id naming the absent view, and
    // the code below reports it.
    missingId: {
      id = R.id.back_btn;
      // The generic result is cast by this assignment, so a view of another type under back_btn
      // throws ClassCastException.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.layAds;
      RelativeLayout layAds = ViewBindings.findChildViewById(rootView, id);
      if (layAds == null) {
        break missingId;
      }

      id = R.id.tv_api_level;
      TextView tvApiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvApiLevel == null) {
        break missingId;
      }

      id = R.id.tv_build_id;
      TextView tvBuildId = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildId == null) {
        break missingId;
      }

      id = R.id.tv_build_time;
      TextView tvBuildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildTime == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint;
      TextView tvFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_title_os;
      TextView tvTitleOs = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOs == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new ActivityOsinfoBinding((LinearLayout) rootView, backBtn, layAds, tvApiLevel,
          tvBuildId, tvBuildTime, tvFingerprint, tvTitleOs, tvVersion, tvVersionName);
    }
    // Example: if tv_build_time is missing, the lookups of back_btn, layAds, tv_api_level and
    // tv_build_id succeed first, and the message ends with package:id/tv_build_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
