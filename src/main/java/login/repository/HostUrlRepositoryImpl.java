/*
 * Loads and persists the app's table of named host URLs. fetchHostUrl reads the last saved table
 * version and requests the table from the server with it. updateHostUrls compares the returned
 * version with that stored value and, when they differ, publishes the map to ImageUrlUtils and
 * replaces the database rows with it. fetchSavedHostUrls reads the stored rows back into
 * ImageUrlUtils, and fetchHostList reads a bundled asset file chosen through VestManager. A failed
 * save or an empty database resets the stored version to an empty string.
 */
package login.repository;

import android.text.TextUtils;

import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.db.bean.HostUrlBean;
import com.lorvovex.voicefun.base.db.bean.HostUrlData;
import com.lorvovex.voicefun.base.request.exception.ApiException;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import app.net.subscriber.ApiObserver;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import app.api2.UserApi;
import app.db.DatabaseManager;
import app.db.HttpDataCache;
import com.greendao.gen.HostUrlDataDao;
import image.ImageUrlUtils;
import app.login.HostContracts;
import app.util2.LogUtil;
import app.util2.RxUtils;
import app.vest.VestManager;

public class HostUrlRepositoryImpl implements HostContracts.HostModel {

    /**
     * Version read by fetchHostUrl; updateHostUrls compares against it, so fetchHostUrl must be
     * called first on the same instance.
     */
    private String hostUrlVersion;

    @Override
    public void fetchHostUrl(String url, ApiObserver<HostUrlBean> response) {
        // Read before the request so the same value is both sent to the server and kept for the
        // later comparison in updateHostUrls.
        hostUrlVersion = HttpDataCache.getString("host_url_version");
        UserApi.getHostUrl(url, hostUrlVersion, response);
    }

    //加载配置文件
    @Override
    public void fetchHostList(ApiObserver<String> response) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The asset name comes from the current vest, so each vest can bundle its own host
            // list.
            InputStream open = App.appContext.getAssets().open(VestManager.getInstance().getVest().getHostUrlFileName());
            // The buffer is sized from available() and filled by one read call before the bytes
            // are decoded as UTF-8.
            int size = open.available();
            byte[] buffer = new byte[size];
            open.read(buffer);
            String result = new String(buffer, StandardCharsets.UTF_8);
            // An empty file is reported through the error path rather than as an empty success.
            if (TextUtils.isEmpty(result)) {
                emitter.onError(null);
            } else {
                emitter.onNext(result);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        // Delivered on the main thread because of the observeOn above.
                        response.onSuccess(json);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        response.onError(throwable);
                    }
                });
    }

    @Override
    public void fetchHostConfig(ApiObserver<Object> response) {
        UserApi.getHostConfig(VestManager.getInstance().getVest().getPrivacyUrl(), response);
    }

    //版本号有变化时更新地址表并入库，同时存储版本号
    @Override
    public void updateHostUrls(String version, Map<String, String> map, ApiObserver response) {
        // An unchanged version or a null map returns without calling the response observer, so the
        // caller receives neither success nor error in that case.
        if (hostUrlVersion.equals(version) || map == null) {
            //版本号一致，则意味着本次请求数据为无变化，直接return
            LogUtil.print("SplashActivity__", "本次请求数据无变化，无需更新入库");

            LogUtil.record("SplashActivity__", "本次请求数据无变化，无需更新入库");
            return;
        }
        LogUtil.print("SplashActivity__", "" + map.size());
        LogUtil.record("SplashActivity__", "" + map.size());
        // The in-memory map is updated before saving, so image URLs use the new table even if the
        // database write then fails.
        ImageUrlUtils.setUrlMap(map);
        saveHostUrls(version, map, response);
    }


    private void saveHostUrls(String version, final Map<String, String> map, final ApiObserver response) {
        // Because observeOn comes before the maps, the entry conversion and the database writes in
        // the second map run on the Android main thread; only the emission of entries starts on an
        // io thread.
        Observable.fromIterable(map.entrySet())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Function<Map.Entry<String, String>, HostUrlData>() {
                    @Override
                    public HostUrlData apply(@NonNull Map.Entry<String, String> stringStringEntry) {
                        return new HostUrlData(stringStringEntry.getKey(), stringStringEntry.getValue());
                    }
                }).toList().map(new Function<List<HostUrlData>, String>() {
                    @Override
                    public String apply(List<HostUrlData> hostUrlDataList) throws Exception {
                        HostUrlDataDao hostUrlDao = DatabaseManager.getInstance().getDaoSession().getHostUrlDataDao();
                        // Replaces the whole table: every old row is removed, then the new list is
                        // inserted in one transaction.
                        hostUrlDao.deleteAll();
                        hostUrlDao.insertInTx(hostUrlDataList);
                        return "";
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        //保存当前版本号
                        HttpDataCache.putString("host_url_version", version);
                        // The version is stored before success is reported, so the next
                        // fetchHostUrl sends it and an unchanged table is then skipped.
                        response.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        //保存版本号空串
                        HttpDataCache.putString("host_url_version", "");
                        // With the version cleared, the next fetchHostUrl reads an empty value, so
                        // a later updateHostUrls treats a non-empty server version as new and
                        // saves again.
                        response.onError(throwable);
                    }
                });
    }

    @Override
    public void fetchSavedHostUrls(final ApiObserver response) {

        LogUtil.record("SplashActivity__", "开始获取DB数据");
        LogUtil.print("SplashActivity__", "开始获取DB数据");
        RxUtils.subscribeAsync(new ApiObserver<Map<String, String>>() {
            @Override
            public void onApiError(ApiException e) {
                // An error from the read is passed on with its message but with code -9, the same
                // code used below when the table is empty.
                response.onApiError(new ApiException(-9, e.getMessage()));
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                // An empty map is reported as an error and the stored version is cleared, so a
                // later comparison no longer matches the previously saved version.
                if (map == null || map.size() == 0) {
                    response.onError(new Throwable(""));
                    LogUtil.record("SplashActivity__", "");
                    LogUtil.print("SplashActivity__", "");
                    HttpDataCache.putString("host_url_version", "");
                } else {
                    LogUtil.record("SplashActivity__", "DB数据获取成功，长度：" + map.size());
                    LogUtil.print("SplashActivity__", "DB数据获取成功，长度：" + map.size());
                    ImageUrlUtils.setUrlMap(map);
                    response.onSuccess("");
                }
            }
        }, emitter -> {
            HostUrlDataDao hostUrlDao = DatabaseManager.getInstance().getDaoSession().getHostUrlDataDao();
            List<HostUrlData> hostUrlDataList = hostUrlDao.loadAll();
            // When no rows exist, the caller is told directly with code -9 and nothing is emitted.
            if (hostUrlDataList == null || hostUrlDataList.size() == 0) {
                LogUtil.record("SplashActivity__", "数据库无数据");
                LogUtil.print("SplashActivity__", "数据库无数据");
                response.onApiError(new ApiException(-9, "数据库无数据"));
            } else {
                // Rows become name-to-URL pairs; if two rows share a name, the later one in load
                // order wins.
                Map<String, String> map = new HashMap<>();
                for (HostUrlData hostUrlData : hostUrlDataList) {
                    map.put(hostUrlData.getUrlName(), hostUrlData.getUrlValue());
                }
                emitter.onNext(map);
            }
        });
    }
}
