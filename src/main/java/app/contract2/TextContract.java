package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for clearing the app's cache.
 */
public interface TextContract {
    interface TextView2 extends BaseView {
        void onCacheCleared();
        void onClearCacheFailed(int code, String message);
    }
    interface TextPresenter {
        void clearCache();
    }
    interface TextModel {
        /**
         * The result is one string, the cache size left.
         */
        void clearCache(ApiObserver<String> observer);
    }
}
