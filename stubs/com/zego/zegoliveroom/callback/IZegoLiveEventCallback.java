// Stand-in for ZEGO LiveRoom SDK's IZegoLiveEventCallback (not served): retry/break events of
// streams.
package com.zego.zegoliveroom.callback;

import java.util.HashMap;

public interface IZegoLiveEventCallback {
    void onLiveEvent(int event, HashMap<String, String> info);
}
