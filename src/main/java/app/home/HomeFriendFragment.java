/*
 * Shows the user's private conversations from the IM client and keeps them current.
 * loadConversations fetches up to PAGE_SIZE conversations. showConversations then wraps each in a
 * MessageListBean with its user, sorts them, reports them to ConversationManager and rebuilds the
 * items list that ConversationAdapter reads, with an application row in front when the count is
 * positive. Reloads come from pull to refresh, onReload, three event bus events, a successful
 * unread clear, and the hasBackRefresh flag on resume. A tap opens either the application screen
 * or a chat.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;
import com.lorvovex.voicefun.chat.bean.MessageListApplyBean;
import com.lorvovex.voicefun.chat.bean.MessageListBean;
import com.lorvovex.voicefun.friend.activity.FriendApplyActivity;
import com.lorvovex.voicefun.friend.activity.SearchFriendActivity;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding.FriendListBinding;
import app.binding.ItemFriendListApplyBinding;
import app.binding.ItemFriendListContentBinding;
import app.contract3.ContactSyncContract;
import app.im.RongManager;
import app.manager.ApplyApi;
import app.manager.ConversationManager;
import app.manager.CurrentFriendManager;
import app.message.RoomRefreshEvent;
import app.presenter.ConversationBatchPresenter;
import app.ui.BaseFragment;
import app.util2.AppUtils;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import callback.RequestCallback;

import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import message.UnilateralMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.EmptyStateN;

/**
 * The private conversation list: the home messages tab (type 100) and the same list opened from a
 * voice room (type 200, with a close button). Friend applications show as the first row when
 * there are any.
 */
public class HomeFriendFragment extends BaseFragment<FriendListBinding> implements Consumer<View>, ContactSyncContract.ContactView {
    /**
     * Values for the type argument. Only TYPE_ROOM shows the close button, and a missing argument
     * falls back to TYPE_HOME.
     */
    public static final int TYPE_HOME = 100;
    public static final int TYPE_ROOM = 200;
    /**
     * The helper (system assistant) conversation.
     */
    private static final String HELPER_ID = "-8";
    /**
     * Passed as the count to getConversationList from offset 0. No later call asks for more.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * Set when the chat screen closes, so the list reloads when it shows again.
     */
    public static boolean hasBackRefresh = false;

    /**
     * The adapter's backing list. Each load clears and refills it in place, so the adapter always
     * reads the current contents.
     */
    private final List<MessageListBean> items = new ArrayList<>();
    private ConversationAdapter adapter;
    private ConversationBatchPresenter clearPresenter;

    public static HomeFriendFragment newInstance(int type) {
        HomeFriendFragment fragment = new HomeFriendFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FriendListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FriendListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        // Registered here so the @Subscribe handlers below can reload the list when their events
        // arrive.
        registerEventBus();
        // A missing bundle and a missing key both fall back to TYPE_HOME.
        int type = getArguments() == null ? TYPE_HOME : getArguments().getInt("type", TYPE_HOME);
        binding.ivFriendClose.setVisibility(type == TYPE_ROOM ? View.VISIBLE : View.GONE);
        // The presenter gets this fragment as its view. It answers through onUnreadCleared or
        // onClearUnreadFailed.
        clearPresenter = new ConversationBatchPresenter(this);
        adapter = new ConversationAdapter();
        binding.recyclerViewFriendList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewFriendList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadConversations());
        ViewClicks.clicks(binding.ivClear, this);
        ViewClicks.clicks(binding.ivSearchFriend, this);
        ViewClicks.clicks(binding.ivFriendClose, this);
        loadConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and shared by every instance. The first instance to resume clears it
        // and reloads, and the others then skip their reload.
        if (hasBackRefresh) {
            hasBackRefresh = false;
            loadConversations();
        }
    }

    @Override
    public void onReload() {
        loadConversations();
    }

    private void loadConversations() {
        // The callback can arrive after the view is gone, so both paths check binding before
        // touching views.
        RongManager.getInstance().getConversationList(0, PAGE_SIZE, new RequestCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                showConversations(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On error only the refresh indicator is stopped, and the rows already shown stay
                // as they were.
                if (binding != null) {
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void showConversations(List<Conversation> conversations) {
        if (binding == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        List<MessageListBean> messages = new ArrayList<>();
        for (Conversation conversation : conversations) {
            MessageListBean bean = new MessageListBean();
            bean.conversation = conversation;
            bean.isTop = conversation.isTop();
            // The helper conversation is recognised by its target id alone.
            bean.isHelper = HELPER_ID.equals(conversation.getTargetId());
            bean.userData = findUser(conversation, bean.isHelper);
            messages.add(bean);
        }
        // isTop is copied onto each bean before sorting, and the beans are ordered by
        // MessageListBean's last message time comparator.
        Collections.sort(messages, new MessageListBean.CompareByLastMessageTime());
        // ConversationManager receives the sorted beans and the current friend list before the
        // display list is rebuilt. The false flag passes through unchanged.
        ConversationManager.getInstance().onConversationsChanged(messages, CurrentFriendManager.getInstance().getFriends(), false);
        items.clear();
        // The application row is added only when the count is above zero. For example, 3 pending
        // applications give a first row showing 3, followed by the conversations.
        int applyCount = ApplyApi.getInstance().getApplyCount();
        if (applyCount > 0) {
            items.add(new MessageListApplyBean(applyCount));
        }
        items.addAll(messages);
        // The whole list is redrawn because items was rebuilt rather than edited.
        adapter.notifyDataSetChanged();
    }

    /**
     * A friend comes from the friend list; anyone else from the sender info the latest message
     * carries.
     */
    private FriendInfoBean findUser(Conversation conversation, boolean isHelper) {
        // Target ids must be numeric. A non-numeric id makes parseInt throw out of
        // showConversations. The helper id -8 parses to -8.
        int userId = Integer.parseInt(conversation.getTargetId());
        FriendInfoBean friend = CurrentFriendManager.getInstance().findFriend(userId);
        if (friend != null) {
            return friend;
        }
        // A non-friend gets a fresh bean that carries only the id, filled in below when more is
        // known.
        FriendInfoBean user = new FriendInfoBean();
        user.setUserId(userId);
        if (isHelper) {
            user.setRemarks(getString(R.string.chili_helper));
        } else if (conversation.getLatestMessage() instanceof BaseChatMessage) {
            // The sender is parsed from the latest message's JSON and used only if its id equals
            // the target id. A message sent by the current user therefore carries a different id,
            // and the bean keeps only the id.
            UserInfo sender = new UnilateralMessage(((BaseChatMessage) conversation.getLatestMessage()).jsonStr).userInfo;
            if (sender != null && sender.getUserId() == userId) {
                user.setUser(sender);
            }
        }
        return user;
    }

    private void openConversation(MessageListBean bean) {
        // The application row is recognised by its message type, so it never reaches the chat
        // branch, which needs a conversation.
        if (bean.messageType == MessageListBean.TYPE_APPLY) {
            startActivity(new Intent(getContext(), FriendApplyActivity.class));
        } else {
            ChatActivity.start(getContext(), bean.conversation.getTargetId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationManager.ConversationRefreshEvent event) {
        // Each of these three events reloads the whole list on the main thread.
        loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyStateN event) {
        loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRefreshEvent event) {
        loadConversations();
    }

    @Override
    public void onClearUnreadFailed(int code) {
        // The failure code goes to the shared error display, and the list is not reloaded.
        AppUtils.showRequestError(code);
    }

    @Override
    public void onUnreadCleared() {
        // Reloading fetches fresh unread counts, so the cleared badges disappear.
        loadConversations();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view == binding.ivClear) {
            // Marks every conversation with unread messages as read.
            List<String> unreadIds = new ArrayList<>();
            // Only beans with a conversation are checked, which skips the application row. When
            // nothing is unread, no request is sent.
            for (MessageListBean bean : items) {
                if (bean.conversation != null && bean.conversation.getUnreadMessageCount() > 0) {
                    unreadIds.add(bean.conversation.getTargetId());
                }
            }
            if (!unreadIds.isEmpty()) {
                clearPresenter.clearUnread(unreadIds);
            }
        } else if (view == binding.ivSearchFriend) {
            startActivity(new Intent(getContext(), SearchFriendActivity.class));
        } else if (view == binding.ivFriendClose) {
            // Closes the hosting activity. The button is visible only for TYPE_ROOM.
            getActivity().finish();
        }
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // The bean's message type doubles as the view type, so the application row and the
            // conversation rows get different holders.
            return items.get(position).messageType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == MessageListBean.TYPE_APPLY) {
                return new ApplyHolder(ItemFriendListApplyBinding.inflate(inflater, parent, false));
            }
            return new ConversationHolder(ItemFriendListContentBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MessageListBean bean = items.get(position);
            // The cast holds because showConversations creates the application row as a
            // MessageListApplyBean.
            if (holder instanceof ApplyHolder) {
                ((ApplyHolder) holder).binding.tvApplyNum.setText(String.valueOf(((MessageListApplyBean) bean).newCpNums));
            } else {
                ((ConversationHolder) holder).bind(bean);
            }
            // The click listener is reset on every bind, so a recycled view opens the bean it now
            // shows.
            holder.itemView.setOnClickListener(v -> openConversation(bean));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class ApplyHolder extends RecyclerView.ViewHolder {
        final ItemFriendListApplyBinding binding;

        ApplyHolder(ItemFriendListApplyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class ConversationHolder extends RecyclerView.ViewHolder {
        final ItemFriendListContentBinding binding;

        ConversationHolder(ItemFriendListContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(MessageListBean bean) {
            FriendInfoBean friend = bean.userData;
            // The display name is the remark, then the nickname, then the raw target id. For
            // example, a stranger with no sender info shows as its id.
            UserInfo user = friend.getUser();
            String name = friend.getRemarks();
            if (TextUtils.isEmpty(name) && user != null) {
                name = user.getNickName();
            }
            binding.name.setText(TextUtils.isEmpty(name) ? bean.conversation.getTargetId() : name);
            // The helper always shows the launcher icon. Other rows set an avatar only when user
            // info is known.
            if (bean.isHelper) {
                binding.pic.setPic(R.mipmap.ic_launcher);
            } else if (user != null) {
                binding.pic.setPicWithSex(user.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.getSex(), user.isNewUser());
            }
            Object latest = bean.conversation.getLatestMessage();
            binding.content.setText(latest instanceof BaseChatMessage
                    ? CustomChatHistoryBean.getContentByMessageType((BaseChatMessage) latest) : "");
            // A received time of zero or less shows no time.
            binding.activeTime.setText(bean.conversation.getReceivedTime() > 0
                    ? TimeUtils.formatActiveTime(bean.conversation.getReceivedTime()) : "");
            int unread = bean.conversation.getUnreadMessageCount();
            binding.messageNum.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // The badge is hidden at zero, and counts above 99 read 99+. For example, 120 shows as
            // 99+.
            binding.messageNum.setText(unread > 99 ? "99+" : String.valueOf(unread));
            // The cpNum layout shows only for current friends, although its value from
            // getFriendIntegral is set on every row.
            boolean isFriend = CurrentFriendManager.getInstance().isFriend(friend.getUserId());
            binding.cpNumLayout.setVisibility(isFriend ? View.VISIBLE : View.GONE);
            binding.cpNum.setText(String.valueOf(friend.getFriendIntegral()));
            // The recommend layout is always hidden in this list.
            binding.recommendLayout.setVisibility(View.GONE);
        }
    }
}
