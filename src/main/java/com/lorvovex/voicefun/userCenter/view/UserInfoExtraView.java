/*
 * A text view that shows a user's extra details. Every public setter turns its input into a
 * UserInfo and ends in bindUserInfo, which gives the view and the user to the current vest's
 * bindAgeAndCity. That call fills in the text and decides the format.
 */
package com.lorvovex.voicefun.userCenter.view;

import app.vest.VestManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserInfoExtraView extends AppCompatTextView {
    public UserInfoExtraView(@NonNull Context context) {
        super(context);
    }

    public void setSelfUserInfoExtra() {
        // Builds the UserInfo for the signed-in user and binds it with the company flag set.
        setUserInfoExtra(UserInfo.buildSelf());
    }

    public void bindUserInfo(UserInfo user, boolean isNeedCompany) {
        // The text view sets nothing itself; all content comes from the vest that VestManager
        // returns at the time of the call.
        VestManager.getInstance().getVest().bindAgeAndCity(this, user, isNeedCompany);
    }

    public void setUserInfoExtra(UserDetailBean info) {
        setUserInfoExtra(UserInfo.buildUserDetail(info));
    }

    public UserInfoExtraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserInfoExtra(UserInfo info) {
        // The UserInfo overloads always pass true for the company flag; only a direct call to
        // bindUserInfo can pass false.
        bindUserInfo(info, true);
    }

    public UserInfoExtraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
