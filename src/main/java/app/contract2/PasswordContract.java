package app.contract2;

import presenter3.BaseView;

/**
 * Contract for one on/off setting switch; it has no presenter interface.
 */
public interface PasswordContract {

    interface PasswordView extends BaseView {
        void updateSettingSuccess(String key, boolean enabled);

        void updateSettingFailed(String key, boolean enabled, int code);

    }

    interface PasswordModel {
        void updateSetting(String key, boolean enabled);

    }
}
