/*
 * Binds the report-option row layout to typed references for its root, a selection-state image and
 * a content text. inflate builds the tree from item_report and passes the root to bind. bind looks
 * up the two children by ID, throwing on the first one absent, and reuses the root as the content
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import androidx.viewbinding.ViewBinding;

public final class ReportItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView selectStateImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentText;

  private ReportItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelectState,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvContent) {
    this.root = rootView;
    this.selectStateImage = ivSelectState;
    this.contentLayout = rlContent;
    this.contentText = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_select_state;
      ImageView ivSelectState = (ImageView) rootView.findViewById(id);
      if (ivSelectState == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a separate child, so there is no ID to check.
      // Only iv_select_state and tv_content can trigger the missing-view exception; if both are
      // absent, iv_select_state is reported because it is tried first.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The same root object fills both the root and contentLayout, so getRoot() and contentLayout
      // always return one view.
      return new ReportItemBinding((RelativeLayout) rootView, ivSelectState, rlContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
