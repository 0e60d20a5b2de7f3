/*
 * Keeps the current room's door goods id in step with the user's package list. After init
 * registers for events and builds the presenter, a load is issued, and each RefreshEvent posted
 * through postRefresh triggers another load on the main thread. When packages arrive, the first
 * one with state 1 supplies doorId, which is also copied into the session's room info when one
 * exists.
 */
package app.manager;

import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.session2.UserSession;
import app.shop.contract.GoodsContract;
import app.util2.EventBusHelper;
import presenter.GoodsOperationPresenter;

public class GiftPackageManager implements GoodsContract.GoodsView {
    private static GiftPackageManager instance;
    /**
     * Static and shared; keeps its previous value when no package in a result has state 1.
     */
    public static int doorId;

    private GoodsOperationPresenter packageController;

    public static GiftPackageManager getInstance() {
        if (instance == null) {
            instance = new GiftPackageManager();
        }
        return instance;
    }

    /**
     * Registration comes first so later RefreshEvents reach onEvent, and the presenter must exist
     * before requestPackages runs.
     */
    public void init() {
        EventBusHelper.register(this);
        packageController = new GoodsOperationPresenter(this);
        requestPackages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent e) {
        requestPackages();
    }


    private void requestPackages() {
        packageController.loadPackages("4", 0, false);
    }

    public static void postRefresh() {
        EventBus.getDefault().post(new RefreshEvent());
    }


    private static class RefreshEvent {
    }

    @Override
    public void showPackages(List<PackageInfoBean> resultList) {
        for (PackageInfoBean item : resultList) {
            if (item.getGoodsState() == 1) {
                doorId = item.getGoodsId();
                break;
            }
        }
        RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
        if (roomInfo != null) {
            roomInfo.setDoorId(doorId);
        }
    }


    @Override
    public void showGoodsStateSet(int i, int j) {
    }

    @Override
    public void showGoodsDecomposed(List<GoodsNumInfoBean> goodsNumInfoBeans, int goods_type, int goods_exchange_num) {
    }

    @Override
    public void showPackagesError(int code) {
    }

    @Override
    public void showSetGoodsStateError(int i) {
    }

    @Override
    public void showDecomposeError(int i) {
    }
}
