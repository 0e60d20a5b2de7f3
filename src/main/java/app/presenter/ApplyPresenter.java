/*
 * Sends an apply request for a room view after a permission check, and relays either success or
 * the error code to every attached view.
 */
package app.presenter;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.chat.handler.ChatHandlerHolder;
import app.contract3.RoomContract;
import app.friend.bridge.ApplySender;
import app.net.subscriber.ApiObserver;
import app.util2.AppUtils;
import app.util2.ToastUtil;
import presenter3.BasePresenter;

public class ApplyPresenter extends BasePresenter<RoomContract.RoomView> implements RoomContract.RoomListener {

    /**
     * Each presenter builds its own ApplySender when it is constructed.
     */
    private RoomContract.RoomRequest api = new ApplySender();

    public ApplyPresenter() {
    }

    public ApplyPresenter(RoomContract.RoomView view) {
        super(view);
    }

    @Override
    public void sendApply(int userId, int applyType, String complexContent) {
        // The permission check runs before any request is made. Without permission nothing is
        // sent, the user sees only a short permission_less toast, and no view callback fires.
        if (ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
            api.sendApply(userId, applyType, complexContent, new ApiObserver() {
                @Override
                public void onSuccess(Object data) {
                    forEachView(RoomContract.RoomView::onApplySent);
                }

                @Override
                public void onApiError(ApiException exception) {
                    // Only the error code reaches the view.
                    forEachView(p -> p.onApplyFailed(exception.getCode()));
                }
            });
        } else {
            ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
        }
    }

}
