/*
 * Shows a sex icon: setSex draws the male image for 1 and the female image for 2, and hides the
 * view for any other value.
 */
package com.lorvovex.voicefun.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorvovex.voicefun.R;

import androidx.annotation.Nullable;

public class SexImageView extends AppCompatImageView {
    public static final short MALE = 1;
    public static final short FEMALE = 2;

    public SexImageView(Context context) {
        super(context);
    }

    /**
     * The visibility is set on every call, so a view hidden for an unknown value shows again once
     * it gets 1 or 2; for example, setSex(0) followed by setSex(2) ends with the female icon
     * showing.
     */
    public void setSex(int sex) {
        if (sex == MALE) {
            setImageResource(R.mipmap.ic_male);
            setVisibility(View.VISIBLE);
        } else if (sex == FEMALE) {
            setImageResource(R.mipmap.ic_female);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public SexImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SexImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
