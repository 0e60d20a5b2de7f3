/*
 * RelativeLayout base class that finds its hosting BaseActivity by walking the context chain at
 * construction. It also calls onViewReady exactly once, on the first attach to a window.
 */
package com.lorvovex.voicefun.base.recyclerView;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.base.activity.BaseActivity;

public class EasySuperView extends RelativeLayout {

    private BaseActivity baseActivity;
    private boolean initialized;

    public EasySuperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A context that is neither the activity nor a ContextWrapper makes the cast throw. The
        // exception is caught and printed, and baseActivity stays null.
        try {
            // unwrap the context chain until the hosting BaseActivity is found
            while (baseActivity == null) {
                if (context instanceof BaseActivity) {
                    baseActivity = (BaseActivity) context;
                    return;
                }
                // Each step peels one wrapper, for example a ContextThemeWrapper around the
                // activity.
                context = ((ContextWrapper) context).getBaseContext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag keeps later detach and reattach cycles from calling onViewReady again.
        if (!initialized) {
            initialized = true;
            onViewReady();
        }
    }

    public void onViewReady() {
    }

}
