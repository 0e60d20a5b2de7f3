// Stand-in for the Android support library, which the served SmartRefreshLayout 2.x build links against
// and Maven Central does not serve: the androidx class under its old name.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * No AttributeSet constructor, unlike the library's.
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
