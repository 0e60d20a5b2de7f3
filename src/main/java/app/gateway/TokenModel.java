/*
 * Runs the deletion and the size check inside RxUtils.subscribeAsync. The observer receives the
 * cache size text measured after the deletion.
 */
package app.gateway;

import java.io.File;

import com.lorvovex.voicefun.base.application.App;

import app.contract2.TextContract;
import app.image.CacheUtil;
import app.net.subscriber.ApiObserver;
import app.util2.FileUtils;
import app.util2.ImageUtils;
import app.util2.RxUtils;

/**
 * Clears the app's cache folder (the one whose size the settings page shows) off the main
 * thread, and answers with the size left.
 */
public class TokenModel implements TextContract.TextModel {
    @Override
    public void clearCache(ApiObserver<String> observer) {
        RxUtils.subscribeAsync(observer, emitter -> {
            File cacheDir = CacheUtil.getDiskCacheDir(App.appContext);
            if (cacheDir != null) {
                // The parent of Glide's disk cache folder is deleted, so everything beside that
                // folder goes too. When Glide returns no folder, nothing is deleted and only the
                // size is reported.
                FileUtils.deleteRecursively(cacheDir.getParentFile());
            }
            emitter.onNext(ImageUtils.getCacheSizeText());
            emitter.onComplete();
        });
    }
}
