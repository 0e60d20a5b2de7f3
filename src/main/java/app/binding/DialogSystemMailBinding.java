/*
 * Binds dialog_system_mail, a FrameLayout-rooted layout, to four typed child fields: one ImageView
 * and three TextViews. The inflate overloads create the tree and delegate to bind. bind resolves
 * iv_bg, tv_link, tv_noble_desc and tv_title in that order and stops at the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class DialogSystemMailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView nobleDescText;

  @NonNull
  public final TextView titleText;

  private DialogSystemMailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvLink, @NonNull TextView tvNobleDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundImage = ivBg;
    this.linkText = tvLink;
    this.nobleDescText = tvNobleDesc;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though it is not attached here; attachToParent true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_system_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemMailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A null rootView fails at the first findViewById with NullPointerException, because this bind
    // has no separate null check.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = (TextView) rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_noble_desc;
      TextView tvNobleDesc = (TextView) rootView.findViewById(id);
      if (tvNobleDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the cast of rootView to FrameLayout
      // still throws ClassCastException for a root of another class.
      return new DialogSystemMailBinding((FrameLayout) rootView, ivBg, tvLink, tvNobleDesc,
          tvTitle);
    }
    // getResourceName returns the qualified package:type/entry form, so when only the link text is
    // absent the message ends in ":id/tv_link".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
