package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for a text screen.
 */
public interface TextContract {
    interface TextView2 extends BaseView {
        void showText();
        /**
         * Changes a single item by position.
         */
        void showTextItem(int position, String text);
    }
    interface TextPresenter {
        void onTextRefresh();
    }
    interface TextModel {
        /**
         * The result is one string.
         */
        void loadText(ApiObserver<String> observer);
    }
}
