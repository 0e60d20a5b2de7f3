/*
 * Hosts a user's detail page. It reads the target user id, page type and apply type from the
 * launch extras, forces the default page type when the target is the signed-in user, and adds the
 * fragment built by the current vest into the container. Without a session user it shows an error
 * toast and closes before reading any extras.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.binding.ActivityUserDetailBinding;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.util2.ToastUtil;
import app.vest.VestManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

public class UserDetailActivity extends BaseActivity<ActivityUserDetailBinding> {

    public static final String KEY_USER_ID = "DATA_USER_ID";
    public static final String KEY_PAGE_TYPE = "DATA_PAGE_TYPE";
    public static final String KEY_APPLY_TYPE = "DATA_APPLY_TYPE";

    public static final int DEFAULT_PAGE_TYPE = 11535;
    public static final int PAGE_TYPE_ALTERNATE = 11536;

    private String userId;
    private int pageType;
    private int applyType;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        if (UserSession.getInstance().getUser() == null) {
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }
        String selfId = String.valueOf(UserSession.getInstance().getUser().userId);
        if (pageHelper.getExtras() != null) {
            pageType = pageHelper.getExtras().getInt(KEY_PAGE_TYPE, DEFAULT_PAGE_TYPE);
            userId = pageHelper.getExtras().getString(KEY_USER_ID);
            applyType = pageHelper.getExtras().getInt(KEY_APPLY_TYPE, 1);
        } else {
            // Without extras the target is the signed-in user, and applyType keeps its field
            // default of 0 rather than the extras default of 1.
            pageType = DEFAULT_PAGE_TYPE;
            userId = selfId;
        }
        // Viewing one's own id always uses DEFAULT_PAGE_TYPE, whatever was passed; a missing
        // KEY_USER_ID leaves userId null, which never matches.
        if (selfId.equals(userId)) {
            pageType = DEFAULT_PAGE_TYPE;
        }
        BaseFragment detailFragment = VestManager.getInstance().getVest().createApplyPage(pageType, userId, applyType);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, detailFragment).commit();
    }

    @Override
    public ActivityUserDetailBinding createBinding() {
        return ActivityUserDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }
}
