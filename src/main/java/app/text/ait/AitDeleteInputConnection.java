/*
 * Wraps an input connection so backspace handles @-mention ranges of an AitEditText. A
 * soft-keyboard single-character delete is turned into DEL key events, so all deletes reach
 * sendKeyEvent. sendKeyEvent looks up the range under the selection and uses the edit text's
 * selected flag as state between presses. A press inside a range, not at its start, deletes the
 * whole range in one step. A press at the range start, or one made while the flag is already set,
 * passes through as an ordinary delete and clears the flag.
 */
package app.text.ait;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.lorvovex.voicefun.common.publish.bean.FormatRangBean;
import com.lorvovex.voicefun.common.publish.bean.RangBean;
import com.lorvovex.voicefun.common.publish.text.AitEditText;

import java.util.List;

/**
 * 构建删除按键连接
 */

public class AitDeleteInputConnection extends InputConnectionWrapper {
    /**
     * Same list object as the edit text's ranges; here it only gates interception, which is
     * skipped while the list is null.
     */
    private final List<FormatRangBean> formatRanges;
    private final AitEditText editText;

    public AitDeleteInputConnection(InputConnection target, boolean mutable, AitEditText editText) {
        super(target, mutable);
        this.editText = editText;
        formatRanges = editText.ranges;
    }

    //监听软键盘上的删除按钮
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only the one-character-before case is rerouted. The up event is sent only if the down
        // event returned true, because of the short-circuit &&. Wider deletions skip mention
        // handling entirely.
        if (beforeLength == 1 && afterLength == 0) {
            // 监听退格
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        //其他走父类的处理
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    /**
     * 拦截删除键，光标在@内容上时整体删除
     */
    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && formatRanges != null) {
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            // Null means the selection touches no mention range, so the key behaves normally.
            RangBean rangBean = editText.getBeanAt(selectionStart, selectionEnd);
            if (rangBean == null) {
                editText.setSelected(false);
                return super.sendKeyEvent(event);
            } else if (editText.isSelected() || selectionStart == rangBean.getFrom()) {
                editText.setSelected(false);
                return super.sendKeyEvent(event);
            } else {
                editText.setSelected(true);
                // Handles a recorded range whose end lies past the current text end; the check on
                // length greater than 0 skips this on empty text.
                if (rangBean.getTo() > editText.getText().length() && editText.getText().length() > 0) {
                    // 结束位置超出文本长度时修正偏移
                    rangBean.setOffset(-1);
                }
                // Consumes the key, so the wrapped connection never sees this press.
                editText.getText().delete(rangBean.getFrom(), rangBean.getTo());
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }

}
