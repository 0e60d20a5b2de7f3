/*
 * Gives typed access to the topic panel layout, view_topic_panel, exposing its FrameLayout root
 * and four children (a LinearLayout container, a RecyclerView, a close TextView and a ViewPager)
 * as fields. Callers either use inflate, which inflates the layout and hands its root to bind, or
 * call bind on an already inflated tree. bind casts the root, looks up the four children in order,
 * and throws an exception naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;

/**
 * A {@link ViewBinding} for {@link View}.
 *
 */
public final class TopicPanelBinding implements ViewBinding {
    /**
     * The same object as flTopicPanel, because bind passes the cast root for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flTopicPanel;

    @NonNull
    public final LinearLayout llTopicPanelContainer;

    @NonNull
    public final RecyclerView rvTopicType;

    @NonNull
    public final TextView tvTopicClose;

    @NonNull
    public final ViewPager vpTopic;

    private TopicPanelBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flTopicPanel, @NonNull LinearLayout llTopicPanelContainer,
            @NonNull RecyclerView rvTopicType, @NonNull TextView tvTopicClose,
            @NonNull ViewPager vpTopic) {
        this.rootView = rootView;
        this.flTopicPanel = flTopicPanel;
        this.llTopicPanelContainer = llTopicPanelContainer;
        this.rvTopicType = rvTopicType;
        this.tvTopicClose = tvTopicClose;
        this.vpTopic = vpTopic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_topic_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicPanelBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // flTopicPanel is the root itself rather than a lookup, so it has no null check and no
            // id to report. A root that is not a FrameLayout fails here with ClassCastException
            // before any lookup runs.
            FrameLayout flTopicPanel = (FrameLayout) rootView;

            // The lookups run in field order. For example, if both rv_topic_type and vp_topic are
            // absent, the break comes at rv_topic_type and only that id is reported.
            id = R.id.ll_topic_panel_container;
            LinearLayout llTopicPanelContainer = rootView.findViewById(R.id.ll_topic_panel_container);
            if (llTopicPanelContainer == null) {
                break missingId;
            }

            id = R.id.rv_topic_type;
            RecyclerView rvTopicType = rootView.findViewById(R.id.rv_topic_type);
            if (rvTopicType == null) {
                break missingId;
            }

            id = R.id.tv_topic_close;
            TextView tvTopicClose = rootView.findViewById(R.id.tv_topic_close);
            if (tvTopicClose == null) {
                break missingId;
            }

            id = R.id.vp_topic;
            ViewPager vpTopic = rootView.findViewById(R.id.vp_topic);
            if (vpTopic == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root appears twice in the arguments,
            // as rootView and as flTopicPanel.
            return new TopicPanelBinding((FrameLayout) rootView, flTopicPanel,
                    llTopicPanelContainer, rvTopicType, tvTopicClose, vpTopic);
        }
        // getResourceName gives the id's package:type/entry name, so the message identifies the
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
