/*
 * Holds typed references to the views of the battery info layout, looked up once so the activity
 * needs no findViewById. inflate builds the layout and passes its root to bind. bind finds the
 * nine required views by id and either returns a binding holding all of them or throws, naming the
 * first id it could not find.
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

public final class ActivityBatteryInfoBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot for setContentView; bind casts it to LinearLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout layAds;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPlug;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTechnology;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvVoltage;

  private ActivityBatteryInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout layAds, @NonNull TextView tvHealth, @NonNull TextView tvLevel,
      @NonNull TextView tvPlug, @NonNull TextView tvStatus, @NonNull TextView tvTechnology,
      @NonNull TextView tvTemperature, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layAds = layAds;
    this.tvHealth = tvHealth;
    this.tvLevel = tvLevel;
    this.tvPlug = tvPlug;
    this.tvStatus = tvStatus;
    this.tvTechnology = tvTechnology;
    this.tvTemperature = tvTemperature;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: the parent only supplies layout params, and
    // the view is added by hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_battery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below; id is set
    // before each lookup, so at the jump it still holds the id that was not found.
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

      id = R.id.tv_health;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_plug;
      TextView tvPlug = ViewBindings.findChildViewById(rootView, id);
      if (tvPlug == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_technology;
      TextView tvTechnology = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnology == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      return new ActivityBatteryInfoBinding((LinearLayout) rootView, backBtn, layAds, tvHealth,
          tvLevel, tvPlug, tvStatus, tvTechnology, tvTemperature, tvVoltage);
    }
    // Example: if tv_plug is absent, the break leaves id as R.id.tv_plug and the message ends in
    // "id/tv_plug"; the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
