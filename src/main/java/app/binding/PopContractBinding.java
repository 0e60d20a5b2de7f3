/*
 * Binds a popup layout that pairs two user heads and names around an SVGAImageView. inflate builds
 * the RelativeLayout tree from its layout resource and bind resolves the six children by id,
 * returning a binding whose fields give direct access to them. A missing child stops binding with
 * a NullPointerException that names the resource, so a partially bound instance is never produced.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

public final class PopContractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView animView;

  @NonNull
  public final OvalImageView ivToUserHead;

  @NonNull
  public final OvalImageView ivUserHead;

  @NonNull
  public final RelativeLayout rlDesc;

  @NonNull
  public final TextView tvToUserName;

  @NonNull
  public final TextView tvUserName;

  private PopContractBinding(@NonNull RelativeLayout rootView, @NonNull SVGAImageView animView,
      @NonNull OvalImageView ivToUserHead, @NonNull OvalImageView ivUserHead,
      @NonNull RelativeLayout rlDesc, @NonNull TextView tvToUserName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.animView = animView;
    this.ivToUserHead = ivToUserHead;
    this.ivUserHead = ivUserHead;
    this.rlDesc = rlDesc;
    this.tvToUserName = tvToUserName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below instead, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups follow the constructor's argument order, and id always holds the id of the
      // lookup in progress.
      id = R.id.anim_view;
      SVGAImageView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.iv_to_user_head;
      OvalImageView ivToUserHead = rootView.findViewById(id);
      if (ivToUserHead == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      OvalImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      // rl_desc is a nested RelativeLayout, distinct from the root that is also typed
      // RelativeLayout; findViewById searches the whole tree, so its depth does not matter.
      id = R.id.rl_desc;
      RelativeLayout rlDesc = rootView.findViewById(id);
      if (rlDesc == null) {
        break missingId;
      }

      id = R.id.tv_to_user_name;
      TextView tvToUserName = rootView.findViewById(id);
      if (tvToUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children are found; a root of
      // another type throws ClassCastException.
      return new PopContractBinding((RelativeLayout) rootView, animView, ivToUserHead, ivUserHead,
          rlDesc, tvToUserName, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
