/*
 * Loads the system admins of the current room and shows them to contact-list views, sorted by user
 * type. refresh reads the room id and type from LantaRenManager, and the model comes from
 * ModelPresenter rather than being created here. On success each response bean is converted to a
 * UserInfo and the list is sorted before a view gets it. On failure every view is told that the
 * load failed.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import api.bridge.RoomOnlineApi;

import app.manager.LantaRenManager;
import app.net.subscriber.ApiObserver;
import app.presenter2.ModelPresenter;
import app.lantaren.contract.ContactContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortedUserListPresenter extends ModelPresenter<RoomOnlineApi, ContactContract.View2> implements ContactContract.Listener {

    @Override
    public void refresh() {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType2();
        model.loadSystemAdmins(roomId, roomType, new ApiObserver<List<UserInfoRespBean>>() {
            @Override
            public void onSuccess(List<UserInfoRespBean> userInfoRespBeans) {
                forEachView(view -> {
                    // The list is built and sorted inside the per-view lambda, so each attached
                    // view gets its own list and the conversion repeats for each view.
                    List<UserInfo> userInfoList = new ArrayList<>();
                    for (UserInfoRespBean userInfoRespBean : userInfoRespBeans) {
                        userInfoList.add(userInfoRespBean.toUserInfo());
                    }
                    // Collections.sort is stable, so users of the same type keep the server's
                    // order; e.g. types 2, 1, 2 become 1, 2, 2 with the two type-2 users in their
                    // original order.
                    Collections.sort(userInfoList, new Comparator<UserInfo>() {
                        @Override
                        public int compare(UserInfo o1, UserInfo o2) {
                            // Puts users in ascending user type; equal types compare as 0.
                            return Integer.compare(o1.getUserType(), o2.getUserType());
                        }
                    });
                    view.showContactList(userInfoList);
                });

            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onLoadSystemAdminsFailed());
            }
        });
    }


}
