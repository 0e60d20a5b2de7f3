// Stand-in for youth5201314 Banner 1.4 (not served; 2.x has no loader package): makes and fills
// the view of each banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
