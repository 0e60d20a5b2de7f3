package app.event;

import com.lorvovex.voicefun.lantaren.bean.MicInfo;

public class MicInfoPostEvent {
    public MicInfo micInfo;

    /**
     * Private, so instances are created only through post().
     */
    private MicInfoPostEvent(MicInfo micInfo) {
        this.micInfo = micInfo;
    }

    public static void post(MicInfo micInfo) {
        ro.c_2.f().q(new MicInfoPostEvent(micInfo));
    }
}
