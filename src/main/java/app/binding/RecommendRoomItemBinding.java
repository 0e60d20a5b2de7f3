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

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding wrapping the view {@link R.layout#item_voice_recommend_room_kuoquan}.
 */
public final class RecommendRoomItemBinding implements ViewBinding {
  /**
   * The root of the inflated item. It is the same object exposed through llContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding field for the view with ID ViewIds.door_dynamic.
   */
  @NonNull
  public final SVGAImageView doorDynamic;

  /**
   * The binding field for the view with ID ViewIds.door_static.
   */
  @NonNull
  public final ImageView doorStatic;

  /**
   * The binding field for the view with ID ViewIds.iv_default_room_bg.
   */
  @NonNull
  public final ImageView ivDefaultRoomBg;

  /**
   * The binding field for the view with ID ViewIds.iv_footprint.
   */
  @NonNull
  public final ImageView ivFootprint;

  /**
   * The binding field for the view with ID ViewIds.iv_lock.
   */
  @NonNull
  public final RelativeLayout ivLock;

  /**
   * The binding field for the view with ID ViewIds.iv_red_tip.
   */
  @NonNull
  public final ImageView ivRedTip;

  /**
   * The binding field for the view with ID ViewIds.iv_room_pic.
   */
  @NonNull
  public final NiceImageView ivRoomPic;

  /**
   * The binding field for the view with ID ViewIds.iv_room_pic_1.
   */
  @NonNull
  public final NiceImageView ivRoomPic1;

  /**
   * The binding field for the view with ID ViewIds.iv_room_pic_11.
   */
  @NonNull
  public final NiceImageView ivRoomPic11;

  /**
   * The binding field for the view with ID ViewIds.iv_room_pic_12.
   */
  @NonNull
  public final NiceImageView ivRoomPic12;

  /**
   * The binding field for the view with ID ViewIds.iv_room_pic_13.
   */
  @NonNull
  public final NiceImageView ivRoomPic13;

  /**
   * The binding field for the view with ID ViewIds.iv_room_pic_14.
   */
  @NonNull
  public final NiceImageView ivRoomPic14;

  /**
   * The root layout, also exposed as the container.
   */
  @NonNull
  public final RelativeLayout llContainer;

  /**
   * The binding field for the view with ID ViewIds.ll_online_num.
   */
  @NonNull
  public final LinearLayout llOnlineNum;

  /**
   * The binding field for the view with ID ViewIds.ll_room_pics.
   */
  @NonNull
  public final LinearLayout llRoomPics;

  /**
   * The binding field for the view with ID ViewIds.tv_online_num.
   */
  @NonNull
  public final TextView tvOnlineNum;

  /**
   * The binding field for the view with ID ViewIds.tv_room_name.
   */
  @NonNull
  public final FontTextView tvRoomName;

  /**
   * The binding field for the view with ID ViewIds.tv_room_state.
   */
  @NonNull
  public final TextView tvRoomState;

  /**
   * The binding field for the view with ID ViewIds.tv_room_tag.
   */
  @NonNull
  public final TextView tvRoomTag;

  /**
   * Only reachable from bind, which guarantees that every argument was found and is non-null.
   * Field order here follows the view IDs, not the layout hierarchy.
   */
  private RecommendRoomItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView doorDynamic, @NonNull ImageView doorStatic,
      @NonNull ImageView ivDefaultRoomBg, @NonNull ImageView ivFootprint,
      @NonNull RelativeLayout ivLock, @NonNull ImageView ivRedTip,
      @NonNull NiceImageView ivRoomPic, @NonNull NiceImageView ivRoomPic1,
      @NonNull NiceImageView ivRoomPic11, @NonNull NiceImageView ivRoomPic12,
      @NonNull NiceImageView ivRoomPic13, @NonNull NiceImageView ivRoomPic14,
      @NonNull RelativeLayout llContainer, @NonNull LinearLayout llOnlineNum,
      @NonNull LinearLayout llRoomPics, @NonNull TextView tvOnlineNum,
      @NonNull FontTextView tvRoomName, @NonNull TextView tvRoomState,
      @NonNull TextView tvRoomTag) {
    this.rootView = rootView;
    this.doorDynamic = doorDynamic;
    this.doorStatic = doorStatic;
    this.ivDefaultRoomBg = ivDefaultRoomBg;
    this.ivFootprint = ivFootprint;
    this.ivLock = ivLock;
    this.ivRedTip = ivRedTip;
    this.ivRoomPic = ivRoomPic;
    this.ivRoomPic1 = ivRoomPic1;
    this.ivRoomPic11 = ivRoomPic11;
    this.ivRoomPic12 = ivRoomPic12;
    this.ivRoomPic13 = ivRoomPic13;
    this.ivRoomPic14 = ivRoomPic14;
    this.llContainer = llContainer;
    this.llOnlineNum = llOnlineNum;
    this.llRoomPics = llRoomPics;
    this.tvOnlineNum = tvOnlineNum;
    this.tvRoomName = tvRoomName;
    this.tvRoomState = tvRoomState;
    this.tvRoomTag = tvRoomTag;
  }

  /**
   * Returns the item root. In the one-argument inflate it is not yet attached to any parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and binds it.
   *
   * @param inflater the layout inflater to create the root view of the layout.
   * @return the new view binding.
   */
  @NonNull
  public static RecommendRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against when the
    // view is inflated.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view, optionally adds it to {@code parent}, and then binds it.
   *
   * @param inflater the layout inflater to create the root view of the layout.
   * @param parent the parent of the root view.
   * @param attachToParent {@code true} to add the view to {@code parent}; {@code false} otherwise.
   * @return the new view binding.
   */
  @NonNull
  public static RecommendRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, even when parent is given. This lets
    // parent supply layout parameters, and the view is then added by hand below. Because the
    // inflater's own return value is the new root itself, bind always receives the item root and
    // never the parent.
    View view = inflater.inflate(R.layout.item_voice_recommend_room_kuoquan, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, since parent is
    // only needed when attaching.
    if (attachToParent) {
      parent.addView(view);
    }
    return RecommendRoomItemBinding.bind(view);
  }

  /**
   * Binds an existing view hierarchy to a new instance of {@link RecommendRoomItemBinding}.
   *
   * @param rootView the root view of the hierarchy to bind.
   * @return the new view binding.
   */
  @NonNull
  public static RecommendRoomItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below must succeed before the constructor runs. The first one to come back null
    // breaks straight out of this block, and the rest are never searched. A successful bind always
    // returns from inside the block, so any code after it runs only on a miss.
    missingId: {
      // id is assigned before each lookup so that, when a break occurs, it names the view that was
      // missing rather than one searched earlier.
      id = R.id.door_dynamic;
      SVGAImageView doorDynamic = rootView.findViewById(id);
      if (doorDynamic == null) {
        break missingId;
      }

      id = R.id.door_static;
      ImageView doorStatic = rootView.findViewById(id);
      if (doorStatic == null) {
        break missingId;
      }

      id = R.id.iv_default_room_bg;
      ImageView ivDefaultRoomBg = rootView.findViewById(id);
      if (ivDefaultRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_footprint;
      ImageView ivFootprint = rootView.findViewById(id);
      if (ivFootprint == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      RelativeLayout ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_red_tip;
      ImageView ivRedTip = rootView.findViewById(id);
      if (ivRedTip == null) {
        break missingId;
      }

      id = R.id.iv_room_pic;
      NiceImageView ivRoomPic = rootView.findViewById(id);
      if (ivRoomPic == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_1;
      NiceImageView ivRoomPic1 = rootView.findViewById(id);
      if (ivRoomPic1 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_11;
      NiceImageView ivRoomPic11 = rootView.findViewById(id);
      if (ivRoomPic11 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_12;
      NiceImageView ivRoomPic12 = rootView.findViewById(id);
      if (ivRoomPic12 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_13;
      NiceImageView ivRoomPic13 = rootView.findViewById(id);
      if (ivRoomPic13 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_14;
      NiceImageView ivRoomPic14 = rootView.findViewById(id);
      if (ivRoomPic14 == null) {
        break missingId;
      }

      // The container is the root itself, not a child found by ID, so it has no null check. A root
      // that is not a RelativeLayout fails here with a ClassCastException, not with the
      // missing-view exception. The root is cast again at the constructor call, so getRoot and
      // llContainer refer to the same view.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.ll_online_num;
      LinearLayout llOnlineNum = rootView.findViewById(id);
      if (llOnlineNum == null) {
        break missingId;
      }

      id = R.id.ll_room_pics;
      LinearLayout llRoomPics = rootView.findViewById(id);
      if (llRoomPics == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      FontTextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_state;
      TextView tvRoomState = rootView.findViewById(id);
      if (tvRoomState == null) {
        break missingId;
      }

      id = R.id.tv_room_tag;
      TextView tvRoomTag = rootView.findViewById(id);
      if (tvRoomTag == null) {
        break missingId;
      }

      return new RecommendRoomItemBinding((RelativeLayout) rootView, doorDynamic, doorStatic,
          ivDefaultRoomBg, ivFootprint, ivLock, ivRedTip, ivRoomPic, ivRoomPic1, ivRoomPic11,
          ivRoomPic12, ivRoomPic13, ivRoomPic14, llContainer, llOnlineNum, llRoomPics, tvOnlineNum,
          tvRoomName, tvRoomState, tvRoomTag);
    }
    // getResourceName throws if id does not resolve to a resource in this view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break out of the labeled block, so id still holds the resource that
    // findViewById could not resolve. The thrown message names that resource, which makes a layout
    // and binding mismatch visible at the first bind instead of as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
