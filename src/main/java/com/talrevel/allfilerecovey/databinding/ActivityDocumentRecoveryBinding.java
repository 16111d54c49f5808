/*
 * Gives typed access to the views of the activity_document_recovery layout. The inflate overloads
 * inflate the layout and hand its root to bind. bind resolves eleven required children in a fixed
 * order, wrapping the no-data and scanning sub-layouts in their own binding classes along the way,
 * and then builds the instance through the private constructor. A missing child makes bind throw a
 * NullPointerException that names the resource, so a returned instance never holds a null field.
 */
package com.talrevel.allfilerecovey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

public final class ActivityDocumentRecoveryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnRecovery;

  @NonNull
  public final CardView dateBtn;

  /**
   * Here delete_btn is bound as a RelativeLayout, so the layout must declare it as that type or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout deleteBtn;

  @NonNull
  public final RecyclerView gvGallery;

  /**
   * Included sub-layouts are exposed as their own binding objects, not as plain views.
   */
  @NonNull
  public final NoDataFoundBinding noDataLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final CardView recoveryBtn;

  @NonNull
  public final ScanningLayoutBinding scannLayout;

  @NonNull
  public final CardView sizeBtn;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields are assigned once here and, being final, cannot change afterwards.
   */
  private ActivityDocumentRecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnRecovery, @NonNull CardView dateBtn,
      @NonNull RelativeLayout deleteBtn, @NonNull RecyclerView gvGallery,
      @NonNull NoDataFoundBinding noDataLayout, @NonNull LinearLayout optionsLayout,
      @NonNull CardView recoveryBtn, @NonNull ScanningLayoutBinding scannLayout,
      @NonNull CardView sizeBtn, @NonNull Spinner spinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnRecovery = btnRecovery;
    this.dateBtn = dateBtn;
    this.deleteBtn = deleteBtn;
    this.gvGallery = gvGallery;
    this.noDataLayout = noDataLayout;
    this.optionsLayout = optionsLayout;
    this.recoveryBtn = recoveryBtn;
    this.scannLayout = scannLayout;
    this.sizeBtn = sizeBtn;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_document_recovery, parent, false);
    // Attaching is done here rather than by the inflater; a true flag with a null parent fails on
    // this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if a child is missing the root can already sit in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of this block with id still holding its resource id;
    // later lookups are skipped.
    missingId: {
      id = R.id.btn_recovery;
      RelativeLayout btnRecovery = ViewBindings.findChildViewById(rootView, id);
      if (btnRecovery == null) {
        break missingId;
      }

      id = R.id.date_btn;
      CardView dateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      RelativeLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.gvGallery;
      RecyclerView gvGallery = ViewBindings.findChildViewById(rootView, id);
      if (gvGallery == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Wraps the included no-data layout as soon as it is found.
      NoDataFoundBinding binding_noDataLayout = NoDataFoundBinding.bind(noDataLayout);

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.recovery_btn;
      CardView recoveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (recoveryBtn == null) {
        break missingId;
      }

      id = R.id.scann_layout;
      View scannLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannLayout == null) {
        break missingId;
      }
      ScanningLayoutBinding binding_scannLayout = ScanningLayoutBinding.bind(scannLayout);

      id = R.id.size_btn;
      CardView sizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sizeBtn == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when none of the eleven lookups returned null.
      return new ActivityDocumentRecoveryBinding((RelativeLayout) rootView, btnRecovery, dateBtn,
          deleteBtn, gvGallery, binding_noDataLayout, optionsLayout, recoveryBtn,
          binding_scannLayout, sizeBtn, spinner, toolbar);
    }
    // getResourceName turns the stored id into its full package:type/name form for the message,
    // for example a missing spinner gives a message ending in package:id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
