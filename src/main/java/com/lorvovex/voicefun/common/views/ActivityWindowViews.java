/*
 * A layout that, when inflated from XML, picks a group of activity entries from
 * StaticResourceManager using a styleable integer. It keeps the entries whose time window contains
 * the current moment and whose showType is 0 or 1, and shows them in a Banner carousel; with no
 * matching entry it sets itself to GONE. The constructor does all the filtering, then
 * updateVisibility inflates the banner once. Each banner page sizes its icon from the layout_width
 * read in the constructor. A click goes to the listener set through setConsumer if one is present
 * at click time; otherwise the entry's url goes to RoomNavigator deep-link handling.
 */
package com.lorvovex.voicefun.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.config2.StaticResourceManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.ActivityItemBean;
import com.lorvovex.voicefun.lantaren.view.NickPendantView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.util2.RoomNavigator;
import app.util2.ViewClicks;

public class ActivityWindowViews extends RelativeLayout {
    private List<ActivityItemBean.ActivityEnterItem> activityItems = new ArrayList<>();
    private final Context context;
    /**
     * Pixel sizes from the layout_width and layout_height attributes, -1 when an attribute is
     * missing; both stay 0 when the view is built from code without attrs.
     */
    private int layoutWidth;
    private int layoutHeight;
    /**
     * Read when a click happens rather than when the banner is set up, so setConsumer still takes
     * effect after the banner has started.
     */
    private OnActivityItemClickListener consumer;

    public interface OnActivityItemClickListener {
        void onItemClick(ActivityItemBean.ActivityEnterItem activityEnterItem);
    }


    public ActivityWindowViews(Context context) {
        this(context, null);
    }

    public ActivityWindowViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityWindowViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Without attrs (a view created in code) no items are loaded, and updateVisibility below
        // leaves the view GONE.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.layout_width,
                    android.R.attr.layout_height
            });
            layoutWidth = ta.getDimensionPixelSize(0, -1);
            layoutHeight = ta.getDimensionPixelSize(1, -1);

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActivityWindowViews);
            // First attribute of the ActivityWindowViews styleable, or -1 if unset; queryIntKey
            // maps it to the group key, and an empty key loads nothing.
            final int idx = typedArray.getInt(0, -1);

            String key = ActivityItemBean.queryIntKey(idx);
            if (!TextUtils.isEmpty(key)) {
                ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivityItem();
                if (activityItemBean != null) {
                    List<ActivityItemBean.ActivityEnterItem> activityEnterItems = activityItemBean.query(key);
                    if (activityEnterItems != null) {
                        List<ActivityItemBean.ActivityEnterItem> filtered = new ArrayList<>();
                        for (ActivityItemBean.ActivityEnterItem activityEnterItem : activityEnterItems) {
                            // Both bounds are exclusive: an entry whose showTime equals now is
                            // skipped. The check runs only once, at construction, so windows that
                            // open or close later are not re-evaluated while the view lives.
                            long now_ms = System.currentTimeMillis();
                            if (now_ms > activityEnterItem.showTime && now_ms < activityEnterItem.hiddenTime) {
                                if (activityEnterItem.showType == 0 || activityEnterItem.showType == 1) {
                                    filtered.add(activityEnterItem);
                                }
                            }
                        }
                        activityItems.addAll(filtered);
                    }
                }
            }
        }

        updateVisibility();
    }

    private void updateVisibility() {
        if (activityItems == null) {
            setVisibility(GONE);
            return;
        }
        if (activityItems.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        inflateBanner();
    }

    private void setupBanner(Banner banner) {
        banner.setOffscreenPageLimit(10);
        banner.setImages(activityItems);
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public View createImageView(Context context) {
                @SuppressLint("InflateParams") View v = View.inflate(context, R.layout.item_view_activity_window, null);
                return v;
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                NickPendantView activityIcon = imageView.findViewById(R.id.nice_icon);
                // The icon is a square 90% of the view's layout width and ignores the height; for
                // example, a width of 200 px gives a 180 by 180 px icon.
                RelativeLayout.LayoutParams scrollParams = new LayoutParams(((int) (layoutWidth * 0.9)), ((int) (layoutWidth * 0.9)));
                // 水平居中放置
                scrollParams.addRule(CENTER_HORIZONTAL);
                activityIcon.setLayoutParams(scrollParams);

                // Banner passes each element of activityItems as path, so this cast matches the
                // list given to setImages above.
                ActivityItemBean.ActivityEnterItem activityEnterItem = (ActivityItemBean.ActivityEnterItem) path;
                // 设置点击事件
                ViewClicks.clicks(imageView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (consumer != null) {
                            consumer.onItemClick(activityEnterItem);
                        } else {
                            RoomNavigator.handleDeepLink(context, activityEnterItem.url);
                        }
                    }
                });
                activityIcon.setResourceUrl(activityEnterItem.icon);
            }
        });
        banner.start();
    }

    private void inflateBanner() {
        View v = View.inflate(context, R.layout.view_activity_window, null);
        addView(v);
        Banner banner = v.findViewById(R.id.banner);
        // The banner gets the full layout width and 110% of the layout height; for example, 200 px
        // becomes 220 px, while an unset height of -1 becomes -1.1, which truncates back to -1.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layoutWidth, ((int) (layoutHeight * 1.1)));
        banner.setLayoutParams(layoutParams);
        setupBanner(banner);
    }

    /**
     * Once set, this replaces the default deep-link navigation for every item in the banner.
     */
    public void setConsumer(OnActivityItemClickListener consumer) {
        this.consumer = consumer;
    }
}
