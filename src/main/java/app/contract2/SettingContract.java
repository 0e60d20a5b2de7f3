/*
 * Profile settings contract: the presenter offers a whole-object save and per-field updates. The
 * model interface declares only updateSetting, which takes a JSON string and a raw observer.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.login.bean.UserInfo;
import presenter3.BaseView;

public interface SettingContract {

    interface SettingView extends BaseView {
        /**
         * One failure and one success callback are shared by every presenter method, so the view
         * is not told which field was saved.
         */
        void onProfileSaveFailed(int code);
        void onProfileSaved();

    }

    interface SettingPresenter {
        /**
         * Takes the whole UserInfo; the single-field update methods below cover one value each.
         */
        void saveUserInfo(UserInfo userInfo);
        void updateJoinRoomTips(String tips);
        void updateNickname(String nickname);
        void updateBirthday(String birthday);
        void updateMobile(String mobile);
        void updateSex(String sex);
        void updateDesc(String desc);
        void updateCity(String city);
        void updateSexAndNickname(String sex, String nickname);

    }

    interface SettingModel {
        void updateSetting(String json, ApiObserver observer);

    }
}
