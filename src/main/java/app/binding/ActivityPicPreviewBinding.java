/*
 * Wraps the activity_pic_preview layout, exposing a BigImageView, a toolbar and a send text view
 * alongside the LinearLayout root. Both inflate overloads funnel into bind, so the same ID checks
 * run whether the tree is inflated here or was inflated elsewhere and passed in.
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
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.BigImageView;

public final class ActivityPicPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigImageView pic;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvSend;

  private ActivityPicPreviewBinding(@NonNull LinearLayout rootView, @NonNull BigImageView pic,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.pic = pic;
    this.toolbar = toolbar;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pic_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since a null parent throws
      // NullPointerException here; the one-argument overload avoids this by passing null with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.pic;
      BigImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityPicPreviewBinding((LinearLayout) rootView, pic, toolbar, tvSend);
    }
    // Reached only when a lookup returned null; id then holds the ID of that view, and
    // getResourceName turns it into its full resource name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
