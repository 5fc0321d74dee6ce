/*
 * Wraps a LinearLayout inflated from fy_profile_tile and exposes its icon ImageView and label
 * TextView as fields, so callers need no findViewById calls. Both inflate overloads end in bind.
 * bind looks up each required child by id and builds the instance only when all are present;
 * otherwise it throws with the missing id's resource name.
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

public final class FyProfileTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fyTileIcon;

  @NonNull
  public final TextView fyTileLabel;

  private FyProfileTileBinding(@NonNull LinearLayout rootView, @NonNull ImageView fyTileIcon,
      @NonNull TextView fyTileLabel) {
    this.rootView = rootView;
    this.fyTileIcon = fyTileIcon;
    this.fyTileLabel = fyTileLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyProfileTileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params, so the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyProfileTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that suit parent,
    // while the add happens separately below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fy_profile_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyProfileTileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fy_tile_icon;
      ImageView fyTileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fyTileIcon == null) {
        break missingId;
      }

      id = R.id.fy_tile_label;
      TextView fyTileLabel = ViewBindings.findChildViewById(rootView, id);
      if (fyTileLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a view of any other type
      // throws ClassCastException here.
      return new FyProfileTileBinding((LinearLayout) rootView, fyTileIcon, fyTileLabel);
    }
    // id still holds the lookup that came back null. For a tile lacking its label, the message
    // ends in "id/fy_tile_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
