/*
 * Shows a reward result card whose title, goods name, icon, count, expiry and sign-days text the
 * caller fills through the getters and setters after construction. prepareContent rounds the
 * title's top corners, the confirm button and the content panel, and routes the confirm button to
 * accept, which dismisses the dialog. Taps outside the card do not close it, so the confirm button
 * is the only way out shown here.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import app.binding.DailySignatureSuccessBinding;

import app.dialog3.PreparedDialog;

import app.util2.ShapeBuilder;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class GoodsRewardDialog extends PreparedDialog<DailySignatureSuccessBinding> implements Consumer<View> {
    public GoodsRewardDialog(@NonNull  Context context) {
        super(context);
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        ViewClicks.clicks(binding.idTvConfirm,this);
        // Only the title's top corners are rounded, radius 12, so it sits flush on the card below.
        ShapeBuilder.newBuilder().topLeftRadius(12.0f).topRightRadius(12.0f).solidColor(R.color.c_6b9efd).into(binding.tvTitle);
        ShapeBuilder.newBuilder().radius(20.0f).solidColor(R.color.c_6b9efd).into(binding.idTvConfirm);
        ShapeBuilder.newBuilder().radius(4.0f).solidColor(R.color.c_f5f6f7).into(binding.llContent);
    }


    @Override
    public void accept(View v) throws Exception {
        // Only the confirm id is handled, and accept is registered for no other view.
        switch (v.getId()){
            case R.id.id_tv_confirm:
                dismiss();
                break;
        }
    }

    @Override
    public DailySignatureSuccessBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DailySignatureSuccessBinding.inflate(inflater, viewGroup, false);
    }

    public FontTextView getGoodsNameView() {
        return this.binding.ivGoodsName;
    }

    public ImageView getGoodsIconView() {
        return this.binding.ivGoodsPic;
    }

    public TextView getGoodsCountView() {
        return this.binding.tvGoodsCount;
    }

    public TextView getExpireView() {
        return this.binding.tvGoodsPrescription;
    }

    public TextView getSignDaysView() {
        return this.binding.tvSignNotifyContent;
    }

    public TextView getTitleView() {
        return this.binding.tvTitle;
    }

    /**
     * Replaces the confirm button text; the default comes from the layout.
     */
    public void setConfirmText(String text) {
        this.binding.idTvConfirm.setText(text);
    }

    public void setTitle(String title) {
        this.binding.tvTitle.setText(title);
    }
}
