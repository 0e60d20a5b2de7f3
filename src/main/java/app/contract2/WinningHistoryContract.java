/*
 * Paged winning history: the presenter and model take the same luckType, index and length
 * arguments. The model adds an observer that yields the PageBean of WinningHistoryBean that
 * showWinningHistory receives, and a failure reaches the view only as an int code.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.lantaren.bean.WinningHistoryBean;
import presenter3.BaseView;

public interface WinningHistoryContract {

    interface WinningHistoryView extends BaseView {
        void showLoadFailed(int errorCode);

        void showWinningHistory(PageBean<WinningHistoryBean> pageBean);
    }

    interface WinningHistoryPresenter {
        void loadWinningHistory(String luckType, int index, int length);
    }

    interface WinningHistoryModel {
        void loadWinningHistory(String luckType, int index, int length, ApiObserver<PageBean<WinningHistoryBean>> observer);
    }
}
