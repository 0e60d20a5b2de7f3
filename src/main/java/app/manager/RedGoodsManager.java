/*
 * Keeps an in-memory list of goods entries fetched through RoomRequests.getRedGoods, held by a
 * lazily created singleton. reset zeroes the retry counter and starts a fetch. A failed fetch logs
 * the error code and may schedule another fetch five seconds later on a Handler. A successful
 * fetch with a non-null list replaces the held entries. getRedGoodsList hands out that same live
 * list, and hasGoods scans it by id.
 */
package app.manager;

import android.os.Handler;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.util2.LogUtil;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.lantaren.bean.RedGoodsVersionInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RedGoodsManager {
    private static final short MAX_RETRY = 3;
    private static RedGoodsManager instance;
    private short retryCount;
    private List<RedGoodsVersionInfoBean.RedGoodsInfoBean> redGoods;

    private RedGoodsManager() {
        redGoods = new ArrayList<>();
    }

    private void fetchRedGoods() {
        RoomRequests.getRedGoods(new ApiObserver<RedGoodsVersionInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                LogUtil.logCode(e.getCode());
                // retryCount counts failures since the last reset: failures one and two schedule
                // another attempt and the third does not, so one reset makes at most three
                // requests.
                retryCount++;
                if (retryCount < MAX_RETRY) {
                    // The no-argument Handler binds to the Looper of the thread running this
                    // callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchRedGoods();
                        }
                    }, 5000);
                }
            }

            @Override
            public void onSuccess(RedGoodsVersionInfoBean redGoodsVersionInfoBean) {
                // A null list keeps the previous entries rather than emptying them.
                if (redGoodsVersionInfoBean.redGoodsInfoBeanList != null) {
                    // Results replace what is already held, so each successful fetch starts afresh.
                    redGoods.clear();
                    redGoods.addAll(redGoodsVersionInfoBean.redGoodsInfoBeanList);
                }
            }
        });
    }

    public static RedGoodsManager getInstance() {
        if (instance == null) {
            instance = new RedGoodsManager();
        }
        return instance;
    }

    public List<RedGoodsVersionInfoBean.RedGoodsInfoBean> getRedGoodsList() {
        return redGoods;
    }

    /**
     * Returns false before any fetch succeeds, since the list starts empty.
     */
    public boolean hasGoods(int goodsId) {
        for (RedGoodsVersionInfoBean.RedGoodsInfoBean goodsInfo : redGoods) {
            if (goodsInfo.goodsId == goodsId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Zeroing retryCount first gives each new round its full three attempts.
     */
    public void reset() {
        retryCount = 0;
        fetchRedGoods();
    }
}
