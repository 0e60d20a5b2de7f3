/*
 * Loads the user's first task and, unless its state is 3, caches its reward goods. The constructor
 * starts requestTasks, which calls requestTaskGoods to fill taskRewards and taskInfo. A
 * non-refresh room list load calls refreshTasks, which shows the goods dialog and calls
 * claimReward once RewardGoodsDialog's shown-count check passes; a refresh resets that count
 * instead. A successful claim syncs the package, sends a system text listing the goods and clears
 * the cache, while a failed claim resets the count.
 */
package app.rank;

import app.contract.TaskRewardContract;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;
import com.lorvovex.voicefun.main.bean.TaskRewardGoodsBean;
import com.lorvovex.voicefun.main.bean.UserTaskInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import presenter3.BasePresenter;

import app.manager.GoodsManager;
import app.manager.MyPackageManager;

import app.net.subscriber.ApiObserver;

import api.impl.TaskRemoteSource;

import app.dialog.RewardGoodsDialog;

import app.im.RongManager;

import java.util.ArrayList;
import java.util.List;

public class TaskRewardPresenter extends BasePresenter<TaskRewardContract.TaskRewardView> implements TaskRewardContract.TaskRewardPresenter {
    /**
     * taskInfo and taskRewards are set together in requestTaskGoods and cleared together after a
     * successful claim.
     */
    private UserTaskInfoBean taskInfo;
    private List<TaskRewardGoodsBean> taskRewards;
    private TaskRewardContract.TaskRewardModel model = new TaskRemoteSource();

    public TaskRewardPresenter(TaskRewardContract.TaskRewardView originalView) {
        super(originalView);
        requestTasks();
    }

    /**
     * Receives the room list's isRefresh flag. When it is true, only the shown count is reset.
     * When it is false, the count is incremented and, if the check passes, the cached goods are
     * shown when there are any and the cached task is claimed when there is one.
     */
    private void refreshTasks(boolean requestRewards) {
        if (!requestRewards) {
            if (RewardGoodsDialog.incrementShownCountAndCheck()) {
                List<TaskRewardGoodsBean> list = this.taskRewards;
                if (list != null && list.size() > 0) {
                    RewardGoodsDialog.show(this.taskRewards);
                }
                UserTaskInfoBean userTaskInfoBean = this.taskInfo;
                if (userTaskInfoBean != null) {
                    claimReward(userTaskInfoBean.id);
                    return;
                }
                return;
            }
            return;
        }
        RewardGoodsDialog.resetShownCount();
    }

    private void showRewardToast(List<TaskRewardGoodsBean> goodsList) {
        if (goodsList != null && goodsList.size() != 0) {
            // Each reward is copied into a GoodsNumInfoBean with its id, count and type so
            // MyPackageManager can sync the local package.
            ArrayList arrayList = new ArrayList();
            for (TaskRewardGoodsBean goodsBean : goodsList) {
                GoodsNumInfoBean localBean = new GoodsNumInfoBean();
                localBean.setGoodsId(goodsBean.goodsId);
                localBean.setGoodsNum(goodsBean.goodsNum);
                localBean.setGoodsType(goodsBean.goodsType);
                arrayList.add(localBean);
            }
            MyPackageManager.getInstance().syncPackages(arrayList);
            StringBuffer buffer = new StringBuffer("恭喜您领奖成功，您获得了: ");
            // Goods that GoodsManager cannot resolve are left out of the text. With goods named A
            // x2 and B x1 the text ends "Ax2，Bx1" once the last separator is cut. If none resolve,
            // only the prefix remains and its last character is cut instead.
            for (TaskRewardGoodsBean manualRewardBean : goodsList) {
                GoodsItemBean goodsInfo = GoodsManager.getInstance().getGoodsByIdAnyType(manualRewardBean.goodsId);
                if (goodsInfo != null) {
                    buffer.append(goodsInfo.goodsName + "x" + manualRewardBean.goodsNum);
                    buffer.append("，");
                }
            }
            // Drop the trailing separator before sending
            RongManager.getInstance().sendSystemText(buffer.toString().subSequence(0, buffer.length() - 1).toString());
        }
    }

    @Override
    public void requestTaskGoods(final UserTaskInfoBean bean) {
        this.model.loadTaskGoods(bean.groupId, new ApiObserver<List<TaskRewardGoodsBean>>() {
            @Override
            public void onSuccess(List<TaskRewardGoodsBean> manualRewardGoods) {
                TaskRewardPresenter.this.forEachView(view -> showTask(manualRewardGoods, bean, view));
            }

            private void showTask(List<TaskRewardGoodsBean> beanList, UserTaskInfoBean bean, TaskRewardContract.TaskRewardView view) {
                // A null or empty goods list leaves any earlier cache in place, and the view
                // argument is not used.
                if (beanList != null && beanList.size() > 0) {
                    TaskRewardPresenter.this.taskRewards = beanList;
                    TaskRewardPresenter.this.taskInfo = bean;
                }
            }

            @Override
            public void onApiError(ApiException exception) {
            }
        });
    }

    @Override
    public void requestTasks() {
        this.model.loadUserTasks(new ApiObserver<List<UserTaskInfoBean>>() {
            @Override
            public void onSuccess(List<UserTaskInfoBean> taskBeans) {
                TaskRewardPresenter.this.forEachView(view -> showTasks(taskBeans, view));
            }

            private void showTasks(List<UserTaskInfoBean> list, TaskRewardContract.TaskRewardView view) {
                if (list != null && list.size() > 0) {
                    // Only the first task in the list is considered; a task with state 3 is
                    // skipped and nothing is cached.
                    UserTaskInfoBean bean = list.get(0);
                    if (bean.state != 3) {
                        TaskRewardPresenter.this.requestTaskGoods(bean);
                    }
                }
            }

            @Override
            public void onApiError(ApiException exception) {
            }
        });
    }

    @Override
    public void claimReward(String id) {
        this.model.claimRewardGoods(id, new ApiObserver<List<TaskRewardGoodsBean>>() {
            @Override
            public void onSuccess(List<TaskRewardGoodsBean> manualRewardGoods) {
                TaskRewardPresenter.this.forEachView(view -> doRewardTask(manualRewardGoods, view));
            }

            private void doRewardTask(List<TaskRewardGoodsBean> beanList, TaskRewardContract.TaskRewardView view) {
                // The cache is cleared only on success, so a failed claim keeps taskInfo and
                // taskRewards for the next count check.
                TaskRewardPresenter.this.showRewardToast(beanList);
                TaskRewardPresenter.this.taskRewards = null;
                TaskRewardPresenter.this.taskInfo = null;
            }

            @Override
            public void onApiError(ApiException exception) {
                TaskRewardPresenter.this.forEachView(view -> RewardGoodsDialog.resetShownCount());
            }
        });
    }

    @Override
    public void requestRoomList(int index, final boolean isRefresh, String filterTagId, int filterSex, int filterType) {
        this.model.loadRoomList(index, isRefresh, filterTagId, filterSex, filterType, new ApiObserver<RoomListRespBean>() {
            @Override
            public void onSuccess(RoomListRespBean roomListRespBean) {
                TaskRewardPresenter.this.forEachView(view -> showRoomList(roomListRespBean, isRefresh, view));
            }

            private void showRoomList(RoomListRespBean data, boolean isRefresh, TaskRewardContract.TaskRewardView view) {
                view.showRoomList(data, isRefresh);
                TaskRewardPresenter.this.refreshTasks(isRefresh);
            }

            @Override
            public void onApiError(ApiException exception) {
                // A failed load skips refreshTasks, so the shown count is neither incremented nor
                // reset.
                TaskRewardPresenter.this.forEachView(view -> view.onRoomListFailed(exception.getCode()));
            }
        });
    }
}
