package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.FirstChargeTask;
import presenter3.BaseView;

import java.util.List;

/**
 * 首充任务系统。
 */
public interface FirstChargeContract {
    /**
     * Model层：负责数据的处理。
     */
    interface FirstChargeModel {
        /**
         * 从网络中获取首充数据。
         *
         * @param getJson          参数。
         * @param getImgSubscriber 被观察者监听。
         */
        void loadFirstChargeTasks(String getJson, ApiObserver<List<FirstChargeTask>> getImgSubscriber);
    }

    /**
     * View层：负责界面展示跟随数据变化。
     */
    interface FirstChargeView extends BaseView {
        /**
         * 接口数据回来之后，UI展示。
         *
         * @param firstChargeTasks 网络请求的数据。
         */
        void showFirstChargeTasks(List<FirstChargeTask> firstChargeTasks);

        /**
         * 请求失败的UI展示。
         *
         * @param apiException 出错码。
         */
        void onFirstChargeError(ApiException apiException);

    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface FirstChargePresenter {
        /**
         * 请求首充数据。
         *
         * @param json 参数。
         */
        void requestFirstChargeTasks(String json);
    }
}
