/*
 * Groups the three roles of the token flow: a fetcher delivers the token string to an ApiObserver,
 * a requester starts the request, and a callback view either connects with the token or gets an
 * error code.
 */
package app.token;

import app.net.subscriber.ApiObserver;

import presenter3.BaseView;

/**
 * Contract for getting the IM (RongCloud) token from the app's server and connecting with it.
 */
public interface TokenManager {

    interface TokenCallback extends BaseView {
        void connectWithToken(String token);

        void onTokenFailed(int errorCode);
    }

    interface TokenRequester {
        void requestToken();
    }

    interface TokenFetcher {
        void fetch(ApiObserver<String> callback);
    }
}
