/*
 * Gives typed access to every view of the generator pane that code reaches: three buttons, seven
 * kind chips, four error-correction chips, six input panels with their text fields, and the
 * preview image and block. The root is a NestedScrollView, unlike the LinearLayout roots of the
 * other panes. Both inflate overloads funnel into bind, which makes 34 lookups in a fixed order
 * and builds the binding only when all of them succeed; the first missing id ends the lookups and
 * is named in the thrown exception.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

/**
 * Binds fy_forge_pane: the seven kind chips, the four error-correction chips, one input panel per
 * kind with its fields, the sample, generate and copy buttons, and the preview block.
 */
public final class FyForgePaneBinding implements ViewBinding {
  /**
   * Returned by getRoot; the scroll view that holds the whole pane.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every field here, set only after its lookup succeeded, so it is never null once a binding
   * exists.
   */
  @NonNull
  public final Button fyBtnCopy;

  @NonNull
  public final Button fyBtnGenerate;

  @NonNull
  public final Button fyBtnSample;

  /**
   * Each kind has its own EditText fields, so text entered under one kind is held in a view
   * distinct from every other kind's fields.
   */
  @NonNull
  public final EditText fyCardEmail;

  @NonNull
  public final EditText fyCardName;

  @NonNull
  public final EditText fyCardOrg;

  @NonNull
  public final EditText fyCardPhone;

  /**
   * There are seven chip fields but six panel fields, so the binding does not pair chips with
   * panels one to one.
   */
  @NonNull
  public final TextView fyChipCard;

  @NonNull
  public final TextView fyChipEmail;

  @NonNull
  public final TextView fyChipPhone;

  @NonNull
  public final TextView fyChipSms;

  @NonNull
  public final TextView fyChipText;

  @NonNull
  public final TextView fyChipUrl;

  @NonNull
  public final TextView fyChipWifi;

  /**
   * Field and lookup order follow the id names alphabetically, which is why H comes before L, M
   * and Q.
   */
  @NonNull
  public final TextView fyEcH;

  @NonNull
  public final TextView fyEcL;

  @NonNull
  public final TextView fyEcM;

  @NonNull
  public final TextView fyEcQ;

  @NonNull
  public final EditText fyEmailInput;

  @NonNull
  public final EditText fyEmailSubject;

  /**
   * fyInputPlain is the only text field not named after a kind, while text and url each have a
   * chip but no field of their own.
   */
  @NonNull
  public final EditText fyInputPlain;

  @NonNull
  public final LinearLayout fyPanelCard;

  @NonNull
  public final LinearLayout fyPanelEmail;

  @NonNull
  public final LinearLayout fyPanelPhone;

  @NonNull
  public final LinearLayout fyPanelPlain;

  @NonNull
  public final LinearLayout fyPanelSms;

  @NonNull
  public final LinearLayout fyPanelWifi;

  @NonNull
  public final EditText fyPhoneInput;

  /**
   * fyPreview is typed ImageView while fyPreviewBlock is a LinearLayout, so an image is set on the
   * former and the latter can be shown or hidden as one unit.
   */
  @NonNull
  public final ImageView fyPreview;

  @NonNull
  public final LinearLayout fyPreviewBlock;

  @NonNull
  public final EditText fySmsBody;

  @NonNull
  public final EditText fySmsPhone;

  @NonNull
  public final EditText fyWifiPass;

  @NonNull
  public final EditText fyWifiSsid;

  /**
   * Private: instances come only from bind, which passes a view for every argument only after all
   * lookups succeeded.
   */
  private FyForgePaneBinding(@NonNull NestedScrollView rootView, @NonNull Button fyBtnCopy,
      @NonNull Button fyBtnGenerate, @NonNull Button fyBtnSample, @NonNull EditText fyCardEmail,
      @NonNull EditText fyCardName, @NonNull EditText fyCardOrg, @NonNull EditText fyCardPhone,
      @NonNull TextView fyChipCard, @NonNull TextView fyChipEmail, @NonNull TextView fyChipPhone,
      @NonNull TextView fyChipSms, @NonNull TextView fyChipText, @NonNull TextView fyChipUrl,
      @NonNull TextView fyChipWifi, @NonNull TextView fyEcH, @NonNull TextView fyEcL,
      @NonNull TextView fyEcM, @NonNull TextView fyEcQ, @NonNull EditText fyEmailInput,
      @NonNull EditText fyEmailSubject, @NonNull EditText fyInputPlain,
      @NonNull LinearLayout fyPanelCard, @NonNull LinearLayout fyPanelEmail,
      @NonNull LinearLayout fyPanelPhone, @NonNull LinearLayout fyPanelPlain,
      @NonNull LinearLayout fyPanelSms, @NonNull LinearLayout fyPanelWifi,
      @NonNull EditText fyPhoneInput, @NonNull ImageView fyPreview,
      @NonNull LinearLayout fyPreviewBlock, @NonNull EditText fySmsBody,
      @NonNull EditText fySmsPhone, @NonNull EditText fyWifiPass, @NonNull EditText fyWifiSsid) {
    // Plain assignments in parameter order; the argument list of bind's return must match this
    // order exactly, since many parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.fyBtnCopy = fyBtnCopy;
    this.fyBtnGenerate = fyBtnGenerate;
    this.fyBtnSample = fyBtnSample;
    this.fyCardEmail = fyCardEmail;
    this.fyCardName = fyCardName;
    this.fyCardOrg = fyCardOrg;
    this.fyCardPhone = fyCardPhone;
    this.fyChipCard = fyChipCard;
    this.fyChipEmail = fyChipEmail;
    this.fyChipPhone = fyChipPhone;
    this.fyChipSms = fyChipSms;
    this.fyChipText = fyChipText;
    this.fyChipUrl = fyChipUrl;
    this.fyChipWifi = fyChipWifi;
    this.fyEcH = fyEcH;
    this.fyEcL = fyEcL;
    this.fyEcM = fyEcM;
    this.fyEcQ = fyEcQ;
    this.fyEmailInput = fyEmailInput;
    this.fyEmailSubject = fyEmailSubject;
    this.fyInputPlain = fyInputPlain;
    this.fyPanelCard = fyPanelCard;
    this.fyPanelEmail = fyPanelEmail;
    this.fyPanelPhone = fyPanelPhone;
    this.fyPanelPlain = fyPanelPlain;
    this.fyPanelSms = fyPanelSms;
    this.fyPanelWifi = fyPanelWifi;
    this.fyPhoneInput = fyPhoneInput;
    this.fyPreview = fyPreview;
    this.fyPreviewBlock = fyPreviewBlock;
    this.fySmsBody = fySmsBody;
    this.fySmsPhone = fySmsPhone;
    this.fyWifiPass = fyWifiPass;
    this.fyWifiSsid = fyWifiSsid;
  }

  /**
   * Declared to return NestedScrollView, narrowing ViewBinding's View return type so callers can
   * use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FyForgePaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which the other overload accepts since attaching is then
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyForgePaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only supplies layout params; the root is added below
    // when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fy_forge_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyForgePaneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that was not
    // found.
    int id;
    // Lookups run alphabetically by id name, from fy_btn_copy to fy_wifi_ssid, not in screen
    // order, so the exception names the alphabetically first missing view even when others are
    // missing too.
    missingId: {
      id = R.id.fy_btn_copy;
      // findChildViewById searches below rootView, so views nested inside panels or the preview
      // block are found the same way as direct children.
      Button fyBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (fyBtnCopy == null) {
        break missingId;
      }

      id = R.id.fy_btn_generate;
      Button fyBtnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (fyBtnGenerate == null) {
        break missingId;
      }

      id = R.id.fy_btn_sample;
      Button fyBtnSample = ViewBindings.findChildViewById(rootView, id);
      if (fyBtnSample == null) {
        break missingId;
      }

      id = R.id.fy_card_email;
      EditText fyCardEmail = ViewBindings.findChildViewById(rootView, id);
      if (fyCardEmail == null) {
        break missingId;
      }

      id = R.id.fy_card_name;
      EditText fyCardName = ViewBindings.findChildViewById(rootView, id);
      if (fyCardName == null) {
        break missingId;
      }

      id = R.id.fy_card_org;
      EditText fyCardOrg = ViewBindings.findChildViewById(rootView, id);
      if (fyCardOrg == null) {
        break missingId;
      }

      id = R.id.fy_card_phone;
      EditText fyCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (fyCardPhone == null) {
        break missingId;
      }

      id = R.id.fy_chip_card;
      TextView fyChipCard = ViewBindings.findChildViewById(rootView, id);
      if (fyChipCard == null) {
        break missingId;
      }

      id = R.id.fy_chip_email;
      TextView fyChipEmail = ViewBindings.findChildViewById(rootView, id);
      if (fyChipEmail == null) {
        break missingId;
      }

      id = R.id.fy_chip_phone;
      TextView fyChipPhone = ViewBindings.findChildViewById(rootView, id);
      if (fyChipPhone == null) {
        break missingId;
      }

      // Example: if fy_chip_sms is absent, ten lookups have succeeded before this one, the block
      // breaks here and the exception names fy_chip_sms.
      id = R.id.fy_chip_sms;
      TextView fyChipSms = ViewBindings.findChildViewById(rootView, id);
      if (fyChipSms == null) {
        break missingId;
      }

      id = R.id.fy_chip_text;
      TextView fyChipText = ViewBindings.findChildViewById(rootView, id);
      if (fyChipText == null) {
        break missingId;
      }

      id = R.id.fy_chip_url;
      TextView fyChipUrl = ViewBindings.findChildViewById(rootView, id);
      if (fyChipUrl == null) {
        break missingId;
      }

      id = R.id.fy_chip_wifi;
      TextView fyChipWifi = ViewBindings.findChildViewById(rootView, id);
      if (fyChipWifi == null) {
        break missingId;
      }

      // If fy_ec_h is missing, the views already found are dropped and the exception names
      // fy_ec_h; no partial binding is returned.
      id = R.id.fy_ec_h;
      TextView fyEcH = ViewBindings.findChildViewById(rootView, id);
      if (fyEcH == null) {
        break missingId;
      }

      id = R.id.fy_ec_l;
      TextView fyEcL = ViewBindings.findChildViewById(rootView, id);
      if (fyEcL == null) {
        break missingId;
      }

      id = R.id.fy_ec_m;
      TextView fyEcM = ViewBindings.findChildViewById(rootView, id);
      if (fyEcM == null) {
        break missingId;
      }

      id = R.id.fy_ec_q;
      TextView fyEcQ = ViewBindings.findChildViewById(rootView, id);
      if (fyEcQ == null) {
        break missingId;
      }

      id = R.id.fy_email_input;
      EditText fyEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (fyEmailInput == null) {
        break missingId;
      }

      id = R.id.fy_email_subject;
      EditText fyEmailSubject = ViewBindings.findChildViewById(rootView, id);
      if (fyEmailSubject == null) {
        break missingId;
      }

      id = R.id.fy_input_plain;
      EditText fyInputPlain = ViewBindings.findChildViewById(rootView, id);
      if (fyInputPlain == null) {
        break missingId;
      }

      // Each panel is typed as LinearLayout; if the layout declared another class under this id,
      // the assignment would throw ClassCastException rather than yield null.
      id = R.id.fy_panel_card;
      LinearLayout fyPanelCard = ViewBindings.findChildViewById(rootView, id);
      if (fyPanelCard == null) {
        break missingId;
      }

      id = R.id.fy_panel_email;
      LinearLayout fyPanelEmail = ViewBindings.findChildViewById(rootView, id);
      if (fyPanelEmail == null) {
        break missingId;
      }

      id = R.id.fy_panel_phone;
      LinearLayout fyPanelPhone = ViewBindings.findChildViewById(rootView, id);
      if (fyPanelPhone == null) {
        break missingId;
      }

      id = R.id.fy_panel_plain;
      LinearLayout fyPanelPlain = ViewBindings.findChildViewById(rootView, id);
      if (fyPanelPlain == null) {
        break missingId;
      }

      id = R.id.fy_panel_sms;
      LinearLayout fyPanelSms = ViewBindings.findChildViewById(rootView, id);
      if (fyPanelSms == null) {
        break missingId;
      }

      id = R.id.fy_panel_wifi;
      LinearLayout fyPanelWifi = ViewBindings.findChildViewById(rootView, id);
      if (fyPanelWifi == null) {
        break missingId;
      }

      id = R.id.fy_phone_input;
      EditText fyPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (fyPhoneInput == null) {
        break missingId;
      }

      // Both preview views are required; a layout holding only one of them fails bind.
      id = R.id.fy_preview;
      ImageView fyPreview = ViewBindings.findChildViewById(rootView, id);
      if (fyPreview == null) {
        break missingId;
      }

      id = R.id.fy_preview_block;
      LinearLayout fyPreviewBlock = ViewBindings.findChildViewById(rootView, id);
      if (fyPreviewBlock == null) {
        break missingId;
      }

      id = R.id.fy_sms_body;
      EditText fySmsBody = ViewBindings.findChildViewById(rootView, id);
      if (fySmsBody == null) {
        break missingId;
      }

      id = R.id.fy_sms_phone;
      EditText fySmsPhone = ViewBindings.findChildViewById(rootView, id);
      if (fySmsPhone == null) {
        break missingId;
      }

      id = R.id.fy_wifi_pass;
      EditText fyWifiPass = ViewBindings.findChildViewById(rootView, id);
      if (fyWifiPass == null) {
        break missingId;
      }

      // The last of the 34 lookups; reaching the return below means every field is non-null.
      id = R.id.fy_wifi_ssid;
      EditText fyWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (fyWifiSsid == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a NestedScrollView,
      // after all lookups have already run.
      return new FyForgePaneBinding((NestedScrollView) rootView, fyBtnCopy, fyBtnGenerate,
          fyBtnSample, fyCardEmail, fyCardName, fyCardOrg, fyCardPhone, fyChipCard, fyChipEmail,
          fyChipPhone, fyChipSms, fyChipText, fyChipUrl, fyChipWifi, fyEcH, fyEcL, fyEcM, fyEcQ,
          fyEmailInput, fyEmailSubject, fyInputPlain, fyPanelCard, fyPanelEmail, fyPanelPhone,
          fyPanelPlain, fyPanelSms, fyPanelWifi, fyPhoneInput, fyPreview, fyPreviewBlock, fySmsBody,
          fySmsPhone, fyWifiPass, fyWifiSsid);
    }
    // getResourceName turns the failing id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers of inflate and bind need
    // no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
