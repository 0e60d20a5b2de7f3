package app.event;

import com.lorvovex.voicefun.lantaren.bean.MicInfo;

public class OpenMicMenuEvent {
    /**
     * A distinct type from MicInfoEvent with the same shape.
     */
    public MicInfo micInfo;
    public OpenMicMenuEvent(MicInfo micInfo) {
        this.micInfo = micInfo;
    }
}
