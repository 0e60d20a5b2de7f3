/*
 * Button that draws its text in a FontType typeface. The constructors that take XML attributes
 * read the chosen type and route it through setFontType, which stores it and applies it via
 * TypefaceHelper. The context-only constructor applies no font.
 */
package com.lorvovex.voicefun.common.views.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.lorvovex.voicefun.R;

import app.font.FontType;
import app.font.TypefaceHelper;

public class FontButton extends AppCompatButton {
    private FontType fontType;

    public FontButton(Context context) {
        super(context);
    }

    private void readFontAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FontButton);
        // Index 0 is used as an ordinal into FontType.values(). A missing attribute gives 0, the
        // first constant, and a value past the last constant throws
        // ArrayIndexOutOfBoundsException.
        this.fontType = FontType.values()[styledAttributes.getInt(0, 0)];
        styledAttributes.recycle();
        setFontType(this.fontType);
    }

    public void setFontType(FontType fontType) {
        this.fontType = fontType;
        TypefaceHelper.applyFont(this, fontType);
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontAttributes(context, attrs);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontAttributes(context, attrs);
    }
}
