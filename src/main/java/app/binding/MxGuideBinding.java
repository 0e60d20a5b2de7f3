/*
 * Gives typed access to the views of the dialog_mx_guide layout, so callers can reach its sixteen
 * child views without looking them up by ID each time. The inflate overloads build the view tree
 * without attaching it, optionally add it to a parent, and then hand the root to bind. bind looks
 * up each required ID in a fixed order and either builds an instance or throws for the first view
 * it cannot find. The private constructor only stores references, so every field of a returned
 * instance is final and non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NoScrollViewPager;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import org.libpag.PAGView;

/**
 * A view binding class for the layout R.layout.dialog_mx_guide
 */
public final class MxGuideBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Each public view field is assigned once, from the lookup in bind with the matching ID, and
   * keeps that reference for the life of the binding.
   */
  @NonNull
  public final FrameLayout flMxMatch;

  @NonNull
  public final FrameLayout flNewUserReward;

  @NonNull
  public final ImageView ivBgAlpha;

  @NonNull
  public final ImageView ivHaloLeft;

  @NonNull
  public final ImageView ivHaloRight;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivNewUserTitle;

  @NonNull
  public final LinearLayout llMxGuide;

  /**
   * Holds a view type from the PAG animation library, so this field is exposed as PAGView rather
   * than a plain View.
   */
  @NonNull
  public final PAGView pagUserPic;

  /**
   * Holds a view type from the SVGA player library, so this field is exposed as SVGAImageView.
   */
  @NonNull
  public final SVGAImageView svgaViewMatch;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final FontTextView tvMatchDesc;

  @NonNull
  public final TextView tvNewUserTag;

  @NonNull
  public final TextView tvNewUserTree;

  @NonNull
  public final FontTextView tvProgress;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind, which passes it only non-null
   * views.
   */
  private MxGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMxMatch, @NonNull FrameLayout flNewUserReward,
      @NonNull ImageView ivBgAlpha, @NonNull ImageView ivHaloLeft,
      @NonNull ImageView ivHaloRight, @NonNull ImageView ivNewUser,
      @NonNull ImageView ivNewUserTitle, @NonNull LinearLayout llMxGuide,
      @NonNull PAGView pagUserPic, @NonNull SVGAImageView svgaViewMatch,
      @NonNull TextView tvKnow, @NonNull FontTextView tvMatchDesc,
      @NonNull TextView tvNewUserTag, @NonNull TextView tvNewUserTree,
      @NonNull FontTextView tvProgress, @NonNull NoScrollViewPager viewPager) {
    this.root = rootView;
    this.flMxMatch = flMxMatch;
    this.flNewUserReward = flNewUserReward;
    this.ivBgAlpha = ivBgAlpha;
    this.ivHaloLeft = ivHaloLeft;
    this.ivHaloRight = ivHaloRight;
    this.ivNewUser = ivNewUser;
    this.ivNewUserTitle = ivNewUserTitle;
    this.llMxGuide = llMxGuide;
    this.pagUserPic = pagUserPic;
    this.svgaViewMatch = svgaViewMatch;
    this.tvKnow = tvKnow;
    this.tvMatchDesc = tvMatchDesc;
    this.tvNewUserTag = tvNewUserTag;
    this.tvNewUserTree = tvNewUserTree;
    this.tvProgress = tvProgress;
    this.viewPager = viewPager;
  }

  /**
   * Bind a raw view to a new instance of {@link MxGuideBinding}.
   * <p>
   * The bound view must contain all matching views defined by the associated layout resource file.
   *
   * @param rootView The view to bind for this access layer
   * @return A bound instance of this access layer
   */
  @NonNull
  public static MxGuideBinding bind(@NonNull View rootView) {
    // id keeps the ID being searched, so that after a break the error path can name exactly the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Only a run in
    // which all sixteen lookups succeed reaches the return statement.
    missingId: {
      // Lookups run in declaration order and stop at the first failure. For example, if both
      // fl_mx_match and view_pager are absent, the exception names fl_mx_match.
      id = R.id.fl_mx_match;
      FrameLayout flMxMatch = rootView.findViewById(id);
      if (flMxMatch == null) {
        break missingId;
      }

      id = R.id.fl_new_user_reward;
      FrameLayout flNewUserReward = rootView.findViewById(id);
      if (flNewUserReward == null) {
        break missingId;
      }

      id = R.id.iv_bg_alpha;
      ImageView ivBgAlpha = rootView.findViewById(id);
      if (ivBgAlpha == null) {
        break missingId;
      }

      id = R.id.iv_halo_left;
      ImageView ivHaloLeft = rootView.findViewById(id);
      if (ivHaloLeft == null) {
        break missingId;
      }

      id = R.id.iv_halo_right;
      ImageView ivHaloRight = rootView.findViewById(id);
      if (ivHaloRight == null) {
        break missingId;
      }

      id = R.id.iv_new_user;
      ImageView ivNewUser = rootView.findViewById(id);
      if (ivNewUser == null) {
        break missingId;
      }

      id = R.id.iv_new_user_title;
      ImageView ivNewUserTitle = rootView.findViewById(id);
      if (ivNewUserTitle == null) {
        break missingId;
      }

      id = R.id.ll_mx_guide;
      LinearLayout llMxGuide = rootView.findViewById(id);
      if (llMxGuide == null) {
        break missingId;
      }

      id = R.id.pag_user_pic;
      // findViewById's generic result is cast by this assignment, so a view with this ID but a
      // different type fails with ClassCastException, not the missing-view error.
      PAGView pagUserPic = rootView.findViewById(id);
      if (pagUserPic == null) {
        break missingId;
      }

      id = R.id.svga_view_match;
      SVGAImageView svgaViewMatch = rootView.findViewById(id);
      if (svgaViewMatch == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_match_desc;
      FontTextView tvMatchDesc = rootView.findViewById(id);
      if (tvMatchDesc == null) {
        break missingId;
      }

      id = R.id.tv_new_user_tag;
      TextView tvNewUserTag = rootView.findViewById(id);
      if (tvNewUserTag == null) {
        break missingId;
      }

      id = R.id.tv_new_user_tree;
      TextView tvNewUserTree = rootView.findViewById(id);
      if (tvNewUserTree == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      FontTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so passing a root of another type throws
      // ClassCastException even after all child lookups have succeeded.
      return new MxGuideBinding((FrameLayout) rootView, flMxMatch, flNewUserReward, ivBgAlpha,
          ivHaloLeft, ivHaloRight, ivNewUser, ivNewUserTitle, llMxGuide, pagUserPic, svgaViewMatch,
          tvKnow, tvMatchDesc, tvNewUserTag, tvNewUserTree, tvProgress, viewPager);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  /**
   * Inflate the layout and bind it to a new instance of {@link MxGuideBinding}.
   */
  @NonNull
  public static MxGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout, optionally attach it to the parent, and bind it to a new instance of
   * {@link MxGuideBinding}.
   */
  @NonNull
  public static MxGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // here would make inflate return the parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_mx_guide, parent, false);
    if (attachToParent) {
      // A caller that passes true must also supply a non-null parent, since addView is called on
      // it directly.
      parent.addView(root);
    }
    // bind receives the layout's own root, so its FrameLayout cast applies to the inflated
    // dialog_mx_guide root.
    return bind(root);
  }
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received, not a fresh lookup.
    return root;
  }
}
