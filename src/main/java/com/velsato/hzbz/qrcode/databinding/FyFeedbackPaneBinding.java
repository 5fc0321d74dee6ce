/*
 * Gives typed access to the feedback pane: two text fields, the submit button, the contact-service
 * text and a nested tool bar binding. Inflation always goes through bind, which looks the five
 * views up in a fixed order and builds the binding only when every lookup succeeds, otherwise
 * throwing with the first absent id.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

/**
 * Binds fy_feedback_pane: the included tool bar, the content and contact fields, submit and the
 * contact-service link.
 */
public final class FyFeedbackPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fyContactService;

  @NonNull
  public final EditText fyFeedbackContact;

  @NonNull
  public final EditText fyFeedbackContent;

  @NonNull
  public final Button fyFeedbackSubmit;

  /**
   * A binding rather than a view: its own bind runs during this class's bind, so the tool bar's
   * children are reached through it.
   */
  @NonNull
  public final FyToolBarBinding fyToolBar;

  private FyFeedbackPaneBinding(@NonNull LinearLayout rootView, @NonNull TextView fyContactService,
      @NonNull EditText fyFeedbackContact, @NonNull EditText fyFeedbackContent,
      @NonNull Button fyFeedbackSubmit, @NonNull FyToolBarBinding fyToolBar) {
    this.rootView = rootView;
    this.fyContactService = fyContactService;
    this.fyFeedbackContact = fyFeedbackContact;
    this.fyFeedbackContent = fyFeedbackContent;
    this.fyFeedbackSubmit = fyFeedbackSubmit;
    this.fyToolBar = fyToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyFeedbackPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyFeedbackPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fy_feedback_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyFeedbackPaneBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: contact service, contact, content, submit, tool bar; the
    // first one missing ends the block with id naming it.
    missingId: {
      id = R.id.fy_contact_service;
      TextView fyContactService = ViewBindings.findChildViewById(rootView, id);
      if (fyContactService == null) {
        break missingId;
      }

      id = R.id.fy_feedback_contact;
      EditText fyFeedbackContact = ViewBindings.findChildViewById(rootView, id);
      if (fyFeedbackContact == null) {
        break missingId;
      }

      id = R.id.fy_feedback_content;
      EditText fyFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (fyFeedbackContent == null) {
        break missingId;
      }

      id = R.id.fy_feedback_submit;
      Button fyFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fyFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.fy_tool_bar;
      View fyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fyToolBar == null) {
        break missingId;
      }
      // The included tool bar is found as a plain view and wrapped by its own binding.
      FyToolBarBinding binding_fyToolBar = FyToolBarBinding.bind(fyToolBar);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FyFeedbackPaneBinding((LinearLayout) rootView, fyContactService, fyFeedbackContact,
          fyFeedbackContent, fyFeedbackSubmit, binding_fyToolBar);
    }
    // Example: with every view present except fy_feedback_submit, id is R.id.fy_feedback_submit
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
