/*
 * Exposes the six required children of the item_slide_first layout, a LinearLayout root, as final
 * typed fields. Both inflate overloads inflate the layout, attach it to the parent only when
 * asked, and hand it to bind. bind finds each child in a fixed order and records the ID it is
 * looking for, so the first missing one can be reported. It builds the instance only when every
 * lookup succeeds.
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
import com.lorvovex.voicefun.common.views.font.FontTextView;
import androidx.viewbinding.ViewBinding;

public final class SlideFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView headgearIcon;

  /**
   * Typed as FontTextView rather than TextView, so the view under tv_good_day must be a
   * FontTextView or binding fails with ClassCastException.
   */
  @NonNull
  public final FontTextView goodDay;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsType;

  @NonNull
  public final TextView headgearCount;

  /**
   * Private; bind is the only caller. bind passes children already checked for null, which matches
   * each field's NonNull annotation.
   */
  private SlideFirstBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout idRlContent,
      @NonNull ImageView ivHeadgearIcon, @NonNull FontTextView tvGoodDay,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsType,
      @NonNull TextView tvHeadgearCount) {
    this.root = rootView;
    this.contentLayout = idRlContent;
    this.headgearIcon = ivHeadgearIcon;
    this.goodDay = tvGoodDay;
    this.goodsName = tvGoodsName;
    this.goodsType = tvGoodsType;
    this.headgearCount = tvHeadgearCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SlideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. Attaching is done by addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_slide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideFirstBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run from id_rl_content to tv_headgear_count. If, say, iv_headgear_icon and
      // tv_goods_type are both absent, the break after iv_headgear_icon reports that one, and the
      // later lookups never run.
      id = R.id.id_rl_content;
      RelativeLayout idRlContent = rootView.findViewById(R.id.id_rl_content);
      if (idRlContent == null) {
        break missingId;
      }

      id = R.id.iv_headgear_icon;
      ImageView ivHeadgearIcon = rootView.findViewById(R.id.iv_headgear_icon);
      if (ivHeadgearIcon == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = rootView.findViewById(R.id.tv_good_day);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = rootView.findViewById(R.id.tv_goods_type);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_headgear_count;
      TextView tvHeadgearCount = rootView.findViewById(R.id.tv_headgear_count);
      if (tvHeadgearCount == null) {
        break missingId;
      }

      return new SlideFirstBinding((LinearLayout) rootView, idRlContent, ivHeadgearIcon, tvGoodDay,
          tvGoodsName, tvGoodsType, tvHeadgearCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
