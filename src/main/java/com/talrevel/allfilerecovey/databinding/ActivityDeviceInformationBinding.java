/*
 * Binds the device information layout: a back button, an ad container and thirteen text views, all
 * required. The activity calls inflate, which inflates activity_device_information and hands its
 * root to bind. bind looks up each of the fifteen ids in turn and either builds the binding from
 * all of them or throws for the first one that is absent, so a binding never exists with a view
 * missing.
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

public final class ActivityDeviceInformationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; because bind casts it, the layout
   * must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final so the activity can attach clicks and text directly; none can be null, because
   * the constructor is reached only after every lookup succeeds.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout layAds;

  @NonNull
  public final TextView tvAndroidId;

  @NonNull
  public final TextView tvBoard;

  @NonNull
  public final TextView tvBootLoader;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvHardware;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvScreenResolution;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvTitleModel;

  @NonNull
  public final TextView tvUser;

  /**
   * The parameter order matches the call at the end of bind; adding or removing a view means
   * changing the fields, this list and that call together.
   */
  private ActivityDeviceInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout layAds, @NonNull TextView tvAndroidId,
      @NonNull TextView tvBoard, @NonNull TextView tvBootLoader, @NonNull TextView tvBrandName,
      @NonNull TextView tvHardware, @NonNull TextView tvHost, @NonNull TextView tvManufacturer,
      @NonNull TextView tvMobileNo, @NonNull TextView tvModel, @NonNull TextView tvScreenResolution,
      @NonNull TextView tvSerialNo, @NonNull TextView tvTitleModel, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layAds = layAds;
    this.tvAndroidId = tvAndroidId;
    this.tvBoard = tvBoard;
    this.tvBootLoader = tvBootLoader;
    this.tvBrandName = tvBrandName;
    this.tvHardware = tvHardware;
    this.tvHost = tvHost;
    this.tvManufacturer = tvManufacturer;
    this.tvMobileNo = tvMobileNo;
    this.tvModel = tvModel;
    this.tvScreenResolution = tvScreenResolution;
    this.tvSerialNo = tvSerialNo;
    this.tvTitleModel = tvTitleModel;
    this.tvUser = tvUser;
  }

  /**
   * Satisfies ViewBinding, so code that knows only the interface can still reach the root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, for callers such as setContentView that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while the parent still supplies layout
    // params; the attach happens just below, so bind gets the same root either way. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInformationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below; because id is assigned
    // before each lookup, it names the missing view when the break happens.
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

      id = R.id.tv_android_id;
      TextView tvAndroidId = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidId == null) {
        break missingId;
      }

      id = R.id.tv_board;
      TextView tvBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvBoard == null) {
        break missingId;
      }

      id = R.id.tv_boot_loader;
      TextView tvBootLoader = ViewBindings.findChildViewById(rootView, id);
      if (tvBootLoader == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_hardware;
      TextView tvHardware = ViewBindings.findChildViewById(rootView, id);
      if (tvHardware == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_screen_resolution;
      TextView tvScreenResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenResolution == null) {
        break missingId;
      }

      id = R.id.tv_serial_no;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tv_title_model;
      TextView tvTitleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleModel == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast fails with a
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityDeviceInformationBinding((LinearLayout) rootView, backBtn, layAds,
          tvAndroidId, tvBoard, tvBootLoader, tvBrandName, tvHardware, tvHost, tvManufacturer,
          tvMobileNo, tvModel, tvScreenResolution, tvSerialNo, tvTitleModel, tvUser);
    }
    // getResourceName turns the int id into readable text; for example, a missing tv_serial_no
    // gives a message ending in "id/tv_serial_no". Only the first absent id is named, even if
    // later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
