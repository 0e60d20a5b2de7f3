package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.ProvinceItemBean;
import presenter3.BaseView;

import java.util.List;

/**
 * Contract for choosing a province.
 */
public interface ProvinceContract {
    interface ProvinceView extends BaseView {
        void showProvinces(List<ProvinceItemBean> list);
        /**
         * Gives both the id and the name, so the view needs no lookup.
         */
        void showProvinceChosen(int provinceId, String provinceName);
    }
    interface ProvincePresenter {
        /**
         * Reloads the list after a failure.
         */
        void onProvinceRetry();
    }
    interface ProvinceModel {
        /**
         * Always loads the whole list.
         */
        void loadProvinces(ApiObserver<List<ProvinceItemBean>> observer);
    }
}
