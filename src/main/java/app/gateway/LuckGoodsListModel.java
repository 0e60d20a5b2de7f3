/*
 * Forwards a page request for the user's luck prizes to UserApi2. index and length pass through
 * unchanged, and the page arrives at the observer as a PageBean.
 */
package app.gateway;

import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;

import app.api2.UserApi2;
import app.contract2.LuckGoodsContract;
import app.net.subscriber.ApiObserver;

/**
 * The user's luck prizes, page by page.
 */
public class LuckGoodsListModel implements LuckGoodsContract.LuckGoodsModel {
    @Override
    public void loadLuckGoods(int index, int length, ApiObserver<PageBean<LuckGoodsInfoBean>> observer) {
        UserApi2.getLuckUserHistory(index, length, observer);
    }
}
