/*
 * Popup subclass of BasePopup whose width and height overrides both return MATCH_PARENT, so the
 * window is requested at the full size of its parent.
 */
package ui.popup;

import android.content.Context;
import android.view.WindowManager;

import popup.BasePopup;

/***
 * 填充父布局的PopWindow
 ***/
public class MatchParentPopup extends BasePopup {
    public MatchParentPopup(Context context) {
        super(context);
    }

    @Override
    public int getPopupWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getPopupHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}
