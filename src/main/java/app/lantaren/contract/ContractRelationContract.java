/*
 * Groups the view callbacks, model requests and presenter entry points for agreeing to or refusing
 * a contract request and for inviting a user to the MX room. A presenter call that takes a user
 * and drawKey or room id maps onto the matching model request, which takes an ApiObserver. That
 * observer's outcome comes back through the paired success and error callbacks of
 * ContractRelationView.
 */
package app.lantaren.contract;

import com.lorvovex.voicefun.bussinessModel.api.bean.InviteMxResultBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.net.subscriber.ApiObserver;

import presenter3.BaseView;

/**
 * 契约关系合约接口: answering a contract (CP relation) request, and inviting a user to one's MX
 * room.
 *
 */
public interface ContractRelationContract {

    interface ContractRelationView extends BaseView {
        void onAgreeSuccess();

        /**
         * code is the error code of the failed agree request, so the view can tell failures apart.
         */
        void onAgreeError(int code);

        void onRefuseSuccess();

        void onRefuseError(int code);

        /**
         * itemPosition is handed back from the invite call.
         */
        void onInviteResult(InviteMxResultBean data, UserInfo userInfo, int itemPosition);

        void onInviteFailed(int errorCode, int itemPosition);
    }

    /**
     * The room message list answers requests that arrive as room messages.
     */
    interface View2 extends ContractRelationView {
    }

    interface ContractRelationModel {
        /**
         * drawKey identifies the request.
         */
        void refuseContract(UserInfo toUserInfo, String drawKey, ApiObserver subscribe);

        void agreeContract(UserInfo toUserInfo, String drawKey, ApiObserver subscribe);

        /**
         * The result arrives only through the observer; there is no return value.
         */
        void getInviteResult(UserInfo user, int selfRoomId, ApiObserver<InviteMxResultBean> os);
    }

    interface Model extends ContractRelationModel {
    }

    interface InvitePresenterApi {
        void agreeContract(UserInfo toUserInfo, String drawKey);

        void refuseContract(UserInfo toUserInfo, String drawKey);

        /**
         * getInviteResult has no position parameter, so the implementation must keep itemPosition
         * itself and pass it back to onInviteResult or onInviteFailed.
         */
        void inviteMx(UserInfo toUserInfo, int selfRoomId, int itemPosition);
    }
}
