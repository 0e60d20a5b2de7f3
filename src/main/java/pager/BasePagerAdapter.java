/*
 * Base for pagers whose pages are their own views, matched to the page objects by identity.
 */
package pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the view pagers whose pages are their own views.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds only when instantiateItem returns the page view itself.
        return view == object;
    }
}
