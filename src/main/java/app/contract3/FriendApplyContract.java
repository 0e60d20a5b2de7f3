package app.contract3;

import com.lorvovex.voicefun.friend.bean.ApplyListBean;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for the friend-apply screen: view callbacks, the list loader and the hook fired once an
 * apply is handled.
 */
public interface FriendApplyContract {

    interface ApplyView extends BaseView {
        void showApplyCount(int count);
        void showApplyEmpty();
        void hideApplyLoading();
    }

    /**
     * Implementations deliver the result through the observer rather than returning it.
     */
    interface ApplyListCallback {
        void loadApplyList(ApiObserver<ApplyListBean> observer);
    }

    interface ApplyResultCallback {
        void onApplyHandled();
    }
}
