/*
 * Gives typed access to the fy_polish_pane layout under a NestedScrollView root. It exposes two
 * swatch containers, a margin SeekBar with its label, a preview image, a history RecyclerView and
 * an empty-state text. inflate creates the tree and bind resolves all seven children in a fixed
 * order. bind throws on the first one missing, naming that resource. The constructor stores the
 * references once; nothing links the views to each other, so any sync is up to the caller.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

public final class FyPolishPaneBinding implements ViewBinding {
/**
 * NestedScrollView root; getRoot returns this exact type so callers can use its scrolling API
 * directly.
 */
@NonNull
  private final NestedScrollView rootView;

  /**
   * Typed LinearLayout, so callers get ViewGroup methods such as addView and getChildCount on the
   * swatch row without casting.
   */
  @NonNull
  public final LinearLayout fyBgSwatches;

  @NonNull
  public final LinearLayout fyFgSwatches;

  /**
   * The empty-state text sits in the same tree as fyHistoryList; which one is visible is left to
   * the caller.
   */
  @NonNull
  public final TextView fyHistoryEmpty;

  @NonNull
  public final RecyclerView fyHistoryList;

  /**
   * Exposed as SeekBar so callers can read progress and attach a listener; fyMarginLabel is a
   * separate view with no link to it in this class.
   */
  @NonNull
  public final SeekBar fyMarginBar;

  @NonNull
  public final TextView fyMarginLabel;

  @NonNull
  public final ImageView fyPolishPreview;

  private FyPolishPaneBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout fyBgSwatches, @NonNull LinearLayout fyFgSwatches,
      @NonNull TextView fyHistoryEmpty, @NonNull RecyclerView fyHistoryList,
      @NonNull SeekBar fyMarginBar, @NonNull TextView fyMarginLabel,
      @NonNull ImageView fyPolishPreview) {
    this.rootView = rootView;
    this.fyBgSwatches = fyBgSwatches;
    this.fyFgSwatches = fyFgSwatches;
    this.fyHistoryEmpty = fyHistoryEmpty;
    this.fyHistoryList = fyHistoryList;
    this.fyMarginBar = fyMarginBar;
    this.fyMarginLabel = fyMarginLabel;
    this.fyPolishPreview = fyPolishPreview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FyPolishPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyPolishPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a later addView that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fy_polish_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyPolishPaneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is bg swatches, fg swatches, history empty, history list, margin bar, margin
      // label, preview. A layout missing the bar and the preview reports fy_margin_bar.
      id = R.id.fy_bg_swatches;
      LinearLayout fyBgSwatches = ViewBindings.findChildViewById(rootView, id);
      if (fyBgSwatches == null) {
        break missingId;
      }

      id = R.id.fy_fg_swatches;
      LinearLayout fyFgSwatches = ViewBindings.findChildViewById(rootView, id);
      if (fyFgSwatches == null) {
        break missingId;
      }

      id = R.id.fy_history_empty;
      TextView fyHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fyHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.fy_history_list;
      // Assignment to RecyclerView implies a cast, so a different widget under fy_history_list
      // throws ClassCastException instead of reaching the missing-view path.
      RecyclerView fyHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (fyHistoryList == null) {
        break missingId;
      }

      id = R.id.fy_margin_bar;
      SeekBar fyMarginBar = ViewBindings.findChildViewById(rootView, id);
      if (fyMarginBar == null) {
        break missingId;
      }

      id = R.id.fy_margin_label;
      TextView fyMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (fyMarginLabel == null) {
        break missingId;
      }

      id = R.id.fy_polish_preview;
      ImageView fyPolishPreview = ViewBindings.findChildViewById(rootView, id);
      if (fyPolishPreview == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView; a plain ScrollView root would fail this cast.
      return new FyPolishPaneBinding((NestedScrollView) rootView, fyBgSwatches, fyFgSwatches,
          fyHistoryEmpty, fyHistoryList, fyMarginBar, fyMarginLabel, fyPolishPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
