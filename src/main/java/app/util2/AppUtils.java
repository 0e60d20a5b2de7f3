/*
 * Static helpers shared across the app. They read the logged-in user from the session singleton to
 * gate behaviour by user type and to score profile completeness. They push goods balances into the
 * goods manager and post a refresh event, build dialogs for recharging, picking a time option,
 * picking a photo source and following a room, and compose gift notice text from message and goods
 * data. Most UI helpers fall back to the activity on top of the activity stack and to the
 * application context for strings, colours and system services, so the application must be started
 * first. Further helpers cover clipboard copying, ID card parsing, channel lookup, version and
 * package queries, APK install and app exit.
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.activity.PhoneLoginActivity_A;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.shop.activity.MyPackageActivity;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;
import com.lorvovex.voicefun.userCenter.activity.MyWalletActivity;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chatmessage.GiftNoticeMessage;
import app.config2.GoodsManager;
import app.dialog3.ConfirmDialog;
import app.dialog3.ListDialog;
import app.manager.EventTracker;
import app.manager.PersonalLabelManager;
import app.manager.LantaRenManager;
import app.room.contract.FileRequests;
import app.lantaren.contract.ManageContract;
import app.lantaren.presenter.RoomFollowGuidePresenter;
import org.greenrobot.eventbus.EventBus;
import channel.ChannelUtil;
import channelreader.ChannelHelper;
import event.RefreshEvent;
import launcher.ActivityLauncher;
import app.session2.UserSession;
import setting.SettingsManager;
import app.activity.ActivityStack;
import image.ImageUrlUtils;

public class AppUtils {
    /**
     * Prefix for the per-user gift effect switch; the current user's id is appended, so each
     * account keeps its own value. The enable, disable and query methods all build the key the
     * same way.
     */
    private static final String GIFT_EFFECT_KEY_PREFIX = "KEY_GIFT_AND_EFFECTS";

    /**
     * Returns false when no user is logged in, so callers need no null check before testing the
     * type.
     */
    public static boolean isType110User() {
        User user = UserSession.getInstance().getUser();
        if (user == null) {
            return false;
        }
        return UserSession.getInstance().getUser().userType == 110;
    }

    /**
     * Same null guard as the type 110 check, compared against type 1 instead.
     */
    public static boolean isType1User() {
        User user = UserSession.getInstance().getUser();
        if (user == null) {
            return false;
        }
        return UserSession.getInstance().getUser().userType == 1;
    }

    /**
     * Defaults to true, so an API level below KITKAT, or any reflection failure on the KITKAT to M
     * path, reports notifications as enabled.
     */
    public static boolean isNotificationEnabled(Context mContext) {
        boolean isOpened = true;
        // From N onward the platform exposes the answer directly on NotificationManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            isOpened = notificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before N there is no public call, so the hidden checkOpNoThrow method and the
            // OP_POST_NOTIFICATION constant are looked up by reflection and queried for this app's
            // uid and package.
            AppOpsManager mAppOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = mContext.getApplicationInfo();
            String pkg = mContext.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the argument passed to get is ignored by reflection.
                int value = (int) opPostNotificationValue.get(Integer.class);
                boolean anInt = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
                isOpened = anInt;
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException | ClassNotFoundException e) {
            }
        }
        return isOpened;
    }

    public static boolean isAlwaysEnabled() {
        return true;
    }

    /**
     * Treats the keyboard as shown when the visible frame ends above two thirds of the decor view
     * height. For example, with a 1920 px decor view the threshold is 1280, so a visible bottom of
     * 1100 returns true and 1920 returns false.
     */
    public static boolean isSoftKeyboardShown(Activity mActivity) {
        int screenHeight = mActivity.getWindow().getDecorView().getHeight();
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom;
        int softH = screenHeight * 2 / 3;
        return softH > visibleHeight;
    }

    /**
     * Writes true under the current user's key, which is the same key read by
     * isGiftEffectsEnabled.
     */
    public static void enableGiftEffects() {
        AppPrefs.getInstance().putBoolean(GIFT_EFFECT_KEY_PREFIX + UserInfo.buildSelf().getUserId(), true);
    }

    /**
     * Routes one balance to the goods manager by goods type: 100 sets gold, 106 fragments, 101
     * diamonds and 107 integral. Any other type changes nothing, but a RefreshEvent is still
     * posted when needEvent is true.
     */
    public static void applyGoodsBalance(GoodsNumInfoBean goodsNumInfoBean, boolean needEvent) {
        if (goodsNumInfoBean == null) {
            return;
        }
        switch (goodsNumInfoBean.getGoodsType()) {
            case 100:
                GoodsManager.getInstance().setGoldNum(goodsNumInfoBean.getGoodsNum());
                break;
            case 106:
                GoodsManager.getInstance().setFragmentNum(goodsNumInfoBean.getGoodsNum());
                break;
            case 101:
                GoodsManager.getInstance().setDiamondNum(goodsNumInfoBean.getGoodsNum());
                break;
            case 107:
                GoodsManager.getInstance().setIntegralNum(goodsNumInfoBean.getGoodsNum());
                break;
        }
        if (needEvent) {
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    /**
     * Applies every item without its own event and then posts a single RefreshEvent. A null or
     * empty list posts nothing.
     */
    public static void applyGoodsBalances(List<GoodsNumInfoBean> goodsNumInfoBeans) {
        if (goodsNumInfoBeans == null || goodsNumInfoBeans.size() == 0) {
            return;
        }
        for (GoodsNumInfoBean goodsNumInfoBean : goodsNumInfoBeans) {
            applyGoodsBalance(goodsNumInfoBean, false);
        }
        EventBus.getDefault().post(new RefreshEvent());
    }

    public static void startPhoneLogin() {
        // The application context has no activity task, so FLAG_ACTIVITY_NEW_TASK is required to
        // start an activity from it.
        Intent intent = new Intent(App.appContext, PhoneLoginActivity_A.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.appContext.startActivity(intent);
    }

    /**
     * The varargs context is optional. The first argument wins, otherwise the top activity from
     * the activity stack is used, and with neither the method returns without showing anything.
     */
    public static void showBalanceInsufficientDialog(Context... contexts) {
        Context context;
        if (contexts.length > 0) {
            context = contexts[0];
        } else {
            context = ActivityStack.getInstance().getCurrentActivity();
        }
        if (context == null) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setMessageText(getString3(R.string.text_balance_insufficient));
        confirmDialog.setConfirmText(getString3(R.string.go_recharge));
        confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // Confirming opens the wallet screen from the same context that hosts the dialog.
                Intent intent = new Intent(context, MyWalletActivity.class);
                context.startActivity(intent);
            }
        });
        confirmDialog.show();
    }

    /**
     * Offers the time options from the settings as a list. Each option string is parsed with
     * Long.parseLong, so a non-numeric entry throws NumberFormatException before the dialog
     * appears. An empty option array shows an error toast instead.
     */
    public static void showResourceChooser(Activity activity, IdCallback callback) {
        String[] birthdays = SettingsManager.getInstance().getSettings().getTimeOptions();
        if (birthdays.length == 0) {
            ToastUtil.showShortRes(R.string.resource_get_error_reset_app);
            return;
        }

        List<ListDialog.ListItem> listItemList = new ArrayList<>();
        for (int i = 0; i < birthdays.length; i++) {
            long birthday = Long.parseLong(birthdays[i]);
            // The parsed value is both formatted as the label and kept as the item id, and that id
            // is what the callback receives.
            listItemList.add(new ListDialog.ListItem(TimeUtils.formatDuration(birthday), birthday));
        }
        ListDialog listDialog = new ListDialog(activity, getString3(R.string.cancel), listItemList, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem content, int position) {
                if (callback != null) {
                    callback.onSelected(content.id);
                }
            }

            @Override
            public void onCancel() {

            }
        });

        listDialog.show();
    }

    /**
     * Receives the id of the chosen list item; for the time chooser this is the parsed option
     * value itself.
     */
    public interface IdCallback {
        void onSelected(long id);
    }

    /**
     * Shows a one-item list with a header. The item uses id 111 and the c_e03520 colour, so the
     * caller's listener sees id 111 on confirmation and onCancel when the cancel row is used.
     */
    public static void showConfirmDialog(Context context, String title, String confirmText, ListDialog.OnItemSelectedListener itemSelectedListener) {
        List<ListDialog.ListItem> listItemList = new ArrayList<>();
        listItemList.add(new ListDialog.ListItem(confirmText, 111, R.color.c_e03520));
        ListDialog listDialog = new ListDialog(context, getString3(R.string.cancel), listItemList, itemSelectedListener);
        listDialog.addHeader(title);
        listDialog.show();
    }

    /**
     * Code -9 has its own local-failure message; every other code is inserted into the generic
     * failure format string.
     */
    public static void showRequestError(int code) {
        if (code == -9) {
            ToastUtil.showShortRes(R.string.request_failed_local_desc);
        } else {
            ToastUtil.showShort(String.format(getString3(R.string.request_failed_desc), code));
        }
    }

    /**
     * Both buttons lead to screens through the given launcher: cancel records a tracking event and
     * opens the package screen, and confirm opens the roll machine screen.
     */
    public static void showExchangeFailedDialog(Context context, ActivityLauncher launcher) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setMessageText(getString3(R.string.fragment_less_exchange_failed));
        confirmDialog.setCancelText(getString3(R.string.package_decompose));
        confirmDialog.setConfirmText(getString3(R.string.get_shop));
        confirmDialog.setCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                EventTracker.getInstance().trackUmengEvent("shop_roll_egg_enter");
                launcher.startActivity(MyPackageActivity.class);
            }
        });
        confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                launcher.startActivity(RollMachineActivity.class);
            }
        });
        confirmDialog.show();
    }

    /**
     * Item ids 111 and 222 tie the two list rows to the camera and album callbacks; the switch
     * below must use the same values.
     */
    public static void showPhotoSourceDialog(Fragment fragment, FileRequests.RequestCodes callback) {
        List<ListDialog.ListItem> listItemList = new ArrayList<>();
        listItemList.add(new ListDialog.ListItem(getString3(R.string.camera), 111));
        listItemList.add(new ListDialog.ListItem(getString3(R.string.from_album), 222));
        ListDialog listDialog = new ListDialog(fragment.getContext(), getString3(R.string.cancel), listItemList, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem content, int position) {
                switch ((int) content.id) {
                    case 111:
                        callback.openCamera(fragment);
                        break;
                    case 222:
                        callback.openAlbum(fragment);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });

        listDialog.show();

    }

    /**
     * Starts the target from the current top activity without a new-task flag. Nothing happens if
     * the stack has no activity.
     */
    public static void startActivityOnTop(Class<? extends Activity> clazz) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, clazz);
            activity.startActivity(intent);
        }
    }

    /**
     * Adds 20 for each of five filled fields of the current user (sex above 0, nickname, head
     * picture, city, non-zero birthday), giving 0 to 100. For example, a user with only sex and
     * nickname set scores 40.
     */
    public static int getSelfProfileScore() {
        int score = 0;
        UserInfo userInfo = UserInfo.buildSelf();
        if (userInfo.getSex() > 0) {
            score += 20;
        }

        if (!TextUtils.isEmpty(userInfo.getNickName())) {
            score += 20;
        }

        if (!TextUtils.isEmpty(userInfo.getHeadPic())) {
            score += 20;
        }

        if (!TextUtils.isEmpty(userInfo.getCity())) {
            score += 20;
        }

        if (userInfo.getBirthday() != 0) {
            score += 20;
        }

        return score;
    }

    /**
     * The head picture, birthday and height/weight checks always read the current user. Only the
     * nickname and label checks switch to userInfos[0] when the array is non-empty. Each passing
     * check adds 20, so the maximum is 100.
     */
    public static int getOtherProfileScore(UserInfo[] userInfos) {
        int score = 0;
        UserInfo userInfo = UserInfo.buildSelf();
        if (!TextUtils.isEmpty(userInfo.getHeadPic())) {
            score += 20;
        }

        if (userInfo.getBirthday() > 0) {
            score += 20;
        }

        String height = userInfo.getHeight();
        String weight = userInfo.getWeight();
        // Both height and weight must be non-empty to earn the 20 points; one alone earns nothing.
        if ((!TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight))) {
            score += 20;
        }

        if (userInfos.length > 0) {
            userInfo = userInfos[0];
        }

        // A nickname equal to the literal meaning nickname not set earns no points, the same as an
        // empty one.
        if (!TextUtils.isEmpty(userInfo.getNickName()) && !"昵称未设置".equals(userInfo.getNickName())) {
            score += 20;
        }

        if (PersonalLabelManager.getInstance().getFirstTypeOneLabel(userInfo.getLabels()) != null) {
            score += 20;
        }

        return score;
    }

    /**
     * Decides whether the current user may see another user type. Traced cases: same type or self
     * type 1 gives true; self 110 with target 1 gives false; self 110 with any other target gives
     * true; any other self type with target 110 gives false; everything else gives true. The
     * current user must be logged in, since getUser is dereferenced without a check.
     */
    public static boolean canInteractWithUserType(int userType) {
        int selfUserType = UserSession.getInstance().getUser().userType;
        if (selfUserType == userType) {
            return true;
        }
        if (selfUserType == 1) {
            return true;
        }
        if (selfUserType == 110 && userType == 1) {
            return false;
        }
        if (selfUserType == 110 || selfUserType == 1) {
            return true;
        }
        if (userType == 110) {
            return false;
        }
        return true;
    }

    public static void setMicTag(boolean isEdit, TextView tag, MicInfo micInfo) {
        tag.setVisibility(View.VISIBLE);
        // Mic ids are shown one-based, so mic 0 displays as 1. micId becomes 0 only when getMicId
        // returns -1, and that case also displays as 1.
        int micId = micInfo.getMicId() + 1;
        // Two-digit labels (10 and above) are shrunk to 8sp so that they fit the tag.
        if (micId >= 10) {
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        }

        tag.setText(micId == 0 ? "1" : micId + "");
        ShapeBuilder shapeBuilder = ShapeBuilder.create().applyDefaults();
        // In edit mode only the micId 0 slot, when the current user owns the room, takes a gender
        // colour, based on the current user's own sex; every other slot is grey.
        if (isEdit) {
            if (micId == 0 && LantaRenManager.getInstance().isRoomOwner()) {
                int sex = UserSession.getInstance().getUser().getSex();
                if (sex == 1) {
                    shapeBuilder.solidColor(R.color.c_52c4f9);
                } else {
                    shapeBuilder.solidColor(R.color.c_fb5b9e);
                }
            } else {
                shapeBuilder.solidColor(R.color.c_cccccc);
            }
        } else {
            // Outside edit mode the colour follows the seated user's sex, with 1 giving the
            // c_52c4f9 colour and any other value c_fb5b9e; an empty seat is grey.
            if (micInfo.getMicUser() != null) {
                if (micInfo.getMicUser().getSex() == 1) {
                    shapeBuilder.solidColor(R.color.c_52c4f9);
                } else {
                    shapeBuilder.solidColor(R.color.c_fb5b9e);
                }
            } else {
                shapeBuilder.solidColor(R.color.c_cccccc);
            }
        }
        shapeBuilder.into(tag);
    }

    /**
     * Writes false under the same per-user key that isGiftEffectsEnabled reads.
     */
    public static void disableGiftEffects() {
        AppPrefs.getInstance().putBoolean(GIFT_EFFECT_KEY_PREFIX + UserInfo.buildSelf().getUserId(), false);
    }

    public static void setCopyableText(TextView textView, String text) {
        setCopyableTextWithIcon(textView, text, true);
    }

    /**
     * A null view is ignored. When copyEnable is true, a 12dp copy icon is placed at the end of
     * the text with 2dp padding; the click listener is attached in both cases.
     */
    public static void setCopyableTextWithIcon(TextView textView, String text, boolean copyEnable) {
        if (textView != null) {
            if (copyEnable){
                Drawable img2 = App.appContext.getResources().getDrawable(R.mipmap.icon_copy);
                img2.setBounds(0, 0, DensityUtils.dp2px(12), DensityUtils.dp2px(12));
                textView.setCompoundDrawables(null, null, img2, null);
                textView.setCompoundDrawablePadding(DensityUtils.dp2px(2));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the view's text at click time, not the text argument, with every ID:
                    // prefix removed. The text argument is only shown as the toast.
                    String c = textView.getText().toString().replace("ID:", "");
                    ClipboardManager cmb = (ClipboardManager) App.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, c));
                    ToastUtil.showShort(text);
                }
            });
        }
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) App.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled Label; only the plain text matters to paste targets.
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }


    /**
     * Goods type 112 uses the to preposition and a formatted notice string. Other types use the
     * send preposition and the goods name followed by X and the count. The four parts are
     * concatenated and each gets a colour span over its own range.
     */
    public static SpannableStringBuilder buildGiftMessageSpan(GiftNoticeMessage message, GoodsItemBean goodsItemBean) {
        String nickName = message.user.getNickName();
        String preposition = getString3(goodsItemBean.getGoodsType() == 112 ? R.string.text_to : R.string.text_annoucement_send);
        String tonickName = message.toUser.getNickName();
        String giftName;
        if (goodsItemBean.getGoodsType() == 112) {
            giftName = String.format(getString3(R.string.text_contract_apply_global_notice), goodsItemBean.getGoodsName());
        } else {
            giftName = goodsItemBean.getGoodsName() + "X" + message.goodsNum;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(nickName + preposition + tonickName + giftName);
        // Ranges are cumulative string lengths. For example, a nickname of length 3 and a
        // preposition of length 2 give spans [0,3) and [3,5), then the receiver's name starts at
        // 5.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), 0, nickName.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), nickName.length(),
                nickName.length() + preposition.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), nickName.length() + preposition.length(),
                nickName.length() + preposition.length() + tonickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), nickName.length() + preposition.length() + tonickName.length(),
                nickName.length() + preposition.length() + tonickName.length() + giftName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Same layout as the gift message span, but the gift part is a fixed hand-drawn gift literal
     * followed by the formatted worth value.
     */
    public static SpannableStringBuilder buildHandDrawnGiftSpan(GiftNoticeMessage message) {
        String nickName = message.user.getNickName();
        String preposition = getString3(R.string.text_annoucement_send);
        String tonickName = message.toUser.getNickName();
        String giftName = "手绘礼物" + String.format(getString3(R.string.worth_gold_d), message.goodsWorth);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(nickName + preposition + tonickName + giftName);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), 0, nickName.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), nickName.length(),
                nickName.length() + preposition.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), nickName.length() + preposition.length(),
                nickName.length() + preposition.length() + tonickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), nickName.length() + preposition.length() + tonickName.length(),
                nickName.length() + preposition.length() + tonickName.length() + giftName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Looks up the bag in goods group 10 by message.bagId, and falls back to the plain gift
     * message text when no bag is found.
     */
    public static SpannableStringBuilder buildGiftBroadcastSpan(GiftNoticeMessage message, GoodsItemBean goodsItemBean) {
        GoodsItemBean bagItemBean = app.manager.GoodsManager.getInstance().getGoods(10, message.bagId);
        if (bagItemBean == null) {
            return buildGiftMessageSpan(message, goodsItemBean);
        }
        String nickName = message.user.getNickName();
        String tonickName = message.toUser.getNickName();
        String bagName = bagItemBean.getGoodsName();
        String giftName = goodsItemBean.getGoodsName() + "x" + message.goodsNum;
        // The span offsets below hard-code the lengths of the literal pieces: 3 for the three
        // characters after the sender, 1 for the single connecting character, and 3 for the three
        // characters before the gift.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(nickName + "赠送给" + tonickName + "的" + bagName + "开出了" + giftName);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), 0, nickName.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), nickName.length(),
                nickName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), nickName.length() + 3,
                nickName.length() + 3 + tonickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), nickName.length() + 3 + tonickName.length(),
                nickName.length() + 3 + tonickName.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), nickName.length() + 3 + tonickName.length() + 1,
                nickName.length() + 3 + tonickName.length() + 1 + bagName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), nickName.length() + 3 + tonickName.length() + 1 + bagName.length(),
                nickName.length() + 3 + tonickName.length() + 1 + bagName.length()+3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The last span is measured back from the end of the builder by the gift name length, so
        // it does not depend on the offsets above it.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)), spannableStringBuilder.length() - giftName.length(),
                spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        return spannableStringBuilder;
    }

    /**
     * A null oldName throws inside equals, which is caught and reported as unchanged (false). A
     * null newName with a non-null oldName reports a change (true).
     */
    public static boolean isVersionChanged(String oldName, String newName) {
        try {
            return !oldName.equals(newName);
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * On 5.0 and above every app task is finished and removed. Older releases kill the own process
     * instead. System.exit runs last on whichever path is still alive, including when the
     * ActivityManager is null.
     */
    public static void exitApp(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0及以上
                List<ActivityManager.AppTask> tasks = am.getAppTasks();
                if (tasks != null) {
                    for (ActivityManager.AppTask task : tasks) {
                        task.finishAndRemoveTask();
                    }
                }
            } else {
                Process.killProcess(Process.myPid());
            }
        }
        System.exit(0);
    }

    /**
     * Keeps the users whose type passes canInteractWithUserType, in their original order, in a new
     * list; the input list is not modified.
     */
    public static List<UserInfo> filterVisibleUsers(List<UserInfo> micUsers) {
        List<UserInfo> userInfos = new ArrayList<>();
        for (UserInfo userInfo : micUsers) {
            if (AppUtils.canInteractWithUserType(userInfo.getUserType())) {
                userInfos.add(userInfo);
            }
        }
        return userInfos;
    }

    /**
     * Shown only when an activity is on top of the stack. Both buttons end with exitRoom: confirm
     * first asks the presenter to follow the current room, and cancel leaves straight away.
     */
    public static void showUnfollowDialog(RoomInfo roomInfo) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            new ConfirmDialog(activity)
                    .setMessageText("不关注一下\"" + roomInfo.getRoomName() + "\"就走吗？")
                    .setConfirmText("关注并离开")
                    .setCancelText("离开")
                    .setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(final ConfirmDialog dialog) {
                            // Only the follow success and follow error callbacks act; each
                            // dismisses the dialog and exits the room, so the user leaves whether
                            // or not the follow succeeded.
                            new RoomFollowGuidePresenter(new ManageContract.View2() {
                                @Override
                                public void showRoomUnfollowed() {

                                }

                                @Override
                                public void showFollowGuide(UserInfo userInfo) {

                                }

                                @Override
                                public void showUnfollowRoomError(int code) {

                                }

                                @Override
                                public void showFollowRoomError(int code) {
                                    ToastUtil.showShort("关注失败");
                                    dialog.dismiss();
                                    LantaRenManager.getInstance().exitRoom();
                                }

                                @Override
                                public void showRoomFollowed() {
                                    LantaRenManager.getInstance().exitRoom();
                                    ToastUtil.showShortRes(R.string.follow_success);
                                    dialog.dismiss();
                                }
                            }).followRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2());
                        }
                    })
                    .setCancelListener(new ConfirmDialog.OnCancelListener() {
                        @Override
                        public void onCancel(ConfirmDialog dialog) {
                            LantaRenManager.getInstance().exitRoom();
                        }
                    })
                    .show();
        }
    }


    /**
     * A different sex from the current user gives the CP label. The same sex picks between two
     * labels by the current user's own sex, with 1 versus any other value. getSelfCpLabel applies
     * the same rule to its own set of strings.
     */
    public static String getOtherCpLabel(int mSex) {
        int sex = UserSession.getInstance().getUser().getSex();
        if (sex != mSex) {
            return getString3(R.string.chu_cp);
        }
        if (sex == 1) {
            return getString3(R.string.chu_jiyou);
        } else {
            return getString3(R.string.chu_guimi);
        }
    }

    public static String getSelfCpLabel(int mSex) {
        int sex = UserSession.getInstance().getUser().getSex();
        if (sex != mSex) {
            return getString3(R.string.your_cp);
        }
        if (sex == 1) {
            return getString3(R.string.your_jiyou);
        } else {
            return getString3(R.string.your_guimi);
        }
    }

    /**
     * Accepts 15- or 18-character numbers. The 15-character form must be all digits; the
     * 18-character form checks only the first 17, so its last character may be a non-digit.
     * Returns birthday, age and sexCode keys, with empty strings for any other length.
     */
    public static Map<String, String> parseIdCardInfo(String idCard) {
        Calendar cal = Calendar.getInstance();
        Integer currentYear = cal.get(Calendar.YEAR);
        char[] number = idCard.toCharArray();
        boolean valid = true;
        if (number.length == 15) {
            for (int i = 0; i < number.length; i++) {
                // The flag is tested at the start of the next iteration, so a non-digit before the
                // last checked position returns an empty map with no keys. A failure on the last
                // checked character instead leaves valid false, and the map below then has three
                // empty strings.
                if (!valid) {
                    return new HashMap<>();
                }
                valid = Character.isDigit(number[i]);
            }
        } else if (number.length == 18) {
            for (int i = 0; i < number.length - 1; i++) {
                if (!valid) {
                    return new HashMap<>();
                }
                valid = Character.isDigit(number[i]);
            }
        }
        String age = "";
        String sex = "";
        String birday = "";

        if (valid && idCard.length() == 15) {
            // The 15-character form holds a two-digit year that is prefixed with 19. For example,
            // digits 6 to 11 as 850312 give 1985-03-12, and the sex comes from the parity of the
            // last three digits.
            birday = "19" + idCard.substring(6, 8) + "-" + idCard.substring(8, 10) + "-" + idCard.substring(10, 12);
            if ((Integer.parseInt(idCard.substring(idCard.length() - 3, idCard.length())) % 2) == 0) {
                sex = "F";
            } else {
                sex = "M";
            }

            age = "" + (currentYear - Integer.parseInt("19" + idCard.substring(6, 8)));
        } else if (valid && idCard.length() == 18) {
            // The 18-character form holds a four-digit year. For example, 19900101 at positions 6
            // to 13 gives 1990-01-01. The sex comes from the parity of positions 14 to 16 (odd is
            // M), and the age is the current year minus 1990, without checking month or day.
            birday = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
            if ((Integer.parseInt(idCard.substring(idCard.length() - 4, idCard.length() - 1)) % 2) == 0) {
                sex = "F";
            } else {
                sex = "M";
            }

            age = "" + (currentYear - Integer.parseInt(idCard.substring(6, 10)));
        }
        Map<String, String> map = new HashMap<>();
        map.put("birthday", birday);
        map.put("age", age);
        map.put("sexCode", sex);
        return map;
    }

    /**
     * An empty channel becomes an empty string, and one specific channel value is replaced by the
     * value from ChannelHelper; any other value is returned as read.
     */
    public static String getChannel() {
        String channel = ChannelUtil.getChannel(App.appContext);
        if (TextUtils.isEmpty(channel)) {
            return "";
        } else if (channel.equals("douyin")) {
            return ChannelHelper.getChannel(App.appContext);
        } else {
            return channel;
        }
    }

    /**
     * Resolves against the application context, so it can be called without an activity but only
     * after the application has set appContext.
     */
    public static String getString3(int resId) {
        return App.appContext.getResources().getString(resId);
    }

    /**
     * Uses the single-argument Resources.getColor, which takes no theme.
     */
    public static int getColor2(int resId) {
        return App.appContext.getResources().getColor(resId);
    }

    /**
     * 读取应用版本号
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * True when at least one activity in the default category can receive a bare intent with this
     * action.
     */
    public static boolean canHandleIntent(String action) {
        return App.appContext.getPackageManager().queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Known event keys are replaced by readable labels; unknown keys pass through unchanged. The
     * shown body only writes a log line with the name, params and result.
     */
    public static void uploadLoginEvent(String paramName, String params, int result) {
        switch (paramName) {
            case "ali_login_init":
                paramName = "自动唤起阿里登录";
                break;
            case "ali_login_click_agree":
                paramName = "阿里登录协议点击";
                break;
            case "ali_login_click_other_type":
                paramName = "阿里登录页：点击其他登录方式";
                break;
            case "host_success":
                paramName = "导航加载成功";
                break;
            case "home_ui_init_suc":
                paramName = "手机登录页-初始化首页成功";
                break;
            case "login_create":
                paramName = "登录页创建";
                break;
            case "mobile_user_privacy_click":
                paramName = "手机登录页-协议点击";
                break;
            case "mobile_check_ver_code_back_failed":
                paramName = "手机登录页-验证码校验结果返回";
                break;
            case "mobile_ver_code_click_suc":
                paramName = "手机登录页-点击获取验证码";
                break;
            case "mobile_ver_code_agree_click_suc":
                paramName = "手机登录页-点击重新发送验证码";
                break;
            case "mobile_input_ver_code_ui_suc":
                paramName = "手机登录页-跳转到验证码输入页";
                break;
            case "mobile_ver_code_result_back_failed":
                paramName = "手机登录页-获取验证码失败";
                break;
            case "mobile_ver_code_again_back_failed":
                paramName = "手机登录页-点击重新发送验失败";
                break;
            case "mobile_check_ver_code_input_suc":
                paramName = "手机登录页-验证码输入完成";
                break;
            case "third_login_result":
                paramName = "第三方登录结果";
                break;
            case "login_privacy_alert_agree":
                paramName = "隐私协议-弹窗同意";
                break;
            case "login_privacy_alert_agree_no":
                paramName = "隐私协议-弹窗不同意";
                break;
            case "click_third_login":
                paramName = "点击第三方登录";
                break;
            case "account_select_create":
                paramName = "多账号选择页创建";
                break;
            case "account_select_click_login":
                paramName = "多账号选择点击登录";
                break;
            case "account_select_login_failed":
                paramName = "多账号登录失败";
                break;
        }
        LogUtil.log("loginUpload", "eventName:  (" + paramName + ")   __params:  (" + params + ")    __result:(" + result + ")");

    }

    /**
     * From N onward a FileProvider content URI with a read grant is used, because file URIs cannot
     * be shared across apps there; older releases use a file URI. Any failure, including a missing
     * installer, is silently ignored.
     */
    public static void installApk(Context ctx, File out) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(ctx, "com.lorvovex.voicefun.provider", out);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(out);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            ctx.startActivity(intent);
        } catch (Exception ignore) {
        }
    }

    /**
     * 检查是否有应用能处理 alipays 协议
     */
    public static boolean isAlipayInstalled(Context ctx) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A null component means no installed activity resolves the scheme.
        ComponentName componentName = intent.resolveActivity(ctx.getPackageManager());
        return componentName != null;
    }

    /**
     * Defaults to true, so effects are on for a user who has never changed the switch.
     */
    public static boolean isGiftEffectsEnabled() {
        return AppPrefs.getInstance().getBooleanOrDefault(GIFT_EFFECT_KEY_PREFIX + UserInfo.buildSelf().getUserId(), true);
    }

    public static String buildInvitationShareUrl(int shareType) {
        // The base share URL comes from the image URL table, and the current user's id and the
        // share type are appended as query parameters; the user must be logged in.
        return  ImageUrlUtils.getUrl("share_invitation") + "?userId=" + UserSession.getInstance().getUser().userId + "&shareType=" + shareType + "&_at=2";
    }

    public static Bitmap decodeBitmapResource(int resource) {
        try {
            // Catching Throwable also covers OutOfMemoryError, so a decode failure returns null
            // instead of crashing, and callers must handle null.
            return BitmapFactory.decodeResource(App.getInstance().getResources(), resource);
        } catch (Throwable t) {
            return null;
        }
    }
}
