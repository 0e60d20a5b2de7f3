/*
 * Routes the app to rooms, web pages, system settings and other screens. Most room entry points
 * funnel into joinRoomInternal, which may first ask for re-entry confirmation. It then either
 * brings the page of the room already joined to the front, or leaves any current room, joins
 * through LantaRenManager and handles the callback's success or error code. The static flag
 * sSkipRejoinCheck is shared between the confirmation and the next join, so the confirmed join is
 * not asked about again. handleDeepLink maps link prefixes onto these join, web and page helpers.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.activity.WebViewActivity;
import com.lorvovex.voicefun.main.view.manager.SystemInviteManager;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;
import com.lorvovex.voicefun.userCenter.activity.ContractDetailActivity;
import com.lorvovex.voicefun.userCenter.activity.SpreadApplicationActivity;
import com.lorvovex.voicefun.userCenter.activity.UserDetailActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomLuckDrawPannelActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.view.EggmachineView;

import java.util.HashMap;

import org.json.JSONObject;

import app.chat.handler.ChatHandlerHolder;
import app.dialog.DailySignDialog;
import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;
import app.dialog3.MessageDialog;
import app.event.EmptyPostEvent;
import app.event.RoomJoinedEvent;
import app.manager.TimingGiftManager;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.vest.VestManager;
import org.greenrobot.eventbus.EventBus;
import dialog.FirstRechargeDialog;
import dialog.InputDialog;
import dialog.JoinRoomDialog;
import app.activity.ActivityStack;
import state.DismissRoomInviteEvent;

/**
 * 房间导航管理器
 * <p>
 * 处理房间加入、页面跳转、网页打开等导航相关功能。
 * </p>
 *
 */
public class RoomNavigator {

    /**
     * Set only when the user confirms a re-entry. The next checkRejoinConfirm call consumes it by
     * resetting it and skipping the check exactly once.
     */
    private static boolean sSkipRejoinCheck = false;

    /**
     * 房间再次进入确认
     *
     * @return 是否弹了对话框
     */
    private static boolean checkRejoinConfirm(Context context, int roomId, int roomType, String password, String actionId, boolean isRandomMatch) {
        // Returning true tells the caller that a dialog now owns the join, so the caller must
        // stop, and the join resumes only from the dialog's confirm.
        if (sSkipRejoinCheck) {
            sSkipRejoinCheck = false;
            return false;
        }
        // The key combines the signed-in user's id and the room id. For example, user 42 and room
        // 7 give "INSPECTION_HISTORY42-7", so each user-room pair keeps its own last-entry time.
        String key = "INSPECTION_HISTORY" + UserInfo.buildSelf().getUserId() + "-" + roomId;
        // The prompt applies only when AppUtils.isType110User() is true; for other users this
        // check returns false at once.
        if (AppUtils.isType110User()) {
            // 如果是当前进入的房间那么直接放过
            if (LantaRenManager.getInstance().getRoomId() == roomId) {
                return false;
            }
            // 如果10分钟内进入过同一个房间，那么弹窗确认
            long time = TimeUtils.getTimeDiff(System.currentTimeMillis(), AppPrefs.getInstance().getLong(key), 60 * 1000);
            // Confirming records the current time and then joins through the normal path, with the
            // check skipped once for that join.
            if (time < 10) {
                // No cancel listener is set, so after a cancel nothing is joined from here.
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setMessageText("您已进入过此房间，是否再次进入");
                confirmDialog.setConfirmText(AppUtils.getString3(R.string.text_confirm));
                confirmDialog.setCancelText(AppUtils.getString3(R.string.cancel));
                confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        AppPrefs.getInstance().putLong(key, System.currentTimeMillis());
                        sSkipRejoinCheck = true;
                        // The confirmed join goes through joinRoomWithChangeType, which passes
                        // null extras and false for changeType and pagAnimation. Extras from
                        // joinRoomWithExtra and the entry animation flag are therefore not carried
                        // into it, while isRandomMatch is.
                        joinRoomWithChangeType(context, roomId, roomType, password, actionId, isRandomMatch, false);
                    }
                }).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Uses whatever activity ActivityStack reports as current, with room type 0 and an empty
     * password, and does nothing when there is none.
     */
    public static void joinRoomFromCurrentActivity(int roomId) {
        Activity mCurrentActivity = ActivityStack.getInstance().getCurrentActivity();
        if (mCurrentActivity != null) {
            joinRoom(mCurrentActivity, roomId, 0, "");
        }
    }

    public static void joinRoom(Context context, int roomId, int roomType, String password) {
        joinRoomWithAction(context, roomId, roomType, password, "", false);
    }

    /**
     * 携带 jt 和 jn 附加参数加入房间
     *
     * @param context  上下文
     * @param roomId   房间id
     * @param roomType 房间类型
     * @param password 房间密码
     * @param jumpType 附加参数 jt
     * @param jumpName 附加参数 jn
     */
    public static void joinRoomWithExtra(Context context, int roomId, int roomType, String password, int jumpType, String jumpName) {
        // Any exception, including one from JSONObject.put, is printed and the join is dropped.
        try {
            JSONObject extras = new JSONObject();
            extras.put("jt", jumpType);
            extras.put("jn", jumpName);
            // Only the extras differ from joinRoomWithAction: there is no action id and no random
            // match, and changeType and pagAnimation are both false.
            joinRoomInternal(context, roomId, roomType, password, "", false, false, extras, false);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void joinRoomWithAction(Context context, int roomId, int roomType, String password, String actionId, boolean isRandomMatch) {
        joinRoomWithChangeType(context, roomId, roomType, password, actionId, isRandomMatch, false);
    }

    public static void joinRoomWithChangeType(Context context, int roomId, int roomType, String password, String actionId, boolean isRandomMatch, boolean changeType) {
        joinRoomInternal(context, roomId, roomType, password, actionId, isRandomMatch, changeType, null, false);
    }

    /**
     * 加入房间
     *
     * @param context        上下文
     * @param roomId         房间id
     * @param roomType       房间类型
     * @param password       房间密码
     * @param actionId       动作id
     * @param isRandomMatch  是否随机匹配（为true时不显示加载框，进房成功后关闭当前页面）
     * @param changeType     为true时跳转房间页不清除其上的页面
     * @param append_content 额外参数
     * @param pagAnimation   进房成功后是否请求显示进房弹窗
     */
    public static void joinRoomInternal(Context context, int roomId, int roomType, String password, String actionId, boolean isRandomMatch, boolean changeType, JSONObject append_content, boolean pagAnimation) {
        // 进入房间前，进行再次进入房间确认
        if (checkRejoinConfirm(context, roomId, roomType, password, actionId, isRandomMatch)) {
            // The dialog restarts the join itself on confirm, so this call ends here.
            return;
        }
        
        SystemInviteManager.getInstance().dismiss(true);
        // When the user is already in this room nothing is joined again. CLEAR_TOP brings the
        // existing room page forward by removing the pages above it.
        if (LantaRenManager.getInstance().isInRoom() && LantaRenManager.getInstance().getRoomId() == roomId) {
            // 已在该房间内，直接回到房间页
            Intent intent = new Intent(context, RoomActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            // Random matches skip showing the loading dialog, though both callbacks still call
            // dismiss on it.
            if (!isRandomMatch) {
                LoadingDialog.getInstance(context).show();
            }
            // The current room is left before the new join is requested, so leaving happens even
            // if the new join later fails.
            if (LantaRenManager.getInstance().isInRoom()) {
                LantaRenManager.getInstance().exitRoom();
            }
            LantaRenManager.getInstance().joinRoom(roomId, roomType, password, actionId, append_content, new LantaRenManager.JoinCallback() {
                @Override
                public void onSuccess(RoomInfo roomInfo) {
                    if (pagAnimation) {
                        JoinRoomDialog.requestShow();
                    }
                    // When isRandomMatch is true, context must be an Activity, since it is cast in
                    // order to finish the current page.
                    if (isRandomMatch) {
                        ((Activity) context).finish();
                    }
                    LoadingDialog.getInstance(context).dismiss();
                    Intent intent = new Intent(context, RoomActivity.class);
                    // NEW_TASK allows the start from a non-Activity context. CLEAR_TOP is added
                    // unless changeType is true, so changeType keeps the pages that sit above an
                    // existing room page.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (!changeType) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    // Both events are posted at once, before the room page starts 300 ms later on
                    // the main thread.
                    EventBus.getDefault().post(new RoomJoinedEvent());
                    EmptyPostEvent.post();
                    RxUtils.postToMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            context.startActivity(intent);
                        }
                    }, 300L);
                    RoomJoinTracker.onJoined(roomId);
                    // The Handler is created on the callback's thread, which therefore needs a
                    // Looper. The timing-gift task loads one second after the join.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TimingGiftManager.getInstance().loadAndStartTask();
                        }
                    }, 1000L);
                }

                @Override
                public void onError(int code, Object data) {
                    // Every error first closes the loading dialog and posts
                    // DismissRoomInviteEvent, then shows a message chosen by the code.
                    LoadingDialog.getInstance(context).dismiss();
                    EventBus.getDefault().post(new DismissRoomInviteEvent());
                    switch (code) {
                        case 1234: {
                            // 当前版本不支持
                            ToastUtil.showShort("当前版本暂不支持体验该房间内最新的功能，请升级到最新版本");
                            break;
                        }
                        case 40031: {
                            // The wrong-password toast appears only when a password was supplied;
                            // with an empty one the user just gets the input dialog. Each entered
                            // password retries through joinRoomWithAction with the original action
                            // id and isRandomMatch false.
                            if (!TextUtils.isEmpty(password)) {
                                //输入密码错误
                                ToastUtil.showShortRes(R.string.room_password_error);
                            }
                            new InputDialog(context).setOnInputListener(new InputDialog.InputListener() {
                                @Override
                                public void onInput(String password) {
                                    joinRoomWithAction(context, roomId, roomType, password, actionId, false);
                                }
                            }).setConfirmTextRes(R.string.text_confirm).show();
                            break;
                        }
                        case 40006: {
                            //房间人数已经满了
                            ToastUtil.showShortRes(R.string.room_is_full);
                            break;
                        }
                        case 40010: {
                            //用户被踢出房间
                            if (data != null) {
                                try {
                                    // data must be a boxed Double. Any other type throws
                                    // ClassCastException, which is caught below to show the
                                    // general kick message.
                                    double expireAt = (double) data;
                                    // Values above the threshold show the permanent-kick text.
                                    // Smaller values are divided by 1000 and truncated for the
                                    // timed text, so 120000.0 shows 120.
                                    if (expireAt > 1471228928) {
                                        new MessageDialog(context).setTitleText(AppUtils.getString3(R.string.text_join_room_kick_error_forever)).show();
                                    } else {
                                        int minute = (int) (expireAt / 1000.0);
                                        String msg = String.format(AppUtils.getString3(R.string.text_join_room_kick_error), String.valueOf(minute));
                                        new MessageDialog(context).setTitleText(msg).show();
                                    }
                                } catch (Exception e) {
                                    new MessageDialog(context).setTitleText(AppUtils.getString3(R.string.text_join_room_kick_error_desc)).show();
                                }
                            } else {
                                new MessageDialog(context).setTitleText(AppUtils.getString3(R.string.text_join_room_kick_error_desc)).show();
                            }
                            break;
                        }
                        default: {
                            //其他错误(没有做特殊处理时)
                            ToastUtil.showShort(AppUtils.getString3(R.string.join_room_failed) + ":" + code);
                            break;
                        }
                    }
                }
            });

        }
    }
    /**
     * roomId must be a decimal integer string. Integer.parseInt throws NumberFormatException
     * otherwise, for example on "" or "12a".
     */
    public static void joinRoomById(Context context, String roomId, int roomType, String password) {
        joinRoomWithAction(context, Integer.parseInt(roomId), roomType, password, "", false);
    }

    public static void joinRoomByIdWithAction(Context context, String roomId, int roomType, String password, String actionId) {
        joinRoomWithAction(context, Integer.parseInt(roomId), roomType, password, actionId, false);
    }

    /**
     * Only a missing activity is caught and shown as a toast with the class name; any other
     * exception propagates.
     */
    public static void startActivitySafe(Context context, Class<?> className) {
        try {
            Intent intent = new Intent(context, className);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("ActivityNotFoundException:" + className.getName());
        }
    }

    public static void startActivityWithBundle(Context context, Class<?> className, Bundle bundle) {
        // The bundle is nested under the single extra "route_data", so the target reads it from
        // there and not from top-level extras. A missing activity shows a toast, and any other
        // exception is dropped silently.
        String routeData = "route_data";
        try {
            Intent intent = new Intent(context, className);
            intent.putExtra(routeData, bundle);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("ActivityNotFoundException:" + className.getName());
        } catch (Exception ignored) {
        }
    }

    /**
     * Prefixes are tested in order, the first match wins, and an unmatched link shows the
     * unsupported-function toast. replace removes every occurrence of the prefix, not only the
     * leading one.
     */
    public static void handleDeepLink(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }

        // Any link starting with "http", including "https", opens in the in-app web view.
        if (link.startsWith("http")) {
            openWebUrl(context, link);
        } else if (link.startsWith("yutang://")) {
            String newStr = link.replace("yutang://", "");
            joinRoomByIdWithAction(context, newStr, 0, "", "");
        } else if (link.startsWith("room://")) {
            String newStr = link.replace("room://", "");
            joinRoomByIdWithAction(context, newStr, 0, "", "");
        } else if (link.startsWith("contractDetail://")) {
            Bundle bundle = new Bundle();
            // The contract page always gets the signed-in user's id, and any text after the prefix
            // is ignored.
            bundle.putInt("user_id", UserSession.getInstance().getUser().userId);
            startActivityWithBundle(context, ContractDetailActivity.class, bundle);
        } else if (link.startsWith("luck://")) {
            // Without the chat handler's permission no page opens. The remainder must be an
            // integer, and value 3 also needs context to be a BaseActivity.
            if (ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
                int type = Integer.parseInt(link.replace("luck://", ""));
                switch (type) {
                    case 1:
                        context.startActivity(new Intent(context, SpreadApplicationActivity.class));
                        break;
                    case 2:
                        context.startActivity(new Intent(context, RollMachineActivity.class));
                        break;
                    case 3:
                        RoomLuckDrawPannelActivity.start((BaseActivity) context);
                        break;
                    default:
                        ToastUtil.showShortRes(R.string.func_no_support_please_update);
                        break;
                }
            } else {
                ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
            }
        } else if (link.startsWith("to://")) {
            String value = link.replace("to://", "");
            // The remainder is matched as an exact string, so "sign/" or any extra character falls
            // through to the default toast.
            switch (value) {
                case "luck_egg":
                    VestManager.getInstance().getVest().openShop();
                    EggmachineView.showEggMachine();
                    break;
                case "sign":
                    DailySignDialog.showOnCurrentActivity();
                    break;
                default:
                    ToastUtil.showShortRes(R.string.func_no_support_please_update);
                    break;
            }
        } else if (link.startsWith("recharge://")) {
            String value = link.replace("recharge://", "");
            FirstRechargeDialog firstRechargeDialog = new FirstRechargeDialog(context);
            String taskId = "";
            // A non-numeric remainder throws before show, so no dialog appears. An unknown number
            // still shows the dialog, with an empty task id.
            switch (Integer.parseInt(value)) {
                case 1:
                    taskId = "recharge_100";
                    break;
                case 2:
                    taskId = "recharge_600";
                    break;
                case 3:
                    taskId = "recharge_3000";
                    break;
                default:
                    break;
            }
            firstRechargeDialog.setTaskId(taskId);
            firstRechargeDialog.show();
        } else {
            ToastUtil.showShortRes(R.string.func_no_support_please_update);
        }
    }

    public static void openWebUrl(Context context, String url) {
        startWebView(context, url, "", null, false);
    }

    public static void openWebUrlWithTitle(Context context, String url, String title) {
        startWebView(context, url, title, null, false);
    }

    /**
     * Extras are keyed DATA_URL, DATA_TITLE, DATA_PARAMS and DATA_IS_SCREEN. Params are put only
     * when non-null, so the plain web helpers send no DATA_PARAMS extra.
     */
    public static void startWebView(Context context, String url, String title, HashMap<String, String> params, boolean isScreen) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("DATA_URL", url);
        intent.putExtra("DATA_TITLE", title);
        if (params != null) {
            intent.putExtra("DATA_PARAMS", params);
        }
        intent.putExtra("DATA_IS_SCREEN", isScreen);
        context.startActivity(intent);
    }

    public static void openWebUrlWithParams(Context context, String url, HashMap<String, String> params) {
        startWebView(context, url, "", params, false);
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the system settings screen open this app's details page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void openAppSettingsForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // The outcome comes back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开用户详情页，并携带申请类型
     */
    public static void openUserApplyPage(Context context, int userId, int applyType) {
        Bundle bundle = new Bundle();
        String dataPageType = "DATA_PAGE_TYPE";
        // The user id is stored as a string while the apply type is an int. The page type is the
        // same value bindRichText uses to open user details.
        bundle.putInt(dataPageType, 11536);
        String dataUserId = "DATA_USER_ID";
        bundle.putString(dataUserId, String.valueOf(userId));
        bundle.putInt("DATA_APPLY_TYPE", applyType);
        startActivityWithBundle(context, UserDetailActivity.class, bundle);
    }

    /**
     * enterRoom, openWeb and openUrl forward their arguments unchanged.
     */
    public static void enterRoom(Context context, int roomId, int roomType, String password) {
        joinRoom(context, roomId, roomType, password);
    }

    public static void openWeb(Context context, String url) {
        openWebUrl(context, url);
    }

    public static void openUrl(Context context, String url) {
        openWebUrl(context, url);
    }
}
