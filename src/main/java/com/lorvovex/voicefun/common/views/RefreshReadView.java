/*
 * Shows or hides a dot according to isUnread, both when the view is set up and whenever a refresh
 * for its type is posted. A refresh goes out on the default EventBus as a RefreshEvent carrying a
 * class. Each subscribed view checks whether it belongs to that class and, if so, reads its state
 * again on the main thread.
 */
package com.lorvovex.voicefun.common.views;

import android.content.Context;
import android.util.AttributeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Red dot shown while isUnread() holds. refreshAll(type) makes every attached dot of that type
 * read its state again.
 */
public abstract class RefreshReadView extends BaseReadView {

    public RefreshReadView(Context context) {
        super(context);
    }

    public RefreshReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructed only through refreshAll; subscribers read the class to decide whether the event
     * is meant for them.
     */
    public static class RefreshEvent {
        private final Class<? extends RefreshReadView> type;

        private RefreshEvent(Class<? extends RefreshReadView> type) {
            this.type = type;
        }
    }

    /**
     * Callers first change whatever state isUnread reads, then call this so that matching views
     * redraw their dots.
     */
    protected static void refreshAll(Class<? extends RefreshReadView> type) {
        EventBus.getDefault().post(new RefreshEvent(type));
    }

    /**
     * Also called from the constructor (through initView), so it may read static state only.
     */
    protected abstract boolean isUnread();

    @Override
    public void initView() {
        refreshRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // isInstance also matches subclasses of the posted type, so posting a base type refreshes
        // all of its subtypes.
        if (event.type.isInstance(this)) {
            refreshRedDot();
        }
    }

    /**
     * Only the visibility changes; show and hide come from BaseReadView.
     */
    protected void refreshRedDot() {
        if (isUnread()) {
            show();
        } else {
            hide();
        }
    }
}
