/*
 * Gives typed access to the fy_profile_pane layout: twelve LinearLayout tiles inside a
 * NestedScrollView root. inflate creates the tree and passes it to bind. bind looks up each tile
 * by id in alphabetical order and passes all twelve to the constructor. If any tile is absent,
 * bind stops at the first missing one and throws a NullPointerException naming its resource. The
 * class holds only these final references and adds no behaviour to the tiles, so any click
 * handling is set up by the caller.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

public final class FyProfilePaneBinding implements ViewBinding {
/**
 * Typed as NestedScrollView so getRoot hands callers the scrolling container without a cast.
 */
@NonNull
  private final NestedScrollView rootView;

  /**
   * Each tile field is a LinearLayout, not a plain View, so a view under any tile id that is not a
   * LinearLayout or a subclass makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout fyTileAbout;

  @NonNull
  public final LinearLayout fyTileCollect;

  @NonNull
  public final LinearLayout fyTileFeedback;

  @NonNull
  public final LinearLayout fyTileHistory;

  @NonNull
  public final LinearLayout fyTileLogout;

  @NonNull
  public final LinearLayout fyTileMemo;

  @NonNull
  public final LinearLayout fyTilePrivacy;

  @NonNull
  public final LinearLayout fyTileRevoke;

  @NonNull
  public final LinearLayout fyTileSdk;

  @NonNull
  public final LinearLayout fyTileSecret;

  @NonNull
  public final LinearLayout fyTileUpdate;

  @NonNull
  public final LinearLayout fyTileUser;

  /**
   * Takes the root plus the twelve tiles positionally in the same alphabetical order as the
   * fields. Adding a tile means updating this signature, the field list and the call in bind
   * together.
   */
  private FyProfilePaneBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout fyTileAbout, @NonNull LinearLayout fyTileCollect,
      @NonNull LinearLayout fyTileFeedback, @NonNull LinearLayout fyTileHistory,
      @NonNull LinearLayout fyTileLogout, @NonNull LinearLayout fyTileMemo,
      @NonNull LinearLayout fyTilePrivacy, @NonNull LinearLayout fyTileRevoke,
      @NonNull LinearLayout fyTileSdk, @NonNull LinearLayout fyTileSecret,
      @NonNull LinearLayout fyTileUpdate, @NonNull LinearLayout fyTileUser) {
    this.rootView = rootView;
    this.fyTileAbout = fyTileAbout;
    this.fyTileCollect = fyTileCollect;
    this.fyTileFeedback = fyTileFeedback;
    this.fyTileHistory = fyTileHistory;
    this.fyTileLogout = fyTileLogout;
    this.fyTileMemo = fyTileMemo;
    this.fyTilePrivacy = fyTilePrivacy;
    this.fyTileRevoke = fyTileRevoke;
    this.fyTileSdk = fyTileSdk;
    this.fyTileSecret = fyTileSecret;
    this.fyTileUpdate = fyTileUpdate;
    this.fyTileUser = fyTileUser;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FyProfilePaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyProfilePaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params; attaching happens in the following addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fy_profile_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an incomplete layout fails at creation rather than on
    // first use of a tile.
    return bind(root);
  }

  @NonNull
  public static FyProfilePaneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run about, collect, feedback, history, logout, memo, privacy, revoke, sdk, secret,
      // update, user. A layout missing only memo and user reports fy_tile_memo.
      id = R.id.fy_tile_about;
      LinearLayout fyTileAbout = ViewBindings.findChildViewById(rootView, id);
      if (fyTileAbout == null) {
        break missingId;
      }

      id = R.id.fy_tile_collect;
      LinearLayout fyTileCollect = ViewBindings.findChildViewById(rootView, id);
      if (fyTileCollect == null) {
        break missingId;
      }

      id = R.id.fy_tile_feedback;
      LinearLayout fyTileFeedback = ViewBindings.findChildViewById(rootView, id);
      if (fyTileFeedback == null) {
        break missingId;
      }

      id = R.id.fy_tile_history;
      LinearLayout fyTileHistory = ViewBindings.findChildViewById(rootView, id);
      if (fyTileHistory == null) {
        break missingId;
      }

      // Like every lookup here, a null result jumps to the missing-view exception, and later ids
      // are not examined.
      id = R.id.fy_tile_logout;
      LinearLayout fyTileLogout = ViewBindings.findChildViewById(rootView, id);
      if (fyTileLogout == null) {
        break missingId;
      }

      id = R.id.fy_tile_memo;
      LinearLayout fyTileMemo = ViewBindings.findChildViewById(rootView, id);
      if (fyTileMemo == null) {
        break missingId;
      }

      id = R.id.fy_tile_privacy;
      LinearLayout fyTilePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (fyTilePrivacy == null) {
        break missingId;
      }

      id = R.id.fy_tile_revoke;
      LinearLayout fyTileRevoke = ViewBindings.findChildViewById(rootView, id);
      if (fyTileRevoke == null) {
        break missingId;
      }

      id = R.id.fy_tile_sdk;
      LinearLayout fyTileSdk = ViewBindings.findChildViewById(rootView, id);
      if (fyTileSdk == null) {
        break missingId;
      }

      id = R.id.fy_tile_secret;
      LinearLayout fyTileSecret = ViewBindings.findChildViewById(rootView, id);
      if (fyTileSecret == null) {
        break missingId;
      }

      id = R.id.fy_tile_update;
      LinearLayout fyTileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fyTileUpdate == null) {
        break missingId;
      }

      id = R.id.fy_tile_user;
      LinearLayout fyTileUser = ViewBindings.findChildViewById(rootView, id);
      if (fyTileUser == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView; all twelve tiles are already known to be
      // non-null when this runs.
      return new FyProfilePaneBinding((NestedScrollView) rootView, fyTileAbout, fyTileCollect,
          fyTileFeedback, fyTileHistory, fyTileLogout, fyTileMemo, fyTilePrivacy, fyTileRevoke,
          fyTileSdk, fyTileSecret, fyTileUpdate, fyTileUser);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
