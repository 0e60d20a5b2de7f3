/*
 * Shows a vertical list of preset gift quantities above a tapped view and reports the chosen count
 * through OnCountSelectedListener. The list holds the seven PRESET_NUMBERS, each with the LABELS
 * entry at the same index, plus one last row that opens a GiftNumberPopup for typed input. That
 * popup's result goes to the same listener. The content is measured once at construction so that
 * showAt can place the window by its height. Every selection path that closes this popup goes
 * through the overridden dismiss, which fades the list first.
 */
package app.gift.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;

import app.binding.PopGiftNumBinding;
import app.util2.DensityUtils;
import app.util2.ViewClicks;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

/**
 * 选择礼物数量弹窗
 */
public class GiftCountPopup extends PopupWindow {

    // 预设的数量数组
    public static final int[] PRESET_NUMBERS = {1314, 520, 188, 66, 30, 10, 1};
    // 对应数量的描述
    private static final String[] LABELS = {"一生一世", "我爱你", "要抱抱", "一切顺利", "想你", "十全十美", "一心一意"};
    private RecyclerView recyclerView;
    private OnCountSelectedListener listener;
    private int popupHeight;
    private int popupWidth;
    private Context context;
    /**
     * Typed-input popup built once in initView and reused for every tap on the last row; the
     * number it returns is passed to listener, and then this popup closes too.
     */
    private GiftNumberPopup detailPopup;

    /**
     * Anchor from the latest showAt call; the last row shows detailPopup against it, so it is null
     * until showAt has run.
     */
    private View anchorView;

    public GiftCountPopup(Context context) {
        super(context);
        this.context = context;
        initView(context);

    }


    //// 初始化弹窗界面
    private void initView(Context context) {
        // 加载布局文件
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_gift_num_select, null, false);
        setContentView(contentView);
        // 设置 RecyclerView
        recyclerView = (RecyclerView) contentView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new NumberAdapter());

        // 设置弹窗属性
        setFocusable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // A non-null background, together with setFocusable(true), lets a touch outside the window
        // close it.
        setBackgroundDrawable(new BitmapDrawable());

        // 测量布局，获取宽高
        recyclerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring without size limits gives the list's natural height before it is ever shown;
        // showAt needs that height to place the window above the anchor.
        popupHeight = recyclerView.getMeasuredHeight();
        popupWidth = recyclerView.getMeasuredWidth();


        detailPopup = new GiftNumberPopup(this.context);
        detailPopup.setCallback(new GiftNumberPopup.OnNumberSelectedListener() {
            @Override
            public void onNumberSelected(int number) {
                if (listener != null) {
                    listener.onCountSelected(number);
                }
                dismiss();
            }
        });

    }


    private void dismissDelayed() {
        super.dismiss();
    }

    /**
     * Fades the list to transparent over 200 ms and removes the window only after the same 200 ms,
     * so the fade stays visible. dismissDelayed calls PopupWindow's own dismiss so that this
     * override is not entered again.
     */
    @Override
    public void dismiss() {
        //透明度动画
        recyclerView.animate().alphaBy(1.0f).alpha(0.f).setDuration(200).start();
        recyclerView.postDelayed(() -> {
            dismissDelayed();
        }, 200);
    }

    public void setListener(OnCountSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Places the window's top-left corner 15 dp left of the anchor, with its bottom edge 6 dp
     * above the anchor's top. Example: an anchor at screen (100, 800), popupHeight 400 px and 1 dp
     * = 3 px give x = 100 - 45 = 55 and y = 800 - 400 - 18 = 382.
     */
    public void showAt(View anchor) {
        // 计算弹窗显示位置
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // 显示弹窗在屏幕上的位置
        showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] - DensityUtils.dp(15.0F),
                location[1] - popupHeight - DensityUtils.dp(6.0F));

        //透明度动画
        recyclerView.animate().alphaBy(0.0f).alpha(1.f).setDuration(200).start();
        this.anchorView = anchor;

    }

    // ViewHolder 类，用于展示每个数量项
    public class NumberViewHolder extends BaseViewHolder<String, PopGiftNumBinding> {
        public NumberViewHolder(PopGiftNumBinding viewBinding) {
            super(viewBinding);
        }


        /**
         * Position equal to PRESET_NUMBERS.length (7) is the typed-input row, so its label and
         * bottom line are hidden. Every other position i shows LABELS[i], which relies on LABELS
         * having one entry per preset.
         */
        @Override
        public void bind(String item, int position) {
            binding.tvNum.setText(item);
            // 设置项目标签
            if (position == PRESET_NUMBERS.length) {
                binding.bottomLine.setVisibility(View.GONE);
                binding.tvNumStr.setVisibility(View.GONE);
            } else {
                binding.tvNumStr.setVisibility(View.VISIBLE);
                binding.tvNumStr.setText(LABELS[position]);
            }

            // 设置点击事件
            ViewClicks.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Preset rows report PRESET_NUMBERS[position] and close. The last row keeps
                    // this popup open and shows detailPopup, whose callback closes it later.
                    if (position < PRESET_NUMBERS.length) {
                        if (listener != null) {
                            listener.onCountSelected(PRESET_NUMBERS[position]);
                        }
                        dismiss();
                    } else {
                        detailPopup.show(anchorView);
                    }

                }
            });
        }
    }

    // 适配器类，用于填充数据
    public class NumberAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PopGiftNumBinding binding = PopGiftNumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NumberViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            //自定义项目
            if (position < PRESET_NUMBERS.length) {
                holder.bind(PRESET_NUMBERS[position] + "", position);
            } else {
                holder.bind("其他数量", position);
            }
        }

        @Override
        public int getItemCount() {
            return PRESET_NUMBERS.length + 1;
        }
    }

    // 回调接口，用于返回选中数量
    public interface OnCountSelectedListener {
        void onCountSelected(int count);
    }
}
