/*
 * Opens web content for the room's activity entries. loadData gives the awActivity view a click
 * listener, and each tapped entry's url field is loaded into a WebDialog built on the host
 * activity and shown at once.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.SliceBlessingBagBinding;

import com.lorvovex.voicefun.common.bean.ActivityItemBean;
import com.lorvovex.voicefun.common.views.ActivityWindowViews;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import dialog.WebDialog;

import fragment.BaseFragment;

import io.reactivex.functions.Consumer;

public class ActivityEntryFragment extends BaseFragment<RoomActivity, SliceBlessingBagBinding> implements Consumer<View> {

    @Override
    public void loadData() {
        viewHolder.awActivity.setConsumer(new ActivityWindowViews.OnActivityItemClickListener() {
            @Override
            public void onItemClick(ActivityItemBean.ActivityEnterItem url) {
                // A new dialog is built on every tap, so nothing is kept between clicks and each
                // tap shows its own dialog.
                WebDialog dialog = new WebDialog(getActivity());
                dialog.setUrl(url.url);
                dialog.show();
            }
        });
    }

    @Override
    public SliceBlessingBagBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceBlessingBagBinding.inflate(inflater, container, false);
    }

    @Override
    public void accept(View view) throws Exception {

    }
}
