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
         * 获取财富周榜
         *
         * @param sub 订阅者
         */
        void loadWealthWeeklyRank(ApiObserver<RankTargetsInfoBean> sub);

        /**
         * 获取魅力日榜
         *
         * @param sub 订阅者
         */
        void loadCharmDailyRank(ApiObserver<RankTargetsInfoBean> sub);

        /**
         * 获取财富日榜
         *
         * @param sub 订阅者
         */
        void loadWealthDailyRank(ApiObserver<RankTargetsInfoBean> sub);

        /**
         * 获取魅力周榜
         *
         * @param sub 订阅者
         */
        void loadCharmWeeklyRank(ApiObserver<RankTargetsInfoBean> sub);
    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface RankPresenter {
        /**
         * 请求该列表页的排行数据
         *
         * @param recycle 列表视图
         */
        void requestRank(EasyRecyclerAndHolderView recycle);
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
        void showRank(EasyRecyclerAndHolderView recycle, RankTargetsInfoBean bigItem);

        /**
         * 排行数据加载失败。
         *
         * @param recyclerList recyclerView
         * @param code         错误码
         */
        void onRankFailed(EasyRecyclerAndHolderView recyclerList, int code);


    }
}
