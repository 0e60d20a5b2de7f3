/*
 * Turns finger strokes into gift placements. Each touch sequence builds one GraffitiBean, which is
 * created lazily on its first icon and appended to graffitiResult. Every placed icon bumps the
 * bean's giftNum and fires onPaint. Undo and clear change the same list and report through the
 * listener. onDraw redraws every stroke from the normalized points, scaled by the current size,
 * using icons cached per goods id.
 */
package com.lorvovex.voicefun.lantaren.view.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.image.ImageLoader;
import app.util2.ImageUtils;
import image.ImageUrlUtils;

/**
 * Canvas on which the user draws with the selected gift: dragging a finger lays the gift's icon
 * along the path, one icon every ICON_DP, each one reported to the listener (it costs one gift per
 * receiver). One finger stroke is one GraffitiBean; undo takes back the last stroke. Points are
 * kept as fractions of the canvas size (0..1), so the drawing fits any screen it is played on.
 * A package gift stops drawing when its stock cannot cover another icon for every receiver.
 */
public class GraffitiDrawView extends View {
    /**
     * Also used by GraffitiPlayView, so drawn and played icons have the same size and spacing.
     */
    static final int ICON_DP = 24;

    /**
     * Strokes in drawing order; the last element is the one undo removes.
     */
    private final ArrayList<GraffitiBean> graffitiResult = new ArrayList<>();
    /**
     * Bitmaps by goods id, filled asynchronously; a stroke whose icon is not here yet is skipped
     * in onDraw and appears once the load invalidates.
     */
    private final Map<Integer, Bitmap> icons = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();
    private final float iconSize;
    private GraffitiChangeListener listener;
    private BaseGiftPanelBean selectedGift;
    private boolean isPackage;
    private int userNum = 1;
    /**
     * The stroke new icons are added to; null means the next icon starts a new stroke.
     */
    private GraffitiBean currentStroke;
    /**
     * Position in pixels of the last placed icon, used to space the next one.
     */
    private float lastX;
    private float lastY;

    public GraffitiDrawView(Context context) {
        this(context, null);
    }

    public GraffitiDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSize = ICON_DP * getResources().getDisplayMetrics().density;
    }

    public void setOnGraffitiChangedListener(GraffitiChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The gift the next strokes are drawn with; its icon is fetched for drawing.
     */
    public void selectGift(BaseGiftPanelBean gift, boolean isPackage) {
        this.selectedGift = gift;
        this.isPackage = isPackage;
        final int goodsId = gift.getGoodsId();
        if (!icons.containsKey(goodsId)) {
            // On failure nothing is stored, so strokes of this gift stay in the result but are not
            // drawn.
            ImageUtils.downloadBitmapSimple(getContext(), ImageUrlUtils.getFullUrl(gift.getGoodsIcon()), new ImageLoader.ImageLoadListener() {
                @Override
                public void onFailed() {
                }

                @Override
                public void onLoaded(Bitmap bitmap) {
                    icons.put(goodsId, bitmap);
                    invalidate();
                }
            });
        }
    }

    /**
     * How many receivers each drawn icon is sent to.
     */
    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public ArrayList<GraffitiBean> getGraffitiResult() {
        // Returns the live list, not a copy, so the caller sees later strokes and undos.
        return graffitiResult;
    }

    public void undo() {
        if (graffitiResult.isEmpty()) {
            return;
        }
        // The stroke is removed whole, so all of its giftNum icons go with it in a single onUndo.
        GraffitiBean removed = graffitiResult.remove(graffitiResult.size() - 1);
        invalidate();
        if (listener != null) {
            listener.onUndo(removed);
        }
    }

    public void clearAll() {
        graffitiResult.clear();
        currentStroke = null;
        invalidate();
        if (listener != null) {
            listener.onClear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a gift or before layout there is nothing to draw with, and the division by width
        // and height in addIcon would be meaningless.
        if (selectedGift == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Clamping keeps a drag that leaves the view on its edge, so stored fractions stay within
        // 0..1.
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        float y = Math.max(0, Math.min(getHeight(), event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the drag as a scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Every touch-down starts a new stroke, even if the previous one was not ended.
                currentStroke = null;
                addIcon(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // An icon is added only after the finger has moved one icon size from the last
                // one; at density 3 that is 72 px, so icons touch without overlapping.
                if (Math.hypot(x - lastX, y - lastY) >= iconSize) {
                    addIcon(x, y);
                }
                return true;
            default:
                // Up, cancel and any other action end the stroke, so the next move without a down
                // would start a new bean.
                currentStroke = null;
                return true;
        }
    }

    private void addIcon(float x, float y) {
        if (isPackage && selectedGift instanceof PackageInfoBean) {
            PackageInfoBean bean = (PackageInfoBean) selectedGift;
            // A package icon costs one unit per receiver: with goodsNum 10, graffitiUseNum 7 and
            // userNum 4, only 3 are left, so no icon is placed.
            if (bean.getGoodsNum() - bean.getGraffitiUseNum() < userNum) {
                return;
            }
        }
        if (currentStroke == null) {
            currentStroke = new GraffitiBean();
            currentStroke.giftId = selectedGift.getGoodsId();
            currentStroke.goodsPrice = selectedGift.getGoodsPrice();
            currentStroke.isPack = isPackage ? 1 : 0;
            // The bean joins the result only when its first icon is placed, so a stroke that
            // places nothing leaves no empty bean.
            graffitiResult.add(currentStroke);
        }
        // Points are stored as fractions of the size: (540, 300) in a 1080x600 view becomes (0.5,
        // 0.5).
        currentStroke.xyArr.add(new PointF(x / getWidth(), y / getHeight()));
        currentStroke.giftNum++;
        lastX = x;
        lastY = y;
        invalidate();
        if (listener != null) {
            listener.onPaint(selectedGift.getGoodsId(), isPackage, selectedGift.getGoodsPrice());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (GraffitiBean bean : graffitiResult) {
            Bitmap icon = icons.get(bean.giftId);
            if (icon == null) {
                continue;
            }
            for (PointF point : bean.xyArr) {
                float cx = point.x * getWidth();
                float cy = point.y * getHeight();
                rect.set(cx - iconSize / 2, cy - iconSize / 2, cx + iconSize / 2, cy + iconSize / 2);
                canvas.drawBitmap(icon, null, rect, paint);
            }
        }
    }

    public interface GraffitiChangeListener {
        void onClear();

        /**
         * A stroke was taken back; its giftNum icons are no longer drawn.
         */
        void onUndo(GraffitiBean graffitiBean);

        /**
         * One more icon of this gift was drawn.
         */
        void onPaint(int goodsId, boolean isPackage, int goodsPrice);
    }
}
