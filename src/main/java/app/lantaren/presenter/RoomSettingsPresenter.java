/*
 * Sends changed room settings through a RoomExtraApi model and, once the server accepts them,
 * copies each recognised value into both room info copies, the one in LantaRenManager and the one
 * in UserSession. Values arrive in a JSONObject keyed by numeric strings; only keys that are
 * present are applied, so a partial update leaves other fields alone. After the local copies are
 * updated, a UserRoomEvent goes out on the default EventBus and the views are told the update
 * finished.
 */
package app.lantaren.presenter;

import android.text.TextUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;

import api.bridge.RoomExtraApi;

import app.net.subscriber.ApiObserver;
import app.event.UserRoomEvent;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.util2.ToastUtil;
import app.vest.VestManager;
import app.lantaren.contract.ShareContract;

import presenter3.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomSettingsPresenter extends BasePresenter<ShareContract.View2>
        implements ShareContract.Listener {

    /**
     * 数据层
     */
    private ShareContract.Model settingsModel = new RoomExtraApi();

    public RoomSettingsPresenter(ShareContract.View2 view) {
        super(view);
    }

    @Override
    public void updateRoomSettings(String tagId, JSONObject jsonObject) {
        // Errors only pass the code to the views; neither room info copy is touched.
        settingsModel.updateRoomSettings(tagId, jsonObject, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showUpdateSettingsError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                // Keys are applied in this order; a JSONException or NullPointerException, such as
                // a null room info, stops at that step and skips the later keys, but the catch
                // blocks let the event and view notification below still run.
                try {
                    // An empty or null tagId leaves the tags as they were; otherwise the list is
                    // replaced with that single id, e.g. "7" gives [7].
                    if (!TextUtils.isEmpty(tagId)) {
                        List<Integer> list = new ArrayList<>();
                        list.add(Integer.parseInt(tagId));
                        LantaRenManager.getInstance().getRoomInfo().setTagIds(list);
                        UserSession.getInstance().getRoomInfo().setTagIds(list);
                    }
                    if (jsonObject.has("54")) {
                        // A non-empty value under "54" sets password state 1 and stores the value
                        // as the password in both copies; an empty value sets state 2 and clears
                        // the stored password.
                        if (!TextUtils.isEmpty(jsonObject.get("54").toString())) {
                            LantaRenManager.getInstance().getRoomInfo().setPasswordState(1);
                            UserSession.getInstance().getRoomInfo().setPasswordState(1);
                            String pwd = jsonObject.get("54").toString();
                            UserSession.getInstance().getRoomInfo().setRoomPassword(pwd);
                            LantaRenManager.getInstance().getRoomInfo().setRoomPassword(pwd);
                        } else {
                            //为删除密码
                            LantaRenManager.getInstance().getRoomInfo().setPasswordState(2);
                            UserSession.getInstance().getRoomInfo().setPasswordState(2);
                            UserSession.getInstance().getRoomInfo().setRoomPassword("");
                            LantaRenManager.getInstance().getRoomInfo().setRoomPassword("");
                        }
                    }
                    if (jsonObject.has("61")) {
                        // getBoolean accepts either a JSON boolean or the strings "true" and
                        // "false" in any case.
                        boolean show = jsonObject.getBoolean("61");
                        LantaRenManager.getInstance().getRoomInfo().setShowInUser(show);
                        UserSession.getInstance().getRoomInfo().setShowInUser(show);
                    }
                    if (jsonObject.has("108")) {
                        //设置混响
                        int status = jsonObject.getInt("108");
                        LantaRenManager.getInstance().getRoomInfo().setRoomReverberationStatus(status);
                        UserSession.getInstance().getRoomInfo().setRoomReverberationStatus(status);
                    }
                    if (jsonObject.has("109")) {
                        //设置变声
                        int status = jsonObject.getInt("109");
                        LantaRenManager.getInstance().getRoomInfo().setRoomVoiceChangeStatus(status);
                        UserSession.getInstance().getRoomInfo().setRoomVoiceChangeStatus(status);
                    }
                    //烟花
                    if (jsonObject.has("56")) {
                        // The value is compared with "true" exactly, so "True" or any other string
                        // sets the flag to false.
                        String showFire = (String) jsonObject.get("56");
                        LantaRenManager.getInstance().getRoomInfo().setShowFire(showFire.equals("true"));
                        UserSession.getInstance().getRoomInfo().setShowFire(showFire.equals("true"));
                    }
                    //gif
                    if (jsonObject.has("71")) {
                        String showGif = (String) jsonObject.get("71");
                        LantaRenManager.getInstance().getRoomInfo().setShowGift(showGif.equals("true"));
                        UserSession.getInstance().getRoomInfo().setShowGift(showGif.equals("true"));
                    }
                    //房间名
                    if (jsonObject.has("1") && VestManager.getInstance().getVest().isProfileAutoApproved()) {
                        // The name is applied locally, with a toast, only when the current vest
                        // has profiles auto-approved; otherwise the local copies keep the old
                        // name.
                        String roomName = jsonObject.getString("1");
                        LantaRenManager.getInstance().getRoomInfo().setRoomName(roomName);
                        UserSession.getInstance().getRoomInfo().setRoomName(roomName);
                        ToastUtil.showShortRes(R.string.you_room_name_already_upload_success);
                    }
                    //房间公告
                    if (jsonObject.has("55") && VestManager.getInstance().getVest().isProfileAutoApproved()) {
                        // The description follows the same auto-approval rule as the name but
                        // shows no toast.
                        String roomDesc = jsonObject.getString("55");
                        LantaRenManager.getInstance().getRoomInfo().setRoomPlayDesc(roomDesc);
                        UserSession.getInstance().getRoomInfo().setRoomPlayDesc(roomDesc);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                }
                // Listeners get the room info from LantaRenManager, after whatever updates
                // succeeded.
                EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
                forEachView(view -> view.showSettingsUpdated());
            }
        });
    }
}
