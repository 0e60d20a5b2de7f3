package app.event;

import com.lorvovex.voicefun.lantaren.bean.MicInfo;

public class MicInfoEvent2 {
    /**
     * A distinct type from MicInfoEvent with the same shape.
     */
    public MicInfo micInfo;
    public MicInfoEvent2(MicInfo micInfo) {
        this.micInfo = micInfo;
    }
}
