/*
 * Binds the cancel-account screen layout and keeps typed references to its icon, toolbar and text
 * view. inflate builds the view tree and passes it to bind; bind can also be called on an existing
 * tree. bind resolves each required child once and either returns a complete binding or throws
 * NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

public final class CancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView cancelAccountTv;

  private CancelAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIcon,
      @NonNull BaseToolBar toolbar, @NonNull TextView cancelAccountTv) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.toolbar = toolbar;
    this.cancelAccountTv = cancelAccountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching stays false
    // here and happens through addView below, so the view is added once.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id on the first
    // child not found. For example, if the icon is present but the toolbar is absent, id ends as
    // R.id.toolbar.
    missingId: {
      id = R.id.iv_cancel;
      ImageView cancelIcon = (ImageView) rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView cancelAccountTv = (TextView) rootView.findViewById(id);
      if (cancelAccountTv == null) {
        break missingId;
      }

      return new CancelAccountBinding((LinearLayout) rootView, cancelIcon, toolbar,
          cancelAccountTv);
    }
    // This is reached only through a break, and it turns the recorded ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
