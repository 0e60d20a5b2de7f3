/*
 * Thin model over UserApi2 for the luck box. Each method forwards its observer to one request and
 * returns at once, and the result arrives later at the observer.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.LuckHistoryInfoBean;
import com.lorvovex.voicefun.userCenter.bean.UserLuckGoodsInfoBean;

import java.util.List;

import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;

import presenter3.BaseModel;

/**
 * Model of the invitation luck box: open a box, the user's boxes and prizes, and the winners
 * history.
 */
public class LuckHistoryModel implements BaseModel {

    /**
     * Opens one box.
     */
    public void openLuckBox(ApiObserver<UserLuckGoodsInfoBean> observer) {
        UserApi2.luckDraw(observer);
    }

    /**
     * type passes through unchanged and selects which history list is requested. It is not checked
     * here.
     */
    public void loadLuckHistory(int type, ApiObserver<List<LuckHistoryInfoBean>> observer) {
        UserApi2.getLuckHistory(type, observer);
    }

    /**
     * The user's remaining boxes and prizes so far.
     */
    public void loadLuckGoodsInfo(ApiObserver<UserLuckGoodsInfoBean> observer) {
        UserApi2.getLuckInfo(observer);
    }
}
