/*
 * Gives typed access to the fy_h5_reader layout: its tool bar, as a nested binding, and its web
 * view. Both inflate overloads create the view tree and pass it to bind. bind looks up each
 * required child by id, wraps the tool bar and builds the instance; it also works on a tree
 * inflated elsewhere. All state is the final fields set once by the constructor.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

public final class FyH5ReaderBinding implements ViewBinding {
@NonNull
  private final LinearLayout rootView;

  /**
   * Built by FyToolBarBinding.bind from the child with id fy_tool_bar, so callers reach the tool
   * bar's own views through this object.
   */
  @NonNull
  public final FyToolBarBinding fyToolBar;

  @NonNull
  public final WebView fyWeb;

  private FyH5ReaderBinding(@NonNull LinearLayout rootView, @NonNull FyToolBarBinding fyToolBar,
      @NonNull WebView fyWeb) {
    this.rootView = rootView;
    this.fyToolBar = fyToolBar;
    this.fyWeb = fyWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyH5ReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyH5ReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. The root is then
    // added by hand, so bind always sees the same tree. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fy_h5_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyH5ReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fy_tool_bar;
      // findChildViewById searches below rootView, so the root view itself is never matched
      // against these ids.
      View fyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fyToolBar == null) {
        break missingId;
      }
      FyToolBarBinding binding_fyToolBar = FyToolBarBinding.bind(fyToolBar);

      id = R.id.fy_web;
      WebView fyWeb = ViewBindings.findChildViewById(rootView, id);
      if (fyWeb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FyH5ReaderBinding((LinearLayout) rootView, binding_fyToolBar, fyWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
