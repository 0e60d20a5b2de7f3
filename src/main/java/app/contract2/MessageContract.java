package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseModel;
import presenter3.BaseView;

/**
 * Contract for the message list; its model also extends BaseModel.
 */
public interface MessageContract {

    interface MessageView extends BaseView {

        /**
         * Called when there is nothing to show.
         */
        void onNoMessage();

        void onCountChanged(int position);

        void showMessages();

        void onTabSelected(int index);

    }

    interface MessagePresenter {
        void loadMessages();

        /**
         * Marks one message as read by its id.
         */
        void readMessage(String messageId);

    }

    interface MessageModel extends BaseModel {
        /**
         * Raw observer; queryId selects which messages are fetched.
         */
        void getMessageList(String queryId, ApiObserver observer);

        void getMessageCount(ApiObserver observer);

    }
}
