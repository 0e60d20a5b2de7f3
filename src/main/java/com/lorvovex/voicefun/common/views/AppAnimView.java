/*
 * A FrameLayout that displays one goods item at a time, either as a static image or as an SVGA,
 * Lottie or PAG animation chosen by file extension. showGoods prefers the animation resource and
 * falls back to the still resource, then the icon. playGoods only plays the animation: it resolves
 * a local file under PathUtils.getGoodsDir() and shows nothing if that file is absent. Every show
 * method begins with removeAllViews, so only the view from the latest call remains. The optional
 * AnimPlayListener mostly hears about playback with a positive loop count.
 */
package com.lorvovex.voicefun.common.views;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.gift.bean.ContractInfo;

import app.manager.GiftPanelCache;
import app.manager.GoodsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.libpag.PAGView;

import com.opensource.svgaplayer.SVGACallback;

import app.util2.ImageUtils;
import app.util2.PagUtils;
import app.util2.PathUtils;
import app.util2.SvgaUtils;
import app.util2.UriUtils;

import image.ImageUrlUtils;

public class AppAnimView extends FrameLayout {
    /**
     * Read each time a callback fires rather than captured at creation, so replacing the listener
     * during playback redirects the callbacks already registered.
     */
    private AnimPlayListener animPlayListener;

    public AppAnimView(@NonNull Context context) {
        super(context);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Unlike clearViews, this also collapses the view to GONE, so it stops taking layout space.
     */
    public void hide() {
        setVisibility(View.GONE);
        removeAllViews();
    }

    /**
     * Argument order differs from GoodsManager.getGoods, which takes type first and then goodsId.
     */
    public void showGoodsById(int goodsId, int type, int loop) {
        showGoods(GoodsManager.getInstance().getGoods(type, goodsId), loop);
    }

    public void showGoods(GoodsItemBean goodsItemBean, int loop) {
        removeAllViews();
        if (null == goodsItemBean) {
            hide();
            return;
        }
        setVisibility(View.VISIBLE);
        // Order of preference is animation resource, then goodsResource, then goodsIoc; goodsIoc
        // is passed on without an emptiness check.
        if (!TextUtils.isEmpty(goodsItemBean.goodsResourceAnimation)) {
            // If the animation file is not on disk, playGoods leaves the view empty; the still
            // resource is not used as a fallback in that case.
            playGoods(goodsItemBean, loop);
        } else if (!TextUtils.isEmpty(goodsItemBean.goodsResource)) {
            showImage(ImageUrlUtils.resolveUrl(goodsItemBean.goodsResource));
        } else {
            showImage(ImageUrlUtils.resolveUrl(goodsItemBean.goodsIoc));
        }
    }

    public void playGoodsById(int goodsId, int type, int loop) {
        playGoods(GoodsManager.getInstance().getGoods(type, goodsId), loop);
    }

    public void playGoods(GoodsItemBean goodsItemBean, int loop) {
        removeAllViews();
        if (null == goodsItemBean) {
            hide();
            return;
        }
        if (TextUtils.isEmpty(goodsItemBean.goodsResourceAnimation)) {
            hide();
            return;
        }
        setVisibility(View.VISIBLE);
        // The extension is checked on the lower-cased string, so a name ending in "PNG" is still
        // treated as a still image and loaded by URL instead of as a local file.
        if (goodsItemBean.goodsResourceAnimation.toLowerCase().endsWith("png")
                || goodsItemBean.goodsResourceAnimation.toLowerCase().endsWith("jpg")
                || goodsItemBean.goodsResourceAnimation.toLowerCase().endsWith("gif")
                || goodsItemBean.goodsResourceAnimation.toLowerCase().endsWith("jpeg")) {
            showImage(ImageUrlUtils.resolveUrl(goodsItemBean.goodsResourceAnimation));
        } else {
            File resource;
            // For goodsType 112, the file name comes from the ContractInfo that GiftPanelCache
            // builds; the cast relies on createGiftInfo returning a ContractInfo for that type.
            if (goodsItemBean.goodsType == 112) {
                String fileName = ((ContractInfo) GiftPanelCache.getInstance().createGiftInfo(goodsItemBean, 0, 0, "")).getApplyResource();
                resource = new File(PathUtils.getGoodsDir(), fileName);
            } else {
                resource = null;
            }
            // Every other type uses the file name that UriUtils extracts from the animation path,
            // placed inside the goods directory.
            if (null == resource) {
                resource = new File(PathUtils.getGoodsDir() + "/" + UriUtils.getNameFromPath(goodsItemBean.goodsResourceAnimation));
            }

            // A missing file returns with the view already VISIBLE but empty, and no listener
            // callback is fired.
            if (!resource.exists()) {
                return;
            }

            // The choice is made by the resolved file's extension, not the URL's; any extension
            // other than svga, json or pag also leaves the view empty.
            if (resource.getPath().toLowerCase().endsWith("svga")) {
                showSvga(resource, loop);
            } else if (resource.getPath().toLowerCase().endsWith("json")) {
                showLottie(resource, loop);
            } else if (resource.getPath().toLowerCase().endsWith("pag")) {
                showPag(resource, loop);
            }
        }
    }

    private ViewGroup.LayoutParams getMatchLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void clearViews() {
        removeAllViews();
    }

    public void showImage(Object obj) {
        showImageWithDefault(obj, -1122);
    }

    /**
     * 展示传入的对象  默认与不默认
     *
     * @param obj      要展示的对象
     * @param defRsRes 默认的资源文件，-1122 表示使用默认图
     */
    public void showImageWithDefault(Object obj, int defRsRes) {
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(getMatchLayoutParams());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (defRsRes == -1122) {
            ImageUtils.displayObjectDefault(imageView, obj, R.mipmap.ic_default_main);
        } else {
            ImageUtils.displayObjectDefault(imageView, obj, defRsRes);
        }

        addView(imageView);
    }


    /**
     * Unlike showSvga, this reports onAnimEnd straight away when SvgaUtils cannot play the goods,
     * so a caller waiting for the end still receives it. A null bean returns with no callback.
     */
    public void showSvgaGoods(GoodsItemBean goodsItemBean, int loopCount) {
        removeAllViews();
        if (goodsItemBean == null) {
            return;
        }
        SVGAImageView view = createSvgaView(loopCount);
        if (SvgaUtils.playGoodsAnimation(view, goodsItemBean)) {
            addView(view);
        } else {
            if (animPlayListener != null) {
                animPlayListener.onAnimEnd();
            }
        }

    }

    private SVGAImageView createSvgaView(int loopCount) {
        SVGAImageView view = new SVGAImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(getMatchLayoutParams());
        // The loop count is passed through as given. Only a positive count registers the callback,
        // so with zero or less no end is ever reported.
        view.setLoops(loopCount);
        if (loopCount > 0) {
            view.setCallback(new SVGACallback() {

                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    if (animPlayListener != null) {
                        animPlayListener.onAnimEnd();
                    }
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });
        }
        return view;
    }

    public void showSvga(File file, int loopCount) {
        removeAllViews();
        if (file == null || !file.exists()) {
            return;
        }

        SVGAImageView view = createSvgaView(loopCount);
        // No result is checked here, so unlike showSvgaGoods a failed playback sends no end
        // callback.
        SvgaUtils.playSvgaFile(view, file);
        addView(view);
    }

    public void showLottie(File file, int loopCount) {
        removeAllViews();
        if (file == null || !file.exists()) {
            return;
        }
        LottieAnimationView lottieAnimationView = new LottieAnimationView(getContext());
        lottieAnimationView.setLayoutParams(getMatchLayoutParams());
        // Lottie's repeat count is extra repeats: loopCount 2 plays three times in total, and 0
        // plays once but registers no listener, so it reports neither start nor end.
        lottieAnimationView.setRepeatCount(loopCount);

        if (loopCount > 0) {
            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (animPlayListener != null) {
                        animPlayListener.onAnimStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animPlayListener != null) {
                        animPlayListener.onAnimEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

        // Image assets referenced by the JSON are looked up under the "images" folder of the app
        // assets.
        lottieAnimationView.setImageAssetsFolder("images");

        try {
            // The stream is handed to Lottie to read, and the file path serves as its cache key.
            FileInputStream inputStream = new FileInputStream(file);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.setAnimation(inputStream, file.getPath());
            lottieAnimationView.playAnimation();
        } catch (FileNotFoundException e) {
            // If the file disappears after the exists check, the view is still added but stays
            // invisible.
            lottieAnimationView.setVisibility(View.INVISIBLE);
            lottieAnimationView.clearAnimation();
        }
        addView(lottieAnimationView);
    }

    public void showPag(File file, int loopCount) {
        removeAllViews();
        // createPagView adds the PAGView to this layout itself, so here only playback is started.
        if (file != null && file.exists()) {
            PAGView mP = createPagView(loopCount);
            PagUtils.playPath(mP, file.getPath());
        }
    }

    private PAGView createPagView(int loopCount) {
        PAGView mP = new PAGView(getContext());
        // PAG loop handling differs from Lottie: zero or less goes to PagUtils.playInfinite and
        // gets no listener, while a positive count is set as the loop count.
        if (loopCount <= 0) {
            PagUtils.playInfinite(mP);
        } else {
            PagUtils.setLoopCount(mP, loopCount);
        }
        if (loopCount > 0) {
            mP.addListener(new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {
                    if (animPlayListener != null) {
                        animPlayListener.onAnimStart();
                    }
                }

                @Override
                public void onAnimationEnd(PAGView pagView) {
                    if (animPlayListener != null) {
                        animPlayListener.onAnimEnd();
                    }
                }

                @Override
                public void onAnimationCancel(PAGView pagView) {

                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {

                }
            });
        }
        mP.setLayoutParams(getMatchLayoutParams());
        // Added here, unlike createSvgaView, whose callers add the view after playback starts.
        addView(mP);
        return mP;
    }

    public void showPagAsset(String assetPath, int loopCount) {
        removeAllViews();

        if (TextUtils.isEmpty(assetPath)) {
            return;
        }

        PAGView mP = createPagView(loopCount);
        PagUtils.playAsset(mP, assetPath);
    }

    /**
     * Start is reported only by the Lottie and PAG views. End is reported by all three formats
     * when the loop count is positive, and by showSvgaGoods when playback fails.
     */
    public interface AnimPlayListener {
        void onAnimStart();

        void onAnimEnd();
    }

    public void setAnimPlayListener(AnimPlayListener animPlayListener) {
        this.animPlayListener = animPlayListener;
    }
}
