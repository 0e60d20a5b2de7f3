/*
 * Binds an item layout made of a headgear icon, name, fragment count, tag and exchange text inside
 * a FrameLayout root. inflate creates the tree and hands it to bind. bind casts the root, then
 * looks up six children in a fixed order. It returns a binding only when every child is found;
 * otherwise it throws NullPointerException naming the first ID that was missing. The root is
 * exposed both through getRoot and as container.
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

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class IntegralItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView headgearIcon;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView fragmentNum;

  @NonNull
  public final FontTextView headgearName;

  private IntegralItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivHeadgearIcon, @NonNull LinearLayout llFragment,
      @NonNull ImageView tlvTag, @NonNull TextView tvExchange, @NonNull TextView tvFragmentNum,
      @NonNull FontTextView tvHeadgearName) {
    this.rootView = rootView;
    this.container = flContainer;
    this.headgearIcon = ivHeadgearIcon;
    this.fragmentLayout = llFragment;
    this.tag = tlvTag;
    this.exchangeText = tvExchange;
    this.fragmentNum = tvFragmentNum;
    this.headgearName = tvHeadgearName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it; addView below attaches
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as container, so it needs no lookup. Because this cast runs before any
      // lookup, a root of the wrong type fails with ClassCastException rather than a missing-view
      // message.
      FrameLayout flContainer = (FrameLayout) rootView;

      // id is set before every lookup so the error path can name the view that failed.
      id = R.id.iv_headgear_icon;
      ImageView ivHeadgearIcon = (ImageView) rootView.findViewById(id);
      if (ivHeadgearIcon == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout llFragment = (LinearLayout) rootView.findViewById(id);
      if (llFragment == null) {
        break missingId;
      }

      id = R.id.tlv_tag;
      ImageView tlvTag = (ImageView) rootView.findViewById(id);
      if (tlvTag == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = (TextView) rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      TextView tvFragmentNum = (TextView) rootView.findViewById(id);
      if (tvFragmentNum == null) {
        break missingId;
      }

      id = R.id.tv_headgear_name;
      FontTextView tvHeadgearName = (FontTextView) rootView.findViewById(id);
      if (tvHeadgearName == null) {
        break missingId;
      }

      return new IntegralItemBinding((FrameLayout) rootView, flContainer, ivHeadgearIcon,
          llFragment, tlvTag, tvExchange, tvFragmentNum, tvHeadgearName);
    }
    // id holds the last ID tried. If tv_exchange is absent, the message names tv_exchange, and the
    // lookups for tv_fragment_num and tv_headgear_name are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
