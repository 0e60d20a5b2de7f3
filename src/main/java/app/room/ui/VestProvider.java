/*
 * Declares, with no implementation, an abstract contract for a wide set of room and home UI hooks.
 * These cover state flags, lookups by language code, type or user id, view binding for images,
 * text and data bindings, and factories for dialogs, adapters, view holders and fragments. Callers
 * depend only on these signatures, so each implementation decides what every flag and index means.
 * Nothing here defines an order of calls or shared state.
 */
package app.room.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;
import app.adapter.ListAdapter2;
import app.binding.DialogLoadingBinding;
import app.binding.HomeActivityBinding;
import app.dialog.CompleteInfoDialog;
import app.ui.BaseFragment;

import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import java.util.List;

/**
 * Most members are parameterless boolean queries. Adding a member forces every implementation to
 * supply it, because none has a default body.
 */
public interface VestProvider {
    String getLabelForCode(int langCode);
    boolean isVisible();
    int getCountForType(int typeCode);
    void setIcon(ImageView icon);
    String getNameForCode(int langCode);
    int getIndexOf(int userId);
    boolean isAvailable();
    boolean isChecked();
    void refresh();
    void bindHeader(DialogLoadingBinding binding);
    void attachHome(HomeActivity home);
    boolean isOpen();
    boolean isSticky();
    boolean isReady();
    boolean isSelected();
    void reset();
    boolean checkUserDetail(UserDetailBean bean);
    /**
     * Takes the target TextView, a UserInfo and a boolean flag. The implementation decides how the
     * flag changes what is written.
     */
    void bindUserName(TextView textView, UserInfo User, boolean flag);
    void clearCache();
    String getSubtitle();
    fragment.DecorationFragment getDecorationInfo();
    int getCurrentIndex();
    boolean isMuted();
    boolean isAnimating();
    String getTitle();
    void loadAvatar(ImageView imageView);
    boolean isTopVisible();
    boolean checkPermission(HomeActivityBinding binding);
    float getScale();

    BaseFragment getPrimaryItem();

    /**
     * Varargs parameter, so callers may pass no arguments at all. An implementation then receives
     * an empty array, not null.
     */
    int countUsers(UserInfo... userInfos);

    boolean isExpanded();

    boolean isFocused();

    /**
     * Builds a Dialog for the given context and user. The CompleteInfoDialog.CancelCallback is
     * handed over so the dialog can report cancellation back to the caller.
     */
    Dialog createUserDialog(Context context, User loginResultUser, CompleteInfoDialog.CancelCallback callback);

    boolean isRefreshing();

    boolean isOnline();

    boolean isPlaying();

    ListAdapter2 createAdapter(Context context);


    boolean isExpandable();

    BaseRecyclerAdapter.BaseViewHolder createViewHolder(Context context, ViewGroup parent);

    boolean isCollapsed();

    BaseFragment getHeaderItem();

    BaseFragment getLeftItem();

    boolean isLoading();

    boolean isRequired();

    BaseFragment getFooterItem();

    boolean isBlocked();

    boolean isSelectable();

    boolean isDirty();

    BaseFragment getSecondaryItem();

    BaseFragment getDefaultItem();

    BaseFragment getRightItem();

    boolean isLocked();

    /**
     * Fragment factory fed with a boolean, a title and an untyped list. The element type is not
     * checked at compile time.
     */
    BaseFragment createItemWithList(boolean py, String Title, List<Object> obj);

    boolean isEmpty();

    boolean isPinned();

    boolean isHidden();

    boolean isDisabled();

    int getItemCount();

    boolean isEditable();

    void setBadge(ImageView icon);

    boolean isHighlighted();

    BaseFragment getTrailingItem();

    /**
     * Second fragment factory, keyed by two ints and a String rather than a list.
     */
    BaseFragment createItem(int countType, String rankType, int countPosition);

    boolean isAttached();

    boolean isShowing();

    boolean isActive();
}
