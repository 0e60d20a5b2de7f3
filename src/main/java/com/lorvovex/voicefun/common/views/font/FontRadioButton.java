/*
 * Radio button that takes its typeface from a FontType. The attribute-taking constructors read the
 * type from XML and pass it to setFontType, which stores it and applies it through TypefaceHelper.
 * The context-only constructor applies none.
 */
package com.lorvovex.voicefun.common.views.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lorvovex.voicefun.R;

import app.font.FontType;
import app.font.TypefaceHelper;

public class FontRadioButton extends AppCompatRadioButton {
    private FontType fontType;

    public FontRadioButton(Context context) {
        super(context);
    }

    private void readFontAttributes(Context context, AttributeSet attrs) {
        // Attributes are read with the styleable declared for FontButton, so index 0 is that set's
        // first attribute. Its value selects a FontType by ordinal, defaulting to the first
        // constant.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FontButton);
        this.fontType = FontType.values()[styledAttributes.getInt(0, 0)];
        styledAttributes.recycle();
        setFontType(this.fontType);
    }

    public void setFontType(FontType fontType) {
        this.fontType = fontType;
        TypefaceHelper.applyFont(this, fontType);
    }

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontAttributes(context, attrs);
    }

    public FontRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontAttributes(context, attrs);
    }
}
