/*
 * Bottom-anchored input popup where the user types a gift quantity; submitNumber limits it to
 * 1..1314 and hands it to OnNumberSelectedListener. show switches the host Activity window to
 * ADJUST_PAN, registers with the event bus and raises the keyboard. dismiss only hides the
 * keyboard. The window is faded and closed in onEvent when a ContextHolder event for the same
 * context arrives. onEvent also restores the saved soft input mode and unregisters, so show and
 * onEvent work as a pair.
 */
package app.gift.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import app.binding.PopGiftNumInputBinding;
import app.shared.ContextHolder;
import app.util2.EventBusHelper;
import app.util2.KeyboardUtils;
import app.util2.ViewClicks;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import view.ViewHolderFactory;

import io.reactivex.functions.Consumer;

/**
 * 单次礼物数量弹窗
 */
public class GiftNumberPopup extends PopupWindow implements Consumer<View>, ViewHolderFactory<PopGiftNumInputBinding> {

    private Context context;

    /**
     * Host window's soft input mode, read once in initView before show changes it, so that onEvent
     * can put it back.
     */
    private int softInputMode;

    private OnNumberSelectedListener callback;

    private PopGiftNumInputBinding binding;

    public GiftNumberPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupWindow_Animation);
        initView(context);

    }

    /**
     * Text that cannot be parsed leaves the default 1; this includes empty input and values beyond
     * int range. The result is then clamped to 1..1314. Examples: "0" gives 1, "5000" gives 1314
     * and "99999999999" gives 1. The field is cleared so that the next show starts empty.
     */
    private void submitNumber() {
        int number = 1;
        try {
            number = Integer.parseInt(binding.etContent.getText().toString());
        } catch (Exception ex) {

        }
        if (number <= 0) {
            number = 1;
        }
        if (number > 1314) {
            number = 1314;
        }
        if (callback != null) {
            callback.onNumberSelected(number);
        }
        binding.etContent.setText("");
        dismiss();
    }

    /**
     * The context passed to the constructor must be an Activity; any other Context fails this
     * cast.
     */
    private Window getWindow2() {
        return ((Activity) context).getWindow();
    }


    private void initView(Context context) {
        this.context = context;
        softInputMode = getWindow2().getAttributes().softInputMode;
        binding = createViewHolder(context, null);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        //点击外部取消
        setBackgroundDrawable(new BitmapDrawable());
        //发送
        ViewClicks.clicks(binding.ivSend, this);
        // This later call replaces the WRAP_CONTENT width set above, so the window spans the full
        // width.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Both the IME done action and a hardware Enter key submit. keyEvent can be null
                // for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    submitNumber();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_send) {
            // 发送礼物数量
            submitNumber();
        }
    }

    private void dismissDelayed() {
        super.dismiss();
    }

    /**
     * Overridden to hide the keyboard only. The window stays until onEvent closes it, so
     * submitNumber and the back key depend on that event arriving.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(binding.etContent);
    }

    @Override
    public PopGiftNumInputBinding createViewHolder(Context context, ViewGroup viewGroup) {
        return PopGiftNumInputBinding.inflate(LayoutInflater.from(context), viewGroup, false);
    }

    public void setCallback(OnNumberSelectedListener callback) {
        this.callback = callback;
    }

    public void show(View parent) {
        EventBusHelper.register(this);
        // Reset here because onEvent leaves the root faded to alpha 0 when it closes the window.
        binding.getRoot().setAlpha(1);
        if (softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
            getWindow2().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The keyboard is requested 300 ms after the window is shown, not at once.
        binding.etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(binding.etContent);
            }
        }, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder holder) {
        // Events carrying a different context are ignored.
        if (context.equals(holder.context)) {
            //透明度动画
            binding.getRoot().animate().alphaBy(1).alpha(0).setDuration(200).start();
            binding.getRoot().postDelayed(() -> {
                dismissDelayed();
            }, 200);
            // The mode is restored only when show actually changed it, matching the check there.
            if (softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
                //恢复原来的键盘模式
                // Through the attributes: setSoftInputMode leaves them as they are for 0 (unspecified).
                WindowManager.LayoutParams attributes = getWindow2().getAttributes();
                attributes.softInputMode = softInputMode;
                getWindow2().setAttributes(attributes);
            }
            EventBusHelper.unregister(this);
        }
    }

    public interface OnNumberSelectedListener {

        void onNumberSelected(int number);

    }
}
