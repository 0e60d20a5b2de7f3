/*
 * Shows a user's round head picture with overlays: headgear, a border colored by sex, a new-user
 * badge, ban and logout icons, an under-review tag and a mask caption. One size attribute fixes
 * the picture size and the new-user badge size, and picSize also sets the size asked for when
 * loading the image URL. The setPic variants reset or set the overlays and then load the picture.
 * The dynamic variants play animated headgear and badge, while the static ones show still images.
 * A per-user preference can suppress headgear, but only when the chat handler reports system
 * permission.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewUserPicBinding;
import app.chat.handler.ChatHandlerHolder;
import app.manager.GoodsManager;
import app.session2.UserSession;
import image.ImageUrlUtils;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.vest.VestManager;

public class UserPicView extends FrameLayout {

    /**
     * Edge length of the picture, two thirds of the size attribute. It stays 0 when the attribute
     * is absent, and that 0 is passed on to the compressed-URL request.
     */
    private int picSize;

    private ViewUserPicBinding binding;
    private static final float HEAD_SCALE = 2 / 3f;
    private static final float BADGE_SCALE = 0.37f;

    public UserPicView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    // 开关打开时头像不显示头饰
    private boolean isHeadPortraitOpen() {
        if (!ChatHandlerHolder.getInstance().getHandler().hasSystemPermission()) {
            return false;
        }
        return AppPrefs.getInstance().getBoolean(getHeadPortraitOpenKey());
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        binding = ViewUserPicBinding.inflate(LayoutInflater.from(context), this, true);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserPicView, 0, 0);
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);
                // Index 7 is read as the overall view size, index 1 as the border width and index
                // 0 as the border color. Other indices are ignored. Example: a size of 90px gives
                // a 60px picture and a 33px new-user badge with a 6px right margin.
                if (attr == 7) {
                    float size = a.getDimension(attr, 0);

                    // The same params object is given to all five picture-sized layers, so they
                    // stay centered and the same size as the picture.
                    FrameLayout.LayoutParams oldLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    picSize = (int) (size * HEAD_SCALE);
                    oldLayoutParams.width = picSize;
                    oldLayoutParams.height = picSize;
                    oldLayoutParams.gravity = Gravity.CENTER;

                    binding.userPicView.setLayoutParams(oldLayoutParams);
                    binding.banStateIcon.setLayoutParams(oldLayoutParams);
                    binding.picChecking.setLayoutParams(oldLayoutParams);
                    binding.maskDesc.setLayoutParams(oldLayoutParams);
                    binding.logoutStateIcon.setLayoutParams(oldLayoutParams);

                    FrameLayout.LayoutParams newUserParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    int newUserSize = (int) (size * BADGE_SCALE);
                    newUserParams.width = newUserSize;
                    newUserParams.height = newUserSize;
                    newUserParams.gravity = Gravity.END;
                    newUserParams.rightMargin = newUserSize / 5;
                    binding.animViewNewUser.setLayoutParams(newUserParams);
                } else if (attr == 1) {
                    binding.userPicView.setBorderWidth(a.getDimensionPixelSize(attr, 0));
                } else if (attr == 0) {
                    binding.userPicView.setBorderColor(a.getColor(attr, Color.BLACK));
                }
            }
            a.recycle();
        }
    }

    private void applyHeadgear(int headgear, int sex) {
        // Headgear 0 means none, and then the sex border is applied. When headgear is worn, the
        // border is reset as for sex 0 and the goods item is looked up to play its headgear.
        if (headgear == 0) {
            binding.animViewHeadgear.hide();
            setSexBorder(sex);
        } else {
            setSexBorder(0);
            setDynamicHeadgear(GoodsManager.getInstance().getGoodsByIdAnyType(headgear));
        }
    }

    private void setNewUserState(boolean isNew, boolean isStatic) {
        if (isNew) {
            binding.animViewNewUser.setVisibility(VISIBLE);
            if (isStatic) {
                binding.animViewNewUser.showImage(R.mipmap.ic_new_user_headgear);
            } else {
                // The animated badge plays a packaged PAG asset; the static path shows a mipmap
                // instead.
                binding.animViewNewUser.showPagAsset("new_user_tree.pag", 0);
            }
        } else {
            binding.animViewNewUser.hide();
        }
    }

    public static String getHeadPortraitOpenKey() {
        // The key includes the signed-in user's id, so each account on the device has its own
        // headgear switch. It needs a user in the session when called.
        return "HEAD_PORTRAIT_OPEN" + UserSession.getInstance().getUser().userId;
    }

    /**
     * 注销的用户图标
     */
    private void setLogOutState(int banState) {
        // Only banState 3 shows the logout icon; every other value hides it but still takes up its
        // space (INVISIBLE).
        binding.logoutStateIcon.setVisibility(banState == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    private void setSexBorder(int sex) {
        // The border color is chosen only when the vest allows sex borders: 1 and 2 get their own
        // colors, and any other value leaves the current color as it is.
        if (VestManager.getInstance().getVest().isShowSexBorder()) {
            switch (sex) {
                case 1:
                    binding.userPicView.setBorderColor(AppUtils.getColor2(R.color.c_45eaff));
                    break;
                case 2:
                    binding.userPicView.setBorderColor(AppUtils.getColor2(R.color.c_ff3dc8));
                    break;
                default:
                    break;
            }
            binding.userPicView.setBorderWidth(0);
        } else {
            binding.userPicView.setBorderWidth(0);
        }
    }

    public void stopAnimation() {
        binding.picChecking.hide();
    }

    /**
     * Hides the headgear, ban, review and caption layers, but leaves the logout icon as it is. It
     * always uses the animated new-user badge.
     */
    public void setPicUrl(String userPicUrl, boolean showNewUser) {
        binding.animViewHeadgear.setVisibility(View.GONE);
        binding.banStateIcon.setVisibility(View.GONE);
        binding.picChecking.setVisibility(View.GONE);
        binding.maskDesc.setVisibility(View.GONE);
        setNewUserState(showNewUser, false);

        Context context = getContext();
        OvalImageView userPicView = binding.userPicView;
        String compressUrl = ImageUrlUtils.getCompressUrl(userPicUrl, picSize, picSize, 50);
        ImageUtils.displayUrlCtx(context, userPicView, compressUrl, R.mipmap.ic_pic_default_oval);
    }

    public void setPicWithDefault(String userPicUrl, int banState, int headgear, int sex, int defaultPic, boolean showNewUser) {
        // When the switch is on, the headgear is cleared, and the sex border then applies as for a
        // user without headgear.
        if (isHeadPortraitOpen()) {
            headgear = 0;
        }
        applyHeadgear(headgear, sex);
        setNewUserState(showNewUser, false);

        try {
            Context context = getContext();
            OvalImageView userPicView = binding.userPicView;
            String compressUrl = ImageUrlUtils.getCompressUrl(userPicUrl, picSize, picSize, 50);
            ImageUtils.displayUrlCtx(context, userPicView, compressUrl, defaultPic);
        } catch (IllegalArgumentException e) {
            LogUtil.log("页面已经被销毁");
        }

        setBanState(banState);
        setLogOutState(banState);
    }

    public void setPicWithSex(String userPicUrl, int banState, int headgear, int sex, boolean showNewUser) {
        setPicWithDefault(userPicUrl, banState, headgear, sex, R.mipmap.ic_pic_default_oval, showNewUser);
    }

    public void setPicNoSex(String userPicUrl, int banState, int headgear, boolean showNewUser) {
        // Checks the headgear switch here as well; setPicWithDefault checks it again, so the
        // result is the same either way.
        setPicWithSex(userPicUrl, banState, isHeadPortraitOpen() ? 0 : headgear, 0, showNewUser);
    }

    /**
     * Shows the headgear's icon and the new-user badge as still images, and does not check the
     * headgear switch.
     */
    public void setPicStatic(String userPicUrl, int banState, int headgear, int sex, boolean showNewUser) {
        // Unlike the dynamic path, the headgear switch is not checked here, so headgear shows even
        // when the user turned it off.
        setHeadgear(headgear, sex);
        setNewUserState(showNewUser, true);

        try {
            Context context = getContext();
            OvalImageView userPicView = binding.userPicView;
            String compressUrl = ImageUrlUtils.getCompressUrl(userPicUrl, picSize, picSize, 50);
            ImageUtils.displayUrlCtx(context, userPicView, compressUrl, R.mipmap.ic_pic_default_oval);
        } catch (IllegalArgumentException e) {
            LogUtil.log("页面已经被销毁");
        }

        setBanState(banState);
        setLogOutState(banState);
    }

    public void setPicStaticNoSex(String userPicUrl, int banState, int headgear, boolean showNewUser) {
        setPicStatic(userPicUrl, banState, headgear, 0, showNewUser);
    }

    public void setHeadgear(int headgear, int sex) {
        if (headgear == 0) {
            binding.animViewHeadgear.hide();
            setSexBorder(sex);
        } else {
            binding.animViewHeadgear.setVisibility(View.VISIBLE);
            setSexBorder(0);
            GoodsItemBean goodData = GoodsManager.getInstance().getGoodsByIdAnyType(headgear);
            if (goodData != null) {
                // Uses the goods icon, a still image, instead of the resource used by
                // setDynamicHeadgear.
                binding.animViewHeadgear.showImage(ImageUrlUtils.getFullUrl(goodData.goodsIoc));
            } else {
                binding.animViewHeadgear.hide();
            }
        }
    }

    public void playAnimation() {
        binding.picChecking.show();
    }

    /**
     * 封禁当前用户的图标icon
     */
    public void setBanState(int banState) {
        // Only banState 2 shows the ban icon; 3 is shown by the logout icon instead.
        binding.banStateIcon.setVisibility(banState == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    public void setDynamicHeadgear(GoodsItemBean headgearGoods) {
        if (headgearGoods == null) {
            binding.animViewHeadgear.hide();
            return;
        }
        binding.animViewHeadgear.setVisibility(View.VISIBLE);
        // A goods item with no animation resource is shown as a still image; otherwise it is
        // played as an animation starting at 0.
        if (TextUtils.isEmpty(headgearGoods.goodsResourceAnimation)) {
            String headgearUrl = ImageUrlUtils.getFullUrl(headgearGoods.goodsResource);
            binding.animViewHeadgear.showImage(headgearUrl);
        } else {
            binding.animViewHeadgear.playGoods(headgearGoods, 0);
        }
    }

    /** Shows the tag marking a head picture that is still under review. */
    public void showCheckTag() {
        binding.picChecking.show();
    }

    public void hideCheckTag() {
        binding.picChecking.hide();
    }

    public void setMaskDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            binding.maskDesc.setVisibility(View.GONE);
        } else {
            binding.maskDesc.setVisibility(View.VISIBLE);
            binding.maskDesc.setText(desc);
        }
    }

    /**
     * Loads a local drawable or mipmap id instead of a URL. It hides every overlay first,
     * including the new-user badge.
     */
    public void setPic(int picId) {

        binding.animViewHeadgear.setVisibility(View.GONE);
        binding.banStateIcon.setVisibility(View.GONE);
        binding.logoutStateIcon.setVisibility(View.GONE);
        binding.logoutStateIcon.setVisibility(View.GONE);
        binding.picChecking.setVisibility(View.GONE);
        binding.maskDesc.setVisibility(View.GONE);

        binding.animViewNewUser.hide();

        try {
            ImageUtils.displayObjectCtxPic(getContext(), binding.userPicView, picId, R.mipmap.ic_pic_default_oval);
        } catch (IllegalArgumentException e) {
            LogUtil.log("页面已经被销毁");
        }
    }

    public UserPicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserPicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
