/*
 * Collects the views of a RelativeLayout-rooted layout: an image container, two gift pictures, a
 * stroke image, two frame tags, and name and count text. inflate creates the layout, optionally
 * attaches it, and defers to bind. bind looks up all eight children in a fixed order and builds
 * the binding only when every one is found; otherwise it throws, naming the first missing id. The
 * root is not one of the looked-up views and is only cast at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * A view binding for the layout item_lucydraw_result_gift.xml.
 */
public final class LucydrawResultGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flImgContainer;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final ImageView ivGiftPicReplace;

  @NonNull
  public final ImageView ivStroke;

  @NonNull
  public final FrameLayout tagOtherside;

  @NonNull
  public final FrameLayout tagPositive;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  private LucydrawResultGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImgContainer, @NonNull ImageView ivGiftPic,
      @NonNull ImageView ivGiftPicReplace, @NonNull ImageView ivStroke,
      @NonNull FrameLayout tagOtherside, @NonNull FrameLayout tagPositive,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum) {
    this.root = rootView;
    this.flImgContainer = flImgContainer;
    this.ivGiftPic = ivGiftPic;
    this.ivGiftPicReplace = ivGiftPicReplace;
    this.ivStroke = ivStroke;
    this.tagOtherside = tagOtherside;
    this.tagPositive = tagPositive;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LucydrawResultGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LucydrawResultGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params. The
    // root is added by hand only when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_lucydraw_result_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LucydrawResultGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and lands
    // on the error path with id still set to the id that failed. Lookup order therefore decides
    // which id is reported when several are absent. For example, if both iv_stroke and tv_gift_num
    // are missing, iv_stroke is named.
    missingId: {
      id = R.id.fl_img_container;
      FrameLayout flImgContainer = rootView.findViewById(R.id.fl_img_container);
      if (flImgContainer == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = rootView.findViewById(R.id.iv_gift_pic);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic_replace;
      ImageView ivGiftPicReplace = rootView.findViewById(R.id.iv_gift_pic_replace);
      if (ivGiftPicReplace == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      ImageView ivStroke = rootView.findViewById(R.id.iv_stroke);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.tag_otherside;
      FrameLayout tagOtherside = rootView.findViewById(R.id.tag_otherside);
      if (tagOtherside == null) {
        break missingId;
      }

      id = R.id.tag_positive;
      FrameLayout tagPositive = rootView.findViewById(R.id.tag_positive);
      if (tagPositive == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(R.id.tv_gift_name);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(R.id.tv_gift_num);
      if (tvGiftNum == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // shows up as ClassCastException only when every child exists.
      return new LucydrawResultGiftBinding((RelativeLayout) rootView, flImgContainer, ivGiftPic,
          ivGiftPicReplace, ivStroke, tagOtherside, tagPositive, tvGiftName, tvGiftNum);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
