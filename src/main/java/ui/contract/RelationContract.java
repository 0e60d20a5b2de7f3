package ui.contract;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface RelationContract {
    interface RelationListener {
        /**
         * Both the message id and the user id are given as strings.
         */
        void recallMessage(String messageId, String userId);
    }

    interface RelationView extends BaseView {
        void showRecallMessageError(int code);

        void showMessageRecalled(String messageId);
    }

    interface RelationLoader {
        /**
         * Result comes back through an untyped observer.
         */
        void recallMessage(String messageId, String userId, ApiObserver callback);
    }
}
