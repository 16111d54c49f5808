/*
 * Gives typed access to the views of the activity_empty_duplicate layout. inflate inflates the
 * layout and calls bind. bind resolves eight required children by id in a fixed order, turns the
 * two included sub-layouts into their own bindings, and passes everything to the private
 * constructor. A missing child causes a NullPointerException naming the first absent id, so
 * callers never see a partly filled instance.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

public final class ActivityEmptyDuplicateBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to RelativeLayout; a layout rooted in another view type fails on
   * that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * data_layout is bound as a LinearLayout here, so the layout must declare it with that type or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * Binding object for an included sub-layout, not the view itself.
   */
  @NonNull
  public final NoDataFoundBinding noDataLayout;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final ScanningLayoutBinding scannLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSize;

  /**
   * Private, so an instance exists only after bind has checked every view.
   */
  private ActivityEmptyDuplicateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout dataLayout, @NonNull ImageView deleteBtn,
      @NonNull NoDataFoundBinding noDataLayout, @NonNull RecyclerView rvContact,
      @NonNull ScanningLayoutBinding scannLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dataLayout = dataLayout;
    this.deleteBtn = deleteBtn;
    this.noDataLayout = noDataLayout;
    this.rvContact = rvContact;
    this.scannLayout = scannLayout;
    this.toolbar = toolbar;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityEmptyDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only lends layout params, and the addView
    // below attaches the root when requested.
    View root = inflater.inflate(R.layout.activity_empty_duplicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after any addView, a failed lookup still leaves the root attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyDuplicateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left at the failing resource, which the code
    // after the block turns into the message.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The included layout's root is wrapped immediately, before later lookups run.
      NoDataFoundBinding binding_noDataLayout = NoDataFoundBinding.bind(noDataLayout);

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.scann_layout;
      View scannLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannLayout == null) {
        break missingId;
      }
      ScanningLayoutBinding binding_scannLayout = ScanningLayoutBinding.bind(scannLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // All eight lookups succeeded if control gets here.
      return new ActivityEmptyDuplicateBinding((RelativeLayout) rootView, backBtn, dataLayout,
          deleteBtn, binding_noDataLayout, rvContact, binding_scannLayout, toolbar, tvSize);
    }
    // Example: with back_btn found but data_layout missing, the message ends with
    // package:id/data_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
