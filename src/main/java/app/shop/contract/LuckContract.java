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
        void showRollResult(RollResultBean result);

        void showRollError(int code);

        /**
         * 展示抽奖次数
         */
        void showLuckTimes(UserLuckTimesInfoBean luckTimes);

        void showLuckHistoryError(int code);

        void showLuckTimesError(int code);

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
        void loadLuckHistory(int type, ApiObserver<List<LuckHistoryInfoBean>> observer);

        /**
         * 幸运礼物抽奖
         * @param rollNum 次数
         * @param freeNum 免费次数
         */
        void rollLuck(int rollNum, int freeNum, ApiObserver<RollResultBean> observer);

        /**
         * 请求个人抽奖次数
         */
        void loadLuckTimes(int luckType, ApiObserver<UserLuckTimesInfoBean> observer);
    }

    /**
     * Requests of the roll machine: the luck history, the luck times and a roll.
     */
    interface LuckRollListener {
        void loadLuckHistory(int type);
        void loadLuckTimes(int luckType);
        void rollLuck(int rollNum, int freeNum);
    }
}
