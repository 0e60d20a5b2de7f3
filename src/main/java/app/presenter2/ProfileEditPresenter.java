/*
 * Saves edits to the signed-in user's profile by sending a JSON object of field codes to the
 * settings gateway, then mirrors the accepted change into the UserSession user. Each single-field
 * updater builds a one-key object and goes through saveProfile. saveUserInfo builds a diff against
 * the session user and goes through saveProfileInfo, which also copies the remaining fields. Both
 * success paths re-read the sent JSON in applyProfileJson, where nickname and description change
 * locally only when the vest auto-approves profiles, and both then call onProfileSaved on every
 * view.
 */
package app.presenter2;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserInfo;

import presenter3.BasePresenter;

import app.contract2.SettingContract;

import event.EventMarkerN;

import app.gateway.JsonRequestGateway;

import app.net.subscriber.ApiObserver;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import app.util2.TimeUtils;
import app.util2.ToastUtil;

import app.session2.UserSession;

import app.vest.VestManager;

public class ProfileEditPresenter extends BasePresenter<SettingContract.SettingView> implements SettingContract.SettingPresenter {

    private SettingContract.SettingModel model = new JsonRequestGateway();

    public ProfileEditPresenter(SettingContract.SettingView settingView) {
        super(settingView);
    }

    @Override
    public void updateSex(String sex) {

        // Keys are field codes written as plain strings. applyProfileJson reads back only "1", "2"
        // and "100", so renaming any of those keys here also means changing them there.
        com.google.gson.JsonObject ret = new com.google.gson.JsonObject();
        ret.addProperty("2", sex);

        saveProfile(ret.toString());
    }

    @Override
    public void updateJoinRoomTips(String tips) {
        com.google.gson.JsonObject ret = new com.google.gson.JsonObject();
        ret.addProperty("224", tips);

        saveProfile(ret.toString());
    }

    @Override
    public void updateMobile(String mobile) {
        com.google.gson.JsonObject ret = new com.google.gson.JsonObject();
        ret.addProperty("99", mobile);

        saveProfile(ret.toString());
    }

    @Override
    public void updateDesc(String newDesc) {
        com.google.gson.JsonObject ret = new com.google.gson.JsonObject();
        ret.addProperty("100", newDesc);

        saveProfile(ret.toString());
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {

        userInfo.checkNativeUserInfoLables();

        // Only fields that differ from the session copy are added, so an unchanged form sends the
        // empty object "{}" and still runs the whole success path.
        com.google.gson.JsonObject ret = new com.google.gson.JsonObject();
        User selfProfile = UserSession.getInstance().getUser();

        // equals is called on the session values, so each compared session field must be non-null
        // at this point.
        if (!selfProfile.userDesc.equals(userInfo.userDesc)) {
            ret.addProperty("100", userInfo.userDesc);
        }

        if (!selfProfile.nickName.equals(userInfo.getNickName())) {
            ret.addProperty("1", userInfo.getNickName());
        }

        // Birthday is compared with != and sent through TimeUtils.formatDate, while updateBirthday
        // sends a string the caller has already formatted.
        if (selfProfile.birthday != userInfo.getBirthday()) {
            ret.addProperty("4", TimeUtils.formatDate(userInfo.getBirthday()));
        }

        if (!selfProfile.city.equals(userInfo.getCity())) {
            ret.addProperty("101", userInfo.getCity());
        }

        if (!selfProfile.height.equals(userInfo.getHeight())) {
            ret.addProperty("228", userInfo.getHeight());
        }

        if (!selfProfile.weight.equals(userInfo.getWeight())) {
            ret.addProperty("229", userInfo.getWeight());
        }

        if (!selfProfile.bloodType.equals(userInfo.getBloodType())) {
            ret.addProperty("235", userInfo.getBloodType());
        }

        if (!selfProfile.labels.equals(userInfo.getLabels())) {
            ret.addProperty("236", userInfo.getLabels());
        }

        if (!selfProfile.labelsILike.equals(userInfo.getLabelsILike())) {
            ret.addProperty("237", userInfo.getLabelsILike());
        }

        // userInfo is carried into the callback so that its fields reach the session only after
        // the server accepts the save.
        saveProfileInfo(ret.toString(), userInfo);
    }


    @Override
    public void updateNickname(String nickName) {

        com.google.gson.JsonObject ret = new com.google.gson.JsonObject();
        ret.addProperty("1", nickName);

        saveProfile(ret.toString());
    }

    @Override
    public void updateBirthday(String data) {

        com.google.gson.JsonObject ret = new com.google.gson.JsonObject();
        ret.addProperty("4", data);

        saveProfile(ret.toString());
    }

    @Override
    public void updateSexAndNickname(String s, String nickName) {
        com.google.gson.JsonObject ret = new com.google.gson.JsonObject();
        ret.addProperty("2", s);
        ret.addProperty("1", nickName);

        saveProfile(ret.toString());
    }

    @Override
    public void updateCity(String city) {
        com.google.gson.JsonObject ret = new com.google.gson.JsonObject();
        ret.addProperty("101", city);

        saveProfile(ret.toString());
    }

    /**
     * The callback captures the sent string and reuses it on success, so local state follows what
     * was sent rather than what the server returns. On failure the session is left untouched.
     */
    private void saveProfile(String jsonStr) {
        model.updateSetting(jsonStr, new ApiObserver() {

            @Override
            public void onApiError(ApiException apiException) {
                forEachView(view -> view.onProfileSaveFailed(apiException.getCode()));
            }

            @Override
            public void onSuccess(Object returnData) {
                applyProfileJson(jsonStr);

                forEachView(view -> view.onProfileSaved());
            }
        });
    }

    private void saveProfileInfo(String jsonStr, UserInfo userInfo) {
        model.updateSetting(jsonStr, new ApiObserver() {

            @Override
            public void onApiError(ApiException apiException) {
                forEachView(view -> view.onProfileSaveFailed(apiException.getCode()));
            }

            @Override
            public void onSuccess(Object returnData) {
                applyProfileJson(jsonStr);

                // This runs after applyProfileJson, so nickname and description keep their
                // approval gating, while the fields below are copied unconditionally.
                applyUserInfo(userInfo);

                forEachView(view -> view.onProfileSaved());
            }
        });
    }

    /**
     * Overwrites height, weight, blood type, labels, city and birthday in place, whether or not
     * they changed, then posts an EventMarkerN. Together with applyProfileJson, one save can post
     * the event more than once.
     */
    private void applyUserInfo(UserInfo userInfo) {
        User profile = UserSession.getInstance().getUser();
        profile.height = userInfo.getHeight();
        profile.weight = userInfo.getWeight();
        profile.bloodType = userInfo.getBloodType();
        profile.labels = userInfo.getLabels();
        profile.labelsILike = userInfo.getLabelsILike();
        profile.city = userInfo.getCity();
        profile.birthday = userInfo.getBirthday();

        EventBus.getDefault().post(new EventMarkerN());
    }

    private void applyProfileJson(String jsonStr) {

        try {
            JSONObject obj = new JSONObject(jsonStr);

            // Without auto-approval, a sent sex value only sets initSex in the session settings.
            // With auto-approval, this key changes nothing locally.
            if (obj.has("2") && !VestManager.getInstance().getVest().isProfileAutoApproved()) {
                UserSession.getInstance().getUser().getSetting().initSex = true;
            }

            if (obj.has("1")) {

                // With auto-approval, the new nickname is written to the session and announced by
                // event. Otherwise only the user_name_already_upload_verify toast is shown, and
                // the session keeps the old name.
                if (VestManager.getInstance().getVest().isProfileAutoApproved()) {
                    String nickName = obj.optString("1");
                    UserSession.getInstance().getUser().nickName = nickName;
                    ToastUtil.showShortRes(R.string.user_name_already_upload_success);

                    EventBus.getDefault().post(new EventMarkerN());
                } else {
                    ToastUtil.showShortRes(R.string.user_name_already_upload_verify);
                }

            }

            if (obj.has("100")) {
                String userDesc = obj.optString("100");

                // Same gating as the nickname, except that here the event is posted before the
                // toast.
                if (VestManager.getInstance().getVest().isProfileAutoApproved()) {
                    UserSession.getInstance().getUser().userDesc = userDesc;

                    EventBus.getDefault().post(new EventMarkerN());
                    ToastUtil.showShortRes(R.string.user_desc_already_upload_success);
                } else {
                    ToastUtil.showShortRes(R.string.user_desc_already_upload_verify);
                }
            }

        } catch (JSONException e) {
            // A parse failure only logs the stack trace, and the caller still reports the save as
            // successful to the views.
            e.printStackTrace();
        }
    }
}
