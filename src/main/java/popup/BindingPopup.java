/*
 * Wraps a ViewBinding's root in a PopupWindow that fades in when shown and fades out before it
 * really closes. The constructor sets the content, measures its natural size once and builds 200
 * ms alpha animations. showAt places the window at an anchor's screen position plus offsets and
 * starts the show animation. dismiss defers the real close until the dismiss animation ends.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

public class BindingPopup<T extends ViewBinding> extends PopupWindow
{
    public T binding;
    private Context context;
    public Animation showAnimation, dismissAnimation;
    public int width, height;

    public BindingPopup(Context context, T binding)
    {
        super(context);
        this.binding = binding;
        this.initView(context);
        showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(200);
        dismissAnimation = new AlphaAnimation(1f, 0f);
        dismissAnimation.setDuration(200);
        this.context = context;
    }

    private void initView(Context context)
    {
        setContentView(binding.getRoot());
        // Both specs of 0 mean UNSPECIFIED, so the root reports its wrap-content size. The width
        // and height are captured only here, so later content changes don't show up in
        // getContentWidth or getContentHeight.
        binding.getRoot().measure(0, 0);
        width = binding.getRoot().getMeasuredWidth();
        height = binding.getRoot().getMeasuredHeight();
        setFocusable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning false leaves every touch to PopupWindow's own handling.
                return false;
            }
        });

        setBackgroundDrawable(new BitmapDrawable());
    }

    public void dismissImmediately()
    {
        super.dismiss();
    }

    public Context getContext()
    {
        return context;
    }

    public int getContentHeight()
    {
        return height;
    }

    @Override
    public void dismiss()
    {
        // The listener is attached to whatever dismissAnimation holds at call time, so animations
        // swapped in through setAnimations also end in a real dismiss; dismissImmediately skips
        // all of this.
        dismissAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                BindingPopup.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        binding.getRoot().startAnimation(dismissAnimation);
    }

    public int getContentWidth()
    {
        return width;
    }

    public void setAnimations(Animation showAnimation, Animation dismissAnimation)
    {
        this.showAnimation = showAnimation;
        this.dismissAnimation = dismissAnimation;
    }

    public void showAt(View anchor, int xOff, int yOff)
    {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Gravity 0 positions the window by x and y from the top-left. For an anchor at (100, 400)
        // with offsets (0, -50), the popup goes to (100, 350).
        showAtLocation(anchor, 0, location[0] + xOff, location[1] + yOff);
        binding.getRoot().startAnimation(showAnimation);
    }
}
