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

/**
 * Groups the view, presenter and model roles of the user center screen so each layer is coded
 * against an interface.
 */
public interface UserCenterContract {

    interface UserCenterView extends BaseView {
        void showUserDetail(UserDetailBean userDetailBean);

        void showContract(UserDetailContractBean contract);

        /**
         * The gift type, batch flag and bag info travel with the panel bean, so the view can
         * render without asking the presenter again.
         */
        void showGiftPanel(BaseGiftPanelBean giftPanelBean, int giftType, boolean isBatch, GoodsNumInfoBean bagInfo, int tabType);

        void showUserItems(List<UserDetailItem> userDetailItems);

        void showContracts(List<UserDetailContractBean> tempBeans);

        void onTabSelected(int tabType);

        /**
         * curIndex is the position of the contract now shown in the list passed to showContracts.
         */
        void onContractShown(int curIndex);

        void showGoodsItem(GoodsItemBean goodsItemBean, int giftType, boolean isBatch, GoodsNumInfoBean bagInfo);

        void onGiftCount(int selfGiftCount);

        void onSendGiftResult(int totalSendNum);

        /**
         * tabType and contractId arrive together, so a count update is tied to one tab and one
         * contract.
         */
        void onCountUpdated(int tabType, int contractId);

        void onFollowStatus(int followStatus);

        void onRemindCount(int remindCount);
    }

    interface UserCenterPresenter {
        /**
         * The ids and tab type are shorts here, while the view methods take int; callers passing
         * ints must cast.
         */
        void showUserDetail(UserDetailBean userDetail, SparseArray<List<GiftWallInfo>> giftWallMap, List<UserDetailContractBean> contractList, short contractId, short tabType, short tempContractId);

        /**
         * Takes the same data as showUserDetail except the user detail bean.
         */
        void showDetailData(SparseArray<List<GiftWallInfo>> giftWallMap, List<UserDetailContractBean> contractList, short contractId, short tabType, short tempContractId);

        void showContractInfos(String nickName, List<UserContractInfoBean> contractInfoBeans);

        void selectTab(int type, int position);

        void showUserId(String nickName);

        void showContract(UserDetailContractBean curContract);

        /**
         * Both receiver and receiverId are passed, so the presenter does not have to look one up
         * from the other.
         */
        void sendGift(String receiver, BaseGiftPanelBean baseGiftPanelBean, int productId, int sendType, int sendNum, int tabType, String receiverId);

        void sendPackageGift(String receiver, PackageInfoBean packageInfoBean, int sendType, int sendNum, String receiverId);

        /**
         * Returns a list built from originData for the given filterType.
         */
        List<GiftWallInfo> filterGiftWall(List<GiftWallInfo> originData, int filterType);

    }

    interface UserCenterModel {

        /**
         * page and count page the goods list; the result comes only through the observer.
         */
        void getGoodsNum(String remark, int goodsType, int page, int count, int sendTab, String receiver, ApiObserver<GoodsNumInfoBean> observer);

        void getUserDetail(String userId, ApiObserver<UserDetailBean> observer);

        void updateState(int followStatus, int userId, ApiObserver<Object> observer);

        void getContractPitList(String userId, ApiObserver<List<ContractPitBean>> observer);

        /**
         * Uses a raw ApiObserver, so the response type is not checked at compile time.
         */
        void submitContract(UserDetailContractBean bean, ApiObserver observer);
    }
}
