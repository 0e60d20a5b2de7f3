/*
 * A PopupWindow that takes its width and height from the subclass while it is being built.
 */
package popup;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * PopupWindow whose size the subclass gives.
 */
public abstract class BasePopup extends PopupWindow {

    public BasePopup(Context context) {
        super(context);
        // These overrides run before the subclass constructor, so they must not read the
        // subclass's own fields.
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
    }

    public abstract int getPopupWidth();

    public abstract int getPopupHeight();
}
