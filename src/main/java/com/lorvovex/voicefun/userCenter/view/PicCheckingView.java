/*
 * An image view that shows a fixed mipmap placeholder from every constructor and offers show and
 * hide toggles.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ImageUtils;

public class PicCheckingView extends NiceImageView {

    public PicCheckingView(@NonNull Context context) {
        super(context);
        setupImage(context);
    }

    public PicCheckingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupImage(context);
    }

    public PicCheckingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupImage(context);
    }

    private void setupImage(Context context) {
        ImageUtils.displayObjectSimple(this, R.mipmap.ic_pic_checking);
    }

    /**
     * Only a VISIBLE view is hidden, so an INVISIBLE one stays INVISIBLE.
     */
    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

}
