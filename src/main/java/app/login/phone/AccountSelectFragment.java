/*
 * Lets the user pick one of several accounts tied to a login and then signs in as that account.
 * newInstance turns the raw entries into User objects. initViews moves a state-4 entry onto a
 * separate button and shows the rest in a horizontal list, whose holders share one selection and
 * enable the confirm button according to ban time. Confirm, or the separate button, calls
 * selectUser; the callbacks into this fragment either show an error or end in switchAccount, which
 * stores the session and opens the home screen. Banned items run AccountCountdown timers, which
 * are cancelled through an EventBus event when the fragment is destroyed.
 */
package app.login.phone;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.AccountSelectActivity;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import androidx.annotation.NonNull;

import app.binding.FragmentAccountSelectBinding;
import app.binding.AccountSelectItemBinding;
import app.dialog3.LoadingDialog;
import app.event.HomeRefreshEvent;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import image.ImageUrlUtils;
import app.login.AccountContracts;
import app.login.UserContracts;
import app.manager.EventTracker;
import app.presenter3.UserInfoPresenter;
import app.presenter3.UserSessionPresenter;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.EventBusHelper;
import app.util2.GsonUtils;
import app.util2.ImageUtils;
import app.util2.ToastUtil;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 登录选择号码
 */
public class AccountSelectFragment extends BaseFragment<FragmentAccountSelectBinding> implements io.reactivex.functions.Consumer<View>, UserContracts.UserPresenter, AccountContracts.AccountPresenter {

    /**
     * True when an account is already logged in and this screen switches away from it. It turns on
     * the current-account marker, the finish-without-login shortcut and the logout in
     * switchAccount.
     */
    private boolean isAccountChange;

    private String token;
    private List<User> users;
    private AccountAdapter adapter;
    private UserContracts.UserView accountPresenter;
    private AccountContracts.AccountView loginPresenter;

    /**
     * The holder currently highlighted. It is set by the first bind at position 0 or by an item
     * click, and onItemClick reads it to un-highlight the old item.
     */
    private AccountItemHolder selectedHolder;
    /**
     * The user that confirm acts on. bind compares it by reference to find the holder showing it
     * after a rebind.
     */
    private User selectedUser;

    public static AccountSelectFragment newInstance(boolean isAccountChange, String token,
                                                    List<Object> users) {
        AccountSelectFragment fragment = new AccountSelectFragment();
        fragment.isAccountChange = isAccountChange;
        fragment.token = token;
        fragment.users = new ArrayList<>();
        for (Object user : users) {
            // Each entry is serialised and parsed back with Gson, so any bean or map-like object
            // with matching fields becomes a User.
            User user1 =
                    GsonUtils.fromJson(
                            GsonUtils.toJson(user), User.class);
            // Entries that fail to parse or have userId 0 are dropped, and initViews takes a
            // state-4 entry out for its button, so the adapter only shows the remaining accounts.
            if (user1 != null && user1.userId != 0) {
                fragment.users.add(user1);
            }
        }
        return fragment;
    }

    @Override
    public FragmentAccountSelectBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentAccountSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

        // A state-4 entry in users tags and shows the self-number button and leaves the list.
        for (Iterator<User> it = users.iterator(); it.hasNext(); ) {
            User user = it.next();
            if (user.userState == 4) {
                binding.selectSelfNumber.setTag(user);
                binding.selectSelfNumber.setVisibility(View.VISIBLE);
                it.remove();
            }
        }

        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new AccountAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // Both presenters get this fragment as their callback target. They must exist before the
        // click handlers registered below can fire.
        loginPresenter = new UserSessionPresenter(this);
        accountPresenter = new UserInfoPresenter(this);

        ViewClicks.clicks(binding.confirmText, this);
        ViewClicks.clicks(binding.selectSelfNumber, this);

    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        // This branch uses selectedUser, which the first bind at position 0 or an item click sets.
        if (id == R.id.tv_confirm) {
            // In switch mode, choosing the account that is already logged in just closes the
            // screen and sends no request.
            if (isAccountChange && selectedUser.userId == UserSession.getInstance().getUser().userId) {
                this.getActivity().finish();
                return;
            }
            doLogin();
        } else if (id == R.id.tv_select_self_number) {
            EventTracker.getInstance().trackEvent("account_select_click_login");
            LoadingDialog.showLoading(getContext());
            // The tag holds the state-4 user that initViews attached to this button.
            User user=(User)v.getTag();
            accountPresenter.selectUser(String.valueOf(user.userId));
        }

    }

    private void doLogin() {
        EventTracker.getInstance().trackEvent("account_select_click_login");
        // A state-2 account is refused locally with a toast and no request. Any other state goes
        // to selectUser with the loading dialog shown, and the error callbacks dismiss that
        // dialog.
        if (selectedUser.userState == 2) {
            ToastUtil.showShort("该账号已被封禁，请选择其他账号");
        } else {
            LoadingDialog.getInstance(getContext()).show();
            accountPresenter.selectUser(String.valueOf(selectedUser.userId)
            );
        }
    }

    @Override
    public void onAccountError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(code);

    }

    @Override
    public void onAccountUpdated(User user) {
        switchAccount(user);
    }

    @Override
    public void onResetUserFailed(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onUserSelected(User user) {
        // The user's surfing value is copied into the activity's static instanceCount before the
        // session is switched.
        AccountSelectActivity.instanceCount = user.surfing;
        switchAccount(user);
    }

    @Override
    public void onSelectUserFailed(int status) {
        EventTracker.getInstance().trackEventWithResult("account_select_login_failed", status);

        // Status 20002 keeps the loading dialog open and hands control to skipUserAttr;
        // every other status ends the attempt with an error.
        if (status != 20002) {
            LoadingDialog.getInstance(getContext()).dismiss();
            AppUtils.showRequestError(status);
        } else {
            loginPresenter.skipUserAttr();
        }
    }

    @Override
    public void onUserReset() {
        // Runs the whole login step again for the same selectedUser, including the state-2 check.
        doLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posting AccountChangedEvent makes every AccountCountdown still registered cancel itself
        // and unregister.
        AccountCountdown.postAccountChanged();
    }

    private void switchAccount(User user) {
        // In switch mode the current session is logged out before the chosen user's token and data
        // are stored.
        if (isAccountChange) {
            UserSession.getInstance().doLogout(false, false);
        }
        // An empty or null token leaves the stored token unchanged.
        if (!TextUtils.isEmpty(user.token)) {
            UserSession.getInstance().saveToken(user.token);
        }
        // The user's indexAb is saved as "home_pos" before the session is stored. HomeRefreshEvent
        // is then posted before HomeActivity starts and this activity finishes.
        AppPrefs.getInstance().putInt("home_pos", user.indexAb);
        UserSession.getInstance().onLoginSuccess(user);

        org.greenrobot.eventbus.EventBus.getDefault().post(

                new HomeRefreshEvent());
        launcher.startActivity(HomeActivity.class);
        getActivity().finish();
    }

    /**
     * Item view for one account, showing avatar, name, ban badge and countdown. It reads and
     * writes the selection kept in the fragment's selectedHolder and selectedUser fields.
     */
    public class AccountItemHolder extends BaseViewHolder<User, AccountSelectItemBinding> {
        private User user;
        /**
         * Countdown started by this holder's last bind of a banned user, kept so the next bind can
         * cancel it.
         */
        private AccountCountdown countdown;

        public AccountItemHolder(AccountSelectItemBinding binding) {
            super(binding);
        }

        public User getUser() {
            return user;
        }

        @Override
        public void bind(User user, int position) {
            this.user = user;
            // Only the first item shows the left spacer view.
            if (position == 0) {
                binding.viewLeft.setVisibility(View.VISIBLE);
            } else {
                binding.viewLeft.setVisibility(View.GONE);
            }

            long banTime = user.userBanTime;
            long currentTimeMillis = System.currentTimeMillis();
            // A new countdown is started on every bind of a banned item; any countdown left
            // from an earlier bind of this holder is cancelled first.
            if (countdown != null) {
                countdown.cancel();
                EventBusHelper.unregister(countdown);
                countdown = null;
            }
            binding.tvCountdownLabel.setVisibility(View.GONE);
            // A ban is active while userBanTime, in epoch milliseconds, is later than now. For
            // example, a ban time 90000 ms ahead starts a 90-second countdown and shows the ban
            // badge.
            if (banTime > currentTimeMillis) {
                startCountdown(banTime - currentTimeMillis);
            }


            if (banTime > currentTimeMillis) {
                binding.ivBanState.setVisibility(View.VISIBLE);
            } else {
                binding.ivBanState.setVisibility(View.INVISIBLE);
            }

            ImageUtils.displayImageWithDefault(
                    binding.ivPic,
                    ImageUrlUtils.toImageUrl(user.headPic), R.mipmap.ic_pic_default_oval);

            binding.tvName.setText(user.nickName);
            // The current-account label appears only in switch mode, on the item whose userId
            // matches the logged-in user.
            if (isAccountChange && UserSession.getInstance().getUser().userId == user.userId) {
                binding.tvCurrentAccount.setVisibility(View.VISIBLE);
            } else {
                binding.tvCurrentAccount.setVisibility(View.INVISIBLE);
            }

            // Before any selection exists, the item bound at position 0 becomes selected and
            // confirm follows its ban state. An item bound first at another position stays
            // unselected and disables confirm.
            if (selectedHolder == null) {
                if (position == 0) {
                    selectedHolder = this;
                    selectedUser = user;
                    updateSelection(true, false);
                    if (banTime > currentTimeMillis) {
                        AccountSelectFragment.this.binding.confirmText.setEnabled(false);
                    } else {
                        AccountSelectFragment.this.binding.confirmText.setEnabled(true);
                    }
                } else {
                    updateSelection(false, false);
                    AccountSelectFragment.this.binding.confirmText.setEnabled(false);
                }

            } else {
                // Once a selection exists, rebinding restores the highlight for the selected user
                // on whichever holder now shows it.
                if (selectedUser == user) {
                    selectedHolder = this;
                    updateSelection(true, false);
                } else {
                    updateSelection(false, false);
                }
            }

            // A new click handler is attached on each bind, so it acts on the user this holder
            // shows now.
            ViewClicks.clicks(itemView, v -> onItemClick(user, v));
        }

        private void onItemClick(User user, View v) throws Exception {
            // Confirm is enabled only if the clicked user's ban has ended. For example, a ban
            // ending one minute from now keeps it disabled until that item's countdown finishes.
            if (user.userBanTime > System.currentTimeMillis()) {
                AccountSelectFragment.this.binding.confirmText.setEnabled(false);
            } else {
                AccountSelectFragment.this.binding.confirmText.setEnabled(true);
            }

            // The previous holder shrinks with animation before this one grows. Clicking the
            // already selected item runs both steps on the same holder.
            selectedHolder.updateSelection(false, true);
            selectedHolder = this;
            selectedUser = user;
            selectedHolder.updateSelection(true, true);
        }

        /**
         * 设置该item的选择状态。
         */
        public void updateSelection(boolean isSelected, boolean showAnim) {
            if (isSelected) {
                binding.ivSelect.setVisibility(View.VISIBLE);
                binding.ivPicBg.setBackgroundResource(R.drawable.r100_green_00b51c);
                // Tagging confirm with the selected holder lets AccountCountdown.onFinish tell
                // whether the finished countdown belongs to the current selection.
                AccountSelectFragment.this.binding.confirmText.setTag(this);
                if (showAnim) {
                    // Scales the picture frame from 89.6% to full size around its centre in 200
                    // ms; fillAfter keeps the final size.
                    ScaleAnimation animation = new ScaleAnimation(.896f, 1.0f, .896f, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(200);
                    animation.setFillAfter(true);
                    binding.flPicContainer.startAnimation(animation);
                }
            } else {
                binding.ivSelect.setVisibility(View.GONE);
                binding.ivPicBg.setBackgroundResource(R.drawable.r100_white);
                // The shrink runs even when showAnim is false, so each unselected item rests at
                // 89.6% of its size.
                Animation animation = new ScaleAnimation(1.0f, .896f, 1.0f, .896f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(200);
                animation.setFillAfter(true);
                binding.flPicContainer.startAnimation(animation);
            }
        }

        private void startCountdown(long countdownTimeMillis) {

            // The timer registers with EventBus in its constructor, so the event posted from the
            // fragment's onDestroy reaches it.
            AccountCountdown accountCountdown = new AccountCountdown(countdownTimeMillis);

            accountCountdown.bindHolder(this);

            // The confirm button is passed in so the timer can re-enable it on finish if this
            // holder is still selected.
            accountCountdown.bindTextView(AccountSelectFragment.this.binding.confirmText);

            accountCountdown.start();
            countdown = accountCountdown;
        }
    }


    /**
     * Ban countdown for one item that updates the holder's label every 300 ms. It holds the holder
     * and the confirm view only through weak references, and it stops either on finish or on
     * AccountChangedEvent.
     */
    public static class AccountCountdown extends CountDownTimer {
        private WeakReference<AccountSelectFragment.AccountItemHolder> holderRef;
        private WeakReference<TextView> timeView;
        private WeakReference<TextView> hintView;

        public AccountCountdown(long millisInFuture) {
            super(millisInFuture, 300);
            EventBusHelper.register(this);
        }

        public static void postAccountChanged() {
            org.greenrobot.eventbus.EventBus.getDefault().post(

                    new AccountChangedEvent());
        }

        public void bindHolder(AccountSelectFragment.AccountItemHolder holder) {
            holder.binding.tvCountdownLabel.setVisibility(View.VISIBLE);
            holderRef = new WeakReference<>(holder);
        }

        public void bindTextView(TextView textView) {
            hintView = new WeakReference<>(textView);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Any exception during the update is caught and printed, so it does not leave the
            // timer callback.
            try {
                if (holderRef.get() != null) {
                    String text;
                    // Up to one minute, the label shows whole seconds: 45300 ms gives "45秒".
                    // Longer times use TimeUtils.formatDuration with the characters "小" and "钟"
                    // removed.
                    if (millisUntilFinished <= 60000) {
                        text = (millisUntilFinished / 1000) + "秒";
                    } else {
                        String tStr = TimeUtils.formatDuration(
                                millisUntilFinished,
                                0,
                                3
                        );
                        text = tStr.replace("小", "").replace("钟", "");
                    }

                    holderRef.get().binding.tvCountdownLabel.setText(text);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


        /**
         * Runs on the main thread. Cancelling stops further ticks and the onFinish call, and
         * unregistering drops this timer from EventBus.
         */
        @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(

                AccountSelectFragment.AccountCountdown.AccountChangedEvent event) {
            this.cancel();
            EventBusHelper.unregister(this);
        }

        @Override
        public void onFinish() {
            if (holderRef.get() != null) {
                holderRef.get().binding.tvCountdownLabel.setVisibility(View.GONE);
                holderRef.get().binding.ivBanState.setVisibility(View.GONE);
                // Setting userState to 0 means a later doLogin for this user passes the state-2
                // check.
                holderRef.get().getUser().userState = 0;
            }

            if (hintView.get() != null) {
                // Confirm is enabled only if its tag is this holder, that is, if the expired item
                // is the one currently selected.
                if (hintView.get().getTag() == holderRef.get()) {
                    hintView.get().setEnabled(true);
                }
            }
        }

        /**
         * Marker event with a private constructor, so only code inside AccountSelectFragment can
         * create it, through postAccountChanged.
         */
        public static class AccountChangedEvent {
            private AccountChangedEvent() {
            }
        }
    }

    /**
     * Adapter over the fragment's users list. It passes the position to bind, where it decides the
     * first selection and the left spacer.
     */
    public class AccountAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind(users.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AccountItemHolder(
                    AccountSelectItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    )
            );
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return users == null ? 0 : users.size();
        }
    }
}
