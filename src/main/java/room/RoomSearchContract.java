/*
 * Pairs a room-search view with its presenter; each kind of result the view receives has a
 * matching error callback that takes an int code.
 */
package room;

import com.lorvovex.voicefun.main.bean.RoomListRespBean;

import java.util.List;

import presenter3.BaseView;

/**
 * Contract of the room tab of the search panel: rooms matching a keyword, page by page, and the
 * hot words and recommended rooms shown before a search.
 */
public interface RoomSearchContract {

    interface RoomSearchView extends BaseView {
        void showRoomSearchResult(RoomListRespBean data);

        void showRoomSearchError(int code);

        void showHotWords(List<String> words);

        void showHotWordsError(int code);

        void showRecommendRooms(List<RoomListRespBean.CylaRaInfo> data);

        void showRecommendRoomsError(int code);
    }

    interface RoomSearchPresenter {
        /**
         * index and length choose which page of rooms matching keyword to request.
         */
        void searchRooms(String keyword, int index, int length);
    }
}
