package app.contract3;

import com.lorvovex.voicefun.bussinessModel.bean.ExBean;

import java.util.List;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for the ExBean screens, covering the list, paging, detail and submit steps.
 */
public interface ExBeanContract {

    interface ExBeanView extends BaseView {
        void showExBeanCount(int count);
        void showExBeanList(List<ExBean> list);
        void showExBeanPage(int pageNum);
        void showExBeanEmpty();
        void showExBeanStatus(int status);
        void showExBeanError(int code);
        void showExBeanDetail(ExBean bean);
        void showExBeanSubmitted(ExBean bean);
    }

    interface ExBeanRequest {
        /**
         * This is the only typed list loader; loadExBeans leaves the result type to the
         * implementation.
         */
        void loadExBeanList(ApiObserver<List<ExBean>> observer);
        void loadExBeanDetail(int id, ApiObserver observer);
        /**
         * The payload is sent as an opaque string together with the item id.
         */
        void submitExBean(int id, String payload, ApiObserver observer);
        void loadExBeans(ApiObserver observer);
    }

    interface ExBeanListener {
        void onExBeanSelected(ExBean bean);
        void onExBeanSubmitted(ExBean bean, String msg);
        void onExBeanFailed();
        void onExBeanEmpty();
    }
}
