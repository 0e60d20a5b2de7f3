/*
 * Holds one static map from user id to UserInfo, guarded by the class lock through the two
 * synchronized static methods. Caching a user again under the same id replaces the earlier entry.
 * The singleton instance only passes errors on to LogUtil.
 */
package util;

import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

import app.util2.LogUtil;

/**
 * Process-wide cache of users looked up by id (filled from user detail replies), and the error log
 * of the reflection helpers.
 */
public class LuckResultDialog {
    private static final LuckResultDialog INSTANCE = new LuckResultDialog();
    /**
     * Nothing here ever removes an entry, so the map grows with each distinct user id cached.
     */
    private static final Map<Integer, UserInfo> USER_CACHE = new HashMap<>();

    private LuckResultDialog() {
    }

    public static LuckResultDialog getInstance() {
        return INSTANCE;
    }

    public static synchronized void cacheUser(UserInfo userInfo) {
        USER_CACHE.put(userInfo.getUserId(), userInfo);
    }

    /**
     * Null when the user has not been cached yet.
     */
    public static synchronized UserInfo getCachedUser(int userId) {
        return USER_CACHE.get(userId);
    }

    public void logError(String tag, String method, Exception e) {
        LogUtil.e(tag, method, e);
    }
}
