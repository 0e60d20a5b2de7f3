/*
 * Builds the gift wall shown to a user by combining three gift catalogs with the user's own gift
 * records, or simply fetches those records. parseGiftWall runs loadGiftWallSparse on the RxJava io
 * scheduler. It builds one list per catalog with buildGiftWallList and puts them into a
 * SparseArray with keys 0, 1 and 2. The result is delivered on the Android main thread.
 * buildGiftWallList fills goods data that is missing, filters out unowned gifts that need
 * activation, and merges the user's counts and sender info into each entry.
 */
package app.gateway;

import android.util.SparseArray;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.GiftBiographyItem;
import com.lorvovex.voicefun.common.bean.GiftWallItemBean;
import com.lorvovex.voicefun.userCenter.bean.GiftWallBean;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api2.UserApi2;
import app.config2.StaticResourceManager;
import app.contract2.GiftWallContract;
import app.manager.GiftWallManager;
import app.manager.GoodsManager;
import app.net.subscriber.ApiObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GiftWallGateway implements GiftWallContract.GiftWallModel {


    @Override
    public void getGiftWall(ApiObserver<List<GiftWallBean>> callback) {
        UserApi2.getGiftWall(callback);
    }

    /**
     * Copies the user's ownership data for one goods item into the display entry: creation time,
     * count, lock level, and the first-sender and top-sender details with their states and show
     * types.
     */
    private void copyGiftWallFields(GiftWallInfo giftWallInfo, GiftWallBean giftWallBean){
        giftWallInfo.createTime = giftWallBean.getCreateTime();
        giftWallInfo.getNum = giftWallBean.getGoodsNum();
        giftWallInfo.goodsLockLevel = giftWallBean.getLockLevel();
        giftWallInfo.firstSendUser = giftWallBean.getUser();
        giftWallInfo.firstSendState = giftWallBean.getFirstSendState();
        giftWallInfo.firstSendShowType = giftWallBean.getFirstSendShowType();
        giftWallInfo.maxSendUserInfo = giftWallBean.getMaxSendUserInfo();
        giftWallInfo.maxSendNum = giftWallBean.getMaxSendNum();
        giftWallInfo.maxSendState = giftWallBean.getMaxSendState();
        giftWallInfo.maxSendShowType = giftWallBean.getMaxSendShowType();
    }

    /**
     * Returns an empty list for a null catalog, so each tab always gets a non-null list.
     */
    private List<GiftWallInfo> buildGiftWallList(List<GiftWallItemBean.GiftWallItemData> itemDataList, List<GiftWallBean> userList) {
        List<GiftWallInfo> giftWallInfos = new ArrayList<>();
        if (itemDataList == null) {
            return giftWallInfos;
        }
        boolean userExist;
        for (GiftWallItemBean.GiftWallItemData itemData : itemDataList) {
            // Missing goods data is looked up by id and written back onto the catalog item, so
            // later builds skip the lookup.
            if (itemData.goodsData == null){
                itemData.goodsData = GoodsManager.getInstance().getGoodsByIdAnyType(itemData.goodsId);
            }
            // An item whose goods still cannot be found is left off the wall.
            if (itemData.goodsData == null){
                continue;
            }

            GiftWallInfo giftWallInfo = GiftWallInfo.getInfo(itemData);
            // Gifts that need activation appear only when the user owns them. For example, an item
            // with goodsId 5 is kept if userList has an entry for goods 5, but it is dropped if
            // the list holds only goods 7 or is empty.
            if (giftWallInfo.needActiveStatus == 1) {
                if (userList != null && userList.size() != 0) {
                    // 礼物中特殊礼物为用户拥有的礼物
                    userExist = false;
                    for (GiftWallBean giftWallBean : userList) {
                        if (giftWallBean.getGoodsId() == giftWallInfo.goodsId){
                            userExist = true;
                            copyGiftWallFields(giftWallInfo, giftWallBean);
                            break;
                        }
                    }
                    if (!userExist){
                        continue;
                    }
                } else {
                    continue;
                }

            } else {
                // Other gifts are always shown, and the user's data is merged in only when a
                // matching record exists. Only the first match is used.
                if (userList != null && userList.size() > 0) {
                    for (GiftWallBean giftWallBean : userList) {
                        if (giftWallBean.getGoodsId() == giftWallInfo.goodsId) {
                            copyGiftWallFields(giftWallInfo, giftWallBean);
                            break;
                        }
                    }
                }
            }

            List<GiftBiographyItem> biographyItems = StaticResourceManager.getInstance().getGiftBiographyItems(giftWallInfo.goodsId);
            if (biographyItems != null && biographyItems.size() > 0) {
                // The biography list is sorted by level in place, and that same list object is
                // attached to the entry.
                Collections.sort(biographyItems, new GiftBiographyItem.CompareByLevel());
            }
            giftWallInfo.biographyList = biographyItems;

            giftWallInfos.add(giftWallInfo);
        }
        // The final order comes from GiftWallInfo.CompareBySort, not from catalog order.
        Collections.sort(giftWallInfos, new GiftWallInfo.CompareBySort());
        return giftWallInfos;
    }


    /**
     * Key 0 holds the base gifts, key 1 the notify gifts and key 2 the high gifts. Exactly one
     * onNext is emitted.
     */
    private void loadGiftWallSparse(List<GiftWallBean> userGiftWallList, ObservableEmitter<SparseArray<List<GiftWallInfo>>> emitter) throws Exception {
        List<GiftWallItemBean.GiftWallItemData> baseGiftList = GiftWallManager.getInstance().getBaseGifts();

        List<GiftWallItemBean.GiftWallItemData> normalGiftList = GiftWallManager.getInstance().getNotifyGifts();

        List<GiftWallItemBean.GiftWallItemData> specialGiftList = GiftWallManager.getInstance().getHighGifts();

        SparseArray<List<GiftWallInfo>> giftWallInfoSparseArray = new SparseArray<>();

        List<GiftWallInfo> baseInfos;
        List<GiftWallInfo> normalInfos;
        List<GiftWallInfo> specialInfos;

        baseInfos = buildGiftWallList(baseGiftList, userGiftWallList);
        normalInfos = buildGiftWallList(normalGiftList, userGiftWallList);
        specialInfos = buildGiftWallList(specialGiftList, userGiftWallList);

        giftWallInfoSparseArray.put(2, specialInfos);
        giftWallInfoSparseArray.put(1, normalInfos);
        giftWallInfoSparseArray.put(0, baseInfos);
        emitter.onNext(giftWallInfoSparseArray);
    }


    @Override
    public void parseGiftWall(List<GiftWallBean> userGiftWallList, ApiObserver<SparseArray<List<GiftWallInfo>>> callback) {
        // The work runs on the Schedulers.c() scheduler and the result is delivered on AndroidSchedulers.mainThread(). Any
        // failure reaches the callback as ApiException with code -9 and the throwable's message.
        Observable.<SparseArray<List<GiftWallInfo>>>create(flowableEmitter -> {
                    // Anything loadGiftWallSparse throws inside create goes to the error branch
                    // below.
                    loadGiftWallSparse(userGiftWallList, flowableEmitter);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftWallInfos -> {
                    // The SparseArray reaches the caller through onNext.
                    callback.onNext(giftWallInfos);
                }, throwable -> {
                    {
                        callback.onApiError(new ApiException(-9, throwable.getMessage()));
                    }
                });

    }
}
