/*
 * Binds a LinearLayout holding a tab image and a tab title. inflate builds the view and passes it
 * to bind, which requires both children and throws with the resource name of whichever is missing
 * first.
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

/**
 * A view binding for the layout layout_tab_home.xml.
 */
public final class TabHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivTabImg;

  @NonNull
  public final TextView tvTabTitle;

  private TabHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabImg,
      @NonNull TextView tvTabTitle) {
    this.root = rootView;
    this.ivTabImg = ivTabImg;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, shapes layout params only. Attaching is done manually and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // If iv_tab_img is absent, tv_tab_title is never looked up and id reports iv_tab_img. The
    // LinearLayout cast of the root runs only after both children are found.
    missingId: {
      id = R.id.iv_tab_img;
      ImageView ivTabImg = rootView.findViewById(R.id.iv_tab_img);
      if (ivTabImg == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new TabHomeBinding((LinearLayout) rootView, ivTabImg, tvTabTitle);
    }
    // This is reached only via a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
