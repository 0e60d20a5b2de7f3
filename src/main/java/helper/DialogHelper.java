/*
 * Builds the wonderful-activities dialog. currentActivities reads the activity resource from
 * StaticResourceManager and keeps the entries on show right now. isWonderfulActivitiesEnabled asks
 * whether any are on show. showWonderfulActivities lists them in a dialog over the top activity,
 * with one ActivityHolder per entry. A holder shows the entry's picture, and a tap dismisses the
 * dialog and opens the entry's link. The list is rebuilt on every call, so the result always
 * follows the current time and the current resource.
 */
package helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.common.bean.ActivityItemBean;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityStack;
import app.binding.ItemRoomWonderfulActivitiesBinding;
import app.binding.RoomWonderfulActivitiesBinding;
import app.config2.StaticResourceManager;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;
import image.ImageUrlUtils;
import io.reactivex.functions.Consumer;
import recycler.BaseRecyclerAdapter;

/**
 * The gift panel's "wonderful activities" entry: the room's wonderful-activity entries of the
 * activity resource that are on show now, listed in a dialog; tapping one opens its link.
 */
public class DialogHelper {

    /**
     * Entries whose show window contains now and whose showType is 0 or 1, as the other activity
     * entrances filter them.
     */
    private static List<ActivityItemBean.ActivityEnterItem> currentActivities() {
        // Always returns a list, never null, so callers can call isEmpty right away.
        List<ActivityItemBean.ActivityEnterItem> result = new ArrayList<>();
        ActivityItemBean activityItem = StaticResourceManager.getInstance().getActivityItem();
        // No activity resource loaded yet gives an empty list.
        if (activityItem == null) {
            return result;
        }
        // Only the room wonderful-activities key is read from the resource.
        List<ActivityItemBean.ActivityEnterItem> items = activityItem.query(ActivityItemBean.KEY_ROOMROOMWONDERFULACTIVITIES);
        // The resource may hold no entries for this key.
        if (items == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        for (ActivityItemBean.ActivityEnterItem item : items) {
            // Strict bounds: an entry is excluded at exactly its showTime or hiddenTime. showType
            // values other than 0 and 1 are dropped.
            if (now > item.showTime && now < item.hiddenTime && (item.showType == 0 || item.showType == 1)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Filters the list afresh on each call, so its answer can change over time with no new data.
     */
    public static boolean isWonderfulActivitiesEnabled() {
        return !currentActivities().isEmpty();
    }

    /**
     * Shown over the top activity; nothing is shown when no entry is on show.
     */
    public static void showWonderfulActivities() {
        // The dialog needs an activity window; with no top activity nothing is shown.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        List<ActivityItemBean.ActivityEnterItem> items = currentActivities();
        if (activity == null || items.isEmpty()) {
            return;
        }
        // A new dialog is made on every call, so calling twice shows two.
        Dialog dialog = new Dialog(activity);
        RoomWonderfulActivitiesBinding binding = RoomWonderfulActivitiesBinding.inflate(LayoutInflater.from(activity));
        // The factory passes the dialog to each holder so that a tap on an entry can close it.
        binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new ActivityHolder(ItemRoomWonderfulActivitiesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), dialog);
            }
        });
        // Hands over the filtered list taken above; it is not filtered again while the dialog is
        // open.
        binding.recyclerView.setNewDate(items);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * Binds one entry: its picture, and a click that closes the dialog and follows the entry's
     * url.
     */
    private static class ActivityHolder extends BaseRecyclerAdapter.BaseViewHolder<ActivityItemBean.ActivityEnterItem, ItemRoomWonderfulActivitiesBinding> {
        private final Dialog dialog;

        ActivityHolder(ItemRoomWonderfulActivitiesBinding binding, Dialog dialog) {
            super(binding);
            this.dialog = dialog;
        }

        @Override
        public void bindData(ActivityItemBean.ActivityEnterItem item, int position) {
            // item.pic is turned into a full URL first, so relative paths and nav keys both work.
            ImageUtils.displayObjectDefaultPic(binding.ivPic, ImageUrlUtils.getImageUrl(item.pic));
            ViewClicks.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The dialog is dismissed before navigating, so it does not stay over the
                    // screen that opens.
                    dialog.dismiss();
                    RoomNavigator.handleDeepLink(view.getContext(), item.url);
                }
            });
        }
    }
}
