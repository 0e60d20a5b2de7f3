package app.contract3;

import com.lorvovex.voicefun.friend.bean.ApplyListBean;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for the friend-apply screen: view callbacks, the list loader and the presenter call
 * that requests the list.
 */
public interface FriendApplyContract {

    interface ApplyView extends BaseView {
        void onApplyListFailed(int code);
        void onApplyListLoaded();
        void hideApplyLoading();
    }

    /**
     * Implementations deliver the result through the observer rather than returning it.
     */
    interface ApplyListCallback {
        void loadApplyList(ApiObserver<ApplyListBean> observer);
    }

    interface ApplyResultCallback {
        void requestApplyList();
    }
}
