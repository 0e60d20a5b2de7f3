package app.login;

import com.lorvovex.voicefun.base.db.bean.HostUrlBean;

import java.util.Map;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for host queries: saved host URLs, config, bundled host list, host URL fetch, and
 * storing the host URLs.
 */
public interface HostContracts {
    interface HostPresenter extends BaseView {

        void onHostRefresh();

        void onHostFailure(int errorCode);

    }

    interface HostModel {
        void fetchSavedHostUrls(final ApiObserver callback);

        /**
         * Stores the host URLs, unless they are null or their version equals the saved one.
         */
        void updateHostUrls(String version, Map<String, String> urls, ApiObserver callback);

        void fetchHostConfig(ApiObserver<Object> callback);

        /**
         * The host list arrives as a raw string.
         */
        void fetchHostList(ApiObserver<String> callback);

        void fetchHostUrl(String url, ApiObserver<HostUrlBean> observer);
    }

    interface HostView extends BaseView {
        void loadHost(String url);

    }
}
