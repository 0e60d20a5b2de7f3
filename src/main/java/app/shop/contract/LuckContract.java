package app.shop.contract;

import com.lorvovex.voicefun.shop.bean.RollResultBean;
import com.lorvovex.voicefun.userCenter.bean.LuckHistoryInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

import java.util.List;

/**
 * 幸运礼物 P/V 契约接口
 */
public interface LuckContract {

    /**
     * V 层抽象 - 幸运礼物视图
     */
    interface LuckView extends BaseView {
        /**
         * 展示抽奖结果
         */
        void showRollResult(RollResultBean id);

        /**
         * 展示抽奖花费的金币
         */
        void showRollCost(int goldenBeans);

        /**
         * 展示抽奖次数
         */
        void showLuckTimes(UserLuckTimesInfoBean rollTimesA);

        /**
         * 显示抽奖次数限制
         */
        void showRollTimes(int limitType);

        /**
         * 显示抽奖次数上限
         * @param times 上限
         */
        void showRollLimit(int times);

        /**
         * 展示抽奖记录
         */
        void showLuckHistory(List<LuckHistoryInfoBean> historyBeans);
    }

    /**
     * Unlike the other presenters here, this does not extend BaseModel.
     */
    interface LuckPresenter {

        /**
         * 抽奖记录
         */
        void loadLuckHistory(int giftId, ApiObserver<List<LuckHistoryInfoBean>> observer);

        /**
         * 幸运礼物抽奖
         * @param giftId 礼物ID
         * @param type 次数
         */
        void rollLuck(int giftId, int type, ApiObserver<RollResultBean> observer);

        /**
         * 请求个人抽奖次数
         */
        void loadLuckTimes(int giftType, ApiObserver<UserLuckTimesInfoBean> observer);
    }

    /**
     * Callbacks for the stages of a roll: start with the gift id, progress, and error with a type.
     */
    interface LuckRollListener {
        void onRollError(int type);
        void onRollStart(int giftId);
        /**
         * finish and gift are passed as plain ints with no range enforced by this interface.
         */
        void onRollProgress(int finish, int gift);
    }
}
