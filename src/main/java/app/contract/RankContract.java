package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.main.bean.RankTargetsInfoBean;
import presenter3.BaseModel;
import presenter3.BaseView;

/**
 * 排行榜功能契约类
 */
public interface RankContract {


    /**
     * Model层：负责数据的处理。
     */
    interface RankModel extends BaseModel {
        /**
         * 获取今日排行榜
         *
         * @param sub 订阅者
         */
        void loadDailyRank(ApiObserver<RankTargetsInfoBean> sub);

        /**
         * 获取周排行榜
         *
         * @param sub 订阅者
         */
        void loadWeeklyRank(ApiObserver<RankTargetsInfoBean> sub);

        /**
         * 获取月排行榜
         *
         * @param sub 订阅者
         */
        void loadMonthlyRank(ApiObserver<RankTargetsInfoBean> sub);

        /**
         * 获取总排行
         *
         * @param sub 订阅者
         */
        void loadTotalRank(ApiObserver<RankTargetsInfoBean> sub);
    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface RankPresenter {
        /**
         * 绑定recycle
         *
         * @param recycle 列表视图
         */
        void bindRecycler(EasyRecyclerAndHolderView recycle);
    }


    /**
     * View层：负责界面展示跟随数据变化。
     */
    interface RankView extends BaseView {
        /**
         * 绑定排行数据。
         *
         * @param recycle recyclerView
         * @param bigItem 排行信息
         */
        void bindRankItem(EasyRecyclerAndHolderView recycle, RankTargetsInfoBean bigItem);

        /**
         * 设置排行列表。
         *
         * @param recyclerList recyclerView
         * @param pos          位置
         */
        void setupRankList(EasyRecyclerAndHolderView recyclerList, int pos);


    }
}
