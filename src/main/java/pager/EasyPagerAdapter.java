/*
 * Shows a list of prebuilt views as pages of a ViewPager, each with a tab title. Pages are added
 * with addPage before or after binding, and each add tells the pager to refresh. The views are
 * kept for the adapter's whole life, so a page leaving the pager is only detached and is reused
 * when it comes back.
 */
package pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a fixed list of views, each with its tab title, in a ViewPager.
 */
public class EasyPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * pages and titles grow together in addPage, so index i of each belongs to the same page.
     */
    private final List<View> pages = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    public EasyPagerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addPage(View page, CharSequence title) {
        pages.add(page);
        titles.add(title);
        // Tells an already bound pager that the count changed, so it shows the new page.
        notifyDataSetChanged();
    }

    /**
     * Shows the pages added so far in the pager.
     */
    public void bindViewPager(ViewPager viewPager) {
        viewPager.setAdapter(this);
    }

    /**
     * setViewPager, setupViewPager and attachTo all just call bindViewPager.
     */
    public void setViewPager(ViewPager viewPager) {
        bindViewPager(viewPager);
    }

    public void setupViewPager(ViewPager viewPager) {
        bindViewPager(viewPager);
    }

    public void attachTo(ViewPager viewPager) {
        bindViewPager(viewPager);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        // A view that still has a parent cannot be added again; ViewGroup.addView throws
        // IllegalStateException, so the view is detached first.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in pages, so instantiateItem can add the same instance again later.
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same index as pages, so position must be below getCount.
        return titles.get(position);
    }
}
