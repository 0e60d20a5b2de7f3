package app.room.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.common.bean.StaticResourceBean;
import presenter3.BaseView;

/**
 * Contracts for checking, downloading and fetching static resources by key.
 */
public interface StaticResourceContracts {
    interface StaticResourceRepository {
        /**
         * Reports through the observer whether the stored resource for the key changed.
         */
        void checkResource(String key, StaticResourceBean bean, ApiObserver<Boolean> observer);

        void downloadItem(StaticResourceBean.StaticResourceItem item, ApiObserver<Boolean> observer);

        void fetchResource(String key, ApiObserver<StaticResourceBean> observer);
    }

    interface ProgressView {
        void loadResource(String key);
    }

    interface StaticResourceView extends BaseView {
        void onResourceError(String message);

        /**
         * Called when the resource under the key has loaded, and whether it changed.
         */
        void onResourceLoaded(String key, boolean changed);
    }
}
