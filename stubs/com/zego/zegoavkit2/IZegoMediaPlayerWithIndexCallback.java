// Stand-in for ZEGO avkit2's com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback (not served):
// events of a media player, with the player's index.
package com.zego.zegoavkit2;

import android.graphics.Bitmap;

public interface IZegoMediaPlayerWithIndexCallback {
    void onPlayStart(int playerIndex);

    void onPlayError(int errorCode, int playerIndex);

    void onVideoBegin(int playerIndex);

    void onAudioBegin(int playerIndex);

    void onPlayEnd(int playerIndex);

    void onBufferBegin(int playerIndex);

    void onBufferEnd(int playerIndex);

    void onSeekComplete(int errorCode, long position, int playerIndex);

    void onSnapshot(Bitmap image, int playerIndex);

    void onLoadComplete(int playerIndex);

    void onProcessInterval(long timestamp, int playerIndex);

    void onPlayPause(int playerIndex);

    void onPlayResume(int playerIndex);

    void onPlayStop(int playerIndex);
}
