/*
 * Fetches one page of a user's praise list through UserApi2 and returns it as a PageBean.
 */
package gateway;

import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.resp.UserPraiseListBean;

import app.api2.UserApi2;
import app.contract2.UserPraiseContract;
import app.net.subscriber.ApiObserver;

/**
 * Users who praised the given user, page by page.
 */
public class UserPraiseModelImpl implements UserPraiseContract.UserPraiseModel {
    @Override
    public void loadPraiseList(int userId, int index, int length, ApiObserver<PageBean<UserPraiseListBean>> observer) {
        // Backed by UserApi2.getLickTopList; index and length page the list.
        UserApi2.getLickTopList(userId, index, length, observer);
    }
}
