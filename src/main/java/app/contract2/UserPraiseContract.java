package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.resp.UserPraiseListBean;
import presenter3.BaseView;

/**
 * Contract for praise given to users.
 */
public interface UserPraiseContract {
    interface UserPraisePresenter {
        /**
         * Status, user id and praise type are passed together.
         */
        void praiseUser(int status, int userId, int praiseType);
    }
    interface UserPraiseView extends BaseView {
        void showPraiseList(PageBean<UserPraiseListBean> pageBean);
        void showPraiseEmpty();
        /**
         * The total can differ from the number of items on the current page.
         */
        void showPraiseCount(int total);
    }
    interface UserPraiseModel {
        /**
         * Takes both a page number and a next-id cursor.
         */
        void loadPraiseList(int page, int nextId, int praiseType, ApiObserver<PageBean<UserPraiseListBean>> observer);
    }
}
