/*
 * Shows text from the pop_text layout in a PopupWindow that fades in at an anchor and fades out
 * before closing. initView inflates the layout and keeps its tv_text TextView, which setText
 * fills. showAt positions the window at the anchor's screen location plus offsets and starts the
 * show animation. dismiss waits for the dismiss animation to end before closing.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

public class TextPopup extends PopupWindow
{
    private View contentView;
    private TextView textView;
    private Animation showAnimation, dismissAnimation;
    private int textWidth, textHeight;

    public TextPopup(Context context)
    {
        super(context);
        this.initView(context);
        showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(200);
        dismissAnimation = new AlphaAnimation(1f, 0f);
        dismissAnimation.setDuration(200);
    }

    private void initView(Context context)
    {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_text, null);
        textView = (TextView) contentView.findViewById(R.id.tv_text);
        setContentView(contentView);
        setFocusable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                // Returning false leaves all touches to PopupWindow's default handling.
                return false;
            }
        });

        setBackgroundDrawable(new BitmapDrawable());
    }

    public int getTextHeight()
    {
        return textHeight;
    }

    public int getTextWidth()
    {
        return textWidth;
    }

    @Override
    public void dismiss()
    {
        dismissAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Closes through PopupWindow's own dismiss only after the fade ends; calling this
                // class's dismiss here would start the animation again.
                TextPopup.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        contentView.startAnimation(dismissAnimation);
    }

    public void setText(int resId)
    {
        textView.setText(resId);
        // measure(0, 0) asks for the TextView's natural size, and the result is kept in textWidth
        // and textHeight for callers laying out around the popup.
        textView.measure(0, 0);
        textWidth = textView.getMeasuredWidth();
        textHeight = textView.getMeasuredHeight();
    }

    public void setText(String text)
    {
        // This overload does not re-measure, so getTextWidth and getTextHeight keep the values
        // from the last setText(int) call, or 0 if there was none.
        textView.setText(text);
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
        showAtLocation(anchor, 0, location[0] + xOff, location[1] + yOff);
        contentView.startAnimation(showAnimation);
    }
}
