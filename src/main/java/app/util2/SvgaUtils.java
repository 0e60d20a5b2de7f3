/*
 * Plays SVGA animations in an SVGAImageView from app assets, a local file or a URL, and chooses
 * among these for a shop goods item. Each path builds a new SVGAParser from the view's context and
 * decodes asynchronously; on success the result is wrapped in an SVGADrawable, set on the view and
 * started, and on failure a log line is written. For goods, the animation is looked up by file
 * name in the goods directory from PathUtils; if it is absent or cannot be opened, it is
 * downloaded there through StaticResourceManager and, for every type except 112, played from the
 * network at once. Each public method returns early when the view is null.
 */
package app.util2;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.gift.bean.ContractInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

import app.config2.StaticResourceManager;
import image.ImageUrlUtils;
import app.manager.GiftPanelCache;
import app.manager.GoodsManager;

public class SvgaUtils {
    private static final String TAG = "SVGAUtils_";

    public static void playSvga(final SVGAImageView svgaImageView, String svgaFileName) {
        // Loops by default, since a true loop flag leaves the view's own loop setting as it is.
        playSvgaAsset(svgaImageView, svgaFileName, true);
    }

    public static void playSvgaAsset(final SVGAImageView svgaImageView, String assetName, final boolean loop) {
        if (svgaImageView == null) {
            LogUtil.d(TAG, "Asset_svgaImageView == NULL");
            return;
        }
        // 从assets加载svga
        SVGAParser parser = new SVGAParser(svgaImageView.getContext());
        parser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                LogUtil.d(TAG, "Asset_SVGA_SUCCESS");
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaImageView.setImageDrawable(drawable);
                // Only a non-looping request changes the view, limiting it to one pass; passing
                // true does not undo a count set earlier on the same view.
                if (!loop) {
                    svgaImageView.setLoops(1);
                }
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
                LogUtil.d(TAG, "Asset_SVGA加载失败");
            }
        });
    }

    /**
     * This path sets no loop count, and a file that cannot be opened is logged with its path
     * instead of being thrown.
     */
    public static void playSvgaFile(final SVGAImageView svgaImageView, File file) {
        if (svgaImageView == null) {
            LogUtil.d(TAG, "File_svgaImageView == NULL");
            return;
        }
        // 从文件加载svga
        try {
            FileInputStream inputStream = new FileInputStream(file);
            SVGAParser parser = new SVGAParser(svgaImageView.getContext());
            parser.decodeFromInputStream(inputStream, "", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    LogUtil.d(TAG, "File_SVGA_SUCCESS");
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtil.d(TAG, "File_SVGA加载失败");
                }
            }, true);
        } catch (FileNotFoundException e) {
            LogUtil.d(TAG, "File_本地File不存在:" + file.getAbsolutePath());
            e.printStackTrace();
        }
    }

    /**
     * 播放SVGA
     *
     * @param svgaImageView 动画View
     * @param goodType      商品类型
     * @param id            商品ID
     */
    public static boolean playGoodsAnimById(final SVGAImageView svgaImageView, int goodType, int id) {
        // Looks the item up in GoodsManager by type and id; a null result makes playGoodsAnimation
        // return false.
        return playGoodsAnimation(svgaImageView, GoodsManager.getInstance().getGoods(goodType, id));
    }

    public static boolean playGoodsAnimation(final SVGAImageView svgaImageView, final GoodsItemBean goodsData) {
        if (svgaImageView == null) {
            LogUtil.d(TAG, "GoodAnim_svgaImageView == NULL");
            return false;
        }
        if (goodsData == null) {
            LogUtil.d(TAG, "GoodAnim_goodsData == NULL");
            return false;
        }
        String goodsSvgaFileName;
        // Type 112 items take their file name from the apply resource of the ContractInfo that
        // GiftPanelCache builds for the item, so createGiftInfo must return a ContractInfo for
        // this type or the cast fails; other types use the name UriUtils.getNameFromPath gives for
        // goodsResourceAnimation.
        if (goodsData.goodsType == 112) {
            goodsSvgaFileName = ((ContractInfo) GiftPanelCache.getInstance().createGiftInfo(goodsData, 0, 0, "")).getApplyResource();
        } else {
            goodsSvgaFileName = UriUtils.getNameFromPath(goodsData.goodsResourceAnimation);
        }
        // 商品动画从本地加载
        File file = new File(PathUtils.getGoodsDir(), goodsSvgaFileName);
        if (file.exists()) {
            // 本地存在本商品
            try {
                FileInputStream inputStream = new FileInputStream(file);
                SVGAParser parser = new SVGAParser(svgaImageView.getContext());
                parser.decodeFromInputStream(inputStream, "", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        LogUtil.d(TAG, "GoodAnim_SVGA_SUCCESS");
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    // A local file that exists but fails to decode falls back to the remote
                    // animation for every type, 112 included, without starting a download.
                    @Override
                    public void onError() {
                        LogUtil.d(TAG, "GoodAnim_SVGA加载File失败");
                        // 播放动画失败，改从网络加载
                        String url = ImageUrlUtils.buildUrl(goodsData.goodsResourceAnimation);
                        SvgaUtils.playSvgaFromUrl(svgaImageView, url);
                    }
                }, true);
            } catch (FileNotFoundException e) {
                // 本地查询失败
                LogUtil.d(TAG, "GoodAnim_本地File未查询到");
                e.printStackTrace();
                // Reached when the file exists but cannot be opened; handled like a missing file.
                String url = ImageUrlUtils.buildUrl(goodsData.goodsResourceAnimation);
                // 下载当前资源到本地
                StaticResourceManager.getInstance().downloadFile(url, PathUtils.getGoodsDir(), "");
                // The download starts for every type, but type 112 returns false here without
                // playing from the network, while other types stream the animation straight away.
                if (goodsData.goodsType == 112) {
                    return false;
                }
                SvgaUtils.playSvgaFromUrl(svgaImageView, url);
            }
        } else {
            LogUtil.d(TAG, "GoodAnim_本地File不存在");
            String url = ImageUrlUtils.buildUrl(goodsData.goodsResourceAnimation);
            // 下载当前资源到本地
            StaticResourceManager.getInstance().downloadFile(url, PathUtils.getGoodsDir(), "");
            if (goodsData.goodsType == 112) {
                return false;
            }
            SvgaUtils.playSvgaFromUrl(svgaImageView, url);
        }
        // True means a playback attempt was started, not that it succeeded, because decoding
        // finishes later in callbacks.
        return true;
    }

    //from url
    public static void playSvgaFromUrl(final SVGAImageView svgaImageView, String url) {
        if (svgaImageView == null) {
            LogUtil.d(TAG, "HTTP_svgaImageView == NULL");
            return;
        }
        try {
            SVGAParser parser = new SVGAParser(svgaImageView.getContext());
            // A malformed URL string is caught below and printed as a stack trace, and nothing
            // plays.
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    LogUtil.d(TAG, "HTTP_SVGA_SUCCESS");
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtil.d(TAG, "HTTP_SVGA加载失败");
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
