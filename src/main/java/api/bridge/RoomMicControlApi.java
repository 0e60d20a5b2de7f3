/*
 * Mic-seat model that turns a seat operation into a single RoomRequests call keyed by roomId,
 * roomType and micId. The operations are muting and unmuting a seat's voice, starting a seat timer
 * with a caller-given time, and locking or unlocking the seat. Lock and unlock are separate
 * requests, so a caller that toggles must choose one from a seat state this class never tracks.
 * Results reach the caller through the passed subscriber.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.ProfitContract;

import com.lorvovex.voicefun.lantaren.bean.resp.AccuProfitRespBean;

/**
 * 麦位控制
 */
public class RoomMicControlApi implements ProfitContract.Model {

    @Override
    public void loadAccuProfit(int roomId, int roomType, ApiObserver<AccuProfitRespBean> subscriber) {

    }

    @Override
    public void unbanMicVoice(int roomId, int roomType, int micId, ApiObserver subscriber) {
        RoomRequests.unbanMicrophoneVoice(roomId, roomType, micId, subscriber);
    }

    @Override
    public void banMicVoice(int roomId, int roomType, int micId, ApiObserver subscriber) {
        RoomRequests.banMicrophoneVoice(roomId, roomType, micId, subscriber);
    }

    @Override
    public void startMicTime(int roomId, int roomType, int micId, long time, ApiObserver subscriber) {
        RoomRequests.startMicrophoneTime(roomId, roomType, micId, time, subscriber);
    }

    @Override
    public void unlockMic(int roomId, int roomType, int micId, ApiObserver subscriber) {
        RoomRequests.unlockMicrophone(roomId, roomType, micId, subscriber);
    }

    @Override
    public void lockMic(int roomId, int roomType, int micId, ApiObserver subscriber) {
        RoomRequests.lockMicrophone(roomId, roomType, micId, subscriber);
    }

    @Override
    public void clearMicProfit(int roomId, int roomType, int micId, ApiObserver subscriber) {

    }
}
