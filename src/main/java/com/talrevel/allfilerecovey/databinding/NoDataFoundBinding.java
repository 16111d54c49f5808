/*
 * Binds the no_data_found layout, whose root RelativeLayout is the only view exposed. It appears
 * both as getRoot and as mainLayout. No children are looked up, so bind cannot fail over a missing
 * id. It fails only on a null view or on a root that is not a RelativeLayout.
 */
package com.talrevel.allfilerecovey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevel.allfilerecovey.R;

public final class NoDataFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  private NoDataFoundBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is handled separately so that bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.no_data_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataFoundBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check gives a NullPointerException
    // with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // mainLayout and rootView become the same object, and a non-RelativeLayout root throws a
    // ClassCastException here.
    RelativeLayout mainLayout = (RelativeLayout) rootView;
    return new NoDataFoundBinding((RelativeLayout) rootView, mainLayout);
  }
}
