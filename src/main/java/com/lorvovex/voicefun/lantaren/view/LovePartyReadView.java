/*
 * The dot uses a per-day AppPrefs key, today's date string plus the class name, which showRankPage
 * writes and isUnread reads, so the dot returns each new day. isRankEnabled checks the URL map
 * through ImageUrlUtils on every call.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.RefreshReadView;

import app.activity.ActivityStack;
import app.util2.AppPrefs;
import app.util2.RoomNavigator;
import app.util2.TimeUtils;
import image.ImageUrlUtils;

/**
 * Red dot on the love party rank entry: shown until the rank page has been opened today. The
 * rank is on only while the nav map holds its page (key RANK_URL_KEY).
 */
public class LovePartyReadView extends RefreshReadView {
    private static final String RANK_URL_KEY = "love_party_rank";
    private static final String redKeyPrefix = LovePartyReadView.class.getName();

    public LovePartyReadView(Context context) {
        super(context);
    }

    public LovePartyReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isRankEnabled() {
        return !TextUtils.isEmpty(ImageUrlUtils.getUrlByKey(RANK_URL_KEY));
    }

    /**
     * Opens the rank page over the current screen and clears today's dot.
     */
    public static void showRankPage() {
        // The dot is cleared before the checks, so it goes away even when no activity is current
        // or the rank is off and nothing opens.
        AppPrefs.getInstance().putBoolean(TimeUtils.getToday() + redKeyPrefix, true);
        refreshAll(LovePartyReadView.class);
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null && isRankEnabled()) {
            RoomNavigator.openWebUrl(activity, ImageUrlUtils.getUrlByKey(RANK_URL_KEY));
        }
    }

    @Override
    protected boolean isUnread() {
        // No key for today means the dot shows.
        return !AppPrefs.getInstance().getBooleanOrDefault(TimeUtils.getToday() + redKeyPrefix, false);
    }
}
