/*
 * Declares only the nested listener. A banner reports clicks and touch-state changes through it
 * and asks it whether dismissal is allowed.
 */
package app.banner;

import android.view.View;

/**
 * Contract of the top banners shown over any screen (gift notices, chat tips): taps and touches on
 * a banner, and whether it may be dismissed.
 */
public interface BannerContract {

    interface BannerListener {
        void onClick(View view);

        /**
         * touch is true while the banner is being touched.
         */
        void onTouch(View view, Boolean touch);

        boolean isDismissible();
    }
}
