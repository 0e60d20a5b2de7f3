/*
 * Reads a bundled JSON asset and parses it into province beans inside RxUtils.subscribeAsync. That
 * call delivers the list, or any exception thrown while reading, to the observer.
 */
package app.gateway;

import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.userCenter.bean.ProvinceItemBean;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.contract2.ProvinceContract;
import app.net.subscriber.ApiObserver;
import app.util2.GsonUtils;
import app.util2.RxUtils;

/**
 * Reads the province and city list that ships with the app (assets/province.json) off the main
 * thread.
 */
public class ProvinceModel implements ProvinceContract.ProvinceModel {
    @Override
    public void loadProvinces(ApiObserver<List<ProvinceItemBean>> observer) {
        RxUtils.subscribeAsync(observer, emitter -> {
            InputStream open = App.appContext.getAssets().open("province.json");
            // The buffer is sized from available() and filled by one read. The whole content is
            // then decoded as UTF-8 before GsonUtils parses it as a list.
            int size = open.available();
            byte[] buffer = new byte[size];
            open.read(buffer);
            open.close();
            emitter.onNext(GsonUtils.fromJsonList(new String(buffer, StandardCharsets.UTF_8), ProvinceItemBean.class));
            emitter.onComplete();
        });
    }
}
