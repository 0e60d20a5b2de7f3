/*
 * Shows one owned package item with its picture, grade stars, name with a grade label and an
 * expiry badge, and lets the user choose a quantity from 1 up to the owned goodsNum. The range
 * seek bar holds the quantity: the plus and minus views move its left thumb, and onRangeChanged
 * writes the count, and the count times fragmentsNum, into the text views. Confirm reads the count
 * back from that text, passes it with userGoodsId to the ConfirmListener and dismisses.
 * setPackageInfo must be called before prepareContent runs, because packageInfo is read there
 * without a null check, and setConfirmListener must be called before confirm is tapped.
 */
package app.decompose;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaygoo.widget.RangeSeekBar;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;

import androidx.annotation.NonNull;

import app.binding.DialogDecomposeHeadBinding;
import app.dialog3.PreparedDialog;
import image.ImageUrlUtils;
import app.manager.GoodsManager;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.ShapeBuilder;
import app.util2.SpanUtils;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import com.jaygoo.widget.OnRangeChangedListener;
import io.reactivex.functions.Consumer;

public class GoodsBuyDialog extends PreparedDialog<DialogDecomposeHeadBinding> implements Consumer<View>, OnRangeChangedListener {
    private app.decompose.GoodsBuyDialog.ConfirmListener confirmListener;
    private PackageInfoBean packageInfo;

    /**
     * Plain factory; chain setPackageInfo and setConfirmListener on the result.
     */
    public static app.decompose.GoodsBuyDialog create(Activity context) {
        return new app.decompose.GoodsBuyDialog(context);
    }

    public GoodsBuyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        binding.seekBar.setOnRangeChangedListener(this);
        ViewClicks.clicks(binding.idTvConfirm, this);
        ViewClicks.clicks(binding.idTvCancel, this);
        ViewClicks.clicksWithDelay(binding.tvMinus, this, 0);
        ViewClicks.clicksWithDelay(binding.ivCircle, this, 0);
        // Range and steps both equal the owned count, so each step is one item; for example,
        // owning 5 gives a range of 0 to 5 in 5 steps.
        binding.seekBar.setRange(0f, packageInfo.getGoodsNum());
        ImageUtils.displayObjectDefaultPic(binding.ivIcon, ImageUrlUtils.resolveUrl(packageInfo.getGoodsIoc()));
        binding.seekBar.setSteps(packageInfo.getGoodsNum());
        // Starts the selection at one item.
        binding.seekBar.setProgress(1);
        // The grade label comes from the GoodsManager record for this type and id, while the star
        // count below uses the package's own grade plus one.
        int goodsGrade = GoodsManager.getInstance().getGoods(packageInfo.getGoodsType(),packageInfo.getGoodsId()).getGoodsGrade();
        binding.slvHeadStars.setStarCount(packageInfo.getGoodsGrade() + 1);
        String tag="";
        // Grades 1 to 5 map to level strings; any other grade leaves the tag empty, and the plain
        // name is shown.
        switch (goodsGrade){
            case 1:
                tag= AppUtils.getString3(R.string.shop_level_1);
                break;
            case 2:
                tag= AppUtils.getString3(R.string.shop_level_2);
                break;
            case 3:
                tag= AppUtils.getString3(R.string.shop_level_3);
                break;
            case 4:
                tag= AppUtils.getString3(R.string.shop_level_4);
                break;
            case 5:
                tag= AppUtils.getString3(R.string.shop_level_5);
                break;
        }
        if (TextUtils.isEmpty(tag)){
            binding.idTextContentname.setText(packageInfo.getGoodsName());
        }else {
            // Appends " (label)" to the name and passes the name length, the index where the
            // appended part starts, along with the grey colour.
            SpannableString nameAndTag= SpanUtils.colorText(packageInfo.getGoodsName()+ String.format(" (%s)",tag), AppUtils.getColor2(R.color.c_999999),packageInfo.getGoodsName().length());
            binding.idTextContentname.setText(nameAndTag);
        }
        // State 2 with expiry 0 shows the yellow forever badge; every other case shows the
        // remaining time, scaled by 0.9 from the index that SpanUtils.lastNonDigitIndex returns.
        if (packageInfo.getGoodsState() == 2){
            if (packageInfo.getExpireTime() == 0){
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                binding.tvGoodDay.setText(AppUtils.getString3(R.string.forever));
            }else {
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String dayT= TimeUtils.formatRemaining(packageInfo.getExpireTime());
                SpannableString text= SpanUtils.sizeText(dayT,0.9f,SpanUtils.lastNonDigitIndex(dayT));
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.tvGoodDay.setText(text);
            }
        }else {
            // Unlike the state-2 branches, this one does not set the text colour.
            binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
            String dayT= TimeUtils.formatRemaining(packageInfo.getExpireTime());
            SpannableString text= SpanUtils.sizeText(dayT,0.9f,SpanUtils.lastNonDigitIndex(dayT));
            binding.tvGoodDay.setText(text);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()){
            case R.id.id_tv_cancel:
                // Uses cancel() rather than dismiss(), so the Dialog's cancel listener runs as
                // well, if one is set.
                cancel();
                break;
            case R.id.id_tv_confirm:
                // The count comes from the label that onRangeChanged writes; confirmListener must
                // have been set before this click.
                confirmListener.onConfirm(packageInfo.getUserGoodsId(),Integer.parseInt(binding.idTextCout.getText().toString()));
                dismiss();
                break;
            case R.id.iv_circle:
                // Reads the left thumb's value; plus stops at the maximum, and minus stops at 1.
                if (binding.seekBar.getRangeSeekBarState()[0].value < binding.seekBar.getMaxProgress()){
                    binding.seekBar.setProgress(((int) binding.seekBar.getRangeSeekBarState()[0].value + 1));
                }
                break;
            case R.id.tv_minus:
                if (binding.seekBar.getRangeSeekBarState()[0].value > 1){
                    binding.seekBar.setProgress(((int) binding.seekBar.getRangeSeekBarState()[0].value - 1));
                }
                break;
            default:break;
        }
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // Values under 1 are snapped back to 1 and not displayed, which keeps the minimum at one
        // item.
        if (leftValue<1){
            view.setProgress(1f);
            return;
        }
        // Truncates the float, then shows the count and the count times fragmentsNum; for example,
        // 3 items at 4 fragments each shows 3 and 12.
        int count = (int)leftValue;
        binding.idTextCout.setText(count+"");
        binding.idTextFragmentcount.setText(count * packageInfo.getFragmentsNum()+"");
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public DialogDecomposeHeadBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Gives the root a rounded background: a 1-unit stroke and radius 16, using the two colour
        // resources.
        DialogDecomposeHeadBinding b = DialogDecomposeHeadBinding.inflate(inflater, parent, false);
        ShapeBuilder builder = ShapeBuilder.create();
        builder.setStroke(1f, R.color.c_333f5c);
        builder.setSolidColor(R.color.c_010827)
                .setRadius(16).into(b.getRoot());
        return b;
    }

    /**
     * Returns this so calls can be chained.
     */
    public app.decompose.GoodsBuyDialog setPackageInfo(PackageInfoBean packageInfo) {
        this.packageInfo = packageInfo;
        return this;
    }

    /**
     * Returns this so calls can be chained.
     */
    public app.decompose.GoodsBuyDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
    public interface ConfirmListener{
        void onConfirm(int userGoodsId,int goodsNum);
    }
}
