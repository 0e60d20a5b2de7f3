/*
 * Binds the dialog_privacy_policy layout, a RelativeLayout root, to typed fields for four
 * TextViews looked up as tv_alert_text, tv_link, tv_ok and tv_title. inflate creates the tree and
 * delegates to bind. bind can also wrap a tree inflated elsewhere, and it throws rather than
 * return a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  private DialogPrivacyPolicyBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertText,
      @NonNull TextView link, @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.link = link;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the dialog root. When
    // attachToParent is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor with id still set to
    // that view's id.
    missingId: {
      id = R.id.tv_alert_text;
      TextView alertText = (TextView) rootView.findViewById(id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView link = (TextView) rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView ok = (TextView) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyBinding((RelativeLayout) rootView, alertText, link, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
