/*
 * Pairs a MicInfo with one of three type codes and an optional int param.
 */
package app.event;

import com.lorvovex.voicefun.lantaren.bean.MicInfo;

public class MicEvent {

    public static final int TYPE_A = 0;
    public static final int TYPE_B = 1;
    public static final int TYPE_C = 2;

    public MicInfo micInfo;
    public int type;
    public int param;

    /**
     * Leaves param at its default of 0, so a receiver can't tell it apart from an explicit 0.
     */
    public MicEvent(MicInfo micInfo, int type) {
        this.micInfo = micInfo;
        this.type = type;
    }

    public MicEvent(MicInfo micInfo, int type, int param) {
        this.micInfo = micInfo;
        this.type = type;
        this.param = param;
    }
}
