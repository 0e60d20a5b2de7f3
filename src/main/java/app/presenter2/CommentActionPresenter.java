/*
 * Handles comment actions on a post. Like, unlike, delete and paged loading go through
 * CommentModel, and each result is relayed to every attached view via forEachView. showCommentMenu
 * builds a list of report and delete choices: report opens ReportActivity with the comment's
 * details, and delete shows a confirm dialog whose callback ends in removeComment. Like and unlike
 * failures become toasts chosen by error code in showErrorToast, while remove and load failures go
 * to the view.
 */
package app.presenter2;

import android.content.Context;
import android.os.Bundle;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.activity.ReportActivity;
import com.lorvovex.voicefun.userCenter.bean.CommentBeanWrap;

import presenter3.BasePresenter;

import app.contract2.CommentContract;
import app.dialog2.CallbackDialog;
import app.dialog3.ListDialog;
import app.gateway.CommentModel;
import app.net.subscriber.ApiObserver;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentActionPresenter extends BasePresenter<CommentContract.CommentView> implements CommentContract.CommentPresenter {

    /**
     * Created with the presenter; every request in this class goes through it.
     */
    private CommentModel model = new CommentModel();

    public CommentActionPresenter() {

    }

    public CommentActionPresenter(CommentContract.CommentView rootView) {
        super(rootView);
    }

    @Override
    public void unlikeComment(String vlogUserId, String vlogId, String commentId) {
        model.cancelPraise(vlogUserId, vlogId, commentId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // Unlike failures never reach the view; they only produce a toast, and only for
                // known codes.
                showErrorToast(e.getCode());
            }

            @Override
            public void onSuccess(Object object) {
                // The comment id is echoed back, identifying which comment changed.
                forEachView(view -> view.showCommentUnliked(commentId));
            }
        });
    }

    public void showCommentMenu(Context context, String vlogUserId, String vlogId, String commentId, String commentUserId, String commentContent, boolean canDelete, boolean isSelfComment) {
        List<ListDialog.ListItem> items = new ArrayList<>();
        // Report is offered only for other users' comments, and delete only when canDelete is
        // true. With neither, the dialog holds just the cancel entry.
        if (!isSelfComment) {
            items.add(new ListDialog.ListItem("举报", 0x6f));
        }
        if (canDelete) {
            items.add(new ListDialog.ListItem("删除评论", 0xde, R.color.c_00B51C));
        }
        new ListDialog(context, "取消", items, new ListDialog.OnItemSelectedListener() {

            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // Choices are told apart by the ids given to the items above, not by position,
                // since positions shift when report is absent.
                if (item.id == 0x6f) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data_vlog_id", vlogId);
                    bundle.putString("data_vlog_user_id", vlogUserId);
                    bundle.putString("data_comment_user_id", commentUserId);
                    bundle.putString("DATA_ID", commentId);
                    bundle.putString("DATA_CONTENT", commentContent);
                    // The report screen receives the post id, its author, the comment's author,
                    // the comment id and text, a fixed type value, and no picture requirement.
                    bundle.putInt("DATA_TYPE", 16);
                    bundle.putBoolean("DATA_NEED_PIC", false);
                    RoomNavigator.startActivityWithBundle(context, ReportActivity.class, bundle);
                } else if (item.id == 0xde) {
                    // Deletion waits for confirmation rather than running at once.
                    showDeleteConfirm(context, vlogUserId, vlogId, commentId);
                }

            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    @Override
    public void removeComment(String vlogUserId, String vlogId, String commentId) {
        model.removeComment(vlogUserId, vlogId, commentId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // A failed delete reports the comment id, not the error code.
                forEachView(view -> view.showCommentRemoveFailed(commentId));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(view -> view.showCommentRemoved(commentId));
            }
        });
    }

    @Override
    public void loadCommentsPage(String vlogUserId, String vlogId, long time, int pageSize) {
        // time is the paging cursor, passed through unchanged; results go to showMoreComments.
        model.loadComments(vlogUserId, vlogId, time, pageSize, new ApiObserver<CommentBeanWrap>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showCommentsLoadFailed());
            }

            @Override
            public void onSuccess(CommentBeanWrap list) {
                forEachView(view -> view.showMoreComments(list));
            }
        });
    }

    @Override
    public void reloadComments(String vlogUserId, String vlogId, int pageSize) {
        // Passing 0 as the cursor requests from the start, and results go to showComments rather
        // than showMoreComments.
        model.loadComments(vlogUserId, vlogId, 0, pageSize, new ApiObserver<CommentBeanWrap>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showCommentsLoadFailed());
            }

            @Override
            public void onSuccess(CommentBeanWrap list) {
                forEachView(view -> view.showComments(list));
            }
        });
    }

    @Override
    public void likeComment(String vlogUserId, String vlogId, String commentId) {
        model.addPraise(vlogUserId, vlogId, commentId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // Like failures are handled the same way as unlike failures, as toasts only.
                showErrorToast(e.getCode());
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(view -> view.showCommentLiked(commentId));
            }
        });
    }

    private void showDeleteConfirm(Context context, String vlogUserId, String vlogId, String commentId) {
        CallbackDialog confirm = new CallbackDialog(context);
        confirm.show();
        // The callback is attached right after show(). It runs deleteComment only when the dialog
        // invokes it.
        confirm.setCallback(() -> deleteComment(vlogUserId, vlogId, commentId));
    }

    private void deleteComment(String vlogUserId, String vlogId, String commentId) {
        // Delete goes through removeComment, so it uses model.removeComment and the same view callbacks.
        removeComment(vlogUserId, vlogId, commentId);
    }

    private void showErrorToast(int code) {
        // Each known code maps to one message; for example, 200003 says the comment has been
        // deleted. 200007 and 200009 share the like message, and any other code shows nothing.
        if (code == 200002) {
            ToastUtil.showShort("该动态已被删除");
        } else if (code == 200003) {
            ToastUtil.showShort("该评论已被删除");
        } else if (code == 200004) {
            ToastUtil.showShort("手速太快了，歇一会再来吧~");
        } else if (code == 200005) {
            ToastUtil.showShort("动态审核中，通过后会展示给其他人");
        } else if (code == 200006) {
            ToastUtil.showShort("动态审核中，等会儿再来评论~");
        } else if (code == 200007 || code == 200009) {
            ToastUtil.showShort("动态审核中，等会儿再来点赞~");
        }
    }
}
