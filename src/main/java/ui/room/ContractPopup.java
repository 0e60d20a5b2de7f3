/*
 * Shows a full-screen popup announcing a contract between two users, with both avatars and names,
 * an SVGA animation and an animated description panel. bindContract must run before
 * showWithAnimation, which reads the stored contract to find the animation file. Once shown, the
 * popup closes itself after 2500 ms, or earlier when tapped. Every dismiss also cancels the
 * pending timer.
 */
package ui.room;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvovex.voicefun.lantaren.bean.RoomContractInfo;

import java.io.File;

import io.reactivex.functions.Consumer;

import app.binding.PopContractBinding;

import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.PathUtils;
import app.util2.SvgaUtils;
import app.util2.ViewClicks;

import image.ImageUrlUtils;

import popup.BindingPopup;

public class ContractPopup extends BindingPopup<PopContractBinding> {

    private RoomContractInfo contract;

    /**
     * Created with no Looper argument, so it posts to the thread that constructed the popup.
     */
    public Handler handler = new android.os.Handler();

    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public ContractPopup(Context context) {
        super(context, PopContractBinding.inflate(LayoutInflater.from(context), null, false));
        // Width -1 means match parent; with clipping off and the full screen height, the popup can
        // cover the whole screen, including the system bar areas.
        setClippingEnabled(false);
        setWidth(-1);
        setHeight(DensityUtils.getScreenHeight());
        ViewClicks.clicks(binding.getRoot(), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes the timer so that an early tap does not leave a second dismiss pending.
        handler.removeCallbacks(dismissTask);
    }

    public void bindContract(RoomContractInfo contract) {
        this.contract = contract;
        ImageUtils.displayObjectCtxDefault(getContext(), binding.ivUserHead, ImageUrlUtils.buildUrl(contract.getUserInfo().getHeadPic()));
        binding.tvUserName.setText(contract.getUserInfo().getNickName());
        ImageUtils.displayObjectCtxDefault(getContext(), binding.ivToUserHead, ImageUrlUtils.buildUrl(contract.getToUser().getHeadPic()));
        binding.tvToUserName.setText(contract.getToUser().getNickName());
    }

    public void showWithAnimation(View anchor) {
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        // The animation file is looked up by its trigger-resource name inside the goods directory.
        SvgaUtils.playSvgaFile(binding.animView, new File(PathUtils.getGoodsDir(), contract.getContractInfo().getTriggerResource()));
        binding.rlDesc.startAnimation(showAnimation);
        // Starts the auto-close countdown after the popup and its animations have started.
        handler.postDelayed(dismissTask, 2500);
    }

}
