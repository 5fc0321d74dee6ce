/*
 * Gives typed access to the contact dialog's root and its two buttons, either by inflating
 * fy_dialog_contact or by wrapping a given root. Both inflate overloads hand the new root to bind,
 * which finds the close button, then the copy button, and throws naming the first one absent.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

/**
 * Binds fy_dialog_contact, the customer-service dialog with its copy and close buttons.
 */
public final class FyDialogContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fyContactClose;

  @NonNull
  public final Button fyContactCopy;

  private FyDialogContactBinding(@NonNull LinearLayout rootView, @NonNull Button fyContactClose,
      @NonNull Button fyContactCopy) {
    this.rootView = rootView;
    this.fyContactClose = fyContactClose;
    this.fyContactCopy = fyContactCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyDialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyDialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then adds the view itself
    // when asked; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fy_dialog_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyDialogContactBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the throw; id is set before each lookup so the message
    // names the view that was not found.
    missingId: {
      id = R.id.fy_contact_close;
      Button fyContactClose = ViewBindings.findChildViewById(rootView, id);
      if (fyContactClose == null) {
        break missingId;
      }

      id = R.id.fy_contact_copy;
      Button fyContactCopy = ViewBindings.findChildViewById(rootView, id);
      if (fyContactCopy == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FyDialogContactBinding((LinearLayout) rootView, fyContactClose, fyContactCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
