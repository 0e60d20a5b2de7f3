/*
 * Takes its box count from the length filter that android:maxLength creates and draws that many
 * equal square boxes across its padded width. Each entered character sits centred in its box, or
 * as a dot for password input types. The caret is hidden and the selection is pinned to the end,
 * so box i always holds character i. Every text change reaches the listener and triggers a redraw.
 */
package com.lorvovex.voicefun.separatededittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code entry field drawn as one box per character (verification codes, room passwords). The
 * number of boxes is the field's android:maxLength (4 when none is set); the box for the next
 * character is highlighted, and password input shows dots. The listener hears every change and,
 * once every box is filled, the completed text.
 */
public class SeparatedEditText extends AppCompatEditText {
    private static final int DEFAULT_COUNT = 4;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int count = DEFAULT_COUNT;
    private TextChangedListener textChangedListener;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean hasMaxLength = false;
        // If several length filters are present, the last one sets count.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                count = ((InputFilter.LengthFilter) filter).getMax();
                hasMaxLength = true;
            }
        }
        if (!hasMaxLength) {
            // Without a maxLength the text would be unbounded, so a limit equal to the default
            // count is set. This new array replaces the filter array.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(DEFAULT_COUNT)});
        }
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    public void clearText() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the TextView constructor too, before the listener can exist.
        if (textChangedListener != null) {
            textChangedListener.onTextChanged(text);
            // Fires on every change that leaves exactly count characters, so setting a full text
            // reports completion each time.
            if (text.length() == count) {
                textChangedListener.onTextCompleted(text);
            }
        }
        // onDraw skips TextView's own drawing, so every text change needs this redraw to update
        // the boxes.
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Input always goes to the end; the boxes fill in order.
        int length = getText() == null ? 0 : getText().length();
        if (selStart != length || selEnd != length) {
            // setSelection re-enters this method with the end position, which passes the check, so
            // the call does not loop.
            setSelection(length);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float spacing = 8 * density;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Boxes are as large as the height allows or as the width leaves after 8dp gaps. For
        // example, 300px wide, 60px high, density 2 and count 4 give (300 - 3*16)/4 = 63, so size
        // is 60.
        float size = Math.min(height, (available - spacing * (count - 1)) / count);
        // step spreads the boxes so the last one ends at the right padding edge: (300 - 60)/3 =
        // 80, which leaves 20px gaps.
        float step = count > 1 ? (available - size) / (count - 1) : 0;
        float top = getPaddingTop() + (height - size) / 2;
        CharSequence text = getText() == null ? "" : getText();
        int variation = getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        boolean password = variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        int textColor = getCurrentTextColor();
        textPaint.setColor(textColor);
        textPaint.setTextSize(getTextSize());
        // Insetting by half the stroke width keeps the whole outline inside the size square.
        float half = boxPaint.getStrokeWidth() / 2;
        for (int i = 0; i < count; i++) {
            float left = getPaddingLeft() + i * step;
            box.set(left + half, top + half, left + size - half, top + size - half);
            // The box at index text.length() is the next to fill and takes the text colour while
            // focused; a full field highlights no box.
            boxPaint.setColor(i == text.length() && isFocused() ? textColor : getCurrentHintTextColor());
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < text.length()) {
                if (password) {
                    canvas.drawCircle(box.centerX(), box.centerY(), size / 8, textPaint);
                } else {
                    // Shifting by half of descent plus ascent centres the glyph vertically. For
                    // example, ascent -30 and descent 8 put the baseline 11px below the box
                    // centre.
                    float baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                    canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
                }
            }
        }
    }

    public interface TextChangedListener {
        void onTextChanged(CharSequence changeText);

        void onTextCompleted(CharSequence text);
    }
}
