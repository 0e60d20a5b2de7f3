/*
 * Wires a panel that is also an IPanelHeightTarget into the kpswitch library with two calls.
 * KeyboardUtil.attach runs first, on the panel's activity and with the listener.
 * KPSwitchConflictUtil.attach runs second, with no switch view and with the focus view.
 */
package util;

import android.app.Activity;
import android.view.View;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

/**
 * Joins a bottom panel to the soft keyboard of its activity: the panel takes the keyboard's
 * height, a touch on the input view swaps the panel for the keyboard, and the listener hears each
 * time the keyboard shows or hides.
 */
public class KeyboardObserver {

    public static <P extends View & IPanelHeightTarget> void observe(P panel, View focusView,
                                                                     KeyboardUtil.OnKeyboardShowingListener listener) {
        // The panel must belong to an Activity context, or this cast fails.
        KeyboardUtil.attach((Activity) panel.getContext(), panel, listener);
        KPSwitchConflictUtil.attach(panel, null, focusView);
    }
}
