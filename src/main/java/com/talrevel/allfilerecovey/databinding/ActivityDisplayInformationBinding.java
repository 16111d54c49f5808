/*
 * Binds the display information layout: a back button, an ad container and fifteen text views, all
 * required. inflate creates activity_display_information and passes its root to bind. bind looks
 * up the seventeen ids in a fixed order, builds the binding only when every one is found, and
 * otherwise throws a NullPointerException naming the first missing id. After construction the
 * fields never change, so the activity can fill the text views at any time without null checks.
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

public final class ActivityDisplayInformationBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it for setContentView, and bind's cast requires the
   * layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout layAds;

  @NonNull
  public final TextView tvDefaultDensityWidth;

  @NonNull
  public final TextView tvDefaultOrientation;

  @NonNull
  public final TextView tvDensityHeight;

  @NonNull
  public final TextView tvDisplayBucket;

  @NonNull
  public final TextView tvDisplayDpi;

  @NonNull
  public final TextView tvLogicalDensity;

  @NonNull
  public final TextView tvRefreshRate;

  @NonNull
  public final TextView tvScaledDensity;

  @NonNull
  public final TextView tvScreenHeight;

  @NonNull
  public final TextView tvScreenSize;

  @NonNull
  public final TextView tvScreenWidth;

  @NonNull
  public final TextView tvUsableHeight;

  @NonNull
  public final TextView tvUsableWidth;

  @NonNull
  public final TextView tvXdpi;

  @NonNull
  public final TextView tvYdpi;

  /**
   * Arguments arrive in the same order as the lookups in bind and the call at its end; keeping the
   * three lists in step is what maps each id to the right field.
   */
  private ActivityDisplayInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout layAds,
      @NonNull TextView tvDefaultDensityWidth, @NonNull TextView tvDefaultOrientation,
      @NonNull TextView tvDensityHeight, @NonNull TextView tvDisplayBucket,
      @NonNull TextView tvDisplayDpi, @NonNull TextView tvLogicalDensity,
      @NonNull TextView tvRefreshRate, @NonNull TextView tvScaledDensity,
      @NonNull TextView tvScreenHeight, @NonNull TextView tvScreenSize,
      @NonNull TextView tvScreenWidth, @NonNull TextView tvUsableHeight,
      @NonNull TextView tvUsableWidth, @NonNull TextView tvXdpi, @NonNull TextView tvYdpi) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layAds = layAds;
    this.tvDefaultDensityWidth = tvDefaultDensityWidth;
    this.tvDefaultOrientation = tvDefaultOrientation;
    this.tvDensityHeight = tvDensityHeight;
    this.tvDisplayBucket = tvDisplayBucket;
    this.tvDisplayDpi = tvDisplayDpi;
    this.tvLogicalDensity = tvLogicalDensity;
    this.tvRefreshRate = tvRefreshRate;
    this.tvScaledDensity = tvScaledDensity;
    this.tvScreenHeight = tvScreenHeight;
    this.tvScreenSize = tvScreenSize;
    this.tvScreenWidth = tvScreenWidth;
    this.tvUsableHeight = tvUsableHeight;
    this.tvUsableWidth = tvUsableWidth;
    this.tvXdpi = tvXdpi;
    this.tvYdpi = tvYdpi;
  }

  /**
   * The ViewBinding contract; the return type narrows View to LinearLayout for callers that use
   * this class directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, used when the caller attaches the root itself, as with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params, because attaching is always false
    // here.
    View root = inflater.inflate(R.layout.activity_display_information, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating means bind receives the new layout's root rather than
      // the parent; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayInformationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view just searched
    // for, which the code after the block turns into the error message.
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

      id = R.id.tv_default_density_width;
      TextView tvDefaultDensityWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDensityWidth == null) {
        break missingId;
      }

      id = R.id.tv_default_orientation;
      TextView tvDefaultOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultOrientation == null) {
        break missingId;
      }

      id = R.id.tv_density_height;
      TextView tvDensityHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDensityHeight == null) {
        break missingId;
      }

      id = R.id.tv_display_bucket;
      TextView tvDisplayBucket = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayBucket == null) {
        break missingId;
      }

      id = R.id.tv_display_dpi;
      TextView tvDisplayDpi = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayDpi == null) {
        break missingId;
      }

      id = R.id.tv_logical_density;
      TextView tvLogicalDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvLogicalDensity == null) {
        break missingId;
      }

      id = R.id.tv_refresh_rate;
      TextView tvRefreshRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshRate == null) {
        break missingId;
      }

      id = R.id.tv_scaled_density;
      TextView tvScaledDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvScaledDensity == null) {
        break missingId;
      }

      id = R.id.tv_screen_height;
      TextView tvScreenHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenHeight == null) {
        break missingId;
      }

      id = R.id.tv_screen_size;
      TextView tvScreenSize = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenSize == null) {
        break missingId;
      }

      id = R.id.tv_screen_width;
      TextView tvScreenWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenWidth == null) {
        break missingId;
      }

      id = R.id.tv_usable_height;
      TextView tvUsableHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUsableHeight == null) {
        break missingId;
      }

      id = R.id.tv_usable_width;
      TextView tvUsableWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvUsableWidth == null) {
        break missingId;
      }

      id = R.id.tv_xdpi;
      TextView tvXdpi = ViewBindings.findChildViewById(rootView, id);
      if (tvXdpi == null) {
        break missingId;
      }

      id = R.id.tv_ydpi;
      TextView tvYdpi = ViewBindings.findChildViewById(rootView, id);
      if (tvYdpi == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed, so no partly filled binding is ever
      // returned.
      return new ActivityDisplayInformationBinding((LinearLayout) rootView, backBtn, layAds,
          tvDefaultDensityWidth, tvDefaultOrientation, tvDensityHeight, tvDisplayBucket,
          tvDisplayDpi, tvLogicalDensity, tvRefreshRate, tvScaledDensity, tvScreenHeight,
          tvScreenSize, tvScreenWidth, tvUsableHeight, tvUsableWidth, tvXdpi, tvYdpi);
    }
    // Example: if tv_refresh_rate is absent, id still holds R.id.tv_refresh_rate at the break, and
    // the message ends in "id/tv_refresh_rate". Views looked up after it are not checked, so
    // fixing one missing id can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
