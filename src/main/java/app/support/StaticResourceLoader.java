/*
 * Fetches versioned static resource data from the server and syncs each resource type into its
 * local greenDAO table or preferences. fetchResource sends the type with its last recorded
 * version. checkResource takes a response bean and a type key, picks the matching item and passes
 * it to downloadItem. downloadItem leaves the table alone when the version is unchanged and rows
 * exist. Otherwise it replaces the table contents on an IO thread, records the new version, posts
 * the item on the default EventBus and calls back on the main thread. Callbacks get
 * onSuccess(false) for no change, onSuccess(true) after a write, and onApiError for empty or
 * failed data.
 */
package app.support;

import android.text.TextUtils;

import app.api2.RoomFriendApi;
import app.net.subscriber.ApiObserver;
import app.room.contract.StaticResourceContracts;
import app.util2.AppPrefs;
import app.util2.LogUtil;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.PolicyItemBean;
import com.lorvovex.voicefun.common.bean.StaticResourceBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

/**
 * 静态资源管理类：
 * <p>
 * 主要功能：
 * 1. 通过 API 接口请求最新的静态资源数据。
 * 2. 比较本地版本号与服务器最新版本号，决定是否更新资源。
 * 3. 将下载的数据持久化到数据库，并更新本地版本号。
 * 4. 更新成功后发送资源更新事件。
 */
public class StaticResourceLoader implements StaticResourceContracts.StaticResourceRepository {
    /**
     * 请求静态资源数据。
     *
     * @param params   拼接在资源地址后的请求参数
     * @param callback 请求完成后的回调接口，用于处理返回的资源数据
     */
    private void requestResource(String params, ApiObserver<StaticResourceBean> callback) {
        // 拼接静态资源地址和参数
        String url = ImageUrlUtils.getUrl("resource") + params;
        // 发送请求
        RoomFriendApi.getStaticResource(url, callback);
    }

    /**
     * 按资源类型取出对应的资源项并更新。
     *
     * @param dictType 资源类型
     * @param data     服务器返回的静态资源数据
     * @param callback 回调接口，用于处理更新成功或者失败的情况
     */
    @Override
    public void checkResource(String dictType, StaticResourceBean data, ApiObserver<Boolean> callback) {
        // Unknown types fall through every case and never call callback, so callers get no
        // response for them.
        switch (dictType) {
            // Each case forwards the bean field of the same name; a null field makes downloadItem
            // return without calling back.
            case "yt_policy":
                downloadItem(data.yt_policy, callback);
                break;
            case "gift":
                downloadItem(data.gift, callback);
                break;
            case "face":
                downloadItem(data.face, callback);
                break;
            case "goods":
                downloadItem(data.goods, callback);
                break;
            case "goods_shop":
                downloadItem(data.goods_shop, callback);
                break;
            case "talk":
                downloadItem(data.talk, callback);
                break;
            case "vlog_comment":
                // Unlike the other types, vlog_comment skips the version check and the database
                // and stores its data directly in preferences, so the callback is never called for
                // it.
                StaticResourceBean.StaticResourceItem vlog_comment = data.vlog_comment;
                if (vlog_comment == null) {
                    return;
                }
                // The item's data must be a String here, or the cast throws.
                AppPrefs.getInstance().putString("key_vlog_comment", (String) vlog_comment.data);
                break;

            case "level":
                downloadItem(data.level, callback);
                break;
            case "label":
                downloadItem(data.label, callback);
                break;

            case "background":
                downloadItem(data.background, callback);
                break;
            case "entrance":
                downloadItem(data.entrance, callback);
                break;

            case "banner":
                downloadItem(data.banner, callback);
                break;
            case "goods_cast_list":
                downloadItem(data.goods_cast_list, callback);
                break;

            case "goods_wall":
                downloadItem(data.goods_wall, callback);
                break;


            case "banner_integral":
                downloadItem(data.banner_integral, callback);
                break;
            case "app_android":
                downloadItem(data.app_android, callback);
                break;
            case "goods_lock":
                downloadItem(data.goods_lock, callback);
                break;
            case "egg_machine":
                downloadItem(data.egg_machine, callback);
                break;
            case "recharge_android":
                downloadItem(data.recharge_android, callback);
                break;
            case "voice_message":
                downloadItem(data.voice_message, callback);
                break;
            case "voice_classify":
                downloadItem(data.voice_classify, callback);
                break;
            case "voice_random":
                downloadItem(data.voice_random, callback);
                break;
            case "voice_type":
                downloadItem(data.voice_type, callback);
                break;
            case "voice_name":
                downloadItem(data.voice_name, callback);
                break;
            case "personality_dress_up":
                downloadItem(data.personality_dress_up, callback);
                break;
            case "personal_label":
                downloadItem(data.personal_label, callback);
                break;
            case "voice_recommend_stroll_time":
                downloadItem(data.voice_recommend_stroll_time, callback);
                break;
            case "voice_recommend_chat_time":
                downloadItem(data.voice_recommend_chat_time, callback);
                break;
            case "list_switch":
                downloadItem(data.list_switch, callback);
                break;
            case "lucky_house":
                downloadItem(data.lucky_house, callback);
                break;
            case "emoticon_list":
                downloadItem(data.emoticon_list, callback);
                break;
            case "global":
                downloadItem(data.global, callback);
                break;
            case "voice_recommend_invitation_time":
                downloadItem(data.voice_recommend_invitation_time, callback);
                break;
        }
    }

    /**
     * 下载静态资源项并更新本地数据
     *
     * @param resourceItem 静态资源项，包含数据和版本信息
     * @param callback   回调接口，用于处理成功或错误情况
     */
    @Override
    public void downloadItem(StaticResourceBean.StaticResourceItem resourceItem, ApiObserver<Boolean> callback) {
        // A null item gives the caller no callback at all.
        if (resourceItem == null) return;
        // 上次记录的版本号
        String lastVersion = resourceItem.getLastVersion();
        // 如果当前版本号与上次版本一致或者当前版本号为空，无需更新
        if ((!TextUtils.isEmpty(lastVersion) && lastVersion.equals(resourceItem.getCurrentVersion())) || TextUtils.isEmpty(resourceItem.getCurrentVersion())) {
            // 获取数据库操作对象
            org.greenrobot.greendao.AbstractDao dbDao = resourceItem.getDbDao();
            // The no-update path is taken when the versions match, for example last "12" and
            // current "12", or when the current version is empty. Without a DAO there is no table
            // to check, so it reports unchanged.
            if (dbDao == null) {
                LogUtil.log("StaticResourceManager__", "静态资源类型：" + resourceItem.getStaticResourceType() + "：无变化");
                callback.onSuccess(false);
                return;
            }
            // Matching versions only count as unchanged when the table actually holds rows.
            List<?> tgList = dbDao.loadAll();
            if (tgList != null && tgList.size() > 0) {
                LogUtil.log("StaticResourceManager__", "静态资源类型：" + resourceItem.getStaticResourceType() + "：无变化");
                callback.onSuccess(false);
                return;
            }
            // The version matched but the table is empty, so the recorded version is cleared and
            // an error is reported instead of success.
            resourceItem.updateVersion("");
            callback.onApiError(new ApiException(-9, "数据为空"));
            return;
        }
        // The write runs on the IO scheduler and the result is delivered on the main thread. Each
        // successful path emits the type string once and never completes.
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Object data = resourceItem.getData();
                org.greenrobot.greendao.AbstractDao dbDao = resourceItem.getDbDao();
                // 没有数据库操作对象时只更新版本号
                if (dbDao == null) {
                    // Types without a table only need their version recorded.
                    resourceItem.updateVersion(resourceItem.getCurrentVersion());
                    emitter.onNext(resourceItem.getStaticResourceType());
                    return;
                }

                // 政策数据标记为显示
                if (resourceItem.getStaticResourceType().equals("yt_policy")) {
                    // For policy data the item must be a single PolicyItemBean, not a list, or the
                    // cast throws.
                    if (data != null) {
                        PolicyItemBean policyItemBean = (PolicyItemBean) data;
                        policyItemBean.show = true;
                    }
                }
                // 写入前先清理数据库中的旧数据
                dbDao.deleteAll();
                // Old rows are already deleted, so null data leaves the table empty but still
                // records the version. A later check with the same version then finds no rows and
                // takes the "data empty" error path.
                if (data == null) {
                    resourceItem.updateVersion(resourceItem.getCurrentVersion());
                    emitter.onNext(resourceItem.getStaticResourceType());
                    return;
                }
                // A list is written in a single transaction, and a single object is written on its
                // own.
                if (data instanceof List<?>) {
                    dbDao.insertOrReplaceInTx((List<?>) data);
                } else {
                    dbDao.insertOrReplace(data);
                }
                // The version is recorded only after the insert succeeds. If the insert throws,
                // the exception goes to the error consumer below, the old version stays, and the
                // next fetch asks for the data again.
                resourceItem.updateVersion(resourceItem.getCurrentVersion());
                emitter.onNext(resourceItem.getStaticResourceType());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        LogUtil.log("StaticResourceManager__", "静态资源类型：" + resourceItem.getStaticResourceType() + "：更新数据库成功");
                        // Subscribers to the EventBus get the updated item before the caller's
                        // success callback runs.
                        org.greenrobot.eventbus.EventBus.getDefault().post(resourceItem);
                        callback.onSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.log("StaticResourceManager__", "静态资源类型：" + resourceItem.getStaticResourceType() + "：更新数据库失败：" + throwable.getMessage());
                        // Every database failure reaches the caller as an ApiException with code
                        // -9 and the original message.
                        callback.onApiError(new ApiException(-9, throwable.getMessage()));
                    }
                });
    }

    /**
     * 按资源类型及其上次记录的版本号请求静态资源。
     *
     * @param type     资源类型
     * @param callback 回调接口，用于处理请求响应或错误
     */
    @Override
    public void fetchResource(String type, ApiObserver<StaticResourceBean> callback) {
        // Example: type "gift" with last version "7" gives "?gift=7", which requestResource
        // appends to the "resource" base URL.
        String params = "?" + type + "=" + StaticResourceBean.getLastVersion(type);
        requestResource(params, callback);
    }
}
