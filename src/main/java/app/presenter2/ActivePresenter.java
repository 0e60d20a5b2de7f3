/*
 * Drives a user's post ("active") screens through VlogApi: each action method sends one request
 * and, on success, calls the matching view method through forEachView. Mutating actions such as
 * hide, like, pin or delete echo the vlogId they were given rather than anything from the
 * response, so the view updates its own copy. Most failures go only to handleErrorCode toasts,
 * while loading one post and loading more also report the error to the view. showActiveMenu and
 * showReportMenu build ListDialogs whose item ids route back into these action methods or open
 * other screens.
 */
package app.presenter2;

import android.content.Context;
import android.os.Bundle;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.activity.PublishActiveActivity;
import com.lorvovex.voicefun.userCenter.activity.ReportActivity;
import com.lorvovex.voicefun.userCenter.bean.ActiveBean;
import com.lorvovex.voicefun.userCenter.bean.CommentData;

import app.contract2.ActiveContract;
import app.dialog3.ActionDialog;
import app.dialog3.ListDialog;
import model.VlogApi;
import app.net.subscriber.ApiObserver;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import presenter3.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ActivePresenter extends BasePresenter<ActiveContract.ActiveView> implements ActiveContract.ActivePresenter {
    /**
     * One VlogApi per presenter, shared by every request method below.
     */
    private VlogApi vlogApi = new VlogApi();

    public ActivePresenter() {
    }

    public ActivePresenter(ActiveContract.ActiveView view) {
        super(view);
    }

    @Override
    public void loadActiveInfo(String vlogUserId, String vlogId) {
        vlogApi.getVlogInfo(vlogUserId, vlogId, new ApiObserver<ActiveBean>() {
            @Override
            public void onSuccess(ActiveBean activeBean) {
                forEachView(view -> view.showActive(activeBean));
            }

            @Override
            public void onApiError(ApiException e) {
                // Loading a single post is the one path that both informs the view and shows a
                // toast for known codes.
                forEachView(view -> view.showError(e));
                handleErrorCode(e.getCode());
            }
        });
    }

    @Override
    public void hideActive(String vlogId) {
        vlogApi.hideVlog(vlogId, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The response object is ignored; only the vlogId argument reaches the view.
                forEachView(view -> view.showActiveHidden(vlogId));
            }

            @Override
            public void onApiError(ApiException e) {
                handleErrorCode(e.getCode());
            }
        });
    }

    @Override
    public void likeActive(String vlogUserId, String vlogId) {
        // Both ids go to the server, but the view is told only which vlogId was liked.
        vlogApi.addPraise(vlogUserId, vlogId, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showLiked(vlogId));
            }

            @Override
            public void onApiError(ApiException e) {
                handleErrorCode(e.getCode());
            }
        });
    }

    @Override
    public void deleteActive(String vlogId) {
        vlogApi.removeVlog(vlogId, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showActiveDeleted(vlogId));
            }

            @Override
            public void onApiError(ApiException e) {
                handleErrorCode(e.getCode());
            }
        });
    }

    @Override
    public void unlikeActive(String vlogUserId, String vlogId) {
        vlogApi.cancelPraise(vlogUserId, vlogId, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showUnliked(vlogId));
            }

            @Override
            public void onApiError(ApiException e) {
                handleErrorCode(e.getCode());
            }
        });
    }

    @Override
    public void pinActive(String vlogId) {
        vlogApi.topVlog(vlogId, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showActivePinned(vlogId));
            }

            @Override
            public void onApiError(ApiException e) {
                handleErrorCode(e.getCode());
            }
        });
    }

    @Override
    public void loadMoreActives(String userId, long time, int length) {
        // Same request as refreshActiveList; only the view callback differs, so the view can
        // append these results instead of replacing its list.
        vlogApi.getVlogList(userId, time, length, new ApiObserver<ActiveBean.ActiveBeanWrap>() {

            @Override
            public void onSuccess(ActiveBean.ActiveBeanWrap o) {
                forEachView(view -> view.showMoreActives(o));
            }

            // Errors reach the view, which ends the load-more footer.
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showError(e));
            }
        });
    }

    @Override
    public void refreshActiveList(String userId, long time, int length) {
        // time and length are passed through unchanged; this presenter computes no paging cursor.
        vlogApi.getVlogList(userId, time, length, new ApiObserver<ActiveBean.ActiveBeanWrap>() {
            @Override
            public void onApiError(ApiException e) {
                // A failed refresh is not reported to the view, only toasted for known codes, so
                // any refresh indicator must be ended elsewhere.
                handleErrorCode(e.getCode());
            }

            @Override
            public void onSuccess(ActiveBean.ActiveBeanWrap wrap) {
                forEachView(view -> view.showActiveList(wrap));
            }
        });
    }

    @Override
    public void publishComment(String vlogUserId, String vlogId, String toUserId, String commentId, final String content) {
        vlogApi.addComment(vlogUserId, vlogId, toUserId, commentId, content, new ApiObserver<String>() {
            @Override
            public void onApiError(ApiException e) {
                handleErrorCode(e.getCode());
            }

            @Override
            public void onSuccess(String o) {
                // All input values come back together with the server's string result, letting the
                // view insert the new comment without reloading.
                forEachView(view -> view.showCommentPublished(vlogUserId, vlogId, toUserId, commentId, content, o));
            }
        });
    }

    @Override
    public void unhideActive(String vlogId) {
        vlogApi.showVlog(vlogId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                handleErrorCode(e.getCode());
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showActiveUnhidden(vlogId));
            }
        });
    }

    @Override
    public void unpinActive(String vlogId) {
        vlogApi.cancelTopVlog(vlogId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                handleErrorCode(e.getCode());
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showActiveUnpinned(vlogId));
            }
        });
    }


    // Shows a toast for the vlog-specific server error codes; other codes are ignored.
    private void handleErrorCode(int code) {
        // Codes 200002 through 200009 each map to a toast, with 200007 and 200009 sharing the same
        // message; for example, a code of 200001 or 500 falls through to default and shows
        // nothing.
        switch (code) {
            case 200002:
                ToastUtil.showShort("该动态已被删除");
                break;
            case 200003:
                ToastUtil.showShort("该评论已被删除");
                break;
            case 200004:
                ToastUtil.showShort("手速太快了，歇一会再来吧~");
                break;
            case 200005:
                ToastUtil.showShort("动态审核中，通过后会展示给其他人");
                break;
            case 200006:
                ToastUtil.showShort("动态审核中，等会儿再来评论~");
                break;
            case 200007:
            case 200009:
                ToastUtil.showShort("动态审核中，等会儿再来点赞~");
                break;
            case 200008:
                ToastUtil.showShort("内容不可见");
                break;
            default:
                break;
        }
    }

    /**
     * Carries the presenter, post and context from showActiveMenu so a selected item can act on
     * that post; the ids checked here must match the ones showActiveMenu assigns.
     */
    public static class ActiveMenuListener implements ListDialog.OnItemSelectedListener {
        private final ActivePresenter presenter;
        private final ActiveBean activeBean;
        private final Context context;

        public ActiveMenuListener(ActivePresenter presenter, ActiveBean activeBean, Context context) {
            this.presenter = presenter;
            this.activeBean = activeBean;
            this.context = context;
        }

        @Override
        public void onItemSelected(ListDialog.ListItem item, int itemPosition) {
            // Ids 111 to 444 map to pin, unpin, hide and unhide; an id not listed here is ignored.
            if (item.id == 111L) {
                presenter.pinActive(activeBean.getVlogId());
            } else if (item.id == 222L) {
                presenter.unpinActive(activeBean.getVlogId());
            } else if (item.id == 333L) {
                presenter.hideActive(activeBean.getVlogId());
            } else if (item.id == 444L) {
                presenter.unhideActive(activeBean.getVlogId());
            } else if (item.id == 555L) {
                // Editing reopens the publish screen with the whole post under "key_active_bean";
                // the context must be a BaseActivity, or the cast below throws ClassCastException.
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_active_bean", activeBean);
                ((BaseActivity) context).pageHelper.startActivity(PublishActiveActivity.class, bundle);
            } else if (item.id == 666L) {
                // Deletion is not sent straight away: a confirmation dialog runs first, and
                // deleteActive is called only from its onConfirm.
                new ActionDialog(context)
                        .setCallback(new ActiveDeleteConfirm(this))
                        .show();
            }
        }

        /**
         * Dismissing the menu takes no action.
         */
        @Override
        public void onCancel() {

        }

        /**
         * Reads the presenter and post from the enclosing listener's private fields, which a
         * nested class may access, so the confirmed delete targets the same post the menu was
         * opened for.
         */
        public static class ActiveDeleteConfirm implements ActionDialog.ActionCallback {
            private final ActiveMenuListener menuListener;

            public ActiveDeleteConfirm(ActiveMenuListener menuListener) {
                this.menuListener = menuListener;
            }

            @Override
            public void onConfirm() {
                menuListener.presenter.deleteActive(menuListener.activeBean.getVlogId());
            }

            /**
             * Cancelling the confirmation leaves the post untouched.
             */
            @Override
            public void onCancel() {
            }
        }
    }

    /**
     * Builds the owner's menu from the post's state, for example verifyState 1, not pinned and
     * showState 1 gives pin (111), only-me (333) and delete (666), while verifyState 3 gives only
     * re-edit (555) and delete.
     */
    public void showActiveMenu(Context context, ActiveBean activeBean) {
        List<ListDialog.ListItem> listItems = new ArrayList<>();
        int verifyState = activeBean.getVerifyState();
        // When verifyState is 3 the pin and visibility options are withheld and re-editing is
        // offered instead.
        if (verifyState != 3) {
            if (!activeBean.isTop()) {
                listItems.add(new ListDialog.ListItem("置顶", 111L));
            } else {
                listItems.add(new ListDialog.ListItem("取消置顶", 222L));
            }
            // A showState of 1 offers the item that calls hideActive; any other value offers the
            // one that calls unhideActive.
            if (activeBean.getShowState() == 1) {
                listItems.add(new ListDialog.ListItem("仅自己可见", 333L));
            } else {
                listItems.add(new ListDialog.ListItem("所有人可见", 444L));
            }
        } else {
            listItems.add(new ListDialog.ListItem("重新编辑", 555L));
        }
        // Delete is added in every case, always last, with its own text color.
        listItems.add(new ListDialog.ListItem("删除", 666L, R.color.c_00B51C));
        ListDialog activeDialog = new ListDialog(context, "取消", listItems,
                new ActiveMenuListener(this, activeBean, context));
        activeDialog.show();
    }

    /**
     * Offers a single report item that opens ReportActivity; id 111 is reused here without
     * clashing with pin because this dialog has its own listener.
     */
    public void showReportMenu(Context context, String vlogId, String userId) {
        List<ListDialog.ListItem> listItems = new ArrayList<>();
        listItems.add(new ListDialog.ListItem("举报", 111L));

        ListDialog activeDialog = new ListDialog(context, "取消", listItems, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int itemPosition) {
                if (item.id == 111L) {
                    Bundle bundle = new Bundle();
                    bundle.putString("DATA_ID", vlogId);
                    bundle.putString("DATA_TARGET_USER", userId);
                    // The report screen gets the vlog id, the target user, a fixed type of 15 and
                    // a flag saying no picture is needed.
                    bundle.putInt("DATA_TYPE", 15);
                    bundle.putBoolean("DATA_NEED_PIC",false);
                    RoomNavigator.startActivityWithBundle(context, ReportActivity.class, bundle);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        activeDialog.show();
    }

    public void sendCommentAction(String vlogUserId, String vlogId, final CommentData commentData) {
        // Sends no request; it only forwards the comment data to the views, leaving any network
        // call to them.
        forEachView(view -> view.showComment(vlogUserId, vlogId, commentData));
    }
}
