/*
 * Binds the item_room_roll_rank_list layout, rooted in a RelativeLayout, to eight typed child
 * views. The inflate overloads build the tree and pass it to bind. bind finds the children in a
 * fixed order and either constructs the binding or throws naming the first absent id. All fields
 * are final and set once in the private constructor, so each binding stays tied to the tree it was
 * created from.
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
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ItemRoomRollRankListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View because bind does not cast it, so any view class carrying id_border fits.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ImageView ivCrown;

  /**
   * Typed as NiceImageView, just as tvName is typed as FontTextView. The layout must declare those
   * classes or subclasses of them, or bind fails with ClassCastException.
   */
  @NonNull
  public final NiceImageView ivHead;

  @NonNull
  public final LinearLayout llWealth;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvWealth;

  /**
   * Private: only bind calls it, after every argument has been checked for null.
   */
  private ItemRoomRollRankListBinding(@NonNull RelativeLayout rootView, @NonNull View idBorder,
      @NonNull ImageView idIvCrown, @NonNull NiceImageView idIvHead, @NonNull LinearLayout idLlWealth,
      @NonNull RelativeLayout idRlHead, @NonNull FontTextView idTvName, @NonNull TextView idTvRank,
      @NonNull TextView idTvWealth) {
    this.rootView = rootView;
    this.border = idBorder;
    this.ivCrown = idIvCrown;
    this.ivHead = idIvHead;
    this.llWealth = idLlWealth;
    this.rlHead = idRlHead;
    this.tvName = idTvName;
    this.tvRank = idTvRank;
    this.tvWealth = idTvWealth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRollRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRollRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root even though attaching waits for the check
    // below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_room_roll_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRollRankListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and a null breaks straight to the error with id left at the
    // failing lookup. For example, a missing id_iv_head stops the search before id_ll_wealth.
    missingId: {
      id = R.id.id_border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.id_iv_crown;
      ImageView ivCrown = (ImageView) rootView.findViewById(id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      NiceImageView ivHead = (NiceImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.id_ll_wealth;
      LinearLayout llWealth = (LinearLayout) rootView.findViewById(id);
      if (llWealth == null) {
        break missingId;
      }

      id = R.id.id_rl_head;
      RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      FontTextView tvName = (FontTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.id_tv_rank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.id_tv_wealth;
      TextView tvWealth = (TextView) rootView.findViewById(id);
      if (tvWealth == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemRoomRollRankListBinding((RelativeLayout) rootView, border, ivCrown, ivHead,
          llWealth, rlHead, tvName, tvRank, tvWealth);
    }
    // getResourceName gives the readable package:type/entry name for the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
