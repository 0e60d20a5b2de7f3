package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;
import presenter3.BaseModel;
import presenter3.BaseView;

/**
 * Contract for the luck goods listing.
 */
public interface LuckGoodsContract {

    interface LuckGoodsView extends BaseView {
        /**
         * Results come wrapped in a PageBean.
         */
        void showLuckGoods(PageBean<LuckGoodsInfoBean> pageBean);
        void showLuckGoodsCount(int total);
    }

    interface LuckGoodsPresenter {
        /**
         * Changing the page or the gender triggers a new load.
         */
        void onLuckGoodsSelected(int page, int gender);
    }

    interface LuckGoodsModel extends BaseModel {
        /**
         * Page and gender go straight to the request.
         */
        void loadLuckGoods(int page, int gender, ApiObserver<PageBean<LuckGoodsInfoBean>> obs);
    }
}
