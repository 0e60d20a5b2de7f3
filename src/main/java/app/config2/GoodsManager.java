/*
 * Keeps the user's item balances in memory as a list of entries keyed by goods type code, and
 * hands them out as raw counts or as formatted text. The single shared instance starts working
 * through register(), which subscribes it to the event bus and starts the first fetch. Each
 * successful fetch replaces the whole list and posts a RefreshEvent, and room-refresh and
 * goods-update events each start another fetch. Between fetches the setters patch or append one
 * entry locally, and the getters read zero for any type that has no entry yet.
 */
package app.config2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import update.GoodsUpdateEvent;

import event.RefreshEvent;
import app.message.RoomRefreshEvent;

import app.db.DatabaseManager;
import app.util2.NumberUtils;
import app.util2.EventBusHelper;

import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;

/**
 * 用户物品余额缓存
 */
public class GoodsManager {
    /**
     * Created eagerly, and the private constructor means every caller shares this one cache and
     * its list.
     */
    private static final GoodsManager INSTANCE = new GoodsManager();

    public static GoodsManager getInstance() {
        return INSTANCE;
    }

    private GoodsManager() {
    }

    /**
     * Whether the local database could be opened. The goods, the static resources and the host
     * navigation map are all kept there, so without it the app cannot start (App.onCreate opens it
     * and swallows a failure, leaving the session null).
     */
    public static boolean isReady() {
        // Only checks that a session object exists and reads nothing from the goods cache in this
        // class.
        return DatabaseManager.getInstance().getDaoSession() != null;
    }

    public String getDiamondNumText() {
        return NumberUtils.format(getDiamondNum(), 0);
    }

    public int getDiamondNum() {
        // A null list means nothing has been fetched or set yet, so the balance reads as zero
        // instead of failing.
        if (this.goodsList == null) {
            return 0;
        }
        // Linear scan by type code: if the list holds duplicates, the first entry with type 101
        // wins, and a type with no entry also reads as zero.
        for (GoodsNumInfoBean bean : this.goodsList) {
            if (bean.getGoodsType() == 101) {
                return bean.getGoodsNum();
            }
        }
        return 0;
    }

    public String getFragmentNumText() {
        return NumberUtils.format(getFragmentNum(), 0);
    }

    public int getFragmentNum() {
        if (this.goodsList == null) {
            return 0;
        }
        for (GoodsNumInfoBean bean : this.goodsList) {
            // Same lookup as the diamond balance, keyed on type 106.
            if (bean.getGoodsType() == 106) {
                return bean.getGoodsNum();
            }
        }
        return 0;
    }

    public String getGoldNumText() {
        return NumberUtils.format(getGoldNum(), 0);
    }

    public int getGoldNum() {
        if (this.goodsList == null) {
            return 0;
        }
        for (GoodsNumInfoBean bean : this.goodsList) {
            // Same lookup, keyed on type 100.
            if (bean.getGoodsType() == 100) {
                return bean.getGoodsNum();
            }
        }
        return 0;
    }

    public String getIntegralNumText() {
        return NumberUtils.format(getIntegralNum(), 0);
    }

    public int getIntegralNum() {
        if (this.goodsList == null) {
            return 0;
        }
        for (GoodsNumInfoBean bean : this.goodsList) {
            // Same lookup, keyed on type 107.
            if (bean.getGoodsType() == 107) {
                return bean.getGoodsNum();
            }
        }
        return 0;
    }

    /**
     * Null until the first fetch or setter call, then replaced as a whole by each fetch and
     * changed in place by the setters.
     */
    private List<GoodsNumInfoBean> goodsList;

    /**
     * The handlers below receive nothing until this has run once; starting a fetch here fills the
     * cache without waiting for an event.
     */
    public void register() {
        EventBusHelper.register(this);
        requestGoodsList();
    }

    public void requestGoodsList() {
        // The request is asynchronous, so the cache keeps its old contents until onSuccess runs.
        UserApi2.getGoodsBalance(new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> balanceBeans) {
                // Swapping the reference throws away any values set locally since the last fetch.
                GoodsManager.this.setGoodsList(balanceBeans);
                // Posted after the swap, so listeners that read the getters see the new balances.
                EventBus.getDefault().post(new RefreshEvent());
            }

            // On an API error the previous list stays in place and no refresh is posted.
            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    public void setGoodsList(List<GoodsNumInfoBean> currentGoods) {
        // Stores the caller's list object itself, so the setters below later modify that same
        // list.
        this.goodsList = currentGoods;
    }

    public void setDiamondNum(int diamondNum) {
        // With nothing cached, the new list holds only this entry and every other type still reads
        // as zero.
        if (this.goodsList == null) {
            this.goodsList = new ArrayList<>();
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsNum(diamondNum);
            bean.setGoodsType(101);
            this.goodsList.add(bean);
        } else {
            // Updates the first diamond entry and returns early, and only appends a new one when
            // none exists; unlike setGoldNum, this method posts no RefreshEvent.
            for (GoodsNumInfoBean bean : this.goodsList) {
                if (bean.getGoodsType() == 101) {
                    bean.setGoodsNum(diamondNum);
                    return;
                }
            }
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsNum(diamondNum);
            bean.setGoodsType(101);
            this.goodsList.add(bean);
        }
    }

    public void setFragmentNum(int fragmentNum) {
        if (this.goodsList == null) {
            this.goodsList = new ArrayList<>();
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsNum(fragmentNum);
            bean.setGoodsType(106);
            this.goodsList.add(bean);
        } else {
            for (GoodsNumInfoBean bean : this.goodsList) {
                if (bean.getGoodsType() == 106) {
                    bean.setGoodsNum(fragmentNum);
                    return;
                }
            }
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsNum(fragmentNum);
            bean.setGoodsType(106);
            this.goodsList.add(bean);
        }
    }

    public void setGoldNum(int goldNum) {
        if (this.goodsList == null) {
            this.goodsList = new ArrayList<>();
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsNum(goldNum);
            bean.setGoodsType(100);
            this.goodsList.add(bean);
        } else {
            // A flag with break, instead of an early return, lets every path reach the
            // RefreshEvent post below, whether the entry was updated or appended.
            boolean isFind = false;
            for (GoodsNumInfoBean bean : this.goodsList) {
                if (bean.getGoodsType() == 100) {
                    bean.setGoodsNum(goldNum);
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                GoodsNumInfoBean bean = new GoodsNumInfoBean();
                bean.setGoodsNum(goldNum);
                bean.setGoodsType(100);
                this.goodsList.add(bean);
            }
        }
        // Runs in both branches, including when the list was null before the call.
        EventBus.getDefault().post(new RefreshEvent());
    }


    /**
     * Each room refresh refetches the whole list, and EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRefreshEvent event) {
        requestGoodsList();
    }


    /**
     * Same update-or-append steps as setDiamondNum for type 107, also without posting a refresh.
     */
    public void setIntegralNum(int integraldnum) {
        if (this.goodsList == null) {
            this.goodsList = new ArrayList<>();
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsNum(integraldnum);
            bean.setGoodsType(107);
            this.goodsList.add(bean);
        } else {
            for (GoodsNumInfoBean bean : this.goodsList) {
                if (bean.getGoodsType() == 107) {
                    bean.setGoodsNum(integraldnum);
                    return;
                }
            }
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsNum(integraldnum);
            bean.setGoodsType(107);
            this.goodsList.add(bean);
        }
    }

    /**
     * Goods updates likewise trigger a full refetch instead of patching single entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsUpdateEvent event) {
        requestGoodsList();
    }

}
