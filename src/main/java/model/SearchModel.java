/*
 * Sends room search requests through RoomFriendApi, one method per request. There is no caching,
 * so each call is a new request answered through its observer.
 */
package model;

import com.lorvovex.voicefun.main.bean.RoomListRespBean;

import java.util.List;

import app.api2.RoomFriendApi;
import app.net.subscriber.ApiObserver;

/**
 * Room search requests: recommended keywords, recommended rooms, and rooms matching a text.
 */
public class SearchModel {

    public void fetchSuggestions(ApiObserver<List<String>> observer) {
        RoomFriendApi.getRecommendSearchKeywords(observer);
    }

    public void fetchRoomList(ApiObserver<List<RoomListRespBean.CylaRaInfo>> observer) {
        RoomFriendApi.searchRecommendRooms(observer);
    }

    /**
     * index and length go to the server exactly as given, so the caller keeps track of paging.
     */
    public void searchRooms(String content, int index, int length, ApiObserver<RoomListRespBean> observer) {
        RoomFriendApi.searchVoiceRooms(content, index, length, observer);
    }
}
