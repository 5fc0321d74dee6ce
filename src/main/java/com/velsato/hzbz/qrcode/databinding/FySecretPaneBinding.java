/*
 * Binds fy_secret_pane: a LinearLayout root with an EditText, a save Button, and a toolbar exposed
 * as its own FyToolBarBinding rather than as a raw view. bind resolves the two direct children
 * first, then finds the toolbar's root by fy_tool_bar and hands it to FyToolBarBinding.bind. A
 * toolbar lacking its back button or title therefore fails inside that nested call, with the
 * toolbar's own id in the message.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

public final class FySecretPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fySecretBody;

  @NonNull
  public final Button fySecretSave;

  /**
   * Nested binding: its views are reached as fyToolBar.fyBtnBack and fyToolBar.fyToolTitle, and
   * fyToolBar.getRoot() returns the view found under fy_tool_bar.
   */
  @NonNull
  public final FyToolBarBinding fyToolBar;

  private FySecretPaneBinding(@NonNull LinearLayout rootView, @NonNull EditText fySecretBody,
      @NonNull Button fySecretSave, @NonNull FyToolBarBinding fyToolBar) {
    this.rootView = rootView;
    this.fySecretBody = fySecretBody;
    this.fySecretSave = fySecretSave;
    this.fyToolBar = fyToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FySecretPaneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its XML attributes until the
    // caller adds it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FySecretPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fy_secret_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FySecretPaneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fy_secret_body;
      EditText fySecretBody = ViewBindings.findChildViewById(rootView, id);
      if (fySecretBody == null) {
        break missingId;
      }

      id = R.id.fy_secret_save;
      Button fySecretSave = ViewBindings.findChildViewById(rootView, id);
      if (fySecretSave == null) {
        break missingId;
      }

      id = R.id.fy_tool_bar;
      // Typed as plain View because only its presence is checked here. The nested bind casts it to
      // LinearLayout and throws ClassCastException if the toolbar's root is another type.
      View fyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fyToolBar == null) {
        break missingId;
      }
      // Can throw NullPointerException naming fy_btn_back or fy_tool_title. That exception leaves
      // this method directly, without passing through the message built below.
      FyToolBarBinding binding_fyToolBar = FyToolBarBinding.bind(fyToolBar);

      return new FySecretPaneBinding((LinearLayout) rootView, fySecretBody, fySecretSave,
          binding_fyToolBar);
    }
    // Only the three ids checked in this method reach here; for a pane without its save button the
    // message ends in "id/fy_secret_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
