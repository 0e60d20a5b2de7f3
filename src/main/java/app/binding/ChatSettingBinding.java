/*
 * Turns an inflated chat settings layout, whose root is a LinearLayout, into one object holding
 * typed references to twenty views found by id. Both inflate overloads end in bind, which runs
 * each findViewById once. It either returns a fully filled instance or throws, naming the first id
 * it could not find. After that the instance does no lookups of its own: it only hands out the
 * stored references, and getRoot gives the view to attach to a window or parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.userCenter.view.UserInfoExtraView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class ChatSettingBinding implements ViewBinding {
  /**
   * Not public, so callers reach it through getRoot; bind supplies the same view it searched, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserPicView userPicView;

  @NonNull
  public final SexImageView sexImageView;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout userTitleLayout;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView addBlackText;

  @NonNull
  public final TextView addDepthFriendText;

  @NonNull
  public final TextView deleteFriendText;

  @NonNull
  public final TextView deleteHistoryText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final UserNameView nameView;

  @NonNull
  public final TextView relieveDepthFriendText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final UserInfoExtraView userInfoExtraView;

  @NonNull
  public final TextView userTitleText;

  @NonNull
  public final View addDepthFriendLine;

  @NonNull
  public final View depthFriendLine;

  @NonNull
  public final View relieveDepthFriendLine;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   * Eight parameters are declared TextView and three are plain View, so swapping two of one type
   * at the call site would still compile but wire the wrong view to a field.
   */
  private ChatSettingBinding(@NonNull LinearLayout rootView, @NonNull UserPicView ivPic,
      @NonNull SexImageView ivSex, @NonNull LinearLayout llRemark, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llUserTitle, @NonNull RelativeLayout rlUserInfo,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvAddBlack, @NonNull TextView tvAddDepthFriend,
      @NonNull TextView tvDeleteFriend, @NonNull TextView tvDeleteHistory, @NonNull TextView tvId,
      @NonNull UserNameView tvName, @NonNull TextView tvRelieveDepthFriend,
      @NonNull TextView tvRemark, @NonNull UserInfoExtraView tvUserInfoExtra,
      @NonNull TextView tvUserTitle, @NonNull View viewAddDepthFriendLine,
      @NonNull View viewDepthFriendLine, @NonNull View viewRelieveDepthFriendLine) {
    this.rootView = rootView;
    this.userPicView = ivPic;
    this.sexImageView = ivSex;
    this.remarkLayout = llRemark;
    this.reportLayout = llReport;
    this.userTitleLayout = llUserTitle;
    this.userInfoLayout = rlUserInfo;
    this.toolbar = toolbar;
    this.addBlackText = tvAddBlack;
    this.addDepthFriendText = tvAddDepthFriend;
    this.deleteFriendText = tvDeleteFriend;
    this.deleteHistoryText = tvDeleteHistory;
    this.idText = tvId;
    this.nameView = tvName;
    this.relieveDepthFriendText = tvRelieveDepthFriend;
    this.remarkText = tvRemark;
    this.userInfoExtraView = tvUserInfoExtra;
    this.userTitleText = tvUserTitle;
    this.addDepthFriendLine = viewAddDepthFriendLine;
    this.depthFriendLine = viewDepthFriendLine;
    this.relieveDepthFriendLine = viewRelieveDepthFriendLine;
  }

  /**
   * Returns the view bind was given, which is the top of the inflated layout rather than any
   * looked-up child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a container's layout params
   * and left unattached.
   */
  @NonNull
  public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here. The
    // root is added separately by addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSettingBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id whose lookup returned null.
    int id;
    // Labeled block: each failed lookup breaks to the exception after it, and only the return at
    // its end leaves normally.
    missingId: {
      id = R.id.iv_pic;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view under this id has another class, so only absence reaches the null check.
      UserPicView ivPic = (UserPicView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = (SexImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = (LinearLayout) rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = (LinearLayout) rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_user_title;
      LinearLayout llUserTitle = (LinearLayout) rootView.findViewById(id);
      if (llUserTitle == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_black;
      TextView tvAddBlack = (TextView) rootView.findViewById(id);
      if (tvAddBlack == null) {
        break missingId;
      }

      id = R.id.tv_add_depth_friend;
      TextView tvAddDepthFriend = (TextView) rootView.findViewById(id);
      if (tvAddDepthFriend == null) {
        break missingId;
      }

      id = R.id.tv_delete_friend;
      TextView tvDeleteFriend = (TextView) rootView.findViewById(id);
      if (tvDeleteFriend == null) {
        break missingId;
      }

      id = R.id.tv_delete_history;
      TextView tvDeleteHistory = (TextView) rootView.findViewById(id);
      if (tvDeleteHistory == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      UserNameView tvName = (UserNameView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relieve_depth_friend;
      TextView tvRelieveDepthFriend = (TextView) rootView.findViewById(id);
      if (tvRelieveDepthFriend == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = (UserInfoExtraView) rootView.findViewById(id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView tvUserTitle = (TextView) rootView.findViewById(id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = R.id.view_add_depth_friend_line;
      View viewAddDepthFriendLine = rootView.findViewById(id);
      if (viewAddDepthFriendLine == null) {
        break missingId;
      }

      id = R.id.view_depth_friend_line;
      View viewDepthFriendLine = rootView.findViewById(id);
      if (viewDepthFriendLine == null) {
        break missingId;
      }

      id = R.id.view_relieve_depth_friend_line;
      View viewRelieveDepthFriendLine = rootView.findViewById(id);
      if (viewRelieveDepthFriendLine == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups pass, so a missing id is reported ahead of
      // a root of the wrong class.
      return new ChatSettingBinding((LinearLayout) rootView, ivPic, ivSex, llRemark, llReport,
          llUserTitle, rlUserInfo, toolbar, tvAddBlack, tvAddDepthFriend, tvDeleteFriend,
          tvDeleteHistory, tvId, tvName, tvRelieveDepthFriend, tvRemark, tvUserInfoExtra,
          tvUserTitle, viewAddDepthFriendLine, viewDepthFriendLine, viewRelieveDepthFriendLine);
    }
    // Converts the stored id to its full resource name. Lookups stop at the first failure, so if
    // iv_pic and tv_remark were both absent the message would name iv_pic only.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so catch blocks that only test the type cannot tell it
    // from other null errors; the text after the prefix is what identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
