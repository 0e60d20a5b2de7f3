/*
 * Gives typed access to the thirteen required child views of item_active_layout under a
 * LinearLayout root. These include TextViews for counts, time and state, a ConstraintLayout, the
 * project's ActiveImageLayout, two ImageViews, a LottieAnimationView and a plain spacer View. Each
 * inflate overload builds the tree and delegates to bind. bind resolves each ID in declaration
 * order and throws on the first one that is absent, so a binding exists only when every one of the
 * thirteen views was found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.ActiveImageLayout;

public final class ItemActiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout may use a TextView or any subclass such as Button under
   * btn_view_total.
   */
  @NonNull
  public final TextView viewTotalButton;

  @NonNull
  public final ConstraintLayout praiseLayout;

  @NonNull
  public final ActiveImageLayout activeImageLayout;

  @NonNull
  public final ImageView praiseImage;

  @NonNull
  public final ImageView operationMenuIcon;

  /**
   * Comes from the Lottie library; the view carrying lottieAnim must be a LottieAnimationView for
   * the cast in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * Typed as plain View, so bind looks up the space ID without any cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView thumbsUpText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView verifyStateText;

  @NonNull
  public final TextView viewNumText;

  /**
   * Seven of the fourteen parameters are TextViews, and several of them sit next to each other, so
   * reordering arguments in bind would compile but bind, for example, tvTime into thumbsUpText.
   */
  private ItemActiveLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnViewTotal,
      @NonNull ConstraintLayout clPraise, @NonNull ActiveImageLayout imageLayout,
      @NonNull ImageView imagePraise, @NonNull ImageView ivOperationMenu,
      @NonNull LottieAnimationView lottieAnim, @NonNull View space, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvThumbsUp, @NonNull TextView tvTime,
      @NonNull TextView tvVerifyState, @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.viewTotalButton = btnViewTotal;
    this.praiseLayout = clPraise;
    this.activeImageLayout = imageLayout;
    this.praiseImage = imagePraise;
    this.operationMenuIcon = ivOperationMenu;
    this.lottieAnimation = lottieAnim;
    this.spaceView = space;
    this.commentText = tvComment;
    this.contentText = tvContent;
    this.thumbsUpText = tvThumbsUp;
    this.timeText = tvTime;
    this.verifyStateText = tvVerifyState;
    this.viewNumText = tvViewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without being attached here; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_active_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // id holds the ID of the lookup in progress when a break exits this block. For example, if
    // tv_comment is found but tv_content is missing, id equals R.id.tv_content and the exception
    // names that resource.
    missingId: {
      id = R.id.btn_view_total;
      TextView btnViewTotal = (TextView) rootView.findViewById(id);
      if (btnViewTotal == null) {
        break missingId;
      }

      id = R.id.cl_praise;
      ConstraintLayout clPraise = (ConstraintLayout) rootView.findViewById(id);
      if (clPraise == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ActiveImageLayout imageLayout = (ActiveImageLayout) rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_praise;
      ImageView imagePraise = (ImageView) rootView.findViewById(id);
      if (imagePraise == null) {
        break missingId;
      }

      id = R.id.iv_operation_menu;
      ImageView ivOperationMenu = (ImageView) rootView.findViewById(id);
      if (ivOperationMenu == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.space;
      // No cast is applied, so this lookup fails only when the space ID is absent from the tree.
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_thumbs_up;
      TextView tvThumbsUp = (TextView) rootView.findViewById(id);
      if (tvThumbsUp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_verify_state;
      TextView tvVerifyState = (TextView) rootView.findViewById(id);
      if (tvVerifyState == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = (TextView) rootView.findViewById(id);
      if (tvViewNum == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind receives a root of another class,
      // even after all thirteen lookups succeed.
      return new ItemActiveLayoutBinding((LinearLayout) rootView, btnViewTotal, clPraise,
          imageLayout, imagePraise, ivOperationMenu, lottieAnim, space, tvComment, tvContent,
          tvThumbsUp, tvTime, tvVerifyState, tvViewNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
