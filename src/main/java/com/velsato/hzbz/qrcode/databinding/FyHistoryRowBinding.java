/*
 * Gives typed access to one history row from fy_history_row: a plain View dot and three text views
 * for title, subtitle and time. inflate creates a fresh tree, typically once per row, and bind
 * fills the four fields from it. Lookups run in a fixed order, and the first missing id ends bind
 * with a NullPointerException naming that resource. After construction the binding only holds
 * references and does no further work.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

public final class FyHistoryRowBinding implements ViewBinding {
@NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under fy_row_dot is accepted without a cast.
   */
  @NonNull
  public final View fyRowDot;

  @NonNull
  public final TextView fyRowSub;

  @NonNull
  public final TextView fyRowTime;

  @NonNull
  public final TextView fyRowTitle;

  private FyHistoryRowBinding(@NonNull LinearLayout rootView, @NonNull View fyRowDot,
      @NonNull TextView fyRowSub, @NonNull TextView fyRowTime, @NonNull TextView fyRowTitle) {
    this.rootView = rootView;
    this.fyRowDot = fyRowDot;
    this.fyRowSub = fyRowSub;
    this.fyRowTime = fyRowTime;
    this.fyRowTitle = fyRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the row's container as parent lets the row's root layout params resolve against it.
    // attachToParent true adds the row at once and requires that parent to be non-null.
    View root = inflater.inflate(R.layout.fy_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyHistoryRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fy_row_dot;
      // Lookup order is dot, sub, time, title. A row layout lacking both sub and title therefore
      // reports fy_row_sub.
      View fyRowDot = ViewBindings.findChildViewById(rootView, id);
      if (fyRowDot == null) {
        break missingId;
      }

      id = R.id.fy_row_sub;
      // Assigning to TextView implies a cast, so a different widget class under this id throws
      // ClassCastException rather than being reported as missing.
      TextView fyRowSub = ViewBindings.findChildViewById(rootView, id);
      if (fyRowSub == null) {
        break missingId;
      }

      id = R.id.fy_row_time;
      TextView fyRowTime = ViewBindings.findChildViewById(rootView, id);
      if (fyRowTime == null) {
        break missingId;
      }

      id = R.id.fy_row_title;
      TextView fyRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (fyRowTitle == null) {
        break missingId;
      }

      // Requires the row root to be a LinearLayout; getRoot returns that same instance.
      return new FyHistoryRowBinding((LinearLayout) rootView, fyRowDot, fyRowSub, fyRowTime,
          fyRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
