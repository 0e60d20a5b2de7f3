/*
 * Instances can be made only through post, which wraps the MicInfo and publishes it on EventBus's
 * default bus.
 */
package app.event;

import com.lorvovex.voicefun.lantaren.bean.MicInfo;

public class MicInfoPostEvent {
    public MicInfo micInfo;

    private MicInfoPostEvent(MicInfo micInfo) {
        this.micInfo = micInfo;
    }

    public static void post(MicInfo micInfo) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new MicInfoPostEvent(micInfo));
    }
}
