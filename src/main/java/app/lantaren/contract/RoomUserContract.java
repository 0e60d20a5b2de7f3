/*
 * Room user management, with three model requests and their view outcomes. loadUserPage returns a
 * UserInfoPageRespBean, but the view receives a List<UserInfo>, so the presenter unwraps the page.
 * loadMics uses a raw ApiObserver and reports only ok or error. inviteUserToMic ends in
 * showMicAssigned with the user's id, or in showMicAssignError with a code.
 */
package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoPageRespBean;

import java.util.List;

import app.net.subscriber.ApiObserver;

import presenter3.BaseView;

/**
 * 房间用户合约接口: a page of the room's users, the seats, and inviting a user onto a seat.
 *
 */
public interface RoomUserContract {

    interface View extends BaseView {
        void showUserList(List<UserInfo> users);

        void showUserListError();

        void showStatusOk();

        void showStatusError();

        /**
         * Receives the user id, not the seat number.
         */
        void showMicAssigned(int userId);

        void showMicAssignError(int code);
    }

    interface Model {
        /**
         * Raw observer: no result type is declared, so only success or failure reaches the view.
         */
        void loadMics(int roomId, ApiObserver observer);

        /**
         * index and length select the page of users.
         */
        void loadUserPage(int roomId, int index, int length, ApiObserver<UserInfoPageRespBean> subscriber);

        /**
         * The presenter's micNo arrives here as micIdx.
         */
        void inviteUserToMic(int roomId, int micIdx, UserInfo userInfo, ApiObserver<Integer> subscriber);
    }

    interface Presenter {
        void loadUserPage(int roomId, int index, int length);

        void loadMics(int roomId);

        void inviteUserToMic(int roomId, int micNo, UserInfo userInfo);
    }
}
