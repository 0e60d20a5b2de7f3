/*
 * Text view whose typeface comes from a FontType. The inflating constructors read the type from
 * the FontTextView attributes and hand it to setFontType, which records it and applies it through
 * TypefaceHelper.
 */
package com.lorvovex.voicefun.common.views.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvovex.voicefun.R;

import app.font.FontType;
import app.font.TypefaceHelper;

public class FontTextView extends AppCompatTextView {
    /**
     * Public, so callers can read the current type directly. It stays null when the context-only
     * constructor was used and setFontType was never called.
     */
    public FontType fontType;

    public FontTextView(Context context) {
        super(context);
    }

    private void readFontAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        this.fontType = FontType.values()[styledAttributes.getInt(0, 0)];
        styledAttributes.recycle();
        setFontType(this.fontType);
    }

    public void setFontType(FontType fontType) {
        this.fontType = fontType;
        TypefaceHelper.applyFont(this, fontType);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontAttributes(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontAttributes(context, attrs);
    }
}
