/*
 * Builds an in-memory catalogue of emoji from the app's bundled assets and serves lookups from it.
 * loadEmojList walks each group folder under "emoj", turns every emoji sub-folder name into an
 * EmojInfo with asset paths for its icon, animation and result images, caches the map in emojMap
 * and emits it to the observer. getEmojById searches that cached map, so it returns null until a
 * load has run.
 */
package app.manager;

import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.subscriber.ApiObserver;
import app.util2.RxUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class EmojiManager {
    private static EmojiManager instance;
    /**
     * Milliseconds a result stays shown; applied to types 0 and 2, while emoji id 123 and the gif
     * type get 0.
     */
    public static final int DEFAULT_SHOW_TIME = 3000;

    private EmojiManager() {

    }

    /**
     * Keyed by group folder name, each value holding that group's emoji in asset listing order;
     * null until the first load.
     */
    private Map<String, List<EmojInfo>> emojMap;

    public static EmojiManager getInstance() {
        if (instance == null) {
            instance = new EmojiManager();
        }
        return instance;
    }

    /**
     * Scans every group in turn and returns the first emoji whose id matches, or null if none
     * matches or nothing is loaded yet.
     */
    public EmojInfo getEmojById(int emojId) {
        if (emojMap != null) {
            for (String key : emojMap.keySet()) {
                List<EmojInfo> l = emojMap.get(key);
                for (EmojInfo e : l) {
                    if (e.getEmojId() == emojId) {
                        return e;
                    }
                }
            }
        }
        return null;
    }

    public void loadEmojList(ApiObserver<Map<String, List<EmojInfo>>> subscriber) {
        RxUtils.subscribeAsync(subscriber, new ObservableOnSubscribe<Map<String, List<EmojInfo>>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, List<EmojInfo>>> e) throws Exception {
                // The map is built only once; later calls skip the asset scan and emit the cached
                // map.
                if (emojMap == null) {
                    emojMap = new HashMap<>();
                    try {
                        String[] groupList = App.appContext.getAssets().list("emoj");
                        for (String s : groupList) {
                            List<EmojInfo> list = new ArrayList<>();
                            String[] emoList = App.appContext.getAssets().list("emoj/" + s);
                            for (String emo : emoList) {
                                // Folder names carry the fields split by dashes, and the first
                                // part is unused: "e-12-smile-0-false" gives id 12, name smile,
                                // type 0, not special for mic. Fewer than five parts or a
                                // non-numeric id or type throws, and that exception is not the
                                // IOException caught below.
                                String[] details = emo.split("-");
                                EmojInfo emojInfo = new EmojInfo();
                                emojInfo.setEmojId(Integer.parseInt(details[1]));
                                emojInfo.setEmojName(details[2]);
                                emojInfo.setEmojType(Integer.parseInt(details[3]));
                                emojInfo.setSpecialForMic(Boolean.parseBoolean(details[4]));
                                if (emojInfo.getEmojType() == 0) {
                                    emojInfo.setAnim("emoj/" + s + "/" + emo + "/anim.svga");
                                    emojInfo.setAnimImagesFolder("emoj/" + s + "/" + emo + "/anim/images");
                                    if (emojInfo.getEmojId() != 123) {
                                        emojInfo.setResultShowTime(DEFAULT_SHOW_TIME);
                                    } else {
                                        emojInfo.setResultShowTime(0);
                                    }
                                } else if (emojInfo.getEmojType()==2){
                                    emojInfo.setAnim("emoj/" + s + "/" + emo + "/anim.pag");
                                    emojInfo.setAnimImagesFolder("emoj/" + s + "/" + emo + "/anim/images");
                                    emojInfo.setResultShowTime(DEFAULT_SHOW_TIME);
                                    emojInfo.setEmojType(0);
                                } else {
                                    emojInfo.setAnim("emoj/" + s + "/" + emo + "/anim/data.gif");
                                    emojInfo.setResultShowTime(0);
                                }
                                String[] resultList = App.appContext.getAssets().list("emoj/" + s + "/" + emo + "/png");
                                // Rewrites each listed file name into a full asset path, so
                                // "a.png" becomes "emoj/<group>/<emoji>/png/a.png".
                                for (int i = 0; i < resultList.length; i++) {
                                    resultList[i] = "emoj/" + s + "/" + emo + "/png/" + resultList[i];
                                }
                                emojInfo.setResults(resultList);
                                emojInfo.setEmojPic("emoj/" + s + "/" + emo + "/img.png");
                                list.add(emojInfo);
                            }
                            emojMap.put(s, list);
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                e.onNext(emojMap);
            }
        });
    }
}
