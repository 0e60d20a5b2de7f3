package app.contract3;

import java.util.List;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for syncing contacts one page of strings at a time.
 */
public interface ContactSyncContract {

    interface ContactView extends BaseView {
        void showContactPage(int pageNum);
        void showContactsEmpty();
    }

    interface ContactSyncRequest {
        /**
         * Result arrives asynchronously on the observer; the listener receives the same page once
         * synced.
         */
        void syncContacts(List<String> page, ApiObserver observer);
    }

    interface ContactSyncListener {
        void onContactsSynced(List<String> page);
    }
}
