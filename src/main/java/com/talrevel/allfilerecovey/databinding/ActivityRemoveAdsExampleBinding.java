/*
 * Binds the buy_btn Button and tv_status TextView of activity_remove_ads_example to typed fields.
 * inflate creates the layout and calls bind. bind throws if either view is missing rather than
 * returning a partial instance.
 */
package com.talrevel.allfilerecovey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

public final class ActivityRemoveAdsExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyBtn;

  @NonNull
  public final TextView tvStatus;

  private ActivityRemoveAdsExampleBinding(@NonNull LinearLayout rootView, @NonNull Button buyBtn,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAdsExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAdsExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout root itself is returned; attaching below then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remove_ads_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAdsExampleBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failure can be traced to the view that was looked up last.
    int id;
    // buy_btn is checked first, so if both views are absent only buy_btn is named in the
    // exception.
    missingId: {
      id = R.id.buy_btn;
      Button buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityRemoveAdsExampleBinding((LinearLayout) rootView, buyBtn, tvStatus);
    }
    // The id is converted to its resource name so the message below names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
