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
         * Reports true through the observer when the resource for the key is usable.
         */
        void checkResource(String key, StaticResourceBean bean, ApiObserver<Boolean> observer);

        void downloadItem(StaticResourceBean.StaticResourceItem item, ApiObserver<Boolean> observer);

        void fetchResource(String key, ApiObserver<StaticResourceBean> observer);
    }

    interface ProgressView {
        void notifyProgress(String progress);
    }

    interface StaticResourceView extends BaseView {
        void onResourceError(String message);

        /**
         * Marks the resource under the key as ready or not ready.
         */
        void setResourceReady(String key, boolean ready);
    }
}
