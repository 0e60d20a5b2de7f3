/*
 * Binds the room ranking list item to typed references for eight children: a border, a crown
 * image, a head image with its container, a wealth layout and text, a user name view and a rank
 * text. inflate produces the tree from item_room_ranking_list and hands its root to bind. bind
 * resolves each child by ID in declaration order and casts it, stopping with an exception at the
 * first ID not found. Otherwise it builds an immutable holder whose fields are all non-null.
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

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import androidx.viewbinding.ViewBinding;

public final class RoomRankingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final OvalImageView headImage;

  @NonNull
  public final LinearLayout wealthLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final UserNameView nameView;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView wealthText;

  /**
   * Positional parameters follow bind's lookup order. The three TextView-typed slots (name is a
   * UserNameView, rank and wealth are TextView) and two layout slots make swaps easy to miss, so
   * keep this list and bind's constructor call in step.
   */
  private RoomRankingItemBinding(@NonNull RelativeLayout rootView, @NonNull View idBorder,
      @NonNull ImageView idIvCrown, @NonNull OvalImageView idIvHead,
      @NonNull LinearLayout idLlWealth, @NonNull RelativeLayout idRlHead,
      @NonNull UserNameView idTvName, @NonNull TextView idTvRank, @NonNull TextView idTvWealth) {
    this.root = rootView;
    this.border = idBorder;
    this.crownImage = idIvCrown;
    this.headImage = idIvHead;
    this.wealthLayout = idLlWealth;
    this.headLayout = idRlHead;
    this.nameView = idTvName;
    this.rankText = idTvRank;
    this.wealthText = idTvWealth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; the parent, if given, only shapes layout params, and a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_room_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRankingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_border;
      // Typed as plain View, so any view class is accepted under this ID and no ClassCastException
      // can come from this lookup.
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
      OvalImageView ivHead = (OvalImageView) rootView.findViewById(id);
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
      UserNameView tvName = (UserNameView) rootView.findViewById(id);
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

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's root is
      // another type, even though all eight lookups succeeded.
      return new RoomRankingItemBinding((RelativeLayout) rootView, border, ivCrown, ivHead,
          llWealth, rlHead, tvName, tvRank, tvWealth);
    }
    // id here is the first ID that was not found; for example, a layout lacking only id_tv_rank
    // passes six lookups and reports the full resource name for id_tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
