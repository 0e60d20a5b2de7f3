package com.lorvovex.voicefun.userCenter.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Text block that shows maxLines lines with a toggle below it, and animates its own height between
 * the collapsed and the full text. The inner views are looked up only in onFinishInflate, so it
 * has to be inflated from XML.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_MAX_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    /**
     * This default is read with getDimensionPixelSize and applied in px, so it means 16 pixels,
     * not 16 sp.
     */
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final float DEFAULT_LINE_SPACING = 1;
    private static final int GRAVITY_START = 0;
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_END = 2;
    /**
     * Number of lines shown in the collapsed state.
     */
    private int maxLines;
    /**
     * The gravity of the toggle text.
     */
    private int gravityStyle;
    /**
     * The text of state: collapse.
     */
    private String collapseText;
    /**
     * The text of state: expand.
     */
    private String expandText;
    /**
     * The time of animation.
     */
    private int animDuration;
    /**
     * The text size of the content TextView.
     */
    private int textSize;
    /**
     * The color of the content TextView.
     */
    private int textColor;
    /**
     * The space between lines of TextView.
     */
    private float lineSpacingMultiplier;
    /**
     * The color of the toggle text.
     */
    private int toggleTextColor;
    /**
     * The content TextView.
     */
    public TextView contentTextView;
    /**
     * The bottom part of text, which is used for toggle the state.
     */
    public TextView toggleTextView;
    /**
     * The indicator of the state, which text of toggle is displayed.
     */
    private boolean isCollapsed = true;
    /**
     * The full height of the text.
     */
    private int fullTextHeight;
    /**
     * The height of the view in the collapsed state.
     */
    private int collapsedHeight;
    /**
     * Whether the text changed and the view has to be measured again.
     */
    private boolean needsMeasure;
    /**
     * The listener, if user care about the state of TextView.
     */
    private OnExpandStateChangeListener stateListener;
    /**
     * The sparse boolean array saved state.
     */
    private SparseBooleanArray collapsedStatus;
    /**
     * The item position.
     */
    private int itemPosition;
    /**
     * The interface of listener.
     */
    public interface OnExpandStateChangeListener {
        /**
         * Call when bottom part of TextView is clicked, toggle the state.
         *
         * @param textView The TextView being expanded or collapsed.
         * @param isExpanded The current state.
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
    /**
     * Instantiates a new ExpandableTextView.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     */
    public ExpandableTextView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new ExpandableTextView.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Instantiates a new ExpandableTextView.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr The default style to apply to this view. If 0, no style will be applied (beyond what is included in the theme).
     *                     This may either be an attribute resource, whose value will be retrieved from the current theme,
     *                     or an explicit style resource.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Inflates the layout and reads the attributes.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // The layout is inflated here so the inner views exist when onFinishInflate looks them up.
        LayoutInflater.from(context).inflate(R.layout.textview_expandable, this, true);
        setOrientation(LinearLayout.VERTICAL);
        // set default to gone, after.
        setVisibility(GONE);

        // The numeric indices below are positions in this styleable array and must match its
        // attribute order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Y);
        maxLines = typedArray.getInt(8, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(1, DEFAULT_ANIM_DURATION);
        textSize = typedArray.getDimensionPixelSize(5, DEFAULT_TEXT_SIZE);
        lineSpacingMultiplier = typedArray.getFloat(3, DEFAULT_LINE_SPACING);
        textColor = typedArray.getColor(4, Color.BLACK);
        gravityStyle = typedArray.getInt(0, GRAVITY_END);
        expandText = typedArray.getString(7);
        collapseText = typedArray.getString(2);
        toggleTextColor = typedArray.getColor(6, Color.BLACK);
        // These fallback labels are used when the XML gives none.
        if (expandText == null) {
            expandText = "展开";
        }
        if (collapseText == null) {
            collapseText = "收起";
        }
        typedArray.recycle();
    }

    /**
     * If SDK version is greater than 21 or is equals to 21.
     *
     * @return true, if it is lollipop or later
     */
    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Sets up the inner views after the view is inflated from XML.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Initialize the inner contentTextView.
     */
    private void initViews() {
        // This runs only after XML inflation. Until then both inner views are null, which is why
        // getText checks contentTextView.
        contentTextView = (TextView) findViewById(R.id.expandable_text);
        contentTextView.setTextColor(textColor);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // No extra spacing is added; only the multiplier scales line height.
        contentTextView.setLineSpacing(0, lineSpacingMultiplier);
        // Clicking the text itself also toggles, subject to the same visibility check in onClick.
        contentTextView.setOnClickListener(this);

        toggleTextView = (TextView) findViewById(R.id.expand_collapse);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any other attribute value leaves the default gravity.
        if (gravityStyle == GRAVITY_START) {
            layoutParams.gravity = Gravity.START;
        } else if (gravityStyle == GRAVITY_CENTER) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (gravityStyle == GRAVITY_END) {
            layoutParams.gravity = Gravity.END;
        }
        toggleTextView.setLayoutParams(layoutParams);
        // isCollapsed still holds its initial true here, so the toggle starts with the expand
        // label.
        toggleTextView.setText(isCollapsed ? expandText : collapseText);
        toggleTextView.setTextColor(toggleTextColor);
        toggleTextView.setOnClickListener(this);
    }

    /**
     * Set the TextView's text and its state.
     *
     * @param text The full text will be displayed.
     * @param collapsedStatus The sparse boolean array, saved the current state. A missing entry means collapsed.
     * @param position The current TextView must have the only one position.
     */
    public void setTextWithState(@Nullable CharSequence text, @NonNull SparseBooleanArray collapsedStatus, int position) {
        this.collapsedStatus = collapsedStatus;
        itemPosition = position;
        // A position with no stored entry counts as collapsed.
        boolean isCollapsed = collapsedStatus.get(position, true);
        // Stops an animation left from the previous item, whose fill-after height would otherwise
        // stay applied.
        clearAnimation();
        this.isCollapsed = isCollapsed;
        toggleTextView.setText(isCollapsed ? expandText : collapseText);
        setText(text);
        // The animation writes a fixed pixel height into the layout params. Resetting it lets a
        // reused view measure to its new text. The view must already have layout params.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Set the TextView's text.
     *
     * @param text The full text will be displayed, which is the same to TextView's.
     */
    public void setText(@Nullable CharSequence text) {
        // Forces onMeasure to recompute the line count, the collapsed height and the full-text
        // height.
        needsMeasure = true;
        contentTextView.setText(text);
        // Empty or null text hides the whole view. onMeasure then skips its work, and needsMeasure
        // stays set until the view is shown.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Get the TextView's text.
     *
     * @return The TextView's text.
     */
    @Nullable
    public CharSequence getText() {
        return null == contentTextView ? "" : contentTextView.getText();
    }

    /**
     * It handles the click event of bottom part toggle view, which switch another state.
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // The toggle is GONE when the text fits in maxLines, so a click then changes nothing.
        if (toggleTextView.getVisibility() != View.VISIBLE) {
            return;
        }
        isCollapsed = !isCollapsed;
        toggleTextView.setText(isCollapsed ? expandText : collapseText);

        if (null != collapsedStatus) {
            // The state is stored by position so that setTextWithState restores it when the row is
            // reused.
            collapsedStatus.put(itemPosition, isCollapsed);
        }

        // Child touches are taken over until onAnimationEnd, so a second click cannot start
        // another animation midway.
        interceptTouches = true; // intercept touch propagation
        // Expanding swaps the current content height for the full text height. A view of 300 with
        // content 240 and full text 600 gives 300 + 600 - 240 = 660.
        Animation animation = (isCollapsed) ? new ExpandAnimation(this, getHeight(), collapsedHeight) : new ExpandAnimation(this, getHeight(), getHeight() + fullTextHeight - contentTextView.getHeight());
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                // Clear the animation flag.
                interceptTouches = false;
                // Notify the listener the state has changed.
                if (null != stateListener) {
                    // isCollapsed has already been flipped, so this passes the new state as
                    // isExpanded.
                    stateListener.onExpandStateChanged(contentTextView, !isCollapsed);
                }
            }

        });
        clearAnimation();
        startAnimation(animation);
    }

    /**
     * Whether touch events are intercepted while the animation runs.
     */
    private boolean interceptTouches;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This is true only between a toggle click and the end of its animation.
        return interceptTouches;
    }

    /**
     * If the expand/collapse textView is needed to show,
     * then measure the profile of the expand/collapse textView.
     *
     * @see android.widget.LinearLayout#onMeasure(int, int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no change, measure and return.
        if (!needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The flag is cleared first, so the work below runs once per text change, not on every
        // layout pass.
        needsMeasure = false;
        // Hide this, to get collapsed height.
        toggleTextView.setVisibility(View.GONE);
        // Show all lines to measure the full text.
        contentTextView.setMaxLines(Integer.MAX_VALUE);
        // Re-measure to get height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the lines of the text is less than max, no toggle is needed.
        if (contentTextView.getLineCount() <= maxLines) {
            // The toggle stays GONE and the line count stays unlimited, so short text shows in
            // full with nothing to click.
            return;
        }
        // This is taken while all lines are shown, so it is the full text height including
        // compound padding.
        fullTextHeight = getTextHeight(contentTextView);
        // Sets the max lines to {@code maxLines} to measure the collapsed height.
        contentTextView.setMaxLines(maxLines);
        toggleTextView.setVisibility(View.VISIBLE);
        // Re-measure again, after setting maxLine to get the collapsed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /*
         * Record the collapsed height and the offset between this view and the content text.
         */
        // Posted so that paddingOffset is read after layout, when the getHeight values hold.
        contentTextView.post(heightAdjuster);
        // This is measured with the toggle visible and the lines capped, and it is the end
        // height of a collapse animation.
        collapsedHeight = getMeasuredHeight();
        if (!isCollapsed) {
            // When expanded, the content shows all lines again and is measured once more.
            contentTextView.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int paddingOffset;
    /**
     * Records the height difference between this view and the content TextView.
     */
    private Runnable heightAdjuster = new Runnable() {
        @Override
        public void run() {
            // This is the toggle plus padding around the content. A view of 300 with content 240
            // gives 60, which applyTransformation subtracts.
            paddingOffset = ExpandableTextView.this.getHeight() - contentTextView.getHeight();
        }
    };

    /**
     * Get the full height of the text of the TextView.
     *
     * @param textView The TextView to measure.
     * @return The requested text's height, in pixels
     */
    private static int getTextHeight(@NonNull TextView textView) {
        // getLayout is non-null only after the text has been measured. The line top at index
        // lineCount is the bottom of the last line.
        return textView.getLayout().getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    /**
     * Set the listener for the TextView state.
     *
     * @param listener The listener used to notify user the state has been changed.
     */
    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        stateListener = listener;
    }

    /**
     * Animates the height of the view between the start and end height.
     */
    public class ExpandAnimation extends Animation {

        private final int startHeight;
        private final int endHeight;
        private final View animView;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            animView = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Interpolates linearly from start to end height. Going from 200 to 600 at 0.25 gives
            // 300.
            int targetHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            int maxHeight = targetHeight - paddingOffset;
            // Clips the text to the animated height minus toggle and padding. For example, 300 -
            // 60 gives 240.
            contentTextView.setMaxHeight(maxHeight);
            animView.getLayoutParams().height = targetHeight;
            animView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // The view's size changes while the animation runs.
            return true;
        }

    }

    /**
     * Only the vertical orientation is supported.
     */
    @Override
    public void setOrientation(int orientation) {
        // The height math stacks the toggle below the content, which holds only for vertical
        // orientation.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

}
