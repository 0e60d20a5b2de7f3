package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseModel;
import presenter3.BaseView;

/**
 * Contract for the verification code sent to the signed-in user; its model also extends BaseModel.
 */
public interface MessageContract {

    interface MessageView extends BaseView {

        void onCodeSent();

        void onRequestFailed(int code);

        void onHealthyModelClosed();

        void onCodeError(int code);

    }

    interface MessagePresenter {
        void sendCode();

        void submitCode(String code);

    }

    interface MessageModel extends BaseModel {
        /**
         * Raw observer; queryId selects which messages are fetched.
         */
        void getMessageList(String queryId, ApiObserver observer);

        void getMessageCount(ApiObserver observer);

    }
}
