/*
 * Callback that receives one PersonalLabelItemBean per call through labelChose.
 */
package app.listener;

import com.lorvovex.voicefun.common.bean.PersonalLabelItemBean;

public interface PersonalLabelListener {

    void labelChose(PersonalLabelItemBean bean);
}
