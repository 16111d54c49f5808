/*
 * Gives typed access to the four required views of activity_processor_information. inflate builds
 * the tree and always delegates to bind. bind finds back_btn, layAds, rv_processor and textView by
 * id and passes them, with the root, to the private constructor. It throws instead of returning
 * when any of them is absent, so no field of an instance is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

public final class ActivityProcessorInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout layAds;

  @NonNull
  public final RecyclerView rvProcessor;

  @NonNull
  public final TextView textView;

  private ActivityProcessorInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout layAds, @NonNull RecyclerView rvProcessor,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layAds = layAds;
    this.rvProcessor = rvProcessor;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessorInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessorInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated view; parent, when present, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_processor_information, parent, false);
    // Adding by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessorInformationBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so the error path after the labelled block knows which
    // view was missing.
    int id;
    // Any null lookup breaks out of this block; the views are checked in field order and the first
    // absent one ends the search.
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

      id = R.id.rv_processor;
      RecyclerView rvProcessor = ViewBindings.findChildViewById(rootView, id);
      if (rvProcessor == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityProcessorInformationBinding((LinearLayout) rootView, backBtn, layAds,
          rvProcessor, textView);
    }
    // Turns the failing id into its resource name, for example one ending in id/rv_processor if
    // the RecyclerView were absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
