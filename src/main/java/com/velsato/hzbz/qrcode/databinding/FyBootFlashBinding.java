/*
 * Wraps the launch screen's root frame layout, either by inflating fy_boot_flash or by taking a
 * given root; with no children to look up, bind only checks and casts the root.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velsato.hzbz.qrcode.R;

/**
 * Binds fy_boot_flash, the launch screen, which has no child views to look up.
 */
public final class FyBootFlashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FyBootFlashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyBootFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyBootFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fy_boot_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyBootFlashBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is what stops a null root from producing a
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FyBootFlashBinding((FrameLayout) rootView);
  }
}
