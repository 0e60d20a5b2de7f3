/*
 * Wraps the dialog_gift_detail layout in an object that exposes its two arrow image views, a PAG
 * animation view, a ParentViewPager and the root container. inflate builds the tree and hands it
 * to bind. bind resolves each child by id in a fixed order and either constructs the holder or
 * throws for the first missing id. The root is exposed twice, through getRoot and through
 * contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.giftDetail.ParentViewPager;

import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GiftDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lastButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ParentViewPager viewPager;

  private GiftDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivNext, @NonNull PAGView pagView, @NonNull RelativeLayout rlRootView,
      @NonNull ParentViewPager viewPager) {
    this.rootView = rootView;
    this.lastButton = ivLast;
    this.nextButton = ivNext;
    this.pagView = pagView;
    // contentLayout is not a separate child: bind passes the root for both rootView and this
    // field, so they are the same object.
    this.contentLayout = rlRootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so that bind always sees the inflated root itself, not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_gift_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_last;
      ImageView lastButton = rootView.findViewById(id);
      if (lastButton == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      // The content layout is not looked up; the root itself is reused. If the layout's root is
      // not a RelativeLayout, this cast throws ClassCastException before view_pager is searched.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.view_pager;
      ParentViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new GiftDetailBinding((RelativeLayout) rootView, lastButton, nextButton, pagView,
          rlRootView, viewPager);
    }
    // id still holds the lookup that failed. For example, a missing pag_view is reported and
    // view_pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
