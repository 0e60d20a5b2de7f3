/*
 * Static helpers that read and write a user's level list, a list of UserLevelBean entries told
 * apart by levelType (wealth 1, charm 2, noble 3). Getters return the value from the first entry
 * of the requested type, or 0. Setters update that entry in place or append a new one. Setting a
 * score also rederives the level through LevelConfigCache's score walks, so level and levelScore
 * stay consistent.
 */
package app.level;

import com.lorvovex.voicefun.login.bean.UserLevelBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config2.StaticResourceManager;

public class UserLevelUtils {
    public static final byte TYPE_WEALTH = 1;//财富
    public static final byte TYPE_CHARM = 2;//魅力
    public static final byte TYPE_NOBLE = 3;//贵族

    public static int getCharmScore(List<UserLevelBean> dataInfo) {
        return getScoreByType(dataInfo, TYPE_CHARM);
    }

    /**
     * Returns the level of the first entry whose type matches; 0 for a null or empty list or when
     * nothing matches.
     */
    public static int getLevelByType(List<UserLevelBean> dataInfo, byte type) {
        if (dataInfo != null && dataInfo.size() != 0) {
            for (UserLevelBean userLevelBean : dataInfo) {
                if (userLevelBean.levelType == type) {
                    return userLevelBean.level;
                }
            }
        }
        return 0;
    }

    /**
     * Maps a config level to its required score: type 1 reads the wealth table, type 2 the charm
     * table, and anything else, noble included, gives 0. The level is the raw map key and the
     * cache is not loaded here, so 0 also comes back before the cache has been filled.
     */
    public static int resolveLevelValue(int type, int level) {
        switch (type) {
            case 1: //财富
                return LevelConfigCache.getInstance().getFensaRiaScore(level);
            case 2: //魅力
                return LevelConfigCache.getInstance().getCharmLevelScore(level);
            default:
                return 0;
        }
    }

    /**
     * Same first-match search as getLevelByType, returning levelScore instead.
     */
    public static int getScoreByType(List<UserLevelBean> dataInfo, byte type) {
        if (dataInfo != null && dataInfo.size() != 0) {
            for (UserLevelBean userLevelBean : dataInfo) {
                if (userLevelBean.levelType == type) {
                    return userLevelBean.levelScore;
                }
            }
        }
        return 0;
    }

    public static String buildResourcePath(String goodsResourceAnim, String fileName) {
        // Joins the base name that the resource manager gives for goodsResourceAnim with fileName,
        // using the platform file separator.
        return StaticResourceManager.getInstance().getResourceBaseName(goodsResourceAnim) + File.separator + fileName;
    }

    public static int getWealthScore(List<UserLevelBean> dataInfo) {
        return getScoreByType(dataInfo, TYPE_WEALTH);
    }

    public static void setCharmScore(List<UserLevelBean> dataInfo, int levelScore) {
        // The returned list is dropped, so the change only reaches the caller when dataInfo is
        // non-null.
        setScoreByType(dataInfo, TYPE_CHARM, levelScore);
    }

    /**
     * Writes only level; an existing entry's levelScore is left as it is.
     */
    public static List<UserLevelBean> setLevel(List<UserLevelBean> dataInfo, int type, int level) {
        boolean hasplace = false;
        if (null != dataInfo && dataInfo.size() > 0) {
            for (UserLevelBean userLevelBean : dataInfo) {
                if (userLevelBean.levelType == type) {
                    userLevelBean.level = level;
                    hasplace = true;
                    break;
                }
            }
        }
        // With no entry of this type, one is appended, creating the list when dataInfo was null;
        // callers must use the returned list in that case.
        if (!hasplace) {
            if (dataInfo == null) {
                dataInfo = new ArrayList<>();
            }
            UserLevelBean userLevelBean = new UserLevelBean();
            userLevelBean.level = level;
            userLevelBean.levelType = type;
            dataInfo.add(userLevelBean);
        }
        return dataInfo;
    }

    /**
     * Sets level from the score using the matching find-by-score walk; a type outside 1 to 3
     * leaves level untouched. A score below every configured entry gives the level of an empty
     * default object.
     */
    private static void syncLevelFromScore(UserLevelBean userLevelBean, int type, int levelScore) {
        switch (type) {
            case 1: //财富
                userLevelBean.level = LevelConfigCache.getInstance().findFensaRiaByScore(levelScore).getLevel();
                break;
            case 2: //魅力
                userLevelBean.level = LevelConfigCache.getInstance().findCharmLevelByScore(levelScore).getLevel();
                break;
            case 3: // 贵族
                userLevelBean.level = LevelConfigCache.getInstance().findNobleLevelByScore(levelScore).getLevel();
                break;
        }
    }

    public static List<UserLevelBean> setScoreByType(List<UserLevelBean> dataInfo, int type, int levelScore) {
        boolean hasplace = false;
        if (null != dataInfo && dataInfo.size() > 0) {
            for (UserLevelBean userLevelBean : dataInfo) {
                if (userLevelBean.levelType == type) {
                    // The score is stored before the level is rederived from it, so both describe
                    // the same value.
                    userLevelBean.levelScore = levelScore;
                    hasplace = true;
                    syncLevelFromScore(userLevelBean, type, levelScore);
                    break;
                }
            }
        }
        if (!hasplace) {
            if (dataInfo == null) {
                dataInfo = new ArrayList<>();
            }
            UserLevelBean userLevelBean = new UserLevelBean();
            userLevelBean.levelScore = levelScore;
            userLevelBean.levelType = type;
            // The level is derived before the entry is added; for example, null with type 1 and
            // score 300 returns a new one-element list.
            syncLevelFromScore(userLevelBean, type, levelScore);
            dataInfo.add(userLevelBean);
        }
        return dataInfo;
    }

    public static void setWealthScore(List<UserLevelBean> dataInfo, int levelScore) {
        // As with setCharmScore, only a non-null list carries the change back.
        setScoreByType(dataInfo, TYPE_WEALTH, levelScore);
    }
}
