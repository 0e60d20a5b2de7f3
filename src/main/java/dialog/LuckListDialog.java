/*
 * Shows a scrollable list of who got what from one packet. The constructor asks a
 * RoomSkyLuckPresenter for the list by redId, and the presenter calls back either showSkyLuck or
 * showSkyLuckError. Each row shows a user's avatar, nickname and balance. The adapter reads the
 * dialog's luckList field directly, so rows always reflect the last list delivered, and the close
 * icon dismisses the dialog.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomSkyLuckBean;

import androidx.annotation.NonNull;

import app.binding.DialogRoomSkyLuckListBinding;
import app.binding.SkyLuckListBinding;
import app.dialog3.BaseDialog;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.ViewClicks;
import app.lantaren.contract.SkyLuckContract;
import app.lantaren.presenter.RoomSkyLuckPresenter;

import recycler.BaseRecyclerAdapter.BaseViewHolder;
import io.reactivex.functions.Consumer;
import image.ImageUrlUtils;

import java.util.List;

public class LuckListDialog extends BaseDialog<DialogRoomSkyLuckListBinding> implements Consumer<View>, SkyLuckContract.View2 {

    private SkyLuckContract.Listener presenter;
    private List<RoomSkyLuckBean> luckList;

    /**
     * Loading starts in the constructor, so callers need no separate load call; redId is passed to
     * the presenter unchanged.
     */
    public LuckListDialog(@NonNull Context context, String redId) {
        super(context);
        presenter = new RoomSkyLuckPresenter(this);
        presenter.loadSkyLuck(redId);
    }

    @Override
    public void accept(View view) throws Exception {
        dismiss();
    }

    @Override
    public void showSkyLuck(List<RoomSkyLuckBean> dataList) {
        // Each call replaces the stored list and installs a fresh vertical adapter, so a repeated
        // callback redraws from scratch rather than appending rows.
        this.luckList = dataList;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        LuckAdapter luckAdapter = new LuckAdapter();
        binding.recyclerView.setAdapter(luckAdapter);
    }

    @Override
    public DialogRoomSkyLuckListBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogRoomSkyLuckListBinding.inflate(inflater, viewGroup, false);
    }

    /**
     * Level 2 fills the high-level description's placeholder with 150; every other level,
     * including 0 or unknown values, uses the normal description with 20.
     */
    public void setLevelDesc(int redGoodsLevel){
        if (redGoodsLevel == 2) {
            binding.contentNotifyText.setText(String.format(AppUtils.getString3(R.string.room_high_luck_list_desc), 150));
        }else {
            binding.contentNotifyText.setText(String.format(AppUtils.getString3(R.string.room_luck_list_desc), 20));
        }
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.closeIcon, this);
    }

    @Override
    public void showSkyLuckError(int code) {
        AppUtils.showRequestError(code);
    }



    public class LuckAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SkyLuckListBinding binding = SkyLuckListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LuckViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Position indexes straight into luckList; getItemCount keeps it in range and returns
            // 0 while the list is still null.
            RoomSkyLuckBean roomSkyLuckBean = luckList.get(position);
            holder.bindData(roomSkyLuckBean,position);
        }

        @Override
        public int getItemCount() {
            return luckList == null ? 0 : luckList.size();
        }
    }

    public class LuckViewHolder extends BaseViewHolder<RoomSkyLuckBean, SkyLuckListBinding> {


        public LuckViewHolder(SkyLuckListBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(RoomSkyLuckBean data, int position) {
            // The avatar path is turned into a full URL with the oval default image passed as the
            // fallback; balance is shown as a plain number, e.g. 25 becomes "25".
            ImageUtils.displayObjectDefault(binding.userPic, ImageUrlUtils.toPicUrl(data.getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
            binding.tvUserName.setText(data.getUser().getNickName());
            binding.tvNum.setText(String.valueOf(data.getBalance()));
        }
    }
}
