/*
 * Loads the navigation host list at startup from several sources and tells views once it is ready.
 * loadHost starts two asynchronous paths together: a read of saved navigation, which falls back to
 * a bundled JSON list, and a request to the given URL. If that request fails, a one-time lookup
 * fetches a second URL and requests it. A successful request stores the hosts and IP, and stores
 * the URL when it came from that lookup. Two flags shared by all callbacks limit the retry and the
 * refresh notice to once per presenter.
 */
package app.presenter3;

import com.lorvovex.voicefun.base.db.bean.HostUrlBean;
import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.net.subscriber.ApiObserver;

import app.manager.EventTracker;

import app.login.HostContracts;

import login.repository.HostUrlRepositoryImpl;

import app.util2.AppPrefs;
import app.util2.GsonUtils;
import app.util2.LogUtil;

import image.ImageUrlUtils;

import app.session2.UserSession;

import presenter3.BasePresenter;

public class SplashPresenter extends BasePresenter<HostContracts.HostPresenter> implements HostContracts.HostView {
    private HostContracts.HostModel model = new HostUrlRepositoryImpl();

    public SplashPresenter(HostContracts.HostPresenter view) {
        super(view);
    }

    /**
     * Set once the fallback lookup has produced a URL. It blocks a second lookup and marks later
     * successes as coming from the fallback.
     */
    private boolean navigationRequested = false;
    /**
     * Set the first time onHostRefresh is sent, so whichever source finishes first notifies the
     * views and later sources stay silent.
     */
    private boolean navigationSaved;

    /**
     * Tries saved navigation first and, on failure, parses a bundled JSON host list. Either
     * success sends onHostRefresh unless another path already has.
     */
    private void loadLocalNavigation() {
        model.fetchSavedHostUrls(new ApiObserver() {
            @Override
            public void onApiError(ApiException error) {
                LogUtil.debug("SplashActivity__", "本地DB导航数据失败，开始解析本地JSON文件");
                LogUtil.info("SplashActivity__", "本地DB导航数据失败，开始解析本地JSON文件");
                // Upper-cased, the literal "voicefun_product" contains neither DEV nor TEST, so
                // this fallback runs. The same check guards the retry in requestNavigation.
                if (!"voicefun_product".toUpperCase().contains("DEV") && !"voicefun_product".toUpperCase().contains("TEST")) {
                    model.fetchHostList(new ApiObserver<String>() {
                        @Override
                        public void onApiError(ApiException e) {
                            LogUtil.debug("SplashActivity__", "本地JSON文件解析失败：e" + e.getLocalizedMessage());
                            LogUtil.info("SplashActivity__", "本地JSON文件解析失败：e" + e.getLocalizedMessage());
                            forEachView(c -> c.onHostFailure(e.getCode()));
                        }

                        @Override
                        public void onSuccess(String full) {
                            LogUtil.debug("SplashActivity__", "本地JSON文件解析成功");
                            LogUtil.info("SplashActivity__", "本地JSON文件解析成功");
                            // A null bean means the JSON could not be mapped. The failure then
                            // reports the code of the earlier database error captured from the
                            // outer callback, not a code of its own.
                            HostUrlBean bean = GsonUtils.fromJson(full, HostUrlBean.class);
                            if (bean == null) {
                                LogUtil.debug("SplashActivity__", "本地JSON转换Bean失败，触发失败回调");
                                LogUtil.info("SplashActivity__", "本地JSON转换Bean失败，触发失败回调");
                                forEachView(c -> c.onHostFailure(error.getCode()));
                                return;
                            }
                            LogUtil.debug("SplashActivity__", "本地JSON转换Bean成功，直接保存至内存中，并触发成功回调");
                            LogUtil.info("SplashActivity__", "本地JSON转换Bean成功，直接保存至内存中，并触发成功回调");
                            ImageUrlUtils.saveNavs(bean.navs);
                            if (!navigationSaved) {
                                navigationSaved = true;
                                forEachView(c -> c.onHostRefresh());
                            }
                        }
                    });
                }

            }

            @Override
            public void onSuccess(Object list) {
                LogUtil.debug("SplashActivity__", "本地DB导航数据获取成功，触发成功回调");
                LogUtil.info("SplashActivity__", "本地DB导航数据获取成功，触发成功回调");
                if (!navigationSaved) {
                    navigationSaved = true;
                    forEachView(c -> c.onHostRefresh());
                }
            }
        });
    }

    /**
     * Success applies the returned navigation; failure switches to the one-time fallback lookup.
     */
    private void requestNavigation(String url) {
        model.fetchHostUrl(url, new ApiObserver<HostUrlBean>() {
            @Override
            public void onApiError(ApiException e) {
                LogUtil.debug("SplashActivity__", "导航请求失败：" + url + "---e:" + e.getCode());
                LogUtil.info("SplashActivity__", "导航请求失败：" + url + "---e:" + e.getCode());
                if (!"voicefun_product".toUpperCase().contains("DEV") && !"voicefun_product".toUpperCase().contains("TEST")) {
                    loadGithubNavigation();
                }
            }

            @Override
            public void onSuccess(HostUrlBean t) {
                LogUtil.debug("SplashActivity__", "导航请求成功：" + url);
                LogUtil.info("SplashActivity__", "导航请求成功：" + url);
                applyNavigation(url, t);
            }
        });
    }

    /**
     * Clears the stored active host key before anything else, so a previously saved fallback URL
     * is dropped even when the lookup below is skipped.
     */
    private void loadGithubNavigation() {
        AppPrefs.getInstance().putString("ACTIVE_HOST_URLvoicefun_product10300", "");
        // Once a fallback URL has been found, a second failure stops here instead of looping
        // between lookup and request.
        if (navigationRequested) {
            LogUtil.debug("SplashActivity__", "已经请求过动态导航，本次刷新导航数据失败");
            LogUtil.info("SplashActivity__", "已经请求过动态导航，本次刷新导航数据失败");
            return;
        }
        LogUtil.debug("SplashActivity__", "开始尝试获取GitHub导航");
        LogUtil.info("SplashActivity__", "开始尝试获取GitHub导航");
        model.fetchHostConfig(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                LogUtil.debug("SplashActivity__", "GitHub导航获取失败，本次刷新导航数据失败-e:" + e.getCode());
                LogUtil.info("SplashActivity__", "GitHub导航获取失败，本次刷新导航数据失败-e:" + e.getCode());
            }

            @Override
            public void onSuccess(Object o) {
                // The reply is split on the literal "$qr_split$" and the second part is used as
                // the URL. For example, "abc$qr_split$xyz" gives ["abc", "xyz"] and requests
                // "xyz". A reply without the marker gives one element and stops.
                String[] list = o.toString().split("\\$qr_split\\$");
                if (list.length > 1) {
                    LogUtil.debug("SplashActivity__", "GitHub导航获取成功：" + list[1]);
                    LogUtil.info("SplashActivity__", "GitHub导航获取成功：" + list[1]);
                    navigationRequested = true;
                    LogUtil.debug("SplashActivity__", "开始请求GitHub的导航地址：" + list[1]);
                    LogUtil.info("SplashActivity__", "开始请求GitHub的导航地址：" + list[1]);
                    requestNavigation(list[1]);
                } else {
                    LogUtil.debug("SplashActivity__", "GitHub导航获取失败-截取失败，本次刷新导航数据失败");
                    LogUtil.info("SplashActivity__", "GitHub导航获取失败-截取失败，本次刷新导航数据失败");
                }
            }
        });
    }

    /**
     * Ignores a null response; otherwise it persists the hosts and sets the session IP. The URL is
     * written under the active host key only when navigationRequested is set.
     */
    private void applyNavigation(String url, HostUrlBean data) {
        if (data == null) {
            return;
        }
        if (navigationRequested) {
            AppPrefs.getInstance().putString("ACTIVE_HOST_URLvoicefun_product10300", url);
        }
        registerHosts(data, 0);
        UserSession.getInstance().setIp(data.ip);
    }

    /**
     * Writes version and navs through the model. The type argument picks the tracking parameter,
     * and the only shown caller passes 0.
     */
    private void registerHosts(HostUrlBean hostUrlBean, int type) {
        model.updateHostUrls(hostUrlBean.version, hostUrlBean.navs, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                LogUtil.debug("SplashActivity__", "入库失败,code:" + e.getCode() + "-Message:" + e.getLocalizedMessage());
                LogUtil.info("SplashActivity__", "入库失败,code:" + e.getCode() + "-Message:" + e.getLocalizedMessage());
            }

            @Override
            public void onSuccess(Object o) {
                LogUtil.debug("SplashActivity__", "入库成功");
                LogUtil.info("SplashActivity__", "入库成功");

                // 埋点
                if (type == 3) {
                    EventTracker.getInstance().trackEventWithParams("host_success", EventTracker.getInstance().buildTypeParams(3));
                } else if (navigationRequested) {
                    EventTracker.getInstance().trackEventWithParams("host_success", EventTracker.getInstance().buildTypeParams(2));
                } else {
                    EventTracker.getInstance().trackEventWithParams("host_success", EventTracker.getInstance().buildTypeParams(1));
                }

                // Only when the literal contains DEV or TEST does a stored remote list trigger
                // onHostRefresh; otherwise the refresh comes from the local path.
                if ("voicefun_product".toUpperCase().contains("DEV") || "voicefun_product".toUpperCase().contains("TEST")) {
                    if (!navigationSaved) {
                        navigationSaved = true;
                        forEachView(c -> c.onHostRefresh());
                    }
                }
            }
        });
    }

    @Override
    public void loadHost(String url) {
        // Both calls return at once and their callbacks may finish in either order, which is why
        // navigationSaved guards the refresh notice.
        loadLocalNavigation();
        requestNavigation(url);
    }

}
