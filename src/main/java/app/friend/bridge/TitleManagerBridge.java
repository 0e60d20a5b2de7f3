/*
 * Exposes the titles held by the TitleManager singleton to the follow-list contract. The two load
 * methods read TitleManager's lists, turn each TitleBean into its title string and report success
 * at once on the calling thread, so they never call onApiError. Save and delete forward to
 * TitleManager with the caller's observer.
 */
package app.friend.bridge;

import com.lorvovex.voicefun.bussinessModel.bean.TitleBean;

import app.contract3.FollowListContract;
import app.manager.TitleManager;
import app.net.subscriber.ApiObserver;

import java.util.ArrayList;
import java.util.List;

public class TitleManagerBridge implements FollowListContract.FollowListRequest {

    /**
     * A null input list gives an empty list, and the output keeps the input order.
     */
    private List<String> toTitleStrings(List<TitleBean> titles) {
        List<String> result = new ArrayList<>();
        if (titles != null) {
            for (TitleBean titleBean : titles) {
                result.add(titleBean.getTitle());
            }
        }
        return result;
    }

    @Override
    public void loadUserTitles(ApiObserver<List<String>> callback) {
        callback.onSuccess(toTitleStrings(TitleManager.getInstance().getUserTitles()));
    }

    @Override
    public void loadRecommendTitles(ApiObserver<List<String>> callback) {
        callback.onSuccess(toTitleStrings(TitleManager.getInstance().getRecommendTitles()));
    }

    @Override
    public void saveTitle(int userId, String title, ApiObserver callback) {
        TitleManager.getInstance().saveTitle(userId, title, callback);
    }

    @Override
    public void deleteTitle(int userId, ApiObserver callback) {
        TitleManager.getInstance().deleteTitle(userId, callback);
    }
}
