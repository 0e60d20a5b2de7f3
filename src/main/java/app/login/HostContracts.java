package app.login;

import com.lorvovex.voicefun.base.db.bean.HostUrlBean;

import java.util.Map;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for host queries: status, config, host list, host URL per account, and generic posts.
 */
public interface HostContracts {
    interface HostPresenter extends BaseView {

        void onHostRefresh();

        void onHostFailure(int errorCode);

    }

    interface HostModel {
        void fetchHostStatus(final ApiObserver callback);

        /**
         * The api name and the form parameters are passed through as given.
         */
        void postHostData(String api, Map<String, String> params, ApiObserver callback);

        void fetchHostConfig(ApiObserver<Object> callback);

        /**
         * The host list arrives as a raw string.
         */
        void fetchHostList(ApiObserver<String> callback);

        void fetchHostUrl(String account, ApiObserver<HostUrlBean> observer);
    }

    interface HostView extends BaseView {
        void loadHost(String url);

    }
}
