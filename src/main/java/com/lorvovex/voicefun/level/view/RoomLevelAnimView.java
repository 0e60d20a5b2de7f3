/*
 * Plays level-up animations one at a time over the room. showLevelAnim queues each
 * LevelChangeMessage. playNext takes messages off the front until it finds a playable one, then
 * plays its PAG file once. The PAGView's end callback clears playing and calls playNext again. The
 * view is visible only while an animation plays and is hidden when the queue runs dry.
 */
package com.lorvovex.voicefun.level.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import org.libpag.PAGView;

import java.io.File;
import java.util.LinkedList;

import app.level.LevelConfigCache;
import app.level.resource.NobleLevel;
import app.util2.PagUtils;
import app.util2.PathUtils;
import message.LevelChangeMessage;

/**
 * Plays, over the room, the upgrade animation of a noble level someone in the room has reached
 * (the level's PAG file from the level directory). Messages that arrive while one plays wait
 * their turn; other level types and levels with no animation file are skipped.
 */
public class RoomLevelAnimView extends FrameLayout {
    private static final int NOBLE_LEVEL_TYPE = 3;

    private final PAGView pagView;
    /**
     * Messages not yet played, in arrival order.
     */
    private final LinkedList<LevelChangeMessage> queue = new LinkedList<>();
    /**
     * True from the start of a playback until its end callback; showLevelAnim calls playNext
     * directly only when this is false.
     */
    private boolean playing;

    public RoomLevelAnimView(Context context) {
        this(context, null);
    }

    public RoomLevelAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagView = new PAGView(context);
        addView(pagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView view) {
            }

            @Override
            public void onAnimationEnd(PAGView view) {
                // Cleared before playNext so the chain goes on, or ends with the view hidden.
                playing = false;
                playNext();
            }

            @Override
            public void onAnimationCancel(PAGView view) {
            }

            @Override
            public void onAnimationRepeat(PAGView view) {
            }
        });
        setVisibility(View.GONE);
    }

    public void showLevelAnim(LevelChangeMessage message) {
        queue.add(message);
        // While an animation is playing the message only waits; the end callback will reach it.
        if (!playing) {
            playNext();
        }
    }

    private void playNext() {
        while (!queue.isEmpty()) {
            LevelChangeMessage message = queue.poll();
            // Only messages whose levelType equals NOBLE_LEVEL_TYPE are played; the others are
            // dropped.
            if (message.levelType != NOBLE_LEVEL_TYPE) {
                continue;
            }
            NobleLevel nobleLevel = LevelConfigCache.getInstance().getNobleLevel(message.level);
            if (TextUtils.isEmpty(nobleLevel.getUpgradeAnim())) {
                continue;
            }
            // The file name from the level config is resolved inside the level directory; a file
            // not yet on disk causes the message to be dropped, not retried.
            File file = new File(PathUtils.getLevelDir(), nobleLevel.getUpgradeAnim());
            if (!file.exists()) {
                continue;
            }
            playing = true;
            setVisibility(View.VISIBLE);
            // A single loop makes onAnimationEnd fire once per message, which drives the queue.
            PagUtils.setLoopCount(pagView, 1);
            PagUtils.playPath(pagView, file.getPath());
            return;
        }
        // Reached only when the queue is empty without a playable message.
        setVisibility(View.GONE);
    }
}
