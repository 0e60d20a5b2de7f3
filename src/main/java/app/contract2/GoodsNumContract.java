package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import presenter3.BaseView;

import java.util.List;

/**
 * Contract for choosing a quantity of goods.
 */
public interface GoodsNumContract {
    interface GoodsNumView extends BaseView {
        void showGoodsList(List<GoodsNumInfoBean> list);
        void showGoodsCount(int num);
    }
    interface GoodsNumPresenter {
        /**
         * Quantity updates are keyed by goods type.
         */
        void updateGoodsNum(int goodsType, int num);
    }
    interface GoodsNumModel {
        /**
         * Goods type and number are sent together, and the result is a list.
         */
        void loadGoodsNum(int goodsType, int num, ApiObserver<List<GoodsNumInfoBean>> observer);
    }
}
