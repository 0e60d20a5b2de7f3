/*
 * User detail page contract covering loading a user's detail and contract pits, unlocking a pit,
 * removing a contract, sending a gift or package item, and filtering gift wall entries. Presenter
 * methods take page data such as the gift wall SparseArray and contract lists. The model makes
 * single requests through typed ApiObservers, and the view has a separate callback for most
 * outcomes.
 */
package app.contract2;

import android.util.SparseArray;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailContractBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailItem;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractPitBean;
import presenter3.BaseView;

import java.util.List;

public interface UserCenterContract {

    interface UserCenterView extends BaseView {
        void showUserDetail(UserDetailBean userDetailBean);

        void onContractRemoved(UserDetailContractBean contract);

        /**
         * The count, batch flag and bag info travel with the panel bean, so the view can
         * render without asking the presenter again.
         */
        void showGiftSent(BaseGiftPanelBean giftPanelBean, int count, boolean isBatch, GoodsNumInfoBean bagInfo, int tabType);

        void showDetailItems(List<UserDetailItem> userDetailItems);

        void showContracts(List<UserDetailContractBean> tempBeans);

        void onPitUnlocked(int positionId);

        void onLoadContractsFailed(int code);

        void onPackageSent(GoodsItemBean goodsItemBean, int count, boolean isBatch, GoodsNumInfoBean bagInfo);

        void onLoadFailed(int code);

        void onRemoveContractFailed(int code);

        /**
         * The only failure callback with a value beyond the int code: it also takes sendType.
         */
        void showSendGiftError(int code, int sendType);

        void onUnlockPitFailed(int code);

        void onLoadUserDetailFailed(int code);
    }

    interface UserCenterPresenter {
        /**
         * The three gift filters are shorts here; callers passing ints must cast.
         */
        void showUserDetail(UserDetailBean userDetail, SparseArray<List<GiftWallInfo>> giftWallMap, List<UserDetailContractBean> contractList, short highGiftFilter, short otherGiftFilter, short defaultGiftFilter);

        /**
         * Takes the same gift wall map, contract list and three short filters as showUserDetail,
         * without the UserDetailBean.
         */
        void loadDetailItems(SparseArray<List<GiftWallInfo>> giftWallMap, List<UserDetailContractBean> contractList, short highGiftFilter, short otherGiftFilter, short defaultGiftFilter);

        /**
         * contractInfoBeans comes from the caller, while fetchContractPits yields
         * List<ContractPitBean> and showContracts takes List<UserDetailContractBean>.
         */
        void loadContracts(String userId, List<UserContractInfoBean> contractInfoBeans);

        void unlockPit(int positionId, int targetUserId);

        void loadUserDetail(String userId);

        void removeContract(UserDetailContractBean contract);

        /**
         * The model's sendGift takes only an int giftId, giftNum and goodsSendType, with no panel
         * bean or tabType parameter.
         */
        void sendGift(String userId, BaseGiftPanelBean baseGiftPanelBean, int count, int globalNoticeState, int tabType, int giftId, String extra);

        /**
         * onPackageSent hands back a GoodsItemBean, not the PackageInfoBean passed here.
         */
        void sendPackage(String userId, PackageInfoBean packageInfoBean, int count, int globalNoticeState, String extra);

        /**
         * Returns the filtered list directly instead of going through a view callback; filterType
         * is an int, while the detail methods take short filters.
         */
        List<GiftWallInfo> filterGifts(List<GiftWallInfo> originData, int filterType);

    }

    interface UserCenterModel {

        void sendGift(String userId, int giftId, int giftNum, int goodsSendType, int globalNoticeState, String extra, ApiObserver<GoodsNumInfoBean> observer);

        void fetchUserDetail(String userId, ApiObserver<UserDetailBean> observer);

        void unlockPit(int positionId, int targetUserId, ApiObserver<Object> observer);

        void fetchContractPits(String userId, ApiObserver<List<ContractPitBean>> observer);

        /**
         * Takes the whole bean and a raw ApiObserver; onContractRemoved passes the same bean type
         * back.
         */
        void removeContract(UserDetailContractBean bean, ApiObserver observer);
    }
}
