package app.contract3;

import com.lorvovex.voicefun.bussinessModel.bean.ExBean;

import java.util.List;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for the ex list: load it, clear it, delete one ex or send one a reunion (复合) apply.
 */
public interface ExBeanContract {

    interface ExBeanView extends BaseView {
        void onDeleteExFailed(int code);
        void showExBeanList(List<ExBean> list);
        void onReunionApplyFailed(int code);
        void showExBeanEmpty();
        void onClearExListFailed(int code);
        void showExBeanError(int code);
        void onReunionApplySent(ExBean bean);
        void onExDeleted(ExBean bean);
    }

    interface ExBeanRequest {
        void loadExBeanList(ApiObserver<List<ExBean>> observer);
        void deleteExBean(int userId, ApiObserver observer);
        /**
         * The message is sent as an opaque string together with the user id.
         */
        void sendReunionApply(int userId, String message, ApiObserver observer);
        void clearExBeans(ApiObserver observer);
    }

    interface ExBeanListener {
        void deleteEx(ExBean bean);
        void sendReunionApply(ExBean bean, String msg);
        void clearExList();
        void requestExList();
    }
}
