/*
 * Binds the scanning_layout view tree: an ad placeholder container, a counter text view, and the
 * root RelativeLayout, which is also exposed as scanMainLayout. inflate inflates the layout and
 * passes it to bind. bind looks up the two children in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.talrevel.allfilerecovey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

public final class ScanningLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flAdplaceholder;

  /**
   * The root view itself rather than a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout scanMainLayout;

  @NonNull
  public final TextView tvCounter;

  private ScanningLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flAdplaceholder, @NonNull RelativeLayout scanMainLayout,
      @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.scanMainLayout = scanMainLayout;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; the parent, if any,
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.scanning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningLayoutBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws a ClassCastException before missing
    // ids are checked.
    RelativeLayout scanMainLayout = (RelativeLayout) rootView;
    int id;
    // id is set before each lookup, so a break leaves the missing view's id. The placeholder is
    // checked before the counter.
    missingId: {
      id = R.id.fl_adplaceholder;
      RelativeLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as scanMainLayout.
      return new ScanningLayoutBinding((RelativeLayout) rootView, flAdplaceholder, scanMainLayout,
          tvCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
