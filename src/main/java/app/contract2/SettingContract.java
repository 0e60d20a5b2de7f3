package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.login.bean.UserInfo;
import presenter3.BaseView;

/**
 * Contract for the settings screen.
 */
public interface SettingContract {

    interface SettingView extends BaseView {
        void onSwitchChanged(int code);
        void onClearCache();

    }

    interface SettingPresenter {
        /**
         * Takes the whole UserInfo; the single-field show methods below cover one value each.
         */
        void showSettings(UserInfo userInfo);
        void showAvatar(String url);
        void showNickname(String nickname);
        void showBirthday(String birthday);
        void showPhone(String phone);
        void showSex(String sex);
        void showSignature(String signature);
        void showRegion(String region);
        /**
         * Generic update by key, so each field does not need its own method.
         */
        void updateField(String key, String value);

    }

    interface SettingModel {
        /**
         * Raw observer, so the result type is not checked.
         */
        void getSettings(String userId, ApiObserver observer);

    }
}
