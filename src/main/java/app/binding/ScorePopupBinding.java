/*
 * Binds a popup layout whose FrameLayout root holds one FontTextView for its content. The inflate
 * overloads create the view and hand it to bind. bind checks that single child directly and throws
 * NullPointerException naming tv_content if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ScorePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FontTextView contentText;

  private ScorePopupBinding(@NonNull FrameLayout rootView, @NonNull FontTextView tvContent) {
    this.root = rootView;
    this.contentText = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so its layout params suit that
    // parent. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popu_scrore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorePopupBinding bind(@NonNull View rootView) {
    // findViewById is assigned straight into a FontTextView. If tv_content exists but is another
    // type, the assignment throws ClassCastException rather than the missing-id exception.
    FontTextView tvContent = rootView.findViewById(R.id.tv_content);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast fails if the popup root is not a FrameLayout.
    return new ScorePopupBinding((FrameLayout) rootView, tvContent);
  }
}
