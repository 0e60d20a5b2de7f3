// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioPrepDelegate2 (not served):
// captured audio frames before they are encoded.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoAudioFrame;

public interface ZegoAudioPrepDelegate2 {
    ZegoAudioFrame onAudioPrep(ZegoAudioFrame frame);
}
