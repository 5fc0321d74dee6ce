/*
 * Gives typed access to the fy_policy_gate layout: agree and disagree buttons and two link text
 * views inside a ScrollView root. inflate creates the tree and passes it to bind. bind finds the
 * four children in order and builds the binding, or throws naming the first missing id. This
 * binding has no nested binding, so all four views are direct lookups under the root.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

public final class FyPolicyGateBinding implements ViewBinding {
/**
 * Typed as ScrollView, and getRoot returns that type, so callers get scrolling methods without
 * casting.
 */
@NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button fyBtnAgree;

  @NonNull
  public final Button fyBtnDisagree;

  /**
   * TextView, not Button, so any click or link handling for this view is set up by the caller.
   */
  @NonNull
  public final TextView fyLinkPrivacy;

  @NonNull
  public final TextView fyLinkUser;

  private FyPolicyGateBinding(@NonNull ScrollView rootView, @NonNull Button fyBtnAgree,
      @NonNull Button fyBtnDisagree, @NonNull TextView fyLinkPrivacy,
      @NonNull TextView fyLinkUser) {
    this.rootView = rootView;
    this.fyBtnAgree = fyBtnAgree;
    this.fyBtnDisagree = fyBtnDisagree;
    this.fyLinkPrivacy = fyLinkPrivacy;
    this.fyLinkUser = fyLinkUser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FyPolicyGateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyPolicyGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching stays a separate addView step; attachToParent
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fy_policy_gate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyPolicyGateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked agree, disagree, privacy, user. With both buttons absent the message names
      // fy_btn_agree.
      id = R.id.fy_btn_agree;
      Button fyBtnAgree = ViewBindings.findChildViewById(rootView, id);
      if (fyBtnAgree == null) {
        break missingId;
      }

      id = R.id.fy_btn_disagree;
      // Assignment to Button implies a cast, so a non-Button view under this id throws
      // ClassCastException.
      Button fyBtnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (fyBtnDisagree == null) {
        break missingId;
      }

      id = R.id.fy_link_privacy;
      TextView fyLinkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (fyLinkPrivacy == null) {
        break missingId;
      }

      id = R.id.fy_link_user;
      TextView fyLinkUser = ViewBindings.findChildViewById(rootView, id);
      if (fyLinkUser == null) {
        break missingId;
      }

      // Requires the layout root to be a ScrollView; a LinearLayout root would throw
      // ClassCastException here.
      return new FyPolicyGateBinding((ScrollView) rootView, fyBtnAgree, fyBtnDisagree,
          fyLinkPrivacy, fyLinkUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
