/*
 * Edit text that applies a FontType typeface like the other font views and also reports
 * soft-keyboard key events to an optional listener. Its inner KeyInterceptingConnection wraps an
 * InputConnection and turns a one-character backward delete into DEL key events. It passes every
 * key event to the listener from setSoftKeyListener before forwarding it to the wrapped
 * connection.
 */
package com.lorvovex.voicefun.common.views.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorvovex.voicefun.R;

import app.font.FontType;
import app.font.TypefaceHelper;

public class FontEditText extends AppCompatEditText {
    private FontType fontType;
    private View.OnKeyListener softKeyListener;

    public FontEditText(Context context) {
        super(context);
    }

    public static View.OnKeyListener getSoftKeyListener(FontEditText fontEditText) {
        return fontEditText.softKeyListener;
    }

    private void readFontAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FontEditText);
        // The first FontEditText attribute is read as an ordinal into FontType.values(),
        // defaulting to the first constant when it is unset.
        this.fontType = FontType.values()[styledAttributes.getInt(0, 0)];
        styledAttributes.recycle();
        setFontType(this.fontType);
    }

    public void setFontType(FontType fontType) {
        this.fontType = fontType;
        TypefaceHelper.applyFont(this, fontType);
    }

    public void setSoftKeyListener(View.OnKeyListener softKeyListener) {
        this.softKeyListener = softKeyListener;
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontAttributes(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontAttributes(context, attrs);
    }

    /**
     * Non-static, so each connection reads the listener of the FontEditText instance that created
     * it.
     */
    public class KeyInterceptingConnection extends InputConnectionWrapper {
        public KeyInterceptingConnection(InputConnection inputConnection, boolean mutable) {
            super(inputConnection, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single backspace is sent as DEL key down/up so the soft key listener sees it
            if (beforeLength == 1 && afterLength == 0) {
                // Because of &&, the up event is sent only if the down event returned true, and
                // true comes back only when both succeed.
                return sendKeyEvent(new KeyEvent(0, 67)) && sendKeyEvent(new KeyEvent(1, 67));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // The listener's return value is ignored, so it cannot consume the event, and the
            // event always continues to the wrapped connection.
            if (FontEditText.getSoftKeyListener(FontEditText.this) != null) {
                FontEditText.getSoftKeyListener(FontEditText.this).onKey(FontEditText.this, event.getKeyCode(), event);
            }
            return super.sendKeyEvent(event);
        }
    }
}
