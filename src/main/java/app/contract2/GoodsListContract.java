/*
 * Declares a refreshable goods list: onGoodsRefresh takes no arguments, the model delivers a list
 * of GoodsNumInfoBean to its observer, and the view shows that list or an error code.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import presenter3.BaseView;

import java.util.List;

public interface GoodsListContract {

    interface GoodsListView extends BaseView {
        void showGoodsItems(List<GoodsNumInfoBean> list);
        /**
         * A failed load reports only its error code.
         */
        void showGoodsError(int code);
    }

    interface GoodsListPresenter {
        void onGoodsRefresh();
    }

    interface GoodsListModel {
        void loadGoodsList(ApiObserver<List<GoodsNumInfoBean>> obs);
    }
}
