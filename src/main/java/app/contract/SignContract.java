package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.main.bean.DailySignInfoBean;
import com.lorvovex.voicefun.main.bean.RepairSignInfoBean;
import presenter3.BaseView;

import java.util.List;

/**
 * 签到契约类。
 * 里面定义了三个子部分：Model层，Presetener层，View层。
 */
public interface SignContract {
    /**
     * Model层：处理业务层。
     */
    interface SignModel {
        /**
         * 读取每日签到的信息。
         *
         * @param dailsyBean 数据被观察者。
         */
        void loadDailySign(ApiObserver<DailySignInfoBean> dailsyBean);

        /**
         * 补签。
         *
         * @param currentList 当前第几天。
         * @param beanApiObserver 数据被观察者。
         */
        void repairSign(int currentList, ApiObserver<RepairSignInfoBean> beanApiObserver);

        /**
         * 每日签到，返回签到的礼物。
         *
         * @param dailyList      当前第几天。
         * @param signInfoSubscription 观察者监听，用于更新UI。
         */
        void dailySign(int dailyList, ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> signInfoSubscription);

        /**
         * 领取累签宝箱的奖励。
         *
         * @param currentList      累签天数。
         * @param dailySignListSub 观察者监听，用于更新UI。
         */
        void claimCumulativeReward(int currentList, ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> dailySignListSub);
    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface SignPresenter {
        /**
         * 获取每日签到数据。
         */
        void requestDailySign();

        /**
         * 领取累签宝箱的奖励。
         * @param dailyList 宝箱的累签天数。
         */
        void claimCumulativeReward(int dailyList);

        /**
         * 补签时候使用。
         * @param list 当前第几天，以方便领取相对应的礼物。
         */
        void repairSign(int list);

        /**
         * 签到并领取签到的礼物。
         *
         * @param list 当前第几天数据，通过它可以领取具体的礼物。
         */
        void dailySign(int list);
    }

    /**
     * View层：界面展示控制。
     */
    interface SignView extends BaseView {
        /**
         * 当参数出错的时候，需要展示加载失败，告诉用户整个页面出现了问题。
         */
        void getDailySignListFailed();

        /**
         * 展示网络请求的每日签到数据。
         * @param dailySignListData 网络请求获取的每日签到数据。
         */
        void showDailySign(DailySignInfoBean dailySignListData);

        /**
         * 补签失败。
         * @param code 错误码。
         */
        void onRepairFailed(int code);

        /**
         * 展示每日签到的奖励。
         *
         * @param beanList 签到奖励。
         */
        void showSignGoods(List<RepairSignInfoBean.SignGoodsInfoBean> beanList);

        /**
         * 展示累签宝箱的奖品。
         *
         * @param beanList 宝箱礼物。
         */
        void showCumulativeRewards(List<RepairSignInfoBean.SignGoodsInfoBean> beanList);

        /**
         * 显示补签的信息。
         *
         * @param signInfoBean 补签的信息。
         */
        void showRepairInfo(RepairSignInfoBean signInfoBean);

        /**
         * 签到失败。
         */
        void onSignFailed();

        /**
         * 领取累签宝箱失败。
         */
        void onCumulativeRewardFailed();
    }
}
