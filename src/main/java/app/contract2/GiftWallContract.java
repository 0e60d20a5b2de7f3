/*
 * Gift wall contract with two model stages. getGiftWall yields a List<GiftWallBean>, and
 * parseGiftWall turns such a list into a SparseArray of GiftWallInfo lists that showGiftWall
 * receives. The view declares two separate error callbacks.
 */
package app.contract2;

import android.util.SparseArray;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.GiftWallBean;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;
import presenter3.BaseView;

import java.util.List;

public interface GiftWallContract {

    interface GiftWallView extends BaseView {
        void showGiftWall(SparseArray<List<GiftWallInfo>> map);

        void onRequestFailed(int code);

        void onGroupGiftWallFailed(int code);
    }

    interface GiftWallPresenter {
        void loadGiftWall();

        /**
         * Takes the same List<GiftWallBean> type that getGiftWall yields and that parseGiftWall
         * consumes.
         */
        void groupGiftWall(List<GiftWallBean> data);

    }

    interface GiftWallModel {
        void getGiftWall(ApiObserver<List<GiftWallBean>> observer);

        void parseGiftWall(List<GiftWallBean> giftWallBean, ApiObserver<SparseArray<List<GiftWallInfo>>> observer);

    }
}
