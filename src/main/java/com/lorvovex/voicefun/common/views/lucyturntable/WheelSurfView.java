/*
 * Builds a lucky-wheel widget from two stacked children: a WheelSurfPanView that fills the layout
 * and does the drawing and spinning, and an ImageView centred over it. Settings reach the pan
 * through WheelSurfBuilder and setConfig, which copies each set value onto the pan and then calls
 * applyConfig. Callers number prize positions one way, and setEndPosition and rotateTo convert
 * them to the pan's reverse count before passing them on. A WheelCallback given to
 * setRotateListener is wrapped for the pan and also kept here, so notifyGoClick can hand it the
 * centre image.
 */
package com.lorvovex.voicefun.common.views.lucyturntable;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.lucky.wheel.WheelCallback;

import app.util2.DensityUtils;

/**
 * wheelsurf core view
 */
public class WheelSurfView extends RelativeLayout {
    /**
     * Created in init, which every constructor calls, so it is set before any public method can
     * run.
     */
    private WheelSurfPanView panView;
    /**
     * Guards onMeasure so the centre image's layout listener is registered on the first measure
     * pass only.
     */
    private boolean firstLayout = true;
    private WheelCallback rotateListener;
    private ImageView centerImage;
    private Integer centerImageRes;
    private Context context;
    /**
     * Written only by setConfig, which replaces it even when the builder holds null.
     */
    public List<Map.Entry<Integer,Integer>> drawPositionMapping;
    public WheelSurfView(Context context) {
        super(context);
        init(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    /**
     * Static accessor that the layout listener in onMeasure uses to reach the centre image.
     */
    public static ImageView getCenterImage(WheelSurfView view) {

        return view.centerImage;

    }
    /**
     * Shared by all three constructors. It adds the pan first and the centre image second, and
     * RelativeLayout draws children in the order they were added, so the image stays on top of the
     * pan.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs,
                    R.styleable.A1);
            // The finally block recycles the TypedArray even if reading the resource id throws.
            try {
                centerImageRes = array.getResourceId(2, 0);
            } finally {
                array.recycle();
            }
        }
        //添加绘图部分的view
        panView = new WheelSurfPanView(this.context, attrs);
        panView.setWheelSurfPanView(this);
        LayoutParams prams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        prams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        panView.setLayoutParams(prams);
        addView(panView);
        // 添加中间旋转体
        centerImage = new ImageView(this.context);
        // With no attributes this is still null, and a missing attribute reads as 0; either case
        // falls back to the bundled default icon.
        if (centerImageRes == null || centerImageRes == 0) {
            centerImage.setImageResource(R.mipmap.icon_node);
        } else {
            centerImage.setImageResource(centerImageRes);
        }
        // WRAP_CONTENT starts the image at its drawable's own size; the listener registered in
        // onMeasure later pins it to that measured size.
        LayoutParams param = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerImage.setLayoutParams(param);
        addView(centerImage);
    }

    /**
     * Returns a new list in which bitmap i is turned by i times an equal share of 360 degrees,
     * which spreads the items evenly around a circle. An empty input skips the loop and returns an
     * empty list.
     */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> input) {
        float degree = (float) (360.00 / input.size());
        List<Bitmap> rotateblist = new ArrayList<>();
        DensityUtils.dpToPx(40.0F);
        // Example: with 6 bitmaps the step is 60 degrees, so bitmap 0 stays upright, bitmap 3
        // turns 180 degrees and bitmap 5 turns 300 degrees.
        for (int i = 0; i < input.size(); i++) {
            Bitmap bitmapOrg = input.get(i);
            int width = bitmapOrg.getWidth();
            int height = bitmapOrg.getHeight();
            // 旋转和缩放
            Matrix matrix1 = new Matrix();
            // 缩放
            matrix1.postScale(1, 1);
            // 旋转
            matrix1.postRotate(i * degree);
            // A createBitmap call that applies a rotation returns a bitmap sized to enclose the
            // turned image. For angles that are not multiples of 90 degrees the result is larger
            // than the source.
            Bitmap afterBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
                    height, matrix1, true);
            rotateblist.add(afterBitmap);
        }

        return rotateblist;
    }

    /**
     * stop rotate
     */
    public void stop() {
        stopped = true;
    }
    public boolean stopped;
    private AnimatorSet animatorSet;
    private long startTime;

    /**
     * Example: with 8 items on the pan, end position 1 becomes pan position 8 and end position 8
     * becomes 1. The callback flag is set together with the target.
     */
    public void setEndPosition(int endPosition, boolean isCallBack) {
        if (panView != null) {
            // positions are counted from the other end on the pan
            panView.setEndPos(panView.itemCount -endPosition+1);
            panView.setIsCallback(isCallBack);
        }
    }

    /**
     * Gives the listener registered through setRotateListener the centre image and this wheel.
     * Without a listener it does nothing.
     */
    public void notifyGoClick() {

        if (rotateListener != null) {
            rotateListener.bindViews(centerImage, this);
        }
    }
    public void startRotate() {
        if (panView!=null)
        panView.startRotate();
    }
    public List<Map.Entry<Integer,Integer>> getDrawPositionmapping(){
        return drawPositionMapping;
    }
    /**
     * Uses the same itemCount - i + 1 conversion as setEndPosition but leaves the callback flag as
     * it was.
     */
    public void rotateTo(int i){
        if (panView!=null)
        panView.rotateTo(panView.itemCount-i+1);
    }

    /**
     * Like rotateTo(int); with isCallBack the listener hears where the wheel stopped.
     */
    public void rotateTo(int i, boolean isCallBack) {
        // The flag is set before delegating, so it is already in place when the pan starts
        // turning.
        if (panView != null) {
            panView.setIsCallback(isCallBack);
        }
        rotateTo(i);
    }
    /**
     * Produces a square wheel whose side is the width this view is given.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec's size for EXACTLY and AT_MOST, and 0 for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        // Registered once, because otherwise every re-measure would add another listener.
        if (firstLayout) {
            firstLayout = false;
            // fix the center image to its measured size once it is laid out
            centerImage.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        @TargetApi(Build.VERSION_CODES.KITKAT)
                        public void onGlobalLayout() {
                            // The listener removes itself first so that it runs once and its own
                            // setLayoutParams call does not trigger it again.
                            WheelSurfView.getCenterImage(WheelSurfView.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            float width = WheelSurfView.getCenterImage(WheelSurfView.this).getMeasuredWidth();
                            float height = WheelSurfView.getCenterImage(WheelSurfView.this).getMeasuredHeight();
                            ViewGroup.LayoutParams param = WheelSurfView.getCenterImage(WheelSurfView.this).getLayoutParams();
                            param.width = (int) width;
                            param.height = (int) height;
                            WheelSurfView.getCenterImage(WheelSurfView.this).setLayoutParams(param);
                        }
                    });

        }
        // The width spec is passed as the height too, so the layout and its MATCH_PARENT pan are
        // measured as a square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    // 配置参数
    public void setConfig(WheelSurfBuilder luckyConfigs) {
        // Each value is copied only when it is set: a null array or list, or a zero number, leaves
        // the pan's current value in place. The Integer resource ids must not be null, because the
        // != 0 check unboxes them.
        if (WheelSurfBuilder.getDeses(luckyConfigs) != null) {
            panView.setmDeses(WheelSurfBuilder.getDeses(luckyConfigs));
        }
        if (WheelSurfBuilder.getHuanImgRes(luckyConfigs) != 0) {
            panView.setmHuanImgRes(WheelSurfBuilder.getHuanImgRes(luckyConfigs));
        }
        if (WheelSurfBuilder.getIcons(luckyConfigs) != null) {
            panView.setmIcons(WheelSurfBuilder.getIcons(luckyConfigs));
        }
        if (WheelSurfBuilder.getMainImgRes(luckyConfigs) != 0) {
            panView.setmMainImgRes(WheelSurfBuilder.getMainImgRes(luckyConfigs));
        }
        if (WheelSurfBuilder.getMinTimes(luckyConfigs) != 0) {
            panView.setmMinTimes(WheelSurfBuilder.getMinTimes(luckyConfigs));
        }
        if (WheelSurfBuilder.getTextColor(luckyConfigs) != 0) {
            panView.setmTextColor(WheelSurfBuilder.getTextColor(luckyConfigs));
        }
        if (WheelSurfBuilder.getTextSize(luckyConfigs) != 0) {
            panView.setmTextSize(WheelSurfBuilder.getTextSize(luckyConfigs));
        }
        if (WheelSurfBuilder.getType(luckyConfigs) != 0) {
            panView.setmType(WheelSurfBuilder.getType(luckyConfigs));
        }
        if (WheelSurfBuilder.getVarTime(luckyConfigs) != 0) {
            panView.setmVarTime(WheelSurfBuilder.getVarTime(luckyConfigs));
        }
        if(luckyConfigs.prices!=null) panView.setPrices(luckyConfigs.prices);
        // Unlike the fields above, typeNum is always applied, so a builder that never set it
        // passes 0.
        panView.setmTypeNum(WheelSurfBuilder.getTypeNum(luckyConfigs));
        drawPositionMapping= luckyConfigs.drawPositionMapping;
        // Called after every setter so the pan sees all the values copied here.
        panView.applyConfig();

    }

    /**
     * The pan receives a wrapper that forwards each callback to the given listener. The listener
     * must be non-null, since the wrapper dereferences it on every call. It is also stored for
     * notifyGoClick.
     */
    public void setRotateListener(WheelCallback rotateListener) {

        WheelCallback wheelCallback = new WheelCallback() {


            @Override
            public void onItemSelected(int position, String des) {
                rotateListener.onItemSelected(position, des);
            }
            @Override
            public void bindViews(ImageView goImg, WheelSurfView wheelSurfView){
                rotateListener.bindViews(goImg, wheelSurfView);
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotateListener.onAnimationUpdate(animation);
            }
        };
        panView.setRotateListener(wheelCallback);
        this.rotateListener = rotateListener;
    }

    /**
     * A plain holder of wheel settings. Each setter returns this, and build returns the same
     * instance, so setConfig reads the builder directly.
     */
    public static final class WheelSurfBuilder {
        private List<Bitmap> icons;
        public List<String> prices;
        private Integer[] colors;
        private String[] deses;
        /**
         * Zero here means unset: setConfig skips zero values and keeps the pan's own defaults.
         */
        private int type = 0;
        private int minTimes = 0;
        private int typeNum = 0;
        private float textSize;
        private int textColor;
        private int varTime = 0;
        private Integer mainImgRes = 0;
        private Integer goImgRes = 0;
        private Integer huanImgRes = 0;
        public List<Map.Entry<Integer, Integer>> drawPositionMapping;

        public WheelSurfBuilder setDrawPositionMapping(List<Map.Entry<Integer, Integer>> drawPositionMapping) {
            this.drawPositionMapping = drawPositionMapping;
            return this;
        }

        public final WheelSurfBuilder setPrices(List<String> price) {
            this.prices = price;
            return this;
        }

        public final WheelSurfBuilder setColors(Integer[] colors) {
            this.colors = colors;
            return this;
        }

        /**
         * Copies the list into a new array. A null list throws when size() is called.
         */
        public final WheelSurfBuilder setDeses(List<String> deses) {
            this.deses = deses.toArray(new String[deses.size()]);
            return this;
        }

        public final WheelSurfBuilder setGoImgRes(int res) {
            this.goImgRes = res;
            return this;
        }

        public final WheelSurfBuilder setHuanImgRes(Integer huanImgRes) {
            this.huanImgRes = huanImgRes;
            return this;
        }

        public final WheelSurfBuilder setIcons(List<Bitmap> icons) {
            this.icons = icons;
            return this;
        }

        public final WheelSurfBuilder setMainImgRes(Integer mainImgRes) {
            this.mainImgRes = mainImgRes;
            return this;
        }

        public final WheelSurfBuilder setMinTimes(int minTimes) {
            this.minTimes = minTimes;
            return this;
        }

        public final WheelSurfBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public final WheelSurfBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public final WheelSurfBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public final WheelSurfBuilder setTypeNum(int typeNum) {
            this.typeNum = typeNum;
            return this;
        }

        public final WheelSurfBuilder setVarTime(int varTime) {
            this.varTime = varTime;
            return this;
        }


        /**
         * The static getters give setConfig access to the private fields.
         */
        public final static int getType(WheelSurfBuilder builder) {
            return builder.type;
        }

        public final static int getMinTimes(WheelSurfBuilder builder) {
            return builder.minTimes;
        }

        public final static float getTextSize(WheelSurfBuilder builder) {
            return builder.textSize;
        }

        public final static int getTextColor(WheelSurfBuilder builder) {
            return builder.textColor;
        }

        public final static String[] getDeses(WheelSurfBuilder builder) {
            return builder.deses;
        }


        public final static List getIcons(WheelSurfBuilder builder) {
            return builder.icons;
        }

        public final static Integer getHuanImgRes(WheelSurfBuilder builder) {
            return builder.huanImgRes;
        }

        public final static Integer getMainImgRes(WheelSurfBuilder builder) {
            return builder.mainImgRes;
        }

        public final static int getTypeNum(WheelSurfBuilder builder) {
            return builder.typeNum;
        }

        public final static int getVarTime(WheelSurfBuilder builder) {
            return builder.varTime;
        }

        public final WheelSurfBuilder build() {
            return this;
        }
    }
}
