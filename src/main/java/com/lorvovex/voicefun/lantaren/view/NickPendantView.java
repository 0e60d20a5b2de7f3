/*
 * Shows an address either through a looping SVGA player or through a plain image view stacked in
 * the same frame, choosing by whether the address ends in .svga. Each call hides the other child,
 * and leaving SVGA mode stops its animation, so a hidden player does not keep running.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

import app.util2.ImageUtils;
import app.util2.SvgaUtils;
import image.ImageUrlUtils;

/**
 * Icon of an activity entry that may be animated: an .svga address plays in a loop, any other
 * address is shown as a picture (animated when it is a GIF).
 */
public class NickPendantView extends FrameLayout {
    private final ImageView imageView;
    private final SVGAImageView svgaView;

    public NickPendantView(Context context) {
        this(context, null);
    }

    public NickPendantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        svgaView = new SVGAImageView(context);
        svgaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(svgaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResourceUrl(String url) {
        // The suffix check uses the address as passed, while both players get the full address
        // built from it; a null address goes to the image branch.
        String fullUrl = ImageUrlUtils.getFullUrl(url);
        if (url != null && url.endsWith(".svga")) {
            imageView.setVisibility(View.GONE);
            svgaView.setVisibility(View.VISIBLE);
            // Loops of 0 repeat without end.
            svgaView.setLoops(0);
            SvgaUtils.playSvgaFromUrl(svgaView, fullUrl);
        } else {
            // The true argument also clears the last SVGA frame before the player is hidden.
            svgaView.stopAnimation(true);
            svgaView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageUtils.displayImage(imageView, fullUrl);
        }
    }
}
