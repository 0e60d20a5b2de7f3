/*
 * Provides typed access to the dialog_lock_healthymodel layout: a SeparatedEditText input and
 * title, next and confirm text views, all under a LinearLayout root. inflate creates the tree, and
 * bind resolves each child by id in a fixed order. It returns the binding once all four views
 * exist and otherwise throws with the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.separatededittext.SeparatedEditText;

public final class LockHealthyModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeparatedEditText etInputContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private LockHealthyModelBinding(@NonNull LinearLayout rootView,
      @NonNull SeparatedEditText etInputContent, @NonNull TextView tvConfirm,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.tvConfirm = tvConfirm;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockHealthyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockHealthyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling inflate with attach false returns the inflated root itself, which is what bind
    // needs; attaching during inflation would return parent instead.
    View root = inflater.inflate(R.layout.dialog_lock_healthymodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockHealthyModelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_input_content;
      // The cast requires this id to be on a SeparatedEditText; a different widget type throws
      // ClassCastException rather than the missing-view error.
      SeparatedEditText etInputContent = (SeparatedEditText) rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // If et_input_content and tv_confirm are found but this view is missing, id is R.id.tv_next
      // at the break. tv_title is never searched, and the message names tv_next.
      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LockHealthyModelBinding((LinearLayout) rootView, etInputContent, tvConfirm, tvNext,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
