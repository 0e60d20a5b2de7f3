/*
 * Wraps one MicInfo reference, passed in unchanged through the constructor.
 */
package app.event;

import com.lorvovex.voicefun.lantaren.bean.MicInfo;

public class MicInfoEvent {
    public MicInfo micInfo;
    public MicInfoEvent(MicInfo micInfo) {
        this.micInfo = micInfo;
    }
}
