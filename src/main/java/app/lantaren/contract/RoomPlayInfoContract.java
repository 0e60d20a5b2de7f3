/*
 * Room play descriptions are loaded for a room through the Model and shown as a list. When loading
 * fails, the view falls back to showDefaultPlayList. The presenter declares nothing of its own and
 * takes its calls from RoomPlayContract.Listener.
 */
package app.lantaren.contract;

import com.lorvovex.voicefun.lantaren.bean.resp.RoomPlayInfo;

import java.util.List;

import app.net.subscriber.ApiObserver;

import contract.RoomPlayContract;

import presenter3.BaseView;

/**
 * 房间玩法合约接口: the preset play descriptions a room owner can pick from.
 *
 */
public interface RoomPlayInfoContract {

    interface View extends BaseView {
        void showPlayList(List<RoomPlayInfo> list);

        /**
         * The presets could not be loaded; only the custom entry is offered.
         */
        void showDefaultPlayList();
    }

    interface Presenter extends RoomPlayContract.Listener {
    }

    interface Model {
        /**
         * roomType is a String here; the result is a plain list of presets.
         */
        void loadRoomPlayInfo(int roomId, String roomType, ApiObserver<List<RoomPlayInfo>> subscriber);
    }
}
