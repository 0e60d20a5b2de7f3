/*
 * Declares loading the province list: the model delivers a list of ProvinceItemBean, and the view
 * shows it or gets both an error code and a message.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.ProvinceItemBean;
import presenter3.BaseView;

import java.util.List;

public interface ProvinceContract {
    interface ProvinceView extends BaseView {
        void showProvinces(List<ProvinceItemBean> list);
        void onProvincesFailed(int code, String message);
    }
    interface ProvincePresenter {
        void loadProvinces();
    }
    interface ProvinceModel {
        void loadProvinces(ApiObserver<List<ProvinceItemBean>> observer);
    }
}
