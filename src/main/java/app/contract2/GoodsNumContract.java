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
        void onGoodsExchanged(List<GoodsNumInfoBean> balances);
        void onExchangeFailed(int code);
    }
    interface GoodsNumPresenter {
        void exchangeGoods(int amount, int goodsType);
    }
    interface GoodsNumModel {
        /**
         * Amount and goods type are sent together, and the result is a list.
         */
        void convertBalance(int amount, int goodsType, ApiObserver<List<GoodsNumInfoBean>> observer);
    }
}
