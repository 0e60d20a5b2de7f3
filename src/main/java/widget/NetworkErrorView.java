/*
 * Builds its content in code with no layout file: a light red background and one centred 12 sp
 * TextView that fills the frame and carries a fixed warning text.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Thin warning bar shown at the top of a screen while the device has no network.
 */
public class NetworkErrorView extends FrameLayout {

    public NetworkErrorView(Context context) {
        // Delegates to the two-argument constructor, so a view made in code and a view inflated
        // from XML are built the same way.
        this(context, null);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFE4E4);
        TextView textView = new TextView(context);
        textView.setText("网络连接不可用，请检查网络设置");
        textView.setTextColor(0xFFFA5959);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.CENTER);
        // MATCH_PARENT in both directions lets the gravity centre the text at whatever height the
        // bar is given.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
