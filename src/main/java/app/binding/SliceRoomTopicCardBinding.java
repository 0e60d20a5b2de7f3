/*
 * Binds the slice_room_topic_card layout: a LinearLayout root with an OvalImageView, a nested
 * LinearLayout and two text views. bind checks iv_head, ll_topic_next, tv_title and tv_topic in
 * that order and throws naming the first one absent. topicCardLayout is the root itself rather
 * than a looked-up view, so it and getRoot() are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

/**
 * 话题卡片
 */
public final class SliceRoomTopicCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.iv_head. The layout must declare an OvalImageView there, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final OvalImageView headImage;

    /**
     * Nested container bound from R.id.ll_topic_next.
     */
    @NonNull
    public final LinearLayout topicNextLayout;

    /**
     * Same object as rootView; bind assigns the cast root here without a lookup.
     */
    @NonNull
    public final LinearLayout topicCardLayout;

    /**
     * titleText and topicText come from tv_title and tv_topic.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView topicText;

    private SliceRoomTopicCardBinding(@NonNull LinearLayout rootView, @NonNull OvalImageView ivHead, @NonNull LinearLayout llTopicNext, @NonNull LinearLayout sliceRoomTopicCard, @NonNull TextView tvTitle, @NonNull TextView tvTopic) {
        this.rootView = rootView;
        this.headImage = ivHead;
        this.topicNextLayout = llTopicNext;
        this.topicCardLayout = sliceRoomTopicCard;
        this.titleText = tvTitle;
        this.topicText = tvTopic;
    }

    @NonNull
    public static SliceRoomTopicCardBinding bind(@NonNull View rootView) {

        // id holds the ID currently being searched, so the throw at the end reports the first
        // absent view.
        int id;
        id = R.id.iv_head;
        OvalImageView ivHead = rootView.findViewById(R.id.iv_head);
        if (ivHead != null) {
            id = R.id.ll_topic_next;
            LinearLayout llTopicNext = rootView.findViewById(R.id.ll_topic_next);
            if (llTopicNext != null) {
                // The root cast sits between lookups and leaves id unchanged. If the root is not a
                // LinearLayout, ClassCastException is thrown here, before tv_title and tv_topic
                // are searched.
                LinearLayout sliceRoomTopicCard = (LinearLayout) rootView;

                id = R.id.tv_title;
                TextView tvTitle = rootView.findViewById(R.id.tv_title);
                if (tvTitle != null) {
                    id = R.id.tv_topic;
                    TextView tvTopic = rootView.findViewById(R.id.tv_topic);
                    if (tvTopic != null) {
                        return new SliceRoomTopicCardBinding((LinearLayout) rootView, ivHead, llTopicNext, sliceRoomTopicCard, tvTitle, tvTopic);
                    }
                }
            }
        }
        // Example: with iv_head and ll_topic_next present but tv_title absent, id holds
        // R.id.tv_title, so the message names tv_title and tv_topic is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SliceRoomTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomTopicCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for LayoutParams only, then attached by addView when asked, so
        // bind always receives this layout's root.
        View root = inflater.inflate(R.layout.slice_room_topic_card, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
