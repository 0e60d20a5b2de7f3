/*
 * Keeps the user's gift package in step with the server. loadPackages rebuilds the whole list from
 * a per-type map, takes worth and second names from GoodsManager, and merges repeated ids within a
 * type. syncPackages and addPackage apply incremental changes, while updatePackageNum sets
 * absolute counts and drops emptied entries. The luck counters load separately, and
 * getPackagesWithLuck merges them into a copy only. List changes are announced with
 * PackageChangedEvent, and counter changes with LuckTypeEvent.
 */
package app.manager;

import app.vest.VestManager;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.api2.GoodsApi;
import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.room.contract.StaticResourceContracts;
import app.util2.GsonUtils;
import app.util2.LogUtil;
import app.util2.ToastUtil;
import event.PackageLoadedEvent;
import event.PackageChangedEvent;
import event.LuckTypeEvent;
import presenter4.StaticResourcePresenter;
import org.greenrobot.eventbus.EventBus;

/**
 * Holds the user's own gift package list and the two free-luck counters in memory. A successful
 * load replaces the list and the counters.
 */
public class MyPackageManager {

    /**
     * Created on the first getInstance call and then reused.
     */
    private static MyPackageManager instance;

    /**
     * 自己的礼物背包数据
     */
    private List<PackageInfoBean> packages = new ArrayList<>();

    /**
     * Null until the first successful loadRollEggFree. The change check there treats null as
     * "changed".
     */
    private UserLuckTimesInfoBean rollEggFreeData;

    /**
     * Null until the first successful loadRoomRollFree, with the same null handling as the egg
     * counter.
     */
    private UserLuckTimesInfoBean roomRollFreeData;


    /**
     * Static accessors let the anonymous callbacks reach the outer instance's fields. This returns
     * the live list, so a caller that changes it changes the package list.
     */
    public static List getPackagesOf(MyPackageManager manager) {
        return manager.packages;
    }

    public static UserLuckTimesInfoBean getRollEggFreeOf(MyPackageManager manager) {
        return manager.rollEggFreeData;
    }

    public static UserLuckTimesInfoBean getRoomRollFreeOf(MyPackageManager manager) {
        return manager.roomRollFreeData;
    }
    /**
     * 获取Manager实例
     */
    public static MyPackageManager getInstance() {
        if (null == instance) {
            instance = new MyPackageManager();
        }
        return instance;
    }

    /**
     * 添加礼物
     */
    public void addPackage(GoodsItemBean packetSource, int count) {
        LogUtil.debug("MyPackageManager", "addPackage:" + count);
        // Matching is by goods id only. An existing entry keeps its own name, icon and worth, and
        // only its count changes.
        PackageInfoBean packageInfoBean = findPackage(packetSource.getGoodsId());
        // A new entry copies its display fields from the catalogue item and starts at zero before
        // count is added. Calling with count 0 just creates the entry, which is how syncPackages
        // inserts an item before setting its amount.
        if (packageInfoBean == null) {
            packageInfoBean = new PackageInfoBean();
            packageInfoBean.setGoodsWorth(packetSource.goodsWorth);
            packageInfoBean.setGoodsId(packetSource.goodsId);
            packageInfoBean.setGoodsIoc(packetSource.goodsIoc);
            packageInfoBean.setGoodsName(packetSource.goodsName);
            packageInfoBean.setGoodsType(packetSource.goodsType);
            packageInfoBean.setGoodsState(packetSource.goodsState);
            packageInfoBean.setGoodsSecondName(packetSource.goodsSecondName);
            packageInfoBean.setGoodsSecondNameState(packetSource.goodsSecondNameState);

            packages.add(packageInfoBean);
        }
        // count may be negative. Unlike updatePackageNum, this does not remove an entry whose
        // total drops to zero or below.
        packageInfoBean.setGoodsNum(packageInfoBean.getGoodsNum() + count);
        // Posted on every call, including a count of 0 on an entry that already exists.
        EventBus.getDefault().post(new PackageChangedEvent());
    }

    /**
     * 获取带福袋的背包
     */
    public List<PackageInfoBean> getPackagesWithLuck() {
        // Works on a copy, so the luck entries added here never enter packages.
        List<PackageInfoBean> copy = new ArrayList<>(packages);
        // Luck entries have no goods id. luckType marks them, and goodsNum holds the remaining
        // free times.
        if (roomRollFreeData != null && roomRollFreeData.getLuckTimes() > 0) {
            PackageInfoBean packageInfoBean = new PackageInfoBean();
            packageInfoBean.setLuckType(2);
            packageInfoBean.setGoodsNum(roomRollFreeData.getLuckTimes());
            copy.add(0, packageInfoBean);
        }

        // Type 1 is inserted at index 0 after type 2, so with both present the order is luckType
        // 1, then luckType 2, then the real packages.
        if (rollEggFreeData != null && rollEggFreeData.getLuckTimes() > 0) {
            PackageInfoBean packageInfoBean = new PackageInfoBean();
            packageInfoBean.setLuckType(1);
            packageInfoBean.setGoodsNum(rollEggFreeData.getLuckTimes());
            copy.add(0, packageInfoBean);
        }


        return copy;
    }

    /**
     * Filters on the catalogue info carried by each package. Entries without goods info are
     * skipped.
     */
    public List<PackageInfoBean> getHandPaintedPackages() {
        // The list is a copy, but the entries in it are the cached objects.
        List<PackageInfoBean> packets = getPackagesCopy();
        List<PackageInfoBean> result = new ArrayList<>();
        for (PackageInfoBean packet : packets) {
            GoodsItemBean info = packet.getGoodsInfo();

            if (info != null && info.handPaintedStatus == 1) {
                result.add(packet);
            }

        }
        return result;
    }

    /**
     * 查找背包中的礼物
     */
    public PackageInfoBean findPackage(int id) {
        // Returns the first match and ignores goods type. An id present under two types always
        // resolves to the one listed first.
        for (PackageInfoBean packageInfoBean : packages) {
            if (packageInfoBean.getGoodsId() == id) {
                return packageInfoBean;
            }
        }
        return null;
    }


    /**
     * 复制背包
     */
    public List<PackageInfoBean> getPackagesCopy() {
        // A shallow copy. Adding to it or removing from it leaves packages unchanged, but editing
        // an entry edits the cached one.
        List<PackageInfoBean> copy = new ArrayList<>(packages);

        return copy;
    }

    /**
     * 蛋免费次数
     */
    public UserLuckTimesInfoBean getRollEggFreeData() {
        return rollEggFreeData;
    }

    /**
     * 轮盘免费次数
     */
    public UserLuckTimesInfoBean getRoomRollFreeData() {
        return roomRollFreeData;

    }

    /**
     * 刷新背包
     */
    public void refresh() {
        // Sends three independent requests with no ordering between them. Passing false means no
        // PackageLoadedEvent is posted.
        loadPackages(false);
        loadRollEggFree();
        loadRoomRollFree();
    }

    /**
     * 加载 TYPE 2 ROLL EGG FREE
     */
    public void loadRollEggFree() {
        // When luck is disabled, no request is sent and the cached counter keeps its old value.
        if (!VestManager.getInstance().getVest().isLuckyBoxEnabled()) return;
        // The 2 passed here is the same value used to tag the LuckTypeEvent posted below.
        RoomRequests.getLuckTimes(2, new ApiObserver<UserLuckTimesInfoBean>() {
            @Override
            public void onSuccess(UserLuckTimesInfoBean userLuckTimesInfoBean) {
                // Compared before the setter overwrites the old value, so the event fires on the
                // first load or when the count changes. Swapping these two lines would suppress
                // it.
                boolean refresh = getRollEggFreeOf(MyPackageManager.this) == null || getRollEggFreeOf(MyPackageManager.this).getLuckTimes() != userLuckTimesInfoBean.getLuckTimes();
                setRollEggFreeData(userLuckTimesInfoBean);
                if (refresh)
                    EventBus.getDefault().post(new LuckTypeEvent(2));
            }

            // Errors are ignored, and the previous counter stays.
            @Override
            public void onApiError(ApiException e) {

            }
        });
    }


    /**
     * 加载 TYPE 3 ROOM ROLL FREE
     */
    public void loadRoomRollFree() {
        if (!VestManager.getInstance().getVest().isLuckyBoxEnabled()) return;
        // The 3 passed here matches the LuckTypeEvent(3) posted when the count changes.
        RoomRequests.getLuckTimes(3, new ApiObserver<UserLuckTimesInfoBean>() {
            @Override
            public void onSuccess(UserLuckTimesInfoBean userLuckTimesInfoBean) {
                // Same ordering as the egg counter: compare with the old value first, then store
                // the new one.
                boolean refresh = getRoomRollFreeOf(MyPackageManager.this) == null || getRoomRollFreeOf(MyPackageManager.this).getLuckTimes() != userLuckTimesInfoBean.getLuckTimes();
                setRoomRollFreeData(userLuckTimesInfoBean);
                if (refresh)
                    EventBus.getDefault().post(new LuckTypeEvent(3));
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    /**
     * 加载礼包数据
     */
    public void loadPackages(boolean notifyRefresh) {
        // Requests goods types 2, 112 and 10, the same set that syncPackages accepts.
        GoodsApi.getGoodsTypes("2,112,10", 0, true, new ApiObserver<HashMap>() {
            @Override
            public void onSuccess(HashMap map) {
                // Cleared only on success, so a failed request leaves the old list in place.
                getPackagesOf(MyPackageManager.this).clear();
                // Each map entry holds the list for one type, so everything below runs once per
                // type.
                for (Object key : map.keySet()) {
                    // The value is read back with the string form of each key.
                    Object data = map.get(String.valueOf(key));
                    // A key whose string form finds no value, or finds null, is skipped.
                    if (data == null) {
                        continue;
                    }
                    // Round-trips through JSON to turn the untyped map value into beans.
                    List<PackageInfoBean> typePackages = GsonUtils.fromJsonList(GsonUtils.toJson(data), PackageInfoBean.class);
                    for (PackageInfoBean typePackage : typePackages) {
                        // Worth and second name come from the local catalogue when it has the
                        // item. Otherwise the server's values are kept.
                        GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(typePackage.getGoodsType(), typePackage.getGoodsId());
                        if (goodsItemBean != null) {
                            typePackage.setGoodsWorth(goodsItemBean.goodsWorth);
                            typePackage.setGoodsSecondName(goodsItemBean.goodsSecondName);
                            typePackage.setGoodsSecondNameState(goodsItemBean.goodsSecondNameState);
                        }
                    }

                    // Merges entries with the same goods id within one type. For example, counts
                    // 5, 3 and 2 for id 7 become 10, 0 and 0.
                    for (int i = 0; i < typePackages.size(); i++) {
                        for (int j = i + 1; j < typePackages.size(); j++) {
                            if (typePackages.get(i).getGoodsId() == typePackages.get(j).getGoodsId()) {
                                typePackages.get(i).setGoodsNum(typePackages.get(i).getGoodsNum() + typePackages.get(j).getGoodsNum());
                                typePackages.get(j).setGoodsNum(0);
                            }
                        }
                    }
                    // Drops the zeroed duplicates, along with any entry the server sent with a
                    // count of zero.
                    for (Iterator<PackageInfoBean> iterator = typePackages.iterator(); iterator.hasNext();
                    ) {
                        PackageInfoBean packageInfoBean = iterator.next();
                        if (packageInfoBean.getGoodsNum() == 0) {
                            iterator.remove();
                        }
                    }
                    // Merging is done per type, so the same id under two types stays as two
                    // entries.
                    getPackagesOf(MyPackageManager.this).addAll(typePackages);
                }

                // PackageChangedEvent is always posted on success. PackageLoadedEvent is posted
                // only when requested.
                if (notifyRefresh)
                    EventBus.getDefault().post(new PackageLoadedEvent());

                EventBus.getDefault().post(new PackageChangedEvent());
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    /**
     * 同步背包礼物
     *
     * @param packages 包裹信息
     */
    public void syncPackages(List<GoodsNumInfoBean> packages) {
        // Any exception stops the remaining items, posts a report and shows a toast. Items already
        // applied stay applied.
        try {
            // The parameter packages shadows the field, but findPackage and updatePackageNum still
            // work on the field. A null list throws at this loop and ends in the catch below,
            // which shows the toast.
            for (GoodsNumInfoBean goodsNumInfoBean : packages) {
                // Only the types that loadPackages tracks are synced.
                if (goodsNumInfoBean.getGoodsType() != 2
                        && goodsNumInfoBean.getGoodsType() != 112
                        && goodsNumInfoBean.getGoodsType() != 10) {
                    continue;
                }
                // For an existing entry the synced goodsNum is added as a delta. For a new entry
                // it becomes the starting count.
                PackageInfoBean packageInfoBean = findPackage(goodsNumInfoBean.getGoodsId());
                if (packageInfoBean == null) {
                    // This lookup uses both type and id, unlike findPackage, which uses the id
                    // only.
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(goodsNumInfoBean.getGoodsType(), goodsNumInfoBean.getGoodsId());
                    // If the catalogue does not have the item yet, goods resources are reloaded
                    // and the lookup is retried in the callback. If it is still missing, the item
                    // is dropped.
                    if (goodsItemBean == null) {
                        // Each missing item starts its own resource load. The callback runs later,
                        // outside this try, so a failure inside it is not caught here.
                        new StaticResourcePresenter(new StaticResourceContracts.StaticResourceView() {
                            @Override
                            public void onResourceLoaded(String type, boolean updated) {
                                // This runs later, after the loop may have finished, using the
                                // captured sync item.
                                GoodsItemBean goodsItemBean1 = GoodsManager.getInstance().getGoods(goodsNumInfoBean.getGoodsType(), goodsNumInfoBean.getGoodsId());
                                if (goodsItemBean1 != null) {
                                    addPackage(goodsItemBean1, 0);
                                    // Looked up again because addPackage has just created the
                                    // entry.
                                    PackageInfoBean packageInfoBean2 = findPackage(goodsNumInfoBean.getGoodsId());
                                    // On this path the synced goodsNum becomes the absolute count,
                                    // and a value at or below zero removes the entry that was just
                                    // created.
                                    updatePackageNum(packageInfoBean2.getGoodsId(), goodsNumInfoBean.getGoodsNum());
                                }
                            }

                            @Override
                            public void onResourceError(String type) {
                            }
                        }).loadResource("goods");
                    } else {
                        addPackage(goodsItemBean, 0);
                        // addPackage with 0 guarantees an entry exists, so findPackage does not
                        // return null here.
                        updatePackageNum(findPackage(goodsNumInfoBean.getGoodsId()).getGoodsId(), goodsNumInfoBean.getGoodsNum());
                    }
                } else {
                    // For example, holding 3 with a delta of -1 gives 2. Reaching 0 removes the
                    // entry in updatePackageNum.
                    int num = packageInfoBean.getGoodsNum() + goodsNumInfoBean.getGoodsNum();
                    updatePackageNum(packageInfoBean.getGoodsId(), num);
                }
            }
        } catch (Throwable e) {
            // The report carries only the caught throwable's message text. Its stack trace is not
            // attached.
            CrashReport.postCatchedException(new Throwable("no--nullPointer-----Presenter非崩溃异常（方便找bug）："
                    + e.getMessage() + "资源加载失败，存包失败，请重启应用"));
            ToastUtil.showShort("资源加载失败，存包失败，请重启应用！");
        }
    }

    /**
     * 设置蛋免费次数
     */
    public void setRollEggFreeData(UserLuckTimesInfoBean rollEggFreeData) {
        this.rollEggFreeData = rollEggFreeData;
    }

    /**
     * 设置轮盘免费次数
     */
    public void setRoomRollFreeData(UserLuckTimesInfoBean roomRollFreeData) {
        this.roomRollFreeData = roomRollFreeData;
    }

    /**
     * 更新数量
     */
    public void updatePackageNum(int id, int num) {
        // Sets an absolute count, and a count at or below zero removes the entry. Unknown ids are
        // ignored and post no event.
        LogUtil.debug("MyPackageManager", "updatePackage:" + id + "," + num);
        PackageInfoBean item = findPackage(id);
        if (null != item) {
            item.setGoodsNum(num);
            if (item.getGoodsNum() <= 0) {
                packages.remove(item);
            }
            // Posted for a removal as well as for a plain count change.
            EventBus.getDefault().post(new PackageChangedEvent());
        }
    }

}
