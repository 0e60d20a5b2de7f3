/*
 * Builds a typed holder for fragment_account_select: a LinearLayout root with a RecyclerView and
 * three TextViews. Both inflate overloads end in bind, which resolves the four children in a fixed
 * order and throws on the first one that is absent, so a returned binding never holds null. Three
 * field names differ from their ids: confirmText is tv_confirm, notifyContent is
 * tv_notify_content, and selectSelfNumber is tv_select_self_number.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * View binding for R.layout.fragment_account_select. It binds a standard RecyclerView and three
 * text views.
 */
public final class FragmentAccountSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView notifyContent;

  @NonNull
  public final TextView selectSelfNumber;

  private FragmentAccountSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm,
      @NonNull TextView tvNotifyContent, @NonNull TextView tvSelectSelfNumber) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.confirmText = tvConfirm;
    this.notifyContent = tvNotifyContent;
    this.selectSelfNumber = tvSelectSelfNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no container params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent can set its layout params. It is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // findViewById searches the whole subtree, so the view may be nested at any depth in the
      // layout.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // If the view under this id is not a TextView, this line throws ClassCastException instead
      // of breaking out.
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      TextView tvNotifyContent = rootView.findViewById(id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_select_self_number;
      TextView tvSelectSelfNumber = rootView.findViewById(id);
      if (tvSelectSelfNumber == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups pass, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new FragmentAccountSelectBinding((LinearLayout) rootView, recyclerView, tvConfirm,
          tvNotifyContent, tvSelectSelfNumber);
    }
    // id is the id of the view that was missing, because each step assigns it before the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if recycler_view and tv_confirm are found but tv_notify_content is not, id still
    // holds tv_notify_content and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
