/*
 * Sets a TextView's typeface from a FontType, loading two of the choices from font files in the
 * app assets and taking the other two from the system defaults.
 */
package app.font;

import android.graphics.Typeface;
import android.widget.TextView;

import com.lorvovex.voicefun.base.application.App;

public class TypefaceHelper {

    public static void applyFont(TextView textView, FontType fontType) {
        Typeface typeface = textView.getTypeface();
        switch (fontType) {
            case YouSheHei:
                // Each call reads the font file again from the assets through App.appContext;
                // nothing here caches the created Typeface.
                typeface = Typeface.createFromAsset(App.appContext.getAssets(), "font/ysbth.ttf");
                break;
            case DinBold:
                typeface = Typeface.createFromAsset(App.appContext.getAssets(), "font/dinBold.ttf");
                break;
            // GameFont needs no asset file and maps to the system default bold face.
            case GameFont:
                typeface = Typeface.DEFAULT_BOLD;
                break;
            case No:
                typeface = Typeface.DEFAULT;
                break;
        }
        textView.setTypeface(typeface);
    }
}
