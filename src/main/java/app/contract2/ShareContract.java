/*
 * Declares sharing without a presenter role. The view opens and closes a share dialog and shows a
 * URL or an error message, the model's two loads take raw observers, and ShareCallback marks a
 * share's start and end.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface ShareContract {
    interface ShareView extends BaseView {
        void showShareDialog();
        void showShareUrl(String url);
        void hideShareDialog();
        void showShareError(String msg);
    }
    interface ShareModel {
        void loadShareInfo(ApiObserver observer);
        void loadShareList(ApiObserver observer);
    }
    interface ShareCallback {
        void onShareStart();
        void onShareEnd();
    }
}
