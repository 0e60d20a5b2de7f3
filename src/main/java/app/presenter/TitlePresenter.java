package app.presenter;

import app.contract3.FollowListContract;
import app.friend.bridge.TitleManagerBridge;
import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import java.util.List;
import java.util.Random;

public class TitlePresenter extends BasePresenter<FollowListContract.FollowListView> implements FollowListContract.FollowListListener {
    public FollowListContract.FollowListRequest model = new TitleManagerBridge();
    public Random random = new Random();

    public TitlePresenter(FollowListContract.FollowListView view) {
        super(view);
    }

    @Override
    public void saveTitle(int userId, String title) {
        this.model.saveTitle(userId, title, new ApiObserver() {
            @Override // app.net.subscriber.ApiObserver
            public void onSuccess(Object obj) {
                TitlePresenter.this.forEachView(new ViewAction<FollowListContract.FollowListView>() {
                    @Override
                    public void apply(FollowListContract.FollowListView followListView) {
                        followListView.onTitleSaved();
                    }
                });
            }

            @Override // app.net.subscriber.ApiObserver
            public void onApiError(ApiException apiException) {
                final ApiException e = apiException;
                TitlePresenter.this.forEachView(new ViewAction<FollowListContract.FollowListView>() {

                    @Override
                    public void apply(FollowListContract.FollowListView followListView) {
                        followListView.onSaveTitleFailed(e.getCode());
                    }
                });
            }
        });
    }

    @Override
    public void requestRandomTitle() {
        this.model.loadRecommendTitles(new ApiObserver<List<String>>() {
            @Override // app.net.subscriber.ApiObserver
            public void onSuccess(final List<String> list) {
                if (list.size() > 0) {
                    final int nextInt = TitlePresenter.this.random.nextInt(list.size());
                    TitlePresenter.this.forEachView(new ViewAction<FollowListContract.FollowListView>() {
                        @Override
                        public void apply(FollowListContract.FollowListView followListView) {
                            followListView.showRandomTitle(list.get(nextInt));
                        }
                    });
                    return;
                }
                TitlePresenter.this.forEachView(new ViewAction<FollowListContract.FollowListView>() {
                    @Override
                    public void apply(FollowListContract.FollowListView followListView) {
                        followListView.onRandomTitleFailed();
                    }
                });
            }

            @Override // app.net.subscriber.ApiObserver
            public void onApiError(ApiException apiException) {
                TitlePresenter.this.forEachView(new ViewAction<FollowListContract.FollowListView>() {
                    @Override
                    public void apply(FollowListContract.FollowListView followListView) {
                        followListView.onRandomTitleFailed();
                    }
                });
            }
        });
    }

    @Override // app.contract3.FollowListContract.FollowListListener
    public void requestUserTitles() {
        this.model.loadUserTitles(new ApiObserver<List<String>>() {
            @Override // app.net.subscriber.ApiObserver
            public void onSuccess(final List<String> list) {
                TitlePresenter.this.forEachView(new ViewAction<FollowListContract.FollowListView>() {
                    @Override
                    public void apply(FollowListContract.FollowListView followListView) {
                        followListView.showUserTitles(list);
                    }
                });
            }

            @Override
            public void onApiError(ApiException apiException) {
                TitlePresenter.this.forEachView(new ViewAction<FollowListContract.FollowListView>() {
                    @Override
                    public void apply(FollowListContract.FollowListView followListView) {
                        followListView.onUserTitlesFailed();
                    }
                });
            }
        });
    }

    @Override
    public void deleteTitle(int userId) {
        this.model.deleteTitle(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object obj) {
                TitlePresenter.this.forEachView(new ViewAction<FollowListContract.FollowListView>() {
                    @Override
                    public void apply(FollowListContract.FollowListView followListView) {
                        followListView.onTitleDeleted();
                    }
                });
            }

            @Override
            public void onApiError(ApiException apiException) {
                final ApiException e = apiException;
                TitlePresenter.this.forEachView(new ViewAction<FollowListContract.FollowListView>() {
                    @Override
                    public void apply(FollowListContract.FollowListView followListView) {
                        followListView.onDeleteTitleFailed(e.getCode());
                    }
                });
            }
        });
    }
}
