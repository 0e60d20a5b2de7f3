/*
 * Tracks the current user's daily match quota and decides whether to let a match go ahead or show
 * a profile reminder first. A lazily created singleton acts as the view for a RecommendPresenter.
 * refreshSurplus asks the presenter for the apply count, and the showApplyNum callback stores the
 * surplus and the apply bean, sets or clears a daily "full" flag and updates a bound TextView on
 * the main thread. checkBeforeMatch branches on a stored mode value: the default mode shows a
 * complete-profile dialog, and the special mode runs tiered reminder checks driven by today's
 * apply count and today's registration flag. Most flags are AppPrefs booleans keyed by prefix,
 * user id and TimeUtils.currentDay(), so they start fresh when the day value changes.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.bean.UserApplyNumBean;
import com.lorvovex.voicefun.main.bean.UserMatchBean;
import com.lorvovex.voicefun.userCenter.activity.EditUserInfoActivity;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import app.contract.UserMatchContract;
import app.dialog.SexSelectDialog;
import app.dialog3.ConfirmDialog;
import app.rank.RecommendPresenter;
import app.api2.UserApi2;
import app.session2.UserSession;
import app.vest.VestManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class MatchManager implements UserMatchContract.UserMatchView {

    /**
     * Set by getInstance on its first call and reused afterwards.
     */
    private static MatchManager instance;
    /**
     * Appended to every key prefix below, so a key reads as prefix + this tag + user id + day (or
     * + "CheckVersion" for the mode key).
     */
    private static String patternManagerTag = "com.lorvovex.voicefun.utils.PatternManager";
    private static String matchingFullKey = "COOWA_MATCHING_FULL" + patternManagerTag;
    private static String matchingSixShoeledKey = "MATCHING_SIX_SHOELED" + patternManagerTag;
    private static String matchingTwentyTwoShoeledKey = "MATCHING_TWENTY_TWO_SHOELED" + patternManagerTag;
    private static String matchingThreeShoeledKey = "MATCHING_THREE_SHOELED" + patternManagerTag;
    private static String registeredDayKey = "REGISTERD_CURRENTDAY" + patternManagerTag;
    private static String modelPrivateKey = "MODEL_PRIVATE" + patternManagerTag;
    /**
     * The three limits below are compared in checkMatchPermission against today's apply count plus
     * one.
     */
    private static int sixLimit = 6;
    private static int twentyTwoLimit = 22;
    private static int threeLimit = 3;
    private static String visitKey = "COWAVISITE" + patternManagerTag;
    private static String checkVersionSuffix = "CheckVersion";
    /**
     * Mode values stored under modeKey(); checkBeforeMatch treats any stored value other than 2,
     * including an unset 0, as the default mode 1.
     */
    private static int modeSpecial = 2;
    private static int modeDefault = 1;
    private UserApplyNumBean applyNumBean;
    private UserMatchContract.UserMatchPresenter presenter;
    private long lastRefreshTime;
    /**
     * Held weakly so the manager does not keep a bound view alive after its screen goes away.
     */
    private WeakReference<TextView> surplusTextRef;
    /**
     * Set to true by registerAbObserver and cleared by delayedEnterMode, either at once or after
     * the delayed page attempt.
     */
    private boolean pendingFlag;
    /**
     * Starts at 100 until showApplyNum stores the presenter's surplus.
     */
    private int surplusCount = 100;
    /**
     * Counts retries in onApplyNumFailed; reset() leaves it unchanged, so at most five retries
     * happen for the life of the instance.
     */
    private int retryCount;

    /**
     * Creates the presenter with this object as its view, so every presenter callback below lands
     * on this instance.
     */
    private MatchManager() {
        ensurePresenter();
    }

    private boolean hasMatchingSixShoeled() {
        return AppPrefs.getInstance().getBoolean(matchingSixShoeledKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay());
    }

    // 初始化模式
    private void initModeIfAbsent(int totalNum) {
        // A positive mode that is already stored is kept; otherwise modeDefault (1) is written.
        if (AppPrefs.getInstance().getInt(modeKey()) > 0) return;
        int mode = modeDefault;
        AppPrefs.getInstance().putInt(modeKey(), mode);
    }

    private void markVisited() {
        AppPrefs.getInstance().putBoolean(visitKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay(), true);
    }

    private void markRegisteredToday() {
        AppPrefs.getInstance().putBoolean(registeredDayKeyFor(), true);
    }

    private void delayedEnterMode() {
        // In special mode this posts an OnReadyListener on the default EventBus; when a receiver
        // calls onReady, the page attempt runs 1500 ms later on the main looper.
        if (getModeState() == modeSpecial) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnReadyListener() {
                @Override
                public void onReady(Context context) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Cleared before tryShowPage so isPending reads false even if the
                                // page attempt throws.
                                pendingFlag = false;
                                tryShowPage(context);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                }
            });
        } else {
            pendingFlag = false;
        }
    }

    /**
     * The static helpers take the instance explicitly; the anonymous classes in consumeSurplus and
     * registerAbObserver call them with MatchManager.this.
     */
    public static int getSurplusCount(MatchManager instance) {
        return instance.surplusCount;
    }

    public static boolean setPending(MatchManager instance, boolean pending) {
        instance.pendingFlag = pending;
        return instance.pendingFlag;
    }

    public static void callShowHint(MatchManager instance, Context context) {
        instance.tryShowPage(context);
    }

    private boolean hasMatchingTwentyTwoShoeled() {
        return AppPrefs.getInstance().getBoolean(matchingTwentyTwoShoeledKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay());
    }

    private int getApplyNum() {
        // On the first call of a new day for this user, the visit is recorded and the cached bean
        // is dropped, so the previous day's count is not used; the result stays 0 until
        // showApplyNum stores a new bean.
        if (!hasVisited()) {
            markVisited();
            applyNumBean = null;
        }
        UserApplyNumBean bean = applyNumBean;
        return bean == null ? 0 : bean.applyNum;
    }

    private void tryShowPage(Context context) {
        try {
            // Any Throwable is printed and swallowed, so a failure inside the delayed runnable
            // does not propagate.
            if (getModeState() == modeSpecial) {
                SexSelectDialog.ensureSexSelected(context);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private int getModeState() {
        return AppPrefs.getInstance().getInt(modeKey());
    }

    private String modeKey() {
        // Unlike the daily flags, this key has no day part, so the mode persists across days for
        // the same user.
        return modelPrivateKey + UserInfo.buildSelf().getUserId() + checkVersionSuffix;
    }

    public static MatchManager getInstance() {
        if (instance == null) {
            instance = new MatchManager();
        }
        return instance;
    }

    private String registeredDayKeyFor() {
        return registeredDayKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay();
    }

    private synchronized void ensurePresenter() {
        if (presenter == null) {
            presenter = new RecommendPresenter(this);
        }
    }

    private boolean hasVisited() {
        return AppPrefs.getInstance().getBoolean(visitKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay());
    }

    private boolean showCompleteInfoDialog(Context context, String messageText, String confirmtext, String cancel) {
        // Shows the dialog and returns false while completeness is under 100; at 100 or above it
        // returns true with no dialog.
        if (VestManager.getInstance().getVest().getMaxLevel() < 100) {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setMessageText(messageText);
            confirmDialog.setConfirmText(confirmtext);
            // The dialog can't be dismissed by tapping outside it; the confirm listener opens
            // EditUserInfoActivity from the given context.
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelText(cancel);
            confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog confirmDialog) {
                    Intent intent = new Intent(context, EditUserInfoActivity.class);
                    context.startActivity(intent);
                }
            });
            confirmDialog.show();
            return false;
        }
        return true;
    }

    public static void doMarkRegistered(MatchManager instance) {
        instance.markRegisteredToday();
    }

    private boolean isRegisteredToday() {
        if (AppPrefs.getInstance().getBooleanOrDefault(registeredDayKeyFor(), false)) {
            return true;
        }
        return false;
    }

    private void updateSurplusText(int count) {
        WeakReference<TextView> weakReference = this.surplusTextRef;
        // Updates only while a view is bound, still reachable and attached to a window. The text
        // is set through a main-looper post, so callers on other threads can use it.
        if (weakReference != null && weakReference.get() != null && this.surplusTextRef.get().isAttachedToWindow()) {
            TextView tv = this.surplusTextRef.get();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Negative counts display as 0; for example, -3 shows "剩余匹配0人".
                    tv.setText(String.format("剩余匹配%d人", Integer.valueOf(Math.max(count, 0))));
                }
            });
        }
    }

    private boolean showCompleteMaterialDialog(Context context) {
        return showCompleteInfoDialog(context, "啊你的资料太不完整，需要补充一些资料才可以添加好友", "补充资料", "取消");
    }

    /**
     * pagefindcp true runs the tiered quota checks; false only requires that a sex has been
     * selected.
     */
    private boolean handlePageFind(Context context, boolean pagefindcp) {
        if (pagefindcp) {
            return checkMatchPermission(context);
        }
        return SexSelectDialog.ensureSexSelected(context);
    }

    private boolean showFillInfoDialog(Context context) {
        return showCompleteInfoDialog(context, "你的资料不够完整，如果你也想在这里被别人发现，需要补充一些你的基本信息", "填写资料", "我再看看");
    }

    private void markSixShoeled() {
        AppPrefs.getInstance().putBoolean(matchingSixShoeledKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay(), true);
    }

    private void markThreeShoeled() {
        AppPrefs.getInstance().putBoolean(matchingThreeShoeledKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay(), true);
    }

    private boolean checkMatchPermission(Context context) {
        // Trace for a user registered today: count 1 to 5 asks for sex selection; 6 to 21 shows
        // the six-level reminder once per day; 22 and up shows the twenty-two-level reminder once
        // per day. For other users, count 3 and up shows the three-level reminder once per day,
        // and lower counts ask for sex selection. For example, applyNum 6 gives count 7, so the
        // dialog appears the first time and true is returned.
        int count = getApplyNum() + 1;
        if (isRegisteredToday()) {
            if (count < sixLimit) {
                return SexSelectDialog.ensureSexSelected(context);
            }
            if (count >= twentyTwoLimit) {
                if (!hasMatchingTwentyTwoShoeled()) {
                    // The dialog's return value is ignored and true is returned. The mark is
                    // written right after showing, so later calls on the same day skip the dialog.
                    showFillInfoDialog(context);
                    markTwentyTwoShoeled();
                }
                return true;
            }
            if (!hasMatchingSixShoeled()) {
                showFillInfoDialog(context);
                markSixShoeled();
            }
            return true;
        } else if (count >= threeLimit) {
            if (!hasMatchingThreeShoeled()) {
                showFillInfoDialog(context);
                markThreeShoeled();
            }
            return true;
        } else {
            return SexSelectDialog.ensureSexSelected(context);
        }
    }

    private boolean hasMatchingThreeShoeled() {
        return AppPrefs.getInstance().getBoolean(matchingThreeShoeledKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay());
    }

    private void clearMatchingFull() {
        AppPrefs.getInstance().putBoolean(matchingFullKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay(), false);
    }

    private void markTwentyTwoShoeled() {
        AppPrefs.getInstance().putBoolean(matchingTwentyTwoShoeledKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay(), true);
    }

    private void markMatchingFull() {
        // Writes true: surplus at zero or below means the daily limit is reached;
        // checkMatchingFull reads this flag.
        AppPrefs.getInstance().putBoolean(matchingFullKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay(), true);
    }

    /**
     * These presenter callbacks are empty here; only showApplyNum, onMatchRequestSent,
     * onApplyNumFailed and onApplyLimitReached react.
     */
    @Override
    public void showFriendApplyCount(int count) {
    }

    @Override
    public void showUserInfos(List<UserInfo> recommendList) {
    }

    @Override
    public void onFriendAppliesSent() {
    }

    @Override
    public void onFriendAppliesFailed() {
    }

    @Override
    public void showUserDetails(int pos, List<UserDetailBean> recommendList) {
    }

    @Override
    public void onUserMatchFailed(int userId, int code) {
    }

    @Override
    public void showMatch(int userId, UserMatchBean data) {
    }

    @Override
    public void onUserDetailsFailed() {
    }

    @Override
    public void onFriendApplyCountFailed() {
    }

    @Override
    public void onRecommendUsersFailed() {
    }

    @Override
    public void showApplyNum(UserApplyNumBean userApplyNumBean, int surplus, boolean showToast, boolean abcheck) {
        this.surplusCount = surplus;
        // abcheck is true for requests from registerAbObserver and for their retries; only those
        // requests set up and report the mode.
        if (abcheck) {
            initModeIfAbsent(userApplyNumBean.totalNum);
            delayedEnterMode();
            reportModelStatus();
        }
        this.applyNumBean = userApplyNumBean;
        // For example, surplus 0 writes the full flag and may toast, and a later positive surplus
        // clears the flag again.
        if (surplus > 0) {
            clearMatchingFull();
        } else {
            markMatchingFull();
            if (showToast) {
                ToastUtil.showShortRes(R.string.text_apply_reach_limit);
            }
        }
        updateSurplusText(surplus);
    }

    public void refreshSurplus(boolean showToast, boolean abcheck) {
        ensurePresenter();
        this.presenter.requestApplyNum(showToast, abcheck);
    }

    public void consumeSurplus(TextView tvSurplus, int count) {
        // Clamped at zero: a surplus of 2 minus a count of 5 leaves 0. The posted runnable reads
        // surplusCount when it runs, and the bound view is updated as well.
        this.surplusCount = Math.max(this.surplusCount - count, 0);
        if (tvSurplus != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    tvSurplus.setText(String.format("剩余匹配%d人", Integer.valueOf(MatchManager.getSurplusCount(MatchManager.this))));
                }
            });
        }
        updateSurplusText(this.surplusCount);
    }

    public void reportModelStatus() {
        // The mode is read at call time, so it reports whatever initModeIfAbsent has just stored.
        LogUtil.log("新用户上报模式:" + UserInfo.buildSelf().getUserId() + "模式类型:" + getModeState());
        UserApi2.reportCpType(getModeState());
    }

    public void cancelMatching() {
        UserApi2.reportUserRecord();
    }

    public void registerAbObserver() {
        RxUtils.retry(new io.reactivex.Observable() {
            @Override
            public void subscribeActual(io.reactivex.Observer observer) {
                // When subscribed and the AB register flag is set for the current token, this
                // marks today as registered, requests the apply count with abcheck on and sets
                // pendingFlag. The observer is never signalled.
                if (MatchManager.this.isAbRegistered()) {
                    MatchManager.doMarkRegistered(MatchManager.this);
                    MatchManager.this.refreshSurplus(false, true);
                    MatchManager.setPending(MatchManager.this, true);
                }
            }
        });
    }

    public void requestMatch(int userId) {
        UserMatchContract.UserMatchPresenter userMatchPresenter = this.presenter;
        // Skipped if no presenter exists; the constructor creates one, so this normally proceeds.
        if (userMatchPresenter != null) {
            userMatchPresenter.sendMatchRequest(userId);
        }
    }

    public void bindSurplusView(TextView tvSurplus) {
        this.surplusTextRef = new WeakReference<>(tvSurplus);
        refreshSurplus(false, false);
    }

    public void resetRegisterFlagForApp() {
        // The AB register flag is keyed by session token, with no user id or day part.
        AppPrefs.getInstance().putBoolean("AB_IS_REGISTER" + UserSession.getInstance().getToken(), false);
    }

    public boolean checkBeforeMatch(Context context, boolean pagefindcp) {
        // Normalises the mode: 2 stays special and any other value becomes default. Default mode
        // shows the complete-material dialog; special mode goes to handlePageFind.
        int mode = getModeState();
        int special = modeSpecial;
        if (mode == modeSpecial) {
            int specialMode = modeSpecial;
            mode = specialMode;
        } else {
            int defaultMode = MatchManager.modeDefault;
            mode = defaultMode;
        }
        return mode == modeDefault ? showCompleteMaterialDialog(context) : (mode == special ? handlePageFind(context, pagefindcp) : false);
    }

    @Override
    public void onMatchRequestSent() {
        // After a match request is sent, the surplus is fetched again without a toast.
        refreshSurplus(false, false);
    }

    @Override
    public void onApplyNumFailed(boolean showToast, boolean abcheck) {
        // Only abcheck requests are retried, re-sent with the same arguments until retryCount
        // reaches 5.
        if (abcheck && this.retryCount < 5) {
            this.presenter.requestApplyNum(showToast, abcheck);
            this.retryCount++;
        }
    }


    /**
     * Clears the pending flag and the cached bean, then re-requests the count; surplusCount and
     * retryCount are left as they are.
     */
    public void reset() {
        this.pendingFlag = false;
        this.applyNumBean = null;
        ensurePresenter();
        refreshSurplus(false, false);
    }

    public void setPerfectionCopy(TextView tvPerfectionCopywriting) {
        // Only special mode sets the text; in other modes the view keeps its current text.
        if (getModeState() == modeSpecial) {
            tvPerfectionCopywriting.setText("基本资料完整度100%会更容易被人看到哦");
        }
    }

    public boolean isPending() {
        return this.pendingFlag;
    }

    public boolean checkMatchingFull() {
        boolean full = AppPrefs.getInstance().getBoolean(matchingFullKey + UserInfo.buildSelf().getUserId() + TimeUtils.currentDay());
        // Refreshes with a toast at most once per second while full. For example, a last refresh
        // 1200 ms ago triggers a new request and a new stamp, while 800 ms ago does nothing. The
        // returned flag is the stored one, not the refresh result, which arrives later through
        // showApplyNum.
        if (full && System.currentTimeMillis() - this.lastRefreshTime > 1000) {
            refreshSurplus(true, false);
            this.lastRefreshTime = System.currentTimeMillis();
        }
        return full;
    }

    public boolean isAbRegistered() {
        return AppPrefs.getInstance().getBoolean("AB_IS_REGISTER" + UserSession.getInstance().getToken());
    }

    @Override
    public void onApplyLimitReached() {
        refreshSurplus(true, false);
    }

    public void markAbRegistered(String... tokens) {
        // With no arguments the current session token is used; otherwise only the first token is
        // used.
        if (tokens.length == 0) {
            AppPrefs.getInstance().putBoolean("AB_IS_REGISTER" + UserSession.getInstance().getToken(), true);
        } else {
            AppPrefs.getInstance().putBoolean("AB_IS_REGISTER" + tokens[0], true);
        }
    }

    public interface OnReadyListener {
        void onReady(Context context);
    }
}
