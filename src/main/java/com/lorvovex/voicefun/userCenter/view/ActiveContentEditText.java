/*
 * Edit text that treats highlighted spans as single units. A backspace just after an ActiveAtSpan
 * deletes that whole span. When a selection endpoint lands inside any ForegroundColorSpan, the
 * selection is widened to that span's edge. Every constructor installs the internal key handler on
 * the superclass. The overridden public setOnKeyListener only stores the caller's listener, which
 * handleKeyEvent consults first.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.lorvovex.voicefun.utils.ActiveAtSpan;

public class ActiveContentEditText extends AppCompatEditText {
  /**
   * The caller's listener, kept here instead of being registered, so it cannot replace the
   * internal handler installed in initListener.
   */
  private OnKeyListener keyListener;

  public ActiveContentEditText(@NonNull Context context) {
    super(context);
    initListener(context);
  }

  public ActiveContentEditText(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
    super(context, attrs);
    initListener(context);
  }

  public ActiveContentEditText(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initListener(context);
  }

  private void initListener(Context context) {
    // Calls super because this class overrides setOnKeyListener to only store a listener.
    // Registering through the override would leave no handler attached.
    super.setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));
  }


  /**
   * Gives the caller's listener first refusal: if it returns true, the event is consumed and
   * mention deletion is skipped.
   */
  private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
    if (keyListener != null) {
      boolean res = keyListener.onKey(v, keyCode, event);
      if (res) return true;
    }

    // 光标紧跟在 @ 提及之后按删除键时，整段删除
    if (keyCode == KeyEvent.KEYCODE_DEL) {
      // Acts only on ACTION_DOWN, so each backspace press is handled once rather than on both down
      // and up.
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        // Only the selection start is used to match a span's position.
        int start = getSelectionStart();
        int end = getSelectionEnd();

        Editable editable = getText();
        if (editable == null) {
          return false;
        }

        if (editable instanceof SpannableStringBuilder) {
          SpannableStringBuilder builder = (SpannableStringBuilder) editable;
          ActiveAtSpan[] spans =
              builder.getSpans(0, editable.length(), ActiveAtSpan.class);
          for (ActiveAtSpan span : spans) {
            int spanStart = builder.getSpanStart(span);
            int spanEnd = builder.getSpanEnd(span);
            // A span matches when the cursor sits at spanStart plus the nick's length. Example: a
            // span starting at 5 with a 6-character nick matches a cursor at 11, and then text
            // from 5 to spanEnd is removed.
            if (start == spanStart + span.getUserNick().length()) {
              builder.removeSpan(span);
              builder.delete(spanStart, spanEnd);
              // Returning true consumes the key, so the default handler does not also delete one
              // more character. Only the first matching span is removed.
              return true;
            }
          }
        }
      }
    }

    return false;
  }

  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    // Wraps the default connection with mutable set to false. Both overrides forward their
    // arguments unchanged to the wrapped connection.
    return new InputConnectionWrapper(super.onCreateInputConnection(outAttrs), false) {
      @Override
      public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return super.deleteSurroundingText(beforeLength, afterLength);
      }

      @Override
      public boolean sendKeyEvent(KeyEvent event) {
        return super.sendKeyEvent(event);
      }
    };
  }

  @Override
  public void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    Editable editable = getText();
    if (editable == null) {
      return;
    }

    // 选区端点落在高亮文本内部时，扩展到整段高亮文本
    ForegroundColorSpan[] spans = editable.getSpans(0, length(),
        ForegroundColorSpan.class);
    // Each endpoint is adjusted independently and keeps its value unless it lies strictly inside a
    // span. Endpoints sitting exactly on a span edge are left as they are.
    int s = selStart;
    int e = selEnd;
    for (ForegroundColorSpan span : spans) {
      int spanFlags = editable.getSpanFlags(span);
      int spanStart = editable.getSpanStart(span);
      int spanEnd = editable.getSpanEnd(span);
      // Example: a span from 4 to 9 and a caret at (6,6) give s=4 and e=9, turning the caret into
      // a selection of the whole span.
      if (selStart > spanStart && selStart < spanEnd) {
        s = spanStart;
      }

      if (selEnd > spanStart && selEnd < spanEnd) {
        e = spanEnd;
      }
    }
    setSelection(s, e);
  }

  @Override
  public void setOnKeyListener(OnKeyListener l) {
    // Replaces any earlier stored listener. Passing null turns off only the caller's hook, not the
    // internal mention handling.
    this.keyListener = l;
  }
}
