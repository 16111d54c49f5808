/*
 * Gives typed access to the views of the activity_image_duplicate layout. inflate inflates the
 * layout and passes the root to bind. bind walks twelve required ids in a fixed order, wraps the
 * no-data and scanning sub-layouts in their binding classes, and constructs the instance only when
 * every lookup succeeds. Otherwise it stops at the first missing view and throws a
 * NullPointerException naming it, so the public final fields are never null.
 */
package com.talrevel.allfilerecovey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

public final class ActivityImageDuplicateBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument to RelativeLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * Exposed as a binding object so the included layout's own fields can be reached through it.
   */
  @NonNull
  public final NoDataFoundBinding noDataLayout;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvSet;

  @NonNull
  public final ScanningLayoutBinding scannLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSize;

  /**
   * Reached only from bind, so every argument has passed a null check first.
   */
  private ActivityImageDuplicateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout dataLayout, @NonNull ImageView deleteBtn,
      @NonNull NoDataFoundBinding noDataLayout, @NonNull RecyclerView rvContact,
      @NonNull RecyclerView rvSet, @NonNull ScanningLayoutBinding scannLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvQuantity, @NonNull TextView tvSet,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.dataLayout = dataLayout;
    this.deleteBtn = deleteBtn;
    this.noDataLayout = noDataLayout;
    this.rvContact = rvContact;
    this.rvSet = rvSet;
    this.scannLayout = scannLayout;
    this.toolbar = toolbar;
    this.tvQuantity = tvQuantity;
    this.tvSet = tvSet;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when the caller asks to attach, the addView below does
    // it, and a null parent there throws.
    View root = inflater.inflate(R.layout.activity_image_duplicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failing lookup can leave an attached root behind.
    return bind(root);
  }

  @NonNull
  public static ActivityImageDuplicateBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to that view's resource id, so breaking out after a null result
    // leaves id pointing at the view that is missing.
    missingId: {
      id = R.id.back_btn;
      // The assignment casts the generic result, so a view of the wrong type under this id throws
      // ClassCastException rather than breaking out.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.data_layout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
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
      NoDataFoundBinding binding_noDataLayout = NoDataFoundBinding.bind(noDataLayout);

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.rv_set;
      RecyclerView rvSet = ViewBindings.findChildViewById(rootView, id);
      if (rvSet == null) {
        break missingId;
      }

      id = R.id.scann_layout;
      View scannLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannLayout == null) {
        break missingId;
      }
      // Wraps the included scanning layout right after its null check.
      ScanningLayoutBinding binding_scannLayout = ScanningLayoutBinding.bind(scannLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Only reached once all twelve views have been found.
      return new ActivityImageDuplicateBinding((RelativeLayout) rootView, backBtn, bottomLayout,
          dataLayout, deleteBtn, binding_noDataLayout, rvContact, rvSet, binding_scannLayout,
          toolbar, tvQuantity, tvSet, tvSize);
    }
    // Example: if only tv_size is missing, every earlier lookup succeeds and the message ends with
    // package:id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
