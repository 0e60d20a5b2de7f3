/*
 * Declares a paged list of luck goods: the presenter takes an index and a page size, the model
 * adds an observer of PageBean<LuckGoodsInfoBean>, and the view shows that page or an int error
 * code. Only the model extends BaseModel.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;
import presenter3.BaseModel;
import presenter3.BaseView;

public interface LuckGoodsContract {

    interface LuckGoodsView extends BaseView {
        void showLuckGoods(PageBean<LuckGoodsInfoBean> pageBean);
        void onLuckGoodsFailed(int code);
    }

    interface LuckGoodsPresenter {
        void loadLuckGoods(int index, int pageSize);
    }

    interface LuckGoodsModel extends BaseModel {
        /**
         * Index and page size go straight to the request.
         */
        void loadLuckGoods(int index, int pageSize, ApiObserver<PageBean<LuckGoodsInfoBean>> obs);
    }
}
