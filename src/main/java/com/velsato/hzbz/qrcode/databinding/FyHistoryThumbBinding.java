/*
 * Gives typed access to a thumbnail from fy_history_thumb: a text view for the kind and an image
 * view for the code picture. inflate produces a fresh tree and passes it to bind. bind finds both
 * children and returns a binding holding them with the root. No tool bar or nested binding is
 * involved, so the whole binding depends only on these two ids.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

public final class FyHistoryThumbBinding implements ViewBinding {
@NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fyThumbKind;

  /**
   * Declared as ImageView, so the view found under fy_thumb_qr must be an ImageView or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView fyThumbQr;

  private FyHistoryThumbBinding(@NonNull LinearLayout rootView, @NonNull TextView fyThumbKind,
      @NonNull ImageView fyThumbQr) {
    this.rootView = rootView;
    this.fyThumbKind = fyThumbKind;
    this.fyThumbQr = fyThumbQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyHistoryThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyHistoryThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent but the add stays explicit
    // below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fy_history_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyHistoryThumbBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Kind is checked before the image, so a layout missing both reports fy_thumb_kind.
      id = R.id.fy_thumb_kind;
      TextView fyThumbKind = ViewBindings.findChildViewById(rootView, id);
      if (fyThumbKind == null) {
        break missingId;
      }

      id = R.id.fy_thumb_qr;
      ImageView fyThumbQr = ViewBindings.findChildViewById(rootView, id);
      if (fyThumbQr == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout.
      return new FyHistoryThumbBinding((LinearLayout) rootView, fyThumbKind, fyThumbQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
