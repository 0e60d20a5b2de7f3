/*
 * Forwards the vlog owner's id, the vlog id, the paging time and the page length to UserApi2's
 * praise list request. The observer receives one wrapped page.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.ThumbsUpBeanWrap;

import app.api2.UserApi2;
import app.contract2.ThumbsUpContract;
import app.net.subscriber.ApiObserver;

/**
 * Users who praised a vlog, paged by time (0 for the first page).
 */
public class ThumbsUpModel implements ThumbsUpContract.ThumbsUpModel {
    @Override
    public void loadThumbsUp(String vlogUserId, String vlogId, long time, int length, ApiObserver<ThumbsUpBeanWrap> observer) {
        UserApi2.getVlogPraiseList(vlogUserId, vlogId, time, length, observer);
    }
}
