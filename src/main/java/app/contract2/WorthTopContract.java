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
        void onLoadWorthTopFailed();
    }

    interface WorthTopPresenter {
        /**
         * The user id is a string, and it goes unchanged to the model's loadWorthTop.
         */
        void loadWorthTop(String userId);
    }

    interface WorthTopModel extends BaseModel {
        void loadWorthTop(String userId, ApiObserver<List<UserWorthTopInfoBean>> obs);
    }
}
