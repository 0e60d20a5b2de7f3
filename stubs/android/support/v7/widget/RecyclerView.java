// Stand-in for the Android support library, which the served SmartRefreshLayout 2.x build links against
// and Maven Central does not serve: the androidx class under its old name.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * No AttributeSet constructor, unlike the library's.
     */
    public RecyclerView(Context context) {
        super(context);
    }
}
