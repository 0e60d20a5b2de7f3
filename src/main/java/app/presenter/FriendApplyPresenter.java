package app.presenter;

import app.contract3.FriendApplyContract;
import app.friend.bridge.ApplyListFetcher;
import app.manager.ApplyApi;
import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.friend.bean.ApplyListBean;

import presenter3.BasePresenter;

public class FriendApplyPresenter extends BasePresenter<FriendApplyContract.ApplyView> implements FriendApplyContract.ApplyResultCallback {
    private FriendApplyContract.ApplyListCallback model = new ApplyListFetcher();

    public FriendApplyPresenter(FriendApplyContract.ApplyView applyView) {
        super(applyView);
    }

    @Override
    public void requestApplyList() {
        this.model.loadApplyList(new ApiObserver<ApplyListBean>() {

            @Override
            public void onSuccess(final ApplyListBean applyListBean) {
                if (applyListBean == null) {
                    FriendApplyPresenter.this.forEachView(new ViewAction<FriendApplyContract.ApplyView>() {
                        @Override
                        public void apply(FriendApplyContract.ApplyView applyView) {
                            applyView.onApplyListFailed(-9);
                        }
                    });
                } else {
                    ApplyApi.getInstance().setApplyList(applyListBean.getFriendList());
                    FriendApplyPresenter.this.forEachView(new ViewAction<FriendApplyContract.ApplyView>() {

                        @Override
                        public void apply(FriendApplyContract.ApplyView applyView) {
                            applyView.onApplyListLoaded();
                        }
                    });
                }

            }

            @Override
            public void onApiError(ApiException apiException) {
                ApiException e = apiException;
                FriendApplyPresenter.this.forEachView(new ViewAction<FriendApplyContract.ApplyView>() {
                    @Override
                    public void apply(FriendApplyContract.ApplyView applyView) {
                        applyView.onApplyListFailed(e.getCode());
                    }
                });
            }
        });
    }
}
