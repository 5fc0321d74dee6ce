/*
 * Binds fy_stamp_host: a ConstraintLayout root with a LinearLayout dock, four tab TextViews, a
 * FrameLayout slot and the fyHomeIcp TextView. Fields are final and set once by the private
 * constructor. Only bind calls that constructor, after all seven ids have resolved, and both
 * inflate overloads end in bind. Failing to find a child throws NullPointerException carrying the
 * resource name of the first missing id in lookup order.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

public final class FyStampHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fyBottomDock;

  @NonNull
  public final TextView fyHomeIcp;

  /**
   * This binding exposes no children of fySlot, so anything placed inside it has to be found or
   * bound separately.
   */
  @NonNull
  public final FrameLayout fySlot;

  @NonNull
  public final TextView fyTabForge;

  @NonNull
  public final TextView fyTabPolish;

  @NonNull
  public final TextView fyTabProfile;

  @NonNull
  public final TextView fyTabScan;

  private FyStampHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fyBottomDock, @NonNull TextView fyHomeIcp, @NonNull FrameLayout fySlot,
      @NonNull TextView fyTabForge, @NonNull TextView fyTabPolish, @NonNull TextView fyTabProfile,
      @NonNull TextView fyTabScan) {
    this.rootView = rootView;
    this.fyBottomDock = fyBottomDock;
    this.fyHomeIcp = fyHomeIcp;
    this.fySlot = fySlot;
    this.fyTabForge = fyTabForge;
    this.fyTabPolish = fyTabPolish;
    this.fyTabProfile = fyTabProfile;
    this.fyTabScan = fyTabScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyStampHostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes produce no layout params; the caller
    // sets them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyStampHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attachToParent true adds the root afterwards
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fy_stamp_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyStampHostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run dock, fyHomeIcp, slot, then the tabs forge, polish, profile, scan. If both
      // fy_slot and fy_tab_scan are missing, the message names fy_slot.
      id = R.id.fy_bottom_dock;
      LinearLayout fyBottomDock = ViewBindings.findChildViewById(rootView, id);
      if (fyBottomDock == null) {
        break missingId;
      }

      id = R.id.fy_home_icp;
      TextView fyHomeIcp = ViewBindings.findChildViewById(rootView, id);
      if (fyHomeIcp == null) {
        break missingId;
      }

      id = R.id.fy_slot;
      FrameLayout fySlot = ViewBindings.findChildViewById(rootView, id);
      if (fySlot == null) {
        break missingId;
      }

      id = R.id.fy_tab_forge;
      TextView fyTabForge = ViewBindings.findChildViewById(rootView, id);
      if (fyTabForge == null) {
        break missingId;
      }

      id = R.id.fy_tab_polish;
      TextView fyTabPolish = ViewBindings.findChildViewById(rootView, id);
      if (fyTabPolish == null) {
        break missingId;
      }

      id = R.id.fy_tab_profile;
      TextView fyTabProfile = ViewBindings.findChildViewById(rootView, id);
      if (fyTabProfile == null) {
        break missingId;
      }

      id = R.id.fy_tab_scan;
      TextView fyTabScan = ViewBindings.findChildViewById(rootView, id);
      if (fyTabScan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FyStampHostBinding((ConstraintLayout) rootView, fyBottomDock, fyHomeIcp, fySlot,
          fyTabForge, fyTabPolish, fyTabProfile, fyTabScan);
    }
    // id is the last one assigned before the break, for example the one ending in
    // "id/fy_tab_polish" when only that tab is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
