/*
 * Every request goes through GlobalNotifyPager behind the NotifyRequest interface, with zero-based
 * page indexes. Each outcome is fanned out to all attached views with forEachView. A single page
 * counter serves whichever list type was loaded last. It moves only on success, so a failed
 * load-more asks for the same page next time.
 */
package app.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.GlobalNotifyBean;
import com.lorvovex.voicefun.friend.bean.QueryResult;

import app.contract3.NotifyContract;
import app.friend.bridge.GlobalNotifyPager;
import app.net.subscriber.ApiObserver;

import presenter3.BasePresenter;

/**
 * Global notices, page by page: refreshNotifications reloads the first page of a list (1 the
 * home list, 2 the high-level list), loadMoreNotifications loads its next page, and
 * loadLatestHighNotice loads the newest high-level notice for the pinned header.
 */
public class GlobalNotifyPresenter extends BasePresenter<NotifyContract.NotifyView> implements NotifyContract.NotifyListener {
    private static final int PAGE_SIZE = 20;
    private static final int TYPE_HIGH = 2;

    /**
     * Each presenter owns its own pager model.
     */
    private final NotifyContract.NotifyRequest model = new GlobalNotifyPager();
    /**
     * The last page loaded of the list, 0 being the first.
     */
    private int page;

    public GlobalNotifyPresenter(NotifyContract.NotifyView view) {
        super(view);
    }

    @Override
    public void refreshNotifications(int type) {
        model.loadNotifications(type, 0, PAGE_SIZE, new ApiObserver<QueryResult<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> result) {
                // The counter is reset only after a successful refresh. A failed refresh leaves it
                // pointing at the old list's last page.
                page = 0;
                // A page count of 0 or 1 means the first page is also the last.
                boolean lastPage = result.getPageCount() <= 1;
                forEachView(view -> view.refreshNotifyList(result.getList(), lastPage));
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showNotifyError(e.getCode()));
            }
        });
    }

    @Override
    public void loadMoreNotifications(int type) {
        // nextPage is fixed when the call is made, so two load-more calls before the first reply
        // both request the same page.
        int nextPage = page + 1;
        model.loadNotifications(type, nextPage, PAGE_SIZE, new ApiObserver<QueryResult<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> result) {
                page = nextPage;
                // With a page count of 3, pages are 0 to 2. Loading page 1 gives 1 >= 2, which is
                // false, and loading page 2 gives 2 >= 2, which is true.
                boolean lastPage = nextPage >= result.getPageCount() - 1;
                forEachView(view -> view.appendNotifyList(result.getList(), lastPage));
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showMoreNotifyError(e.getCode()));
            }
        });
    }

    @Override
    public void loadLatestHighNotice() {
        // It asks for page 0 with size 1, so only the newest high-level notice is returned, and
        // the shared page counter is never touched.
        model.loadNotifications(TYPE_HIGH, 0, 1, new ApiObserver<QueryResult<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> result) {
                forEachView(view -> view.showLatestHighNotice(result.getList()));
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showLatestHighNoticeError(e.getCode()));
            }
        });
    }
}
