/*
 * Drives a server-backed chain of timed tasks: configs form a linked list, user data names the
 * current rule, and each rule is started on the server, counted down locally, then reported
 * finished so the pending reward count grows and the next rule begins. loadAndStartTask is the
 * entry point; it fetches missing config and user data, refreshes user data, then sends the start
 * request whose success starts the CountDownTimer. Timing stops once three completions are
 * pending, and collectReward claims them and resumes. A generation counter bumped on stop lets
 * late start responses be ignored, and a weakly held listener hears of state changes.
 */
package app.manager;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.shared.ReloadEvent;
import app.util2.EventBusHelper;
import app.util2.LogUtil;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.lantaren.bean.TimeConfigInfoBean;
import com.lorvovex.voicefun.lantaren.bean.UserTimeDataInfoBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimingGiftManager {
    private static TimingGiftManager instance;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that first calls
     * getInstance; cancelTimer removes every message on it, including pending start retries and
     * delayed refreshes.
     */
    private Handler handler = new Handler();
    private final String tag = "TimingGiftManager";
    private CountDownTimer countDownTimer;
    private WeakReference<TimingGiftListener> listenerRef;
    /**
     * Bumped by stopTiming; each TaskStartCallback copies the value when created and drops its
     * response or retry if it has changed since, e.g. a start sent at generation 4 that answers
     * after a stop (now 5) does nothing.
     */
    private int startGeneration;
    public TimingGiftState state = new TimingGiftState();

    /**
     * Shared mutable snapshot handed to the listener; countDown holds the full duration of the
     * running rule in milliseconds and restTime the milliseconds left, and reset returns them to 1
     * and 0.
     */
    public static class TimingGiftState {
        private long countDown = 1, restTime;
        public TimeConfigInfoBean firstConfig;
        private UserTimeDataInfoBean userData;
        private boolean taskRunning, crossDay;

        public long getCountDown() {
            return countDown;
        }

        // Links the received configs into a chain through their next field
        public void setConfigList(List<TimeConfigInfoBean> list) {
            // Items are chained in list order; firstConfig ends up as the head, and an empty
            // list leaves it null.
            TimeConfigInfoBean pre = null, item;
            firstConfig = null;
            for (TimeConfigInfoBean timeConfigInfoBean : list) {
                item = timeConfigInfoBean;
                if (firstConfig == null) {
                    firstConfig = item;
                } else {
                    pre.next = item;
                }
                pre = item;
            }
        }

        private void setCountDownValue(long countDown) {
            this.countDown = countDown;
        }

        public long getRestTime() {
            return restTime;
        }

        private void setRestTimeValue(int restTime) {
            this.restTime = restTime;
        }

        /**
         * 0 until user data has been accepted; finishTask raises it and collectReward's success
         * sets it back to 0.
         */
        public int getAvailableNum() {
            return userData == null ? 0 : userData.availableNum;
        }

        public void reset() {
            countDown = 1;
            restTime = 0;
        }

        public boolean isTaskRunning() {
            return taskRunning;
        }

        public void setTaskRunning(boolean taskRun) {
            this.taskRunning = taskRun;
        }

        /**
         * When the server names no current rule, the head of the config chain is used; if configs
         * are not loaded yet the data is ignored and the previous userData kept, so setConfigList
         * must come first.
         */
        public void setUserData(UserTimeDataInfoBean userData) {
            if (TextUtils.isEmpty(userData.currentRuleNo)) {
                if (firstConfig == null) {
                    return;
                }
                userData.currentRuleNo = firstConfig.getRuleNo();
            }
            this.userData = userData;
        }

        /**
         * Requires userData to be set; returns null when the current rule is not in the chain.
         */
        public TimeConfigInfoBean getCurrentConfig() {
            return findConfig(userData.currentRuleNo);
        }

        /**
         * Walks the chain from the head comparing rule numbers with equals, so a null ruleNo
         * matches nothing and the first match wins.
         */
        public TimeConfigInfoBean findConfig(String ruleNo) {
            TimeConfigInfoBean item = firstConfig;
            while (item != null) {
                if (item.getRuleNo().equals(ruleNo)) {
                    return item;
                }
                item = item.next;
            }
            return null;
        }


        public void setCrossDay(boolean crossDay) {
            this.crossDay = crossDay;
        }

        public boolean isCrossDay() {
            return crossDay;
        }

        private void resetAvailableNum() {
            userData.availableNum = 0;
        }
    }

    public interface TimingGiftListener {
        void onStateUpdated(TimingGiftState state);

        void onStopped();

        void onStateChanged(TimingGiftState state);
    }

    /**
     * Removes all handler messages, not only the refresh posted by startCountdown, then reports
     * the resulting state to the listener.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        notifyRefresh();
    }

    public static TimingGiftManager getInstance() {
        if (instance == null) {
            instance = new TimingGiftManager();
        }
        return instance;
    }

    private TimingGiftManager() {
        EventBusHelper.register(this);
    }

    /**
     * Both parts are needed: setUserData depends on the config chain, and getCurrentConfig on user
     * data.
     */
    private boolean isReady() {
        return state.userData != null && state.firstConfig != null;
    }

    /**
     * Fetches only what is missing, config first because setUserData needs the chain, and calls
     * back after the last fetch; any API error ends the sequence without calling the callback.
     */
    private void ensureData(SuccessCallback callback) {
        if (isReady()) {
            callback.success();
        } else {
            if (state.firstConfig == null) {
                RoomRequests.getTimeConfig(new ApiObserver<List<TimeConfigInfoBean>>() {
                    @Override
                    public void onSuccess(List<TimeConfigInfoBean> list) {
                        state.setConfigList(list);
                        if (state.userData == null) {
                            RoomRequests.getTaskUserTimeInfo(new ApiObserver<UserTimeDataInfoBean>() {
                                @Override
                                public void onSuccess(UserTimeDataInfoBean data) {
                                    state.setUserData(data);
                                    notifyRefresh();
                                    callback.success();
                                }

                                @Override
                                public void onApiError(ApiException e) {
                                }
                            });
                        } else {
                            callback.success();
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                    }
                });
            } else if (state.userData == null) {
                RoomRequests.getTaskUserTimeInfo(new ApiObserver<UserTimeDataInfoBean>() {
                    @Override
                    public void onSuccess(UserTimeDataInfoBean data) {
                        state.setUserData(data);
                        notifyRefresh();
                        callback.success();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                    }
                });
            } else {
                callback.success();
            }
        }
    }


    /**
     * Code 1 marks the start on the server; the countdown only begins in
     * TaskStartCallback.onSuccess, and errors retry every 2 seconds.
     */
    private void sendStartRequest(TimeConfigInfoBean task) {
        RoomRequests.updateUserTime(1, task.getRuleNo(), new TaskStartCallback(this, task));
    }

    /**
     * Replaces any earlier timer. Example: a rule with time 90 sets countDown to 90000, and the
     * timer writes the remaining milliseconds to restTime every 10 ms until onFinish resets the
     * state and reports the rule done. The delayed refresh hands the listener the state once some
     * ticks have run.
     */
    private void startCountdown(TimeConfigInfoBean task) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long millisUntilFinished = task.getTime() * 1000L;
        state.setCountDownValue(millisUntilFinished);
        countDownTimer = new CountDownTimer(millisUntilFinished, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                state.setRestTimeValue((int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                state.reset();
                finishTask(task);
            }
        };
        countDownTimer.start();
        state.setTaskRunning(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyRefresh();
            }
        }, 500);
        LogUtil.log(tag, "正在运行项目" + state.getCurrentConfig().getRuleNo());
    }


    /**
     * Used after a finish or reward collection; it starts the countdown for currentRuleNo
     * directly, without the code 1 start request, and does nothing while a task is running or when
     * the rule is not in the chain.
     */
    private void startNextTask() {
        if (state.getAvailableNum() == 3) {
            stopTiming();
            return;
        }
        if (state.isTaskRunning()) {
            return;
        }
        TimeConfigInfoBean config = state.findConfig(state.userData.currentRuleNo);
        if (config != null) {
            startCountdown(config);
        }
    }

    /**
     * The generation bump comes before cancelling, so start callbacks already in flight are
     * invalidated along with the timer and any queued retry.
     */
    private void stopTiming() {
        startGeneration++;
        state.reset();
        state.setTaskRunning(false);
        notifyStopped();
        cancelTimer();
    }


    private void loadConfigIfMissing() {
        if (state.firstConfig == null) {
            RoomRequests.getTimeConfig(new ApiObserver<List<TimeConfigInfoBean>>() {
                @Override
                public void onSuccess(List<TimeConfigInfoBean> list) {
                    state.setConfigList(list);
                }

                @Override
                public void onApiError(ApiException e) {
                }
            });
        }
    }

    private void loadUserDataIfMissing() {
        if (state.userData == null) {
            RoomRequests.getTaskUserTimeInfo(new ApiObserver<UserTimeDataInfoBean>() {
                @Override
                public void onSuccess(UserTimeDataInfoBean data) {
                    state.setUserData(data);
                    notifyRefresh();
                }

                @Override
                public void onApiError(ApiException e) {
                }
            });
        }
    }

    /**
     * If a day change happens during a running task, the restart is deferred. finishTask checks
     * crossDay and reloads server data instead of moving on to the next rule.
     */
    public void markCrossDay() {
        if (!state.isTaskRunning()) {
            loadAndStartTask();
        } else {
            state.setCrossDay(true);
            LogUtil.log(tag, "标记跨天");
        }
    }

    /**
     * Held weakly so the manager does not keep the listener alive; it is notified at once and
     * again after one second.
     */
    public void setListener(final TimingGiftListener listener) {
        listenerRef = new WeakReference<>(listener);
        notifyRefresh();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyRefresh();
            }
        }, 1000);

    }

    /**
     * Outcome handler for the code 1 start request of one rule.
     */
    public class TaskStartCallback extends ApiObserver<Long> {
        public final TimingGiftManager manager;
        public final TimeConfigInfoBean task;
        private final int generation;

        public TaskStartCallback(final TimingGiftManager manager, final TimeConfigInfoBean task) {
            this.manager = manager;
            this.task = task;
            this.generation = manager.startGeneration;
        }

        @Override
        public void onApiError(ApiException e) {
            if (this.manager.startGeneration != generation) {
                return;
            }
            // The retry sends a new request whose callback captures the generation current at that
            // time; stopTiming removes a retry still waiting in the handler.
            this.manager.handler.postDelayed(new RetryStartRunnable(this), 2000);
        }

        @Override
        public void onSuccess(Long data) {
            if (this.manager.startGeneration != generation) {
                return;
            }
            this.manager.startCountdown(task);
        }

        public class RetryStartRunnable implements Runnable {
            public final TaskStartCallback callback;

            public RetryStartRunnable(final TaskStartCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                manager.sendStartRequest(callback.task);
            }
        }
    }

    /**
     * Reports code 2 for the finished rule. On success the rule counts as one more pending reward
     * and currentRuleNo moves to the next link, or is emptied at the end of the chain; a marked
     * day change reloads from the server instead of continuing. On error the state is rebuilt
     * through loadAndStartTask.
     */
    public void finishTask(TimeConfigInfoBean task) {
        RoomRequests.updateUserTime(2, task.getRuleNo(), new ApiObserver<Long>() {
            @Override
            public void onSuccess(Long data) {
                // Cleared first, because startNextTask returns early while a task is marked
                // running.
                state.setTaskRunning(false);
                state.userData.availableNum++;
                notifyRefresh();
                if (task.next != null) {
                    state.userData.currentRuleNo = task.next.getRuleNo();
                } else {
                    state.userData.currentRuleNo = "";
                }
                if (state.isCrossDay()) {
                    LogUtil.log(tag, "跨天关闭任务重新进房");
                    state.setCrossDay(false);
                    loadAndStartTask();
                } else {
                    startNextTask();
                    LogUtil.log(tag, "开始调用下一个任务:" + state.userData.currentRuleNo);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                state.setTaskRunning(false);
                loadAndStartTask();
            }
        });
    }

    public void stop() {
        stopTiming();
    }


    /**
     * Fills only missing data, with both requests in flight at once; user data lacking a current
     * rule that lands before the config is dropped by setUserData.
     */
    public void refresh() {
        loadConfigIfMissing();
        loadUserDataIfMissing();
    }

    /**
     * User data is fetched again even when ensureData already had it, so the start uses the
     * server's latest current rule and count. A zero maxTaskNum starts nothing, three pending
     * rewards stop timing, and otherwise the current rule is started via sendStartRequest.
     */
    public void loadAndStartTask() {
        ensureData(new SuccessCallback() {
            @Override
            public void success() {
                RoomRequests.getTaskUserTimeInfo(new ApiObserver<UserTimeDataInfoBean>() {
                    @Override
                    public void onSuccess(UserTimeDataInfoBean data) {
                        state.setUserData(data);
                        if (data.maxTaskNum == 0) {
                            return;
                        }
                        if (state.getAvailableNum() == 3) {
                            stopTiming();
                            return;
                        } else {
                            sendStartRequest(state.getCurrentConfig());
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        notifyRefresh();
                    }
                });
            }
        });
    }

    public interface SuccessCallback {
        void success();
    }


    /**
     * Acts only when a reward is pending. The goods id comes from the head config and the quantity
     * is the pending count, e.g. 2 completions sync 2 of that goods into the package; unknown
     * goods skip the sync but the count is still reset. If no task is running, the next rule
     * starts, which resumes timing after a stop at three.
     */
    public void collectReward() {
        try {
            if (state.getAvailableNum() > 0) {
                RoomRequests.receiveTimeReward(new ApiObserver() {
                    @Override
                    public void onSuccess(final Object data) {
                        final int goodId = state.firstConfig.getGoodsId();
                        final int num = state.getAvailableNum();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyRefresh();
                            }
                        }, 200);
                        List<GoodsNumInfoBean> list = new ArrayList<>();
                        GoodsNumInfoBean bean = new GoodsNumInfoBean();
                        GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByIdAnyType(goodId);
                        if (goodsItemBean != null) {
                            bean.setGoodsId(goodsItemBean.goodsId);
                            bean.setGoodsNum(num);
                            bean.setGoodsType(goodsItemBean.goodsType);
                            list.add(bean);
                            MyPackageManager.getInstance().syncPackages(list);
                        }
                        state.resetAvailableNum();
                        notifyUpdated();
                        if (!state.isTaskRunning()) {
                            startNextTask();
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                    }
                });
            }
        } catch (Throwable throwable) {

        }
    }

    /**
     * Handled only when config and user data are loaded and the user is in a room; markCrossDay
     * then restarts now or defers to finishTask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadEvent event) {
        LogUtil.log(tag, "跨天事件响应");
        if (!isReady()) {
            return;
        }

        if (!LantaRenManager.getInstance().isInRoom()) {
            return;
        }
        markCrossDay();
    }

    /**
     * Each notify method checks the weak reference every time, so calls after the listener is gone
     * are skipped; onStateUpdated is sent only after a reward is collected, onStateChanged for
     * other changes.
     */
    public void notifyUpdated() {
        try {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onStateUpdated(state);
            }
        } catch (Throwable throwable) {

        }
    }

    public void notifyRefresh() {
        try {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onStateChanged(state);
            }
        } catch (Throwable throwable) {

        }
    }

    public void notifyStopped() {
        try {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onStopped();
            }
        } catch (Throwable e) {

        }
    }
}
