/*
 * Caches per-type contract level lists fetched from the server, answers name and score lookups
 * from them, and builds a contract gift item from goods data. The level map starts null and is
 * filled only by a successful fetch. Each getter that finds it still null starts a fetch and
 * returns a placeholder for that call, so early callers get null or 0 and must ask again later.
 */
package app.manager;

import app.api2.UserApi2;
import app.config2.StaticResourceManager;
import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.ContractLevelInfoBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.ContractLevelResult;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.gift.bean.ContractInfo;

import java.util.List;
import java.util.Map;

/**
 * Manager for contract level info.
 */
public class ContractLevelManager {

    private static ContractLevelManager mInstance;

    /**
     * Keyed by contract type as a decimal string, e.g. type 2 is looked up under "2". Stays null
     * until the first successful fetch.
     */
    private Map<String, List<ContractLevelInfoBean>> mLevelMap;

    private ContractLevelManager() {
    }

    public static ContractLevelManager getInstance() {
        if (mInstance == null) {
            mInstance = new ContractLevelManager();
        }
        return mInstance;
    }

    /**
     * Refresh contract level map.
     */
    public void refresh() {
        fetchLevels();
    }

    /**
     * Fetch contract level data from server.
     */
    private void fetchLevels() {
        // On error the previous map is kept, so a failed first fetch leaves it null and the next
        // getter call retries.
        UserApi2.getContractLevel(0L, new ApiObserver<ContractLevelResult>() {
            @Override
            public void onApiError(ApiException e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(ContractLevelResult result) {
                mLevelMap = result.getLevelMap();
            }
        });
    }

    /**
     * Get contract info by type.
     */
    public ContractInfo getContractInfo(int type) {
        // Maps the type to a goods id through the global static config, then looks the goods up
        // under 112. A result is built only when the goods exists and its own goodsType is also
        // 112; otherwise null is returned.
        int goodsId = StaticResourceManager.getInstance()
                .getGlobalItem()
                .getGoodsIdByContractType(type);
        GoodsItemBean goodsItem = GoodsManager.getInstance()
                .getGoods(112, goodsId);
        if (goodsItem == null) return null;
        if (goodsItem.goodsType == 112) {
            return (ContractInfo) GiftPanelCache.getInstance().createGiftInfo(goodsItem, 0, goodsItem.goodsWorth, "");
        }
        return null;
    }

    /**
     * Get contract name by type.
     */
    public String getContractName(int contractType) {
        if (mLevelMap == null) {
            fetchLevels();
            return null;
        }
        // While unloaded this method returns null; with a loaded map but no entries for the type
        // it returns "". Otherwise it returns the first entry's name.
        List<ContractLevelInfoBean> infos = mLevelMap.get(contractType + "");
        if (infos != null && infos.size() > 0) {
            return infos.get(0).getContractName();
        }
        return "";
    }

    /**
     * Get contract level score.
     */
    public int getContractLevelScore(int type, int level) {
        if (mLevelMap == null) {
            fetchLevels();
            return 0;
        }
        // Returns 0 both while unloaded and when no entry has the level, so callers cannot tell
        // the two apart. The first entry with a matching level wins.
        List<ContractLevelInfoBean> infos = mLevelMap.get(type + "");
        if (infos != null) {
            for (ContractLevelInfoBean info : infos) {
                if (info.getContractLevel() == level) {
                    return info.getContractLevelScore();
                }
            }
        }
        return 0;
    }
}
