/*
 * Holds typed references to the ten named views of the item_contribution_ranking layout, which has
 * a RelativeLayout root. The inflate overloads create the tree from that layout and pass its root
 * to bind. bind looks each view up by id beneath the root, in a fixed order, and either returns a
 * binding holding all of them or throws naming the first id it did not find. Once built, every
 * public field is final and non-null, so callers can reuse the binding without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ContributionRankingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flPic;

  @NonNull
  public final LinearLayout idLlWealth;

  @NonNull
  public final TextView idTvLocation;

  @NonNull
  public final FontTextView idTvName;

  @NonNull
  public final TextView idTvWealth;

  @NonNull
  public final OvalImageView ivPic;

  @NonNull
  public final ImageView ivPositionImg;

  @NonNull
  public final SexImageView ivSex;

  @NonNull
  public final RelativeLayout rlLable;

  @NonNull
  public final TextView tvPositionText;

  private ContributionRankingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flPic, @NonNull LinearLayout idLlWealth,
      @NonNull TextView idTvLocation, @NonNull FontTextView idTvName, @NonNull TextView idTvWealth,
      @NonNull OvalImageView ivPic, @NonNull ImageView ivPositionImg, @NonNull SexImageView ivSex,
      @NonNull RelativeLayout rlLable, @NonNull TextView tvPositionText) {
    this.rootView = rootView;
    this.flPic = flPic;
    this.idLlWealth = idLlWealth;
    this.idTvLocation = idTvLocation;
    this.idTvName = idTvName;
    this.idTvWealth = idTvWealth;
    this.ivPic = ivPic;
    this.ivPositionImg = ivPositionImg;
    this.ivSex = ivSex;
    this.rlLable = rlLable;
    this.tvPositionText = tvPositionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributionRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributionRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent. With attachToParent false, as in the one-argument overload, the caller must add the
    // root to a parent itself.
    View root = inflater.inflate(R.layout.item_contribution_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributionRankingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if fl_pic through
    // id_tv_wealth are found but iv_pic is not, id still holds R.id.iv_pic when the block breaks.
    // The message then names iv_pic, and the last three ids are never searched.
    missingId: {
      id = R.id.fl_pic;
      RelativeLayout flPic = (RelativeLayout) rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.id_ll_wealth;
      LinearLayout idLlWealth = (LinearLayout) rootView.findViewById(id);
      if (idLlWealth == null) {
        break missingId;
      }

      id = R.id.id_tv_location;
      TextView idTvLocation = (TextView) rootView.findViewById(id);
      if (idTvLocation == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      // The cast assumes the view with this id is a FontTextView; a plain TextView there would
      // throw ClassCastException instead of the missing-view error.
      FontTextView idTvName = (FontTextView) rootView.findViewById(id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_wealth;
      TextView idTvWealth = (TextView) rootView.findViewById(id);
      if (idTvWealth == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      OvalImageView ivPic = (OvalImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_position_img;
      ImageView ivPositionImg = (ImageView) rootView.findViewById(id);
      if (ivPositionImg == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = (SexImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.rl_lable;
      RelativeLayout rlLable = (RelativeLayout) rootView.findViewById(id);
      if (rlLable == null) {
        break missingId;
      }

      id = R.id.tv_position_text;
      TextView tvPositionText = (TextView) rootView.findViewById(id);
      if (tvPositionText == null) {
        break missingId;
      }

      return new ContributionRankingItemBinding((RelativeLayout) rootView, flPic, idLlWealth,
          idTvLocation, idTvName, idTvWealth, ivPic, ivPositionImg, ivSex, rlLable, tvPositionText);
    }
    // getResourceName turns the numeric id back into its resource name, so the thrown message says
    // which view is missing rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
