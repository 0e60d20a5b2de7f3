/*
 * Reads named feature switches from the switch list that StaticResourceManager holds, falling back
 * to a per-switch default when the list is missing, empty or lacks the key. Bind-mobile and
 * debug-voice default to off, while noble, random-door and pay default to on. Each call rescans
 * the list.
 */
package app.util2;

import com.lorvovex.voicefun.common.bean.FuncSwitchItemBean;

import java.util.List;

import app.config2.StaticResourceManager;

public class FuncSwitchUtil {

    private final static String bindMobileKey = "bind_mobile_switch"; // 绑定手机开关
    private static final String nobleKey = "noble";//贵族开关
    private static final String debugVoiceKey = "debug_voice"; // 语音调试
    private static final String randomDoorKey = "random_door"; // 随机门
    private static final String paySwitchKey = "pay_switch";//支付开关

    public static boolean isBindMobileEnabled() {
        return isSwitchOn(bindMobileKey);
    }

    public static boolean isNobleEnabled(){
        return getSwitchState(nobleKey, true);
    }

    public static boolean isDebugVoiceEnabled() {
        return isSwitchOn(debugVoiceKey);
    }

    public static boolean isRandomDoorEnabled() {
        return getSwitchState(randomDoorKey, true);
    }

    private static boolean isSwitchOn(String key) {
        return getSwitchState(key, false);
    }

    public static boolean isPaySwitchEnabled() {
        return getSwitchState(paySwitchKey, true);
    }

    /**
     * @param key          开关名称
     * @param defaultValue 配置中没有该key时返回的默认值
     * @return 开关在配置中是否是开启状态（1表示开）
     */
    private static boolean getSwitchState(String key, boolean defaultValue) {
        List<FuncSwitchItemBean> items = StaticResourceManager.getInstance().getFuncSwitchItems();
        if (null == items || items.size() == 0) {
            return defaultValue;
        }

        boolean res = defaultValue;
        for (FuncSwitchItemBean item : items) {
            if (key.equals(item.key)) {
                // Only state 1 means on, and 0, 2 or any other value gives false. The first entry
                // with the key decides, so later duplicates are ignored.
                res = item.state == 1;
                break;
            }
        }
        return res;
    }



}
