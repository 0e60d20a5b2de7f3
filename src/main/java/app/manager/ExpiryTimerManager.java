/*
 * Keeps one expiry countdown for each of three worn goods kinds (headgear, chat bubble, nickname
 * label) and clears the worn id when it fires. refreshTimers fetches goods types 3, 6 and 7, picks
 * the first item of each list with goodsState 1, and starts the matching countdown. Each countdown
 * is a delayed Handler message with its own what code; when it is delivered, handleMessage sets
 * the matching id on the session user to 0 and posts EventMarkerN. The start methods can also be
 * called directly, and passing null cancels a countdown.
 */
package app.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;

import java.util.HashMap;
import java.util.List;

import app.api2.GoodsApi;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.GsonUtils;
import app.util2.LogUtil;
import event.EventMarkerN;
import org.greenrobot.eventbus.EventBus;

// 商品过期到时器管理
public class ExpiryTimerManager {
    private final static String TAG = "GoodTimerManager_";
    private static ExpiryTimerManager instance;
    /**
     * Distinct what codes let removeMessages cancel one kind of countdown without touching the
     * other two.
     */
    private final static short HEADGEAR_WHAT = 1321, CHAT_BUBBLE_WHAT = 1421, NICKNAME_WHAT = 1521;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            // Each case clears only its own worn id in the user session; the posted event carries
            // no data, so listeners must read the session to see which item was removed.
            switch (msg.what) {
                case HEADGEAR_WHAT:
                    LogUtil.log(TAG, "头套已过期，删除佩戴中的头套");
                    UserSession.getInstance().getUser().headgearId = 0;
                    EventBus.getDefault().post(new EventMarkerN());
                    break;
                case CHAT_BUBBLE_WHAT:
                    LogUtil.log(TAG, "聊天气泡已过期，删除佩戴中的聊天气泡");
                    UserSession.getInstance().getUser().chatBubbleId = 0;
                    EventBus.getDefault().post(new EventMarkerN());
                    break;
                case NICKNAME_WHAT:
                    LogUtil.log(TAG, "昵称挂件已过期，删除佩戴中的聊天气泡");
                    UserSession.getInstance().getUser().nicknameLabelId = 0;
                    EventBus.getDefault().post(new EventMarkerN());
                    break;
            }
        }
    };


    /**
     * Lazily creates the single instance; there is no locking around the null check.
     */
    public static ExpiryTimerManager getInstance() {
        if (instance == null) {
            instance = new ExpiryTimerManager();
        }
        return instance;
    }


    public void refreshTimers() {
        // Requests goods types 3, 6 and 7 in one call; the reply map is keyed by the type as a
        // String, which is why each lookup uses String.valueOf.
        GoodsApi.getGoodsTypes("3,6,7", 0, false, new ApiObserver<HashMap>() {
            @Override
            public void onSuccess(HashMap data) {
                Object headgearList = data.get(String.valueOf(3));
                if (headgearList != null) {
                    // The untyped map value is serialized back to JSON and parsed as a
                    // PackageInfoBean list, since the reply is only a raw HashMap.
                    List<PackageInfoBean> headgearItems = GsonUtils.fromJsonList(GsonUtils.toJson(headgearList), PackageInfoBean.class);
                    // Only the first item with goodsState 1 starts a timer; later worn items of
                    // the same type are ignored because of the break.
                    for (PackageInfoBean headgearItem : headgearItems) {
                        if (headgearItem.getGoodsState() == 1) {//在佩戴中，开始计时
                            startHeadgearTimer(headgearItem);
                            break;
                        }
                    }
                }
                Object chatBubbleList = data.get(String.valueOf(6));
                if (chatBubbleList != null) {
                    List<PackageInfoBean> chatBubbleItems = GsonUtils.fromJsonList(GsonUtils.toJson(chatBubbleList), PackageInfoBean.class);
                    for (PackageInfoBean chatBubbleItem : chatBubbleItems) {
                        if (chatBubbleItem.getGoodsState() == 1) {//在佩戴中，开始计时
                            startChatBubbleTimer(chatBubbleItem);
                            break;
                        }
                    }
                }
                Object nicknameList = data.get(String.valueOf(7));
                if (nicknameList != null) {
                    List<PackageInfoBean> nicknameItems = GsonUtils.fromJsonList(GsonUtils.toJson(nicknameList), PackageInfoBean.class);
                    for (PackageInfoBean nicknameItem : nicknameItems) {
                        if (nicknameItem.getGoodsState() == 1) {//在佩戴中，开始计时
                            startNicknameTimer(nicknameItem);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    /**
     * Any pending chat bubble countdown is removed first, so at most one is queued; null only
     * cancels.
     */
    public void startChatBubbleTimer(PackageInfoBean data) {
        handler.removeMessages(CHAT_BUBBLE_WHAT);
        if (data == null) {
            LogUtil.log(TAG, "取消聊天气泡过期倒计时");
            return;
        }
        long t;
        // The delay comes from goodsExpireTime unless goodsState is 2, in which case expireTime is
        // used. Example: state 1 with goodsExpireTime 60000 queues the message 60000 ms later,
        // that is after one minute.
        if (data.getGoodsState() != 2) {
            t = data.getGoodsExpireTime();
        } else {
            t = data.getExpireTime();
        }
        // A value of 0 or below queues nothing, so the item stays worn with no countdown; because
        // the old message was already removed, any earlier countdown is cancelled as well.
        if (t > 0) {//没有填0也是永久
            handler.sendEmptyMessageDelayed(CHAT_BUBBLE_WHAT, t);
            LogUtil.log(TAG, "开始聊天气泡过期倒计时：" + t);
        }
    }


    /**
     * Same steps as the chat bubble timer, applied to the headgear what code.
     */
    public void startHeadgearTimer(PackageInfoBean data) {
        handler.removeMessages(HEADGEAR_WHAT);
        if (data == null) {
            LogUtil.log(TAG, "取消头套过期倒计时");
            return;
        }
        long t;
        if (data.getGoodsState() != 2) {
            t = data.getGoodsExpireTime();
        } else {
            t = data.getExpireTime();
        }
        if (t > 0) {//没有填0也是永久
            handler.sendEmptyMessageDelayed(HEADGEAR_WHAT, t);
            LogUtil.log(TAG, "开始头套过期倒计时：" + t);
        }
    }

    /**
     * Same steps as the chat bubble timer, applied to the nickname label what code.
     */
    public void startNicknameTimer(PackageInfoBean data) {
        handler.removeMessages(NICKNAME_WHAT);
        if (data == null) {
            LogUtil.log(TAG, "取消昵称挂件过期倒计时");
            return;
        }
        long t;
        if (data.getGoodsState() != 2) {
            t = data.getGoodsExpireTime();
        } else {
            t = data.getExpireTime();
        }
        if (t > 0) {//没有填0也是永久
            handler.sendEmptyMessageDelayed(NICKNAME_WHAT, t);
            LogUtil.log(TAG, "开始昵称挂件过期倒计时：" + t);
        }
    }
}
