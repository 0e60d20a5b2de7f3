/*
 * Two linked views of the topic groups: a horizontal strip of group titles (TypeAdapter) and a
 * ViewPager with one refreshable topic list per group (TopicPagerAdapter, which creates a
 * TopicAdapter per page). Both read the same groups list and currentGroup, so a tap on a title
 * moves the pager and a page change re-highlights the titles. The chosen topic ids live in
 * selectedTopics, and each add, remove or reset notifies every live page adapter, which redraws
 * the markers. setViewTypeRoom must run before use, since it fills the groups from
 * StaticResourceManager and installs the pager adapter; all user actions leave through
 * TopicPanelCallback.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.common.bean.TopicItemBean;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomSelectTopicBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.binding.TopicItemBinding;
import app.binding.TopicListBinding;
import app.binding.TopicPanelBinding;
import app.binding.TopicTypeBinding;
import app.config2.StaticResourceManager;

/**
 * Topic picker: a row of topic groups over one page of topics per group (pull to refresh), the
 * topics already chosen marked, and a close control. In a room (view type 101) the close control
 * is the owner's "close topics" and shows only while topics are open; in a chat (201) it closes
 * the panel. A tap outside the panel box is reported as a panel click.
 */
public class TopicPanelView extends FrameLayout {
    /**
     * The only view type the code checks; any other value, such as 201, behaves as a chat.
     */
    public static final int VIEW_TYPE_ROOM = 101;

    private final TopicPanelBinding binding;
    private final List<TopicItemBean> groups = new ArrayList<>();
    /**
     * Ids of the topics already chosen, matched against each topic's talkId when a row is bound.
     */
    private final Set<Integer> selectedTopics = new HashSet<>();
    /**
     * Adapters of the pages the ViewPager currently holds. Pages add theirs when created and
     * remove it when destroyed, so selection changes redraw only live pages.
     */
    private final List<RecyclerView.Adapter<?>> pageAdapters = new ArrayList<>();
    private final TypeAdapter typeAdapter = new TypeAdapter();
    private TopicPanelCallback topicPanelCallback;
    private int viewType;
    /**
     * Index of the selected group, set by the pager listener and read by the title strip for its
     * highlight.
     */
    private int currentGroup;

    public TopicPanelView(Context context) {
        this(context, null);
    }

    public TopicPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TopicPanelBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rvTopicType.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvTopicType.setAdapter(typeAdapter);
        binding.vpTopic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentGroup = position;
                // The whole strip is redrawn, so the old title loses its highlight and the new one
                // gains it.
                typeAdapter.notifyDataSetChanged();
            }
        });
        binding.flTopicPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicPanelCallback != null) {
                    topicPanelCallback.onPanelClick();
                }
            }
        });
        // Taps inside the box must not count as taps on the panel around it.
        binding.llTopicPanelContainer.setClickable(true);
        binding.tvTopicClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicPanelCallback != null) {
                    topicPanelCallback.onClose();
                }
            }
        });
    }

    /**
     * 101 in a room, 201 in a chat; the topic groups are (re)loaded.
     */
    public void setViewTypeRoom(int viewType) {
        this.viewType = viewType;
        // In a room the close control starts hidden and appears only through showTopicList(); in a
        // chat it shows at once.
        binding.tvTopicClose.setVisibility(viewType == VIEW_TYPE_ROOM ? View.GONE : View.VISIBLE);
        // Groups are replaced from the static resources on each call; a null list leaves the panel
        // with no groups.
        groups.clear();
        List<TopicItemBean> items = StaticResourceManager.getInstance().getTopicItems();
        if (items != null) {
            groups.addAll(items);
        }
        // Old page adapters are dropped before the new pager adapter creates its own pages.
        pageAdapters.clear();
        currentGroup = 0;
        typeAdapter.notifyDataSetChanged();
        // A new adapter instance makes the ViewPager rebuild every page from the reloaded groups.
        binding.vpTopic.setAdapter(new TopicPagerAdapter());
    }

    public void setTopicPanelCallback(TopicPanelCallback topicPanelCallback) {
        this.topicPanelCallback = topicPanelCallback;
    }

    public void setSelectedTopics(List<RoomSelectTopicBean> topics) {
        selectedTopics.clear();
        // Expects a non-null list; duplicate ids collapse into one entry of the set.
        for (RoomSelectTopicBean topic : topics) {
            selectedTopics.add(topic.getTalkId());
        }
        refreshPages();
    }

    public void addSelectedTopic(int topicId) {
        selectedTopics.add(topicId);
        refreshPages();
    }

    public void removeSelectedTopic(int topicId) {
        selectedTopics.remove(topicId);
        refreshPages();
    }

    public void clearSelectedTopics() {
        selectedTopics.clear();
        refreshPages();
    }

    /**
     * Shows the room owner's close control (topics are open).
     */
    public void showTopicList() {
        binding.tvTopicClose.setVisibility(View.VISIBLE);
    }

    /**
     * In a chat the close control stays visible, since there it closes the panel.
     */
    public void hideTopicList() {
        if (viewType == VIEW_TYPE_ROOM) {
            binding.tvTopicClose.setVisibility(View.GONE);
        }
    }

    public boolean isTopicListShowing() {
        // The close control's visibility serves as the flag, so in a chat this stays true after
        // setViewTypeRoom, because only room mode hides it.
        return binding.tvTopicClose.getVisibility() == View.VISIBLE;
    }

    public void showPanel() {
        setVisibility(View.VISIBLE);
    }

    public void hidePanel() {
        setVisibility(View.GONE);
    }

    private void refreshPages() {
        // Every live page is notified, so its rows rebind and recompute their selected marker from
        // selectedTopics.
        for (RecyclerView.Adapter<?> adapter : pageAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    private class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TopicTypeBinding typeBinding = TopicTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(typeBinding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            TopicTypeBinding typeBinding = TopicTypeBinding.bind(holder.itemView);
            typeBinding.tvTitle.setText(groups.get(position).getGroupName());
            // Only the title at currentGroup shows as selected.
            typeBinding.tvTitle.setSelected(position == currentGroup);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the page actually changes, onPageSelected updates currentGroup and
                    // redraws the strip.
                    binding.vpTopic.setCurrentItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    private class TopicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are identified by their binding object, whose root is the page view.
            return ((TopicListBinding) object).getRoot() == view;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TopicListBinding page = TopicListBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            // A group with no talk list gets an empty one, which shows the failed view's
            // no-network state.
            final List<TopicItemBean.TopicBean> topics = groups.get(position).getTalkList() != null
                    ? groups.get(position).getTalkList() : new ArrayList<TopicItemBean.TopicBean>();
            TopicAdapter adapter = new TopicAdapter(topics);
            // Registered so that selection changes reach this page while it exists.
            pageAdapters.add(adapter);
            page.recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
            page.recyclerView.setAdapter(adapter);
            if (topics.isEmpty()) {
                page.failedView.showNoNetView();
            } else {
                page.failedView.hideEmptyView();
            }
            // A pull hands the layout to the callback, which must finish it; with no callback the
            // refresh ends at once, so the spinner does not stay.
            page.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (topicPanelCallback != null) {
                        topicPanelCallback.onRefresh(refreshLayout);
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
            });
            // The adapter is kept on the root as a tag, so destroyItem can find and unregister it.
            page.getRoot().setTag(adapter);
            container.addView(page.getRoot());
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            TopicListBinding page = (TopicListBinding) object;
            // Unregistering stops notifications to a page the pager has dropped; the callback then
            // learns that its refresh layout is gone.
            pageAdapters.remove(page.getRoot().getTag());
            container.removeView(page.getRoot());
            if (topicPanelCallback != null) {
                topicPanelCallback.onRefreshDestroyed(page.refreshLayout);
            }
        }
    }

    private class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<TopicItemBean.TopicBean> topics;

        TopicAdapter(List<TopicItemBean.TopicBean> topics) {
            this.topics = topics;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TopicItemBinding itemBinding = TopicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final TopicItemBean.TopicBean topic = topics.get(position);
            // selected is captured at bind time and reported on click; it stays current because
            // every selection change rebinds the rows.
            final boolean selected = selectedTopics.contains(topic.talkId);
            TopicItemBinding itemBinding = TopicItemBinding.bind(holder.itemView);
            itemBinding.tvTopic.setText(topic.talk);
            itemBinding.rlSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topicPanelCallback != null) {
                        // A tap only reports the topic and whether it was chosen; selectedTopics
                        // changes only through the public set, add, remove and clear methods.
                        topicPanelCallback.onTopicSelected(topic, selected);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    }

    public interface TopicPanelCallback {
        /**
         * A tap on the close control, in either view type.
         */
        void onClose();

        /**
         * A tap on the panel outside its box.
         */
        void onPanelClick();

        /**
         * isSelect: the topic was already chosen.
         */
        void onTopicSelected(TopicItemBean.TopicBean topic, boolean isSelect);

        /**
         * A page was pulled to refresh; the receiver finishes the refresh when the data is back.
         */
        void onRefresh(RefreshLayout refreshLayout);

        /**
         * The page holding this refresh layout is gone.
         */
        void onRefreshDestroyed(RefreshLayout refreshLayout);
    }
}
