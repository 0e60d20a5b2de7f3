/*
 * Loads the thumbs-up list for a post from ThumbsUpModel in pages and hands each page to every
 * attached view. The first page goes through showThumbsUp and later pages through
 * showMoreThumbsUp.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.ThumbsUpBeanWrap;

import presenter3.BasePresenter;

import app.contract2.ThumbsUpContract;
import app.gateway.ThumbsUpModel;
import app.net.subscriber.ApiObserver;

public class ThumbsUpPresenter extends BasePresenter<ThumbsUpContract.ThumbsUpView> implements ThumbsUpContract.ThumbsUpPresenter {

    private ThumbsUpModel model = new ThumbsUpModel();

    @Override
    public void loadMoreThumbsUp(String vlogUserId, String vlogId, long time, int length) {
        // time is the paging cursor from the caller, and length is the page size.
        model.loadThumbsUp(vlogUserId, vlogId, time, length, new ApiObserver<ThumbsUpBeanWrap>() {
            @Override
            public void onSuccess(ThumbsUpBeanWrap thumbsUpBeans) {
                forEachView(view -> view.showMoreThumbsUp(thumbsUpBeans));
            }

            // Errors are dropped, so the view gets no callback when a page fails to load.
            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    @Override
    public void loadThumbsUp(String vlogUserId, String vlogId, int length) {
        // Cursor 0 requests the first page.
        model.loadThumbsUp(vlogUserId, vlogId, 0, length, new ApiObserver<ThumbsUpBeanWrap>() {
            @Override
            public void onSuccess(ThumbsUpBeanWrap thumbsUpBeans) {
                forEachView(view -> view.showThumbsUp(thumbsUpBeans));
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    public ThumbsUpPresenter() {
        super();
    }

    public ThumbsUpPresenter(ThumbsUpContract.ThumbsUpView rootView) {
        super(rootView);
    }
}
