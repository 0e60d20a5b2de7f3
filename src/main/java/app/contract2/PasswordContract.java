package app.contract2;

import presenter3.BaseView;

/**
 * Password contract; it has no presenter interface.
 */
public interface PasswordContract {

    interface PasswordView extends BaseView {
        void onPasswordResult(String msg, boolean success);

        void onPasswordStateChanged(String password, boolean success, int code);

    }

    interface PasswordModel {
        /**
         * code is a boolean here, while the view callback reports an int code.
         */
        void updatePasswordState(String password, boolean code);

    }
}
