/*
 * Holds typed references for an item layout with a LinearLayout root: a NiceImageView picture, a
 * sex icon, a FontTextView name and a plain view field, leftView. inflate loads the layout and
 * hands its root to bind, which looks up the four views by id in order and throws naming the first
 * one absent. The instance then only returns what it stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class VoiceRecommendChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView userInfoImage;

  @NonNull
  public final SexImageView userInfoSexImage;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final View leftView;

  private VoiceRecommendChatBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView ivUserInfo, @NonNull SexImageView ivUserInfoSex,
      @NonNull FontTextView tvName, @NonNull View viewLeft) {
    this.rootView = rootView;
    this.userInfoImage = ivUserInfo;
    this.userInfoSexImage = ivUserInfoSex;
    this.nameText = tvName;
    this.leftView = viewLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecommendChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecommendChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_voice_recommend_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecommendChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_user_info;
      NiceImageView ivUserInfo = (NiceImageView) rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_user_info_sex;
      SexImageView ivUserInfoSex = (SexImageView) rootView.findViewById(id);
      if (ivUserInfoSex == null) {
        break missingId;
      }

      // R.id.tv_name is read as a FontTextView here, while the chat settings binding casts the
      // same id to UserNameView. findViewById only searches this rootView, so each layout decides
      // the class.
      id = R.id.tv_name;
      FontTextView tvName = (FontTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_left;
      // No cast is needed because the field is a plain View, so only absence can fail this step.
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      return new VoiceRecommendChatBinding((LinearLayout) rootView, ivUserInfo, ivUserInfoSex,
          tvName, viewLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
