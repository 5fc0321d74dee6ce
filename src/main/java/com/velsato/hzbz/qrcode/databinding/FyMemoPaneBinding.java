/*
 * Gives typed access to the fy_memo_pane layout: an input field, a save button, a text view
 * listing entries and the shared tool bar. inflate creates the tree and bind resolves the four
 * children, wrapping the tool bar in its own binding. bind stops at the first id it cannot find
 * and throws with that resource's name. All fields are final and set once, so one instance stays
 * tied to one view tree.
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

public final class FyMemoPaneBinding implements ViewBinding {
@NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as EditText so callers can read and edit the typed text without a cast.
   */
  @NonNull
  public final EditText fyMemoInput;

  /**
   * A single TextView rather than a list widget, so the caller shows all saved entries in one
   * text.
   */
  @NonNull
  public final TextView fyMemoList;

  @NonNull
  public final Button fyMemoSave;

  @NonNull
  public final FyToolBarBinding fyToolBar;

  private FyMemoPaneBinding(@NonNull LinearLayout rootView, @NonNull EditText fyMemoInput,
      @NonNull TextView fyMemoList, @NonNull Button fyMemoSave,
      @NonNull FyToolBarBinding fyToolBar) {
    this.rootView = rootView;
    this.fyMemoInput = fyMemoInput;
    this.fyMemoList = fyMemoList;
    this.fyMemoSave = fyMemoSave;
    this.fyToolBar = fyToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyMemoPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyMemoPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching happens by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fy_memo_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyMemoPaneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order is input, list, save, tool bar. A layout missing only the save button ends with id
      // equal to R.id.fy_memo_save.
      id = R.id.fy_memo_input;
      EditText fyMemoInput = ViewBindings.findChildViewById(rootView, id);
      if (fyMemoInput == null) {
        break missingId;
      }

      id = R.id.fy_memo_list;
      TextView fyMemoList = ViewBindings.findChildViewById(rootView, id);
      if (fyMemoList == null) {
        break missingId;
      }

      id = R.id.fy_memo_save;
      Button fyMemoSave = ViewBindings.findChildViewById(rootView, id);
      if (fyMemoSave == null) {
        break missingId;
      }

      id = R.id.fy_tool_bar;
      View fyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fyToolBar == null) {
        break missingId;
      }
      // Runs after the three direct lookups succeed; the tool bar's inner views are resolved by
      // FyToolBarBinding itself.
      FyToolBarBinding binding_fyToolBar = FyToolBarBinding.bind(fyToolBar);

      // Requires the layout root to be a LinearLayout.
      return new FyMemoPaneBinding((LinearLayout) rootView, fyMemoInput, fyMemoList, fyMemoSave,
          binding_fyToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
