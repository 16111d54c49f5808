/*
 * Binds the auto_select_switch SwitchCompat and the back_btn ImageView of activity_setting to
 * typed fields. inflate builds the layout and delegates to bind. bind returns an instance only
 * when both views are found under the root and throws otherwise.
 */
package com.talrevel.allfilerecovey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat autoSelectSwitch;

  @NonNull
  public final ImageView backBtn;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat autoSelectSwitch, @NonNull ImageView backBtn) {
    this.rootView = rootView;
    this.autoSelectSwitch = autoSelectSwitch;
    this.backBtn = backBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the id being searched so a failure can name it.
    int id;
    // The switch is looked up first, so if both views are missing the exception names
    // auto_select_switch.
    missingId: {
      id = R.id.auto_select_switch;
      SwitchCompat autoSelectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSelectSwitch == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, autoSelectSwitch, backBtn);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
