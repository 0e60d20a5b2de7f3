/*
 * Plain LinearLayout with no behaviour of its own. Both constructors pass straight through, so it
 * can be created from code or XML.
 */
package com.lorvovex.voicefun.userCenter.view.giftDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The "no data yet" column of the gift detail pages.
 */
public class GiftDetailLinearLayout extends LinearLayout {

    public GiftDetailLinearLayout(Context context) {
        super(context);
    }

    public GiftDetailLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
