/*
 * Declares two account steps, sendCode and cancelAccount with an int code, each with a success
 * callback and a failure callback that carries a code. The model offers loadPage and a page-number
 * loadPageAt with raw observers.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface PagedListContract {
    interface PagedListView extends BaseView {
        void onCodeSent();
        void onSendCodeFailed(int code);
        void onCancelAccountFailed(int code);
        void onAccountCancelled();
    }
    interface PagedListPresenter {
        void sendCode();
        void cancelAccount(int code);
    }
    interface PagedListModel {
        void loadPageAt(int page, ApiObserver observer);
        void loadPage(ApiObserver observer);
    }
}
