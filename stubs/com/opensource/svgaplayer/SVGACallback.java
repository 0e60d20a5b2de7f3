// Stand-in for SVGAPlayer-Android (not served): the callback an SVGAImageView reports its playback to.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
