package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.UserWorthTopInfoBean;
import presenter3.BaseModel;
import presenter3.BaseView;

import java.util.List;

/**
 * Contract for the top-value list.
 */
public interface WorthTopContract {
    interface WorthTopView extends BaseView {
        void showWorthTop(List<UserWorthTopInfoBean> topList);
        /**
         * Called when the list is empty.
         */
        void showWorthEmpty();
    }

    interface WorthTopPresenter {
        /**
         * The tab index is a string, and it goes unchanged to loadWorthTop.
         */
        void onWorthTabChanged(String tabIndex);
    }

    interface WorthTopModel extends BaseModel {
        void loadWorthTop(String tabIndex, ApiObserver<List<UserWorthTopInfoBean>> obs);
    }
}
