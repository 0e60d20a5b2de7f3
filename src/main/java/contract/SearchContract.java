/*
 * Every IPresenter load has a matching success and failure callback on IView, with failures given
 * an int code. search pages through results by index and length, and each page arrives as one
 * RoomListRespBean.
 */
package contract;

import com.lorvovex.voicefun.main.bean.RoomListRespBean;

import java.util.List;

import presenter3.BaseView;

/**
 * Contract for the room search page: hot search words, recommended rooms and room search.
 */
public interface SearchContract {

    interface IView extends BaseView {
        void onHotSearchSuccess(List<String> words);

        void onHotSearchFailed(int code);

        void onRoomListSuccess(List<RoomListRespBean.CylaRaInfo> list);

        void onRoomListFailed(int code);

        /**
         * One page of a search, the whole response.
         */
        void onSearchSuccess(RoomListRespBean data);

        void onSearchFailed(int code);
    }

    interface IPresenter {
        void loadHotSearch();

        void loadRoomList();

        void search(String searchContent, int index, int length);
    }
}
