/*
 * Carries the selected seat's MicInfo, stored by reference exactly as passed.
 */
package app.event;

import com.lorvovex.voicefun.lantaren.bean.MicInfo;

public class OpenMicMenuEvent {
    /**
     * The seat whose menu MicMenuFragment opens.
     */
    public MicInfo micInfo;
    public OpenMicMenuEvent(MicInfo micInfo) {
        this.micInfo = micInfo;
    }
}
