/*
 * Gives typed access to the fy_history_pane layout: an empty-state text, a RecyclerView and the
 * shared tool bar binding. inflate builds the tree from the layout and passes it to bind. bind
 * resolves the three children in a fixed order and fails on the first one that is absent. The
 * binding keeps only the final references it was given and never re-queries the tree.
 */
package com.velsato.hzbz.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsato.hzbz.qrcode.R;

public final class FyHistoryPaneBinding implements ViewBinding {
@NonNull
  private final LinearLayout rootView;

  /**
   * Holds the text view for the empty state; this class never changes its visibility, so showing
   * it against fyHistoryFull is up to the caller.
   */
  @NonNull
  public final TextView fyHistoryEmpty;

  @NonNull
  public final RecyclerView fyHistoryFull;

  @NonNull
  public final FyToolBarBinding fyToolBar;

  private FyHistoryPaneBinding(@NonNull LinearLayout rootView, @NonNull TextView fyHistoryEmpty,
      @NonNull RecyclerView fyHistoryFull, @NonNull FyToolBarBinding fyToolBar) {
    this.rootView = rootView;
    this.fyHistoryEmpty = fyHistoryEmpty;
    this.fyHistoryFull = fyHistoryFull;
    this.fyToolBar = fyToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyHistoryPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyHistoryPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching happens afterwards through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fy_history_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyHistoryPaneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked empty, then full, then tool bar. If several are missing, the message names
      // the first in that order, e.g. fy_history_empty.
      id = R.id.fy_history_empty;
      TextView fyHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fyHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.fy_history_full;
      // The result is assigned to RecyclerView, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      RecyclerView fyHistoryFull = ViewBindings.findChildViewById(rootView, id);
      if (fyHistoryFull == null) {
        break missingId;
      }

      id = R.id.fy_tool_bar;
      View fyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fyToolBar == null) {
        break missingId;
      }
      // The nested bind runs only after both earlier lookups succeed, so its own checks never run
      // on a pane missing those views.
      FyToolBarBinding binding_fyToolBar = FyToolBarBinding.bind(fyToolBar);

      return new FyHistoryPaneBinding((LinearLayout) rootView, fyHistoryEmpty, fyHistoryFull,
          binding_fyToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
