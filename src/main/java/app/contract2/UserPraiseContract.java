/*
 * Declares a paged praise list for one user, read by index and length. The view gets a PageBean of
 * UserPraiseListBean, the argument-free showPraiseEmpty, or an int error code.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.resp.UserPraiseListBean;
import presenter3.BaseView;

public interface UserPraiseContract {
    interface UserPraisePresenter {
        void loadPraiseList(int userId, int index, int length);
    }
    interface UserPraiseView extends BaseView {
        void showPraiseList(PageBean<UserPraiseListBean> pageBean);
        void showPraiseEmpty();
        void onLoadPraiseListFailed(int code);
    }
    interface UserPraiseModel {
        void loadPraiseList(int userId, int index, int length, ApiObserver<PageBean<UserPraiseListBean>> observer);
    }
}
