/*
 * Loads and builds the data behind a user detail screen: profile, contract slots, photos and a
 * filtered gift wall, along with gift, package, contract-removal and slot-unlock actions. Network
 * calls go through the UserDetailGateway model and report to every attached view through
 * forEachView. List building goes through RxUtils.subscribeAsync, where buildDetailItems or
 * buildGiftItems emits one flat List<UserDetailItem> of title, no-data and data rows;
 * appendGiftSection fills the gift part of that list using filterGifts. loadContracts decides how
 * many slots to show and passes them to buildContractItems.
 */
package app.presenter2;

import android.util.SparseArray;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailContractBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailItem;
import com.lorvovex.voicefun.userCenter.bean.UserDetailNoDataBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailTitleBean;
import com.lorvovex.voicefun.userCenter.bean.UserPicListBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractPitBean;

import presenter3.BasePresenter;

import app.contract2.UserCenterContract;

import app.manager.GoodsManager;

import java.util.ArrayList;
import java.util.List;

import app.gateway.UserDetailGateway;

import io.reactivex.ObservableEmitter;

import app.util2.AppUtils;
import app.util2.RxUtils;

import app.vest.VestManager;

import app.session2.UserSession;

import app.net.subscriber.ApiObserver;

public class UserDetailPresenter extends BasePresenter<UserCenterContract.UserCenterView> implements UserCenterContract.UserCenterPresenter {

    /**
     * Filter codes read by filterGifts; any other value yields an empty list.
     */
    public static final short FILTER_OWNED_OR_CUSTOM = 1;
    public static final short FILTER_OWNED = 2;
    public static final short FILTER_UNOWNED_CUSTOM = 3;
    public static final short FILTER_UNOWNED_NORMAL = 4;
    /**
     * Contract slots come in groups of this size. loadContracts walks the slot list group by
     * group, and buildContractItems treats "first group only, no contract info" as an empty list.
     */
    public static final int CONTRACT_SLOT_COUNT = 3;

    private UserCenterContract.UserCenterModel model = new UserDetailGateway();

    public UserDetailPresenter(UserCenterContract.UserCenterView view) {
        super(view);
    }

    @Override
    public void showUserDetail(UserDetailBean userDetailBean, SparseArray<List<GiftWallInfo>> giftWall, List<UserDetailContractBean> contracts, short showFilterHighGift, short showFilterOther, short showFilterDefaultGift) {
        // A null bean fails at once with code -9, without starting the list build.
        if (userDetailBean != null) {

            // The builder lambda receives the emitter, and buildDetailItems emits the complete
            // list in a single onNext call, which arrives here as showDetailItems.
            RxUtils.subscribeAsync(new ApiObserver<List<UserDetailItem>>() {

                @Override
                public void onApiError(ApiException apiException) {
                    forEachView(view -> view.onLoadFailed(apiException.getCode()));
                }

                @Override
                public void onSuccess(List<UserDetailItem> returnData) {
                    forEachView(view -> view.showDetailItems(returnData));
                }

            }, subscriber -> buildDetailItems(contracts, userDetailBean, giftWall, showFilterHighGift, showFilterOther, showFilterDefaultGift, subscriber));

        } else {
            forEachView(view -> view.onLoadFailed(-9));
        }

    }

    /**
     * Appends one section: a title row carrying the owned count and the filtered total, followed
     * by either the filtered gifts or a single no-data row. type serves as both the row type and
     * the title's notice type. Example: filtered gifts with getNum 3, 0 and 1 give a title of 2
     * out of 3.
     */
    private void appendGiftSection(List<UserDetailItem> items, List<GiftWallInfo> gifts, String titleName, int filter, short type) {

        // filterGifts is called only on a non-empty list. A null list, which SparseArray.get
        // returns for a missing key, goes to the no-data branch.
        List<GiftWallInfo> filterGift = gifts != null && gifts.size() != 0 ? filterGifts(gifts, filter) : null;

        // A list that is empty after filtering also gets a title with counts 0 and 0, and that
        // title still carries the current filter.
        if (filterGift == null || filterGift.size() == 0) {

            items.add(newTitleItem(type, titleName, 0, 0, type, filter));

            items.add(newNoDataItem(type, AppUtils.getString3(R.string.no_gift)));

        } else {

            int sum = 0;

            for (GiftWallInfo giftWallInfo : filterGift) {

                if (giftWallInfo.getNum > 0) {
                    sum++;
                }

            }

            items.add(newTitleItem(type, titleName, sum, filterGift.size(), type, filter));

            items.addAll(filterGift);
        }

    }

    private UserDetailNoDataBean newNoDataItem(short type, String text) {
        return new UserDetailNoDataBean(type, text);
    }

    private UserDetailTitleBean newTitleItem(short type, String title, int ownCount, int total, int noticeType, int giftFilterType) {
        return new UserDetailTitleBean(type, title, ownCount, total, noticeType, giftFilterType);
    }

    /**
     * Same layout as buildDetailItems without the photo section; loadDetailItems uses it because
     * it has no UserDetailBean.
     */
    private void buildGiftItems(List<UserDetailContractBean> contracts, SparseArray<List<GiftWallInfo>> giftWall, short showFilterHighGift, short showFilterOther, short showFilterDefaultGift, ObservableEmitter subscriber) throws Exception {

        List<UserDetailItem> items = new ArrayList<>();

        // Contract rows appear only when the vest enables them. A null or empty list shows one
        // no-data row under the title.
        if (VestManager.getInstance().getVest().isCpEnabled()) {

            items.add(newTitleItem((short) 1002, AppUtils.getString3(R.string.receive_contract), 0, 0, 0, 0));

            if (contracts == null || contracts.size() == 0) {
                items.add(newNoDataItem((short) 1002, AppUtils.getString3(R.string.no_receive_any_contract)));
            } else {
                items.addAll(contracts);
            }
        }

        if (VestManager.getInstance().getVest().isHighGiftEnabled()) {
            appendGiftSection(items, giftWall.get(2), AppUtils.getString3(R.string.high_notify_gift),
                    showFilterHighGift, (short) 1004);
        }

        appendGiftSection(items, giftWall.get(1), AppUtils.getString3(R.string.notify_gift),
                showFilterOther, (short) 1005);

        appendGiftSection(items, giftWall.get(0), AppUtils.getString3(R.string.default_gift),
                showFilterDefaultGift, (short) 1006);

        // Every built list ends with these two empty-text rows of type 1006, placed after the last
        // gift section.
        items.add(newNoDataItem((short) 1006, ""));
        items.add(newNoDataItem((short) 1006, ""));

        subscriber.onNext(items);
    }

    /**
     * Section order is contracts (when enabled), photos, high gifts from key 2 (when enabled),
     * gift wall keys 1 and 0, then the two trailing rows. Row types 1002 to 1006 tag each section.
     */
    private void buildDetailItems(List<UserDetailContractBean> contracts, UserDetailBean userDetailBean, SparseArray<List<GiftWallInfo>> giftWall,
                                  short showFilterHighGift, short showFilterOther, short showFilterDefaultGift, ObservableEmitter subscriber) throws Exception {
        List<UserDetailItem> items = new ArrayList<>();

        if (VestManager.getInstance().getVest().isCpEnabled()) {

            items.add(newTitleItem((short) 1002, AppUtils.getString3(R.string.receive_contract),
                    0, 0, 0, 0));

            if (contracts == null || contracts.size() == 0) {
                items.add(newNoDataItem((short) 1002, AppUtils.getString3(R.string.no_receive_any_contract)));
            } else {
                items.addAll(contracts);
            }
        }

        items.add(newTitleItem((short) 1003, AppUtils.getString3(R.string.select_photo), 0, 0, 0, 0));
        // The boolean tells getPicList whether the viewed user is the signed-in user, found by
        // comparing user ids.
        List<User.PicListData> picList = userDetailBean.getPicList(UserSession.getInstance().getUser().userId == userDetailBean.userId);
        if (picList == null || picList.size() == 0) {
            items.add(newNoDataItem((short) 1003, AppUtils.getString3(R.string.no_upload_pic)));
        } else {
            // All pictures go into one UserPicListBean row rather than one row per picture.
            items.add(new UserPicListBean(userDetailBean.userId, picList));
        }

        if (VestManager.getInstance().getVest().isHighGiftEnabled()) {
            appendGiftSection(items, giftWall.get(2), AppUtils.getString3(R.string.high_notify_gift),
                    showFilterHighGift, (short) 1004);
        }

        appendGiftSection(items, giftWall.get(1), AppUtils.getString3(R.string.notify_gift),
                showFilterOther, (short) 1005);

        appendGiftSection(items, giftWall.get(0), AppUtils.getString3(R.string.default_gift),
                showFilterDefaultGift, (short) 1006);

        items.add(newNoDataItem((short) 1006, ""));
        items.add(newNoDataItem((short) 1006, ""));

        subscriber.onNext(items);
    }

    @Override
    public void loadDetailItems(SparseArray<List<GiftWallInfo>> giftWallMap, List<UserDetailContractBean> contracts, short showFilterHighGift, short showFilterOther, short showFilterDefaultGift) {

        RxUtils.subscribeAsync(new ApiObserver<List<UserDetailItem>>() {

            @Override
            public void onApiError(ApiException apiException) {
                forEachView(view -> view.onLoadFailed(apiException.getCode()));
            }

            @Override
            public void onSuccess(List<UserDetailItem> returnData) {
                forEachView(view -> view.showDetailItems(returnData));
            }

        }, subscriber -> buildGiftItems(contracts, giftWallMap, showFilterHighGift, showFilterOther, showFilterDefaultGift, subscriber));

    }

    @Override
    public void sendGift(String userId, BaseGiftPanelBean gift, int count, int notifyState, int tabType, int goodsSendId, String extra) {

        // The 1 passed here, and reported back to showSendGiftError, marks a gift send, as opposed
        // to the 2 used by sendPackage. goodsSendId is the id sent; gift is only echoed to the
        // view on success.
        model.sendGift(userId, goodsSendId, count, 1, notifyState, extra, new ApiObserver<GoodsNumInfoBean>() {

            @Override
            public void onApiError(ApiException apiException) {
                forEachView(view -> view.showSendGiftError(apiException.getCode(), 1));
            }

            @Override
            public void onSuccess(GoodsNumInfoBean returnData) {
                forEachView(view -> view.showGiftSent(gift, count, false, returnData, tabType));
            }
        });

    }

    @Override
    public void removeContract(UserDetailContractBean contractBean) {
        model.removeContract(contractBean, new ApiObserver() {

            @Override
            public void onApiError(ApiException apiException) {
                forEachView(view -> view.onRemoveContractFailed(apiException.getCode()));
            }

            @Override
            public void onSuccess(Object returnData) {
                // The bean that was passed in is handed back, so the view knows which contract was
                // removed.
                forEachView(view -> view.onContractRemoved(contractBean));
            }
        });
    }

    /**
     * Builds exactly sureCount items from the first sureCount pits, so contractPitBeans must hold
     * at least that many. Every pit gets an item, but only pits with status 1 take the next unused
     * contract info, in list order. Example: statuses 1, 0, 1 with infos A and B give the items A,
     * empty, B.
     */
    private void buildContractItems(List<ContractPitBean> contractPitBeans, int sureCount, List<UserContractInfoBean> contractInfoBeans) {

        List<UserDetailContractBean> ret = new ArrayList<>();


        // With no contract info and only the first group selected, an empty list is shown instead
        // of three bare slots.
        if ((contractInfoBeans == null || contractInfoBeans.size() == 0) && sureCount == CONTRACT_SLOT_COUNT) {
            forEachView(view -> view.showContracts(ret));
            return;
        }


        for (int i = 0, j = 0; i < sureCount; i++) {
            UserDetailContractBean item = new UserDetailContractBean();
            item.pitData = contractPitBeans.get(i);

            if (item.pitData.status == 1) {

                if (contractInfoBeans != null && contractInfoBeans.size() > j) {
                    item.contractData = contractInfoBeans.get(j);
                    j++;
                }

                ret.add(item);
            } else {

                ret.add(item);
            }

        }


        forEachView(view -> view.showContracts(ret));
    }

    @Override
    public void loadContracts(String userId, List<UserContractInfoBean> contractInfoBeans) {

        model.fetchContractPits(userId, new ApiObserver<List<ContractPitBean>>() {


            @Override
            public void onApiError(ApiException apiException) {
                forEachView(view -> view.onLoadContractsFailed(apiException.getCode()));
            }

            @Override
            public void onSuccess(List<ContractPitBean> returnData) {

                // A null or empty pit list is reported as a failure with code -9.
                if (returnData == null || returnData.size() == 0) {

                    forEachView(view -> view.onLoadContractsFailed(-9));

                } else {


                    // Only whole groups count. With 7 pits, max is 2 and the seventh pit is never
                    // examined.
                    int max = returnData.size() / CONTRACT_SLOT_COUNT;


                    // 从最后一组坑位开始向前查找
                    while (max > 0) {

                        // Decrementing first makes max the index of the group under test.
                        max--;

                        int from = max * CONTRACT_SLOT_COUNT;
                        boolean isAllLock = true;

                        // A group with any pit of status 1 is chosen at once.
                        for (int i = from; i < (max + 1) * CONTRACT_SLOT_COUNT; i++) {

                            if (returnData.get(i).status == 1) {
                                isAllLock = false;
                                break;
                            }

                        }


                        // An all-locked group is chosen only if every pit from index from-1 down
                        // to 1 has status 1 and contractInfoBeans holds at least from entries;
                        // otherwise the search moves to the earlier group. Example: with 6 pits of
                        // status 1, 1, 1, 0, 0, 0 and 3 infos, group 1 is all locked, pits 2 and 1
                        // are open and 3 >= 3, so 6 slots are shown.
                        if (isAllLock) {
                            boolean isPreviousAllOpen = true;
                            for (int i = from - 1; i > 0; i--) {


                                if (returnData.get(i).status != 1) {
                                    isPreviousAllOpen = false;
                                    break;
                                }

                            }

                            if (!isPreviousAllOpen) {
                                continue;
                            }

                            if (contractInfoBeans == null || contractInfoBeans.size() < from) {
                                continue;
                            }

                        }

                        // The chosen group and every group before it are shown, so the count is
                        // always a multiple of CONTRACT_SLOT_COUNT.
                        int sureCount1 = (max + 1) * CONTRACT_SLOT_COUNT;

                        buildContractItems(returnData, sureCount1, contractInfoBeans);

                        // If the loop ends without reaching this line, no view method is called.
                        break;
                    }

                }

            }
        });

    }

    @Override
    public void sendPackage(String userId, PackageInfoBean packageItem, int itemCount, int globalNoticeState, String extra) {

        // A package send passes the package's goods id and type code 2.
        model.sendGift(userId, packageItem.getGoodsId(), itemCount, 2, globalNoticeState, extra, new ApiObserver<GoodsNumInfoBean>() {

            @Override
            public void onApiError(ApiException apiException) {
                forEachView(view -> view.showSendGiftError(apiException.getCode(), 2));
            }

            @Override
            public void onSuccess(GoodsNumInfoBean returnData) {
                // The goods given to the view are looked up by the response's type and id, not
                // taken from packageItem.
                GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(returnData.getGoodsType(), returnData.getGoodsId());

                forEachView(view -> view.onPackageSent(goodsItemBean, itemCount, false, returnData));
            }
        });
    }

    @Override
    public List<GiftWallInfo> filterGifts(List<GiftWallInfo> gifts, int showFilter) {

        List<GiftWallInfo> ret = new ArrayList<>();

        // A gift whose getNum is below zero matches none of the filters.
        switch (showFilter) {
            // Owned gifts plus unowned gifts with customizableStatus 1, which is the union of
            // FILTER_OWNED and FILTER_UNOWNED_CUSTOM.
            case FILTER_OWNED_OR_CUSTOM:


                for (int i = 0; i < gifts.size(); i++) {

                    int own = gifts.get(i).getNum;

                    if (own > 0) {
                        ret.add(gifts.get(i));
                    } else if (own == 0 && gifts.get(i).customizableStatus == 1) {
                        ret.add(gifts.get(i));
                    }
                }

                break;
            case FILTER_OWNED:
                for (int i = 0; i < gifts.size(); i++) {

                    int own = gifts.get(i).getNum;

                    if (own > 0) {
                        ret.add(gifts.get(i));
                    }
                }
                break;
            case FILTER_UNOWNED_CUSTOM:
                for (int i = 0; i < gifts.size(); i++) {

                    int own = gifts.get(i).getNum;

                    if (own == 0 && gifts.get(i).customizableStatus == 1) {
                        ret.add(gifts.get(i));
                    }
                }
                break;
            // Unowned gifts whose customizableStatus is anything but 1. Together, the three single
            // filters cover every gift with getNum of 0 or more.
            case FILTER_UNOWNED_NORMAL:
                for (int i = 0; i < gifts.size(); i++) {
                    int own2 = gifts.get(i).getNum;

                    if (own2 == 0 && gifts.get(i).customizableStatus != 1) {
                        ret.add(gifts.get(i));
                    }
                }
                break;

        }

        return ret;

    }

    @Override
    public void loadUserDetail(String userId) {
        model.fetchUserDetail(userId, new ApiObserver<UserDetailBean>() {

            @Override
            public void onApiError(ApiException apiException) {
                forEachView(view -> view.onLoadUserDetailFailed(apiException.getCode()));
            }

            @Override
            public void onSuccess(UserDetailBean returnData) {
                // The bean goes straight to the view; rows are built from it only when
                // showUserDetail is later called with it.
                forEachView(view -> view.showUserDetail(returnData));
            }
        });
    }

    @Override
    public void unlockPit(int act, int targetId) {

        model.unlockPit(act, targetId, new ApiObserver<Object>() {

            @Override
            public void onApiError(ApiException apiException) {
                forEachView(view -> view.onUnlockPitFailed(apiException.getCode()));
            }

            @Override
            public void onSuccess(Object returnData) {
                // Only act is passed back on success; targetId is not reported.
                forEachView(view -> view.onPitUnlocked(act));
            }
        });
    }


}
