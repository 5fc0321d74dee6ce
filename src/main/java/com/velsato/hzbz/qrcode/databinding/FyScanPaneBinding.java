/*
 * Holds the views of fy_scan_pane under its FrameLayout root: a TextureView, three buttons, two
 * LinearLayout containers and three TextViews. Callers inflate or bind once, then reach every
 * child through the final public fields. bind checks nine ids in a fixed order and stops at the
 * first absent one. A layout missing several views therefore reports only the earliest in that
 * order, and fixing it may reveal the next.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

public final class FyScanPaneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button fyBtnAlbum;

  @NonNull
  public final Button fyBtnCopy;

  @NonNull
  public final Button fyBtnRescan;

  /**
   * fyPermBanner and fyResultCard are bound as plain LinearLayouts. The text views are separate
   * fields here, not nested bindings, so this binding does not track whether they sit inside these
   * containers.
   */
  @NonNull
  public final LinearLayout fyPermBanner;

  @NonNull
  public final TextView fyPermBannerText;

  @NonNull
  public final TextView fyPermBannerTitle;

  @NonNull
  public final TextureView fyPreviewHolder;

  @NonNull
  public final TextView fyResult;

  @NonNull
  public final LinearLayout fyResultCard;

  private FyScanPaneBinding(@NonNull FrameLayout rootView, @NonNull Button fyBtnAlbum,
      @NonNull Button fyBtnCopy, @NonNull Button fyBtnRescan, @NonNull LinearLayout fyPermBanner,
      @NonNull TextView fyPermBannerText, @NonNull TextView fyPermBannerTitle,
      @NonNull TextureView fyPreviewHolder, @NonNull TextView fyResult,
      @NonNull LinearLayout fyResultCard) {
    this.rootView = rootView;
    this.fyBtnAlbum = fyBtnAlbum;
    this.fyBtnCopy = fyBtnCopy;
    this.fyBtnRescan = fyBtnRescan;
    this.fyPermBanner = fyPermBanner;
    this.fyPermBannerText = fyPermBannerText;
    this.fyPermBannerTitle = fyPermBannerTitle;
    this.fyPreviewHolder = fyPreviewHolder;
    this.fyResult = fyResult;
    this.fyResultCard = fyResultCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyScanPaneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes yield no layout params; whoever adds the
    // returned root to a container must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyScanPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; the view is added after inflation and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fy_scan_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyScanPaneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order is album, copy, rescan, banner, banner text, banner title, preview,
      // result, result card. If both fy_btn_copy and fy_result are absent, the exception names
      // fy_btn_copy, because the copy check runs first.
      id = R.id.fy_btn_album;
      Button fyBtnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (fyBtnAlbum == null) {
        break missingId;
      }

      id = R.id.fy_btn_copy;
      Button fyBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (fyBtnCopy == null) {
        break missingId;
      }

      id = R.id.fy_btn_rescan;
      Button fyBtnRescan = ViewBindings.findChildViewById(rootView, id);
      if (fyBtnRescan == null) {
        break missingId;
      }

      id = R.id.fy_perm_banner;
      LinearLayout fyPermBanner = ViewBindings.findChildViewById(rootView, id);
      if (fyPermBanner == null) {
        break missingId;
      }

      id = R.id.fy_perm_banner_text;
      TextView fyPermBannerText = ViewBindings.findChildViewById(rootView, id);
      if (fyPermBannerText == null) {
        break missingId;
      }

      id = R.id.fy_perm_banner_title;
      TextView fyPermBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (fyPermBannerTitle == null) {
        break missingId;
      }

      id = R.id.fy_preview_holder;
      TextureView fyPreviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (fyPreviewHolder == null) {
        break missingId;
      }

      id = R.id.fy_result;
      TextView fyResult = ViewBindings.findChildViewById(rootView, id);
      if (fyResult == null) {
        break missingId;
      }

      id = R.id.fy_result_card;
      LinearLayout fyResultCard = ViewBindings.findChildViewById(rootView, id);
      if (fyResultCard == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The cast requires the layout root to be a
      // FrameLayout; any other root type throws ClassCastException.
      return new FyScanPaneBinding((FrameLayout) rootView, fyBtnAlbum, fyBtnCopy, fyBtnRescan,
          fyPermBanner, fyPermBannerText, fyPermBannerTitle, fyPreviewHolder, fyResult,
          fyResultCard);
    }
    // Turns the numeric id of the failed lookup into its readable resource name, e.g. one ending
    // in "id/fy_preview_holder", so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
