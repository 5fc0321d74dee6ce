/*
 * Gives typed access to the about pane's version text and its included tool bar. Both inflate
 * overloads end in bind, which looks up each child by id and builds the binding only when all are
 * found, otherwise throwing with the name of the first missing id.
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

/**
 * Binds fy_about_pane: the included tool bar and the version text.
 */
public final class FyAboutPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fyAboutVersion;

  @NonNull
  public final FyToolBarBinding fyToolBar;

  private FyAboutPaneBinding(@NonNull LinearLayout rootView, @NonNull TextView fyAboutVersion,
      @NonNull FyToolBarBinding fyToolBar) {
    this.rootView = rootView;
    this.fyAboutVersion = fyAboutVersion;
    this.fyToolBar = fyToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyAboutPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyAboutPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching
    // happens below, and attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.fy_about_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyAboutPaneBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still holding the id that
    // was not found.
    missingId: {
      id = R.id.fy_about_version;
      TextView fyAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (fyAboutVersion == null) {
        break missingId;
      }

      id = R.id.fy_tool_bar;
      View fyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fyToolBar == null) {
        break missingId;
      }
      // The tool bar is found as a plain view and then wrapped by its own binding's bind.
      FyToolBarBinding binding_fyToolBar = FyToolBarBinding.bind(fyToolBar);

      return new FyAboutPaneBinding((LinearLayout) rootView, fyAboutVersion, binding_fyToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
