// Stand-in for the Android support library, which the served SmartRefreshLayout 2.x build links against
// and Maven Central does not serve: the androidx class under its old name.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
