/*
 * Binds fy_tool_bar, a LinearLayout with an ImageButton and a title TextView. Besides standalone
 * inflation, FySecretPaneBinding calls bind on the view it finds under fy_tool_bar, so the root
 * given to bind there is that embedded toolbar. Any exception thrown here then propagates out of
 * the outer pane's bind unchanged.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

public final class FyToolBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton fyBtnBack;

  @NonNull
  public final TextView fyToolTitle;

  private FyToolBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton fyBtnBack,
      @NonNull TextView fyToolTitle) {
    this.rootView = rootView;
    this.fyBtnBack = fyBtnBack;
    this.fyToolTitle = fyToolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from its XML attributes until the
    // caller adds it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; the add happens separately, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fy_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyToolBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The back button is checked before the title; if both are missing, the message names
      // fy_btn_back.
      id = R.id.fy_btn_back;
      ImageButton fyBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (fyBtnBack == null) {
        break missingId;
      }

      id = R.id.fy_tool_title;
      TextView fyToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (fyToolTitle == null) {
        break missingId;
      }

      // When reached from FySecretPaneBinding, a view under fy_tool_bar that is not a LinearLayout
      // throws ClassCastException here.
      return new FyToolBarBinding((LinearLayout) rootView, fyBtnBack, fyToolTitle);
    }
    // The message carries the full resource name, e.g. ending in "id/fy_tool_title" when only the
    // title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
