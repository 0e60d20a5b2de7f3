/*
 * Caches the noble, wealth (FensaRiaInfo) and charm level tables from the static resource config
 * and answers lookups by level or by score. The tables fill lazily: the level getters and the
 * find-by-score walks call loadLevelConfig when their map is empty, then read from it.
 * getCharmLevelScore and getFensaRiaScore read without loading. Lookups by level return a fresh
 * empty object on a miss, and the level getters also do so when the vest turns the feature off.
 * UserLevelUtils uses the score walks to turn a stored score into a level.
 */
package app.level;

import com.lorvovex.voicefun.common.bean.LevelItemBean;
import com.lorvovex.voicefun.common.bean.LevelItemBean.LevelComparator;
import com.lorvovex.voicefun.common.bean.LevelItemBean.LevelContentBean;
import com.lorvovex.voicefun.login.bean.UserLevelBean;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config2.StaticResourceManager;
import app.session2.UserSession;
import app.vest.VestManager;
import charmlevel.CharmLevel;
import app.level.resource.NobleLevel;
import fensaria.FensaRiaInfo;

public class LevelConfigCache {
    /**
     * Created eagerly with the class, so getInstance returns this same object on every call.
     */
    private static final LevelConfigCache instance = new LevelConfigCache();

    /**
     * Keyed by the config level number; getNobleLevel reads it by exact level, with no
     * normalising.
     */
    private Map<Integer, NobleLevel> nobleLevels = new HashMap<>();
    /**
     * Keyed by config level; the LinkedHashMap keeps the sorted load order that
     * findFensaRiaByScore walks.
     */
    private Map<Integer, FensaRiaInfo> wealthLevels = new LinkedHashMap<>();
    /**
     * Same shape as wealthLevels, for charm; getCharmLevel reads it with normalised keys,
     * getCharmLevelScore with raw ones.
     */
    private Map<Integer, CharmLevel> charmLevels = new LinkedHashMap<>();

    private LevelConfigCache() {
    }

    // Levels above 9 are grouped in steps of ten; levels 1..9 all map to 1
    private int normalizeLevel(int level) {
        // Level 0 stays 0; negative levels fall through to the next branch and also become 1.
        if (level == 0) {
            return level;
        }
        if (level <= 9) {
            return 1;
        }
        // Integer division floors to the ten below, e.g. 37 / 10 = 3, times 10 = 30, while 40
        // stays 40.
        return level / 10 * 10;
    }

    public static LevelConfigCache getInstance() {
        return instance;
    }

    public CharmLevel getCharmLevel(int level) {
        // When the vest turns user levels off, a new empty CharmLevel is returned and the config
        // is not loaded.
        if (!VestManager.getInstance().getVest().isUserLevelEnabled()) {
            return new CharmLevel();
        }
        // If the config has no charm list, the map stays empty and every later call tries loading
        // again.
        if (charmLevels.size() == 0) {
            loadLevelConfig();
        }
        // The map must hold entries under normalised keys (0, 1, 10, 20, ...): level 37 reads key
        // 30, and a missing key yields a new empty CharmLevel.
        CharmLevel charmLevel = charmLevels.get(normalizeLevel(level));
        return charmLevel == null ? new CharmLevel() : charmLevel;
    }

    public CharmLevel findCharmLevelByScore(int charmValue) {
        if (charmLevels.size() == 0) {
            loadLevelConfig();
        }
        CharmLevel res = new CharmLevel();
        Collection<CharmLevel> data = charmLevels.values();
        // This walk relies on values() coming back in ascending score order; the backing map keeps
        // the insertion order of the sort done at load time. An
        // exact score match wins; otherwise the last entry seen below the score is kept.
        for (CharmLevel split : data) {
            // Example with scores 0, 100 and 500: charmValue 300 stops at 500 and keeps the 100
            // entry, 500 matches exactly, and -5 stops at once, leaving the empty default.
            if (split.getLevelScore() == charmValue) {
                res = split;
                break;
            } else if (split.getLevelScore() >= charmValue) {
                break;
            } else {
                res = split;
            }
        }
        return res;
    }

    public int getCharmLevelScore(int level) {
        // Uses the raw level as the key, with no normalising and no lazy load, so it gives 0 until
        // loadLevelConfig has filled the map, or when no entry has that exact level.
        CharmLevel charmLevel = charmLevels.get(level);
        if (charmLevel != null) {
            return charmLevel.getLevelScore();
        }
        return 0;
    }

    public NobleLevel getNobleLevel(int userNobleLevel) {
        if (!VestManager.getInstance().getVest().isNobleEnabled()) {
            return new NobleLevel();
        }
        if (nobleLevels.size() == 0) {
            loadLevelConfig();
        }
        // Exact key lookup, unlike the charm and wealth getters, which normalise first.
        NobleLevel nobleLevel = nobleLevels.get(userNobleLevel);

        return nobleLevel == null ? new NobleLevel() : nobleLevel;
    }

    public NobleLevel findNobleLevelByScore(int score) {
        if (nobleLevels.size() == 0) {
            loadLevelConfig();
        }
        // Same walk as findCharmLevelByScore: an exact match wins, otherwise the last entry below
        // score before the first entry at or above it.
        NobleLevel res = new NobleLevel();
        Collection<NobleLevel> data = nobleLevels.values();
        for (NobleLevel split : data) {
            if (split.getLevelScore() == score) {
                res = split;
                break;
            } else if (split.getLevelScore() >= score) {
                break;
            } else {
                res = split;
            }
        }
        return res;
    }

    public int getFensaRiaScore(int level) {
        // Like getCharmLevelScore: raw key, no lazy load, 0 on a miss.
        FensaRiaInfo levelInfo = wealthLevels.get(level);
        if (levelInfo != null) {
            return levelInfo.getLevelScore();
        }
        return 0;
    }

    public FensaRiaInfo getFensaRia(int level) {
        if (!VestManager.getInstance().getVest().isUserLevelEnabled()) {
            return new FensaRiaInfo();
        }
        if (wealthLevels.size() == 0) {
            loadLevelConfig();
        }
        // Normalised like charm: level 5 reads key 1, and 23 reads key 20.
        FensaRiaInfo fensaRia = wealthLevels.get(normalizeLevel(level));
        return fensaRia == null ? new FensaRiaInfo() : fensaRia;
    }

    public FensaRiaInfo findFensaRiaByScore(int score) {
        if (wealthLevels.size() == 0) {
            loadLevelConfig();
        }
        FensaRiaInfo res = new FensaRiaInfo();
        Collection<FensaRiaInfo> data = wealthLevels.values();
        for (FensaRiaInfo split : data) {
            if (split.getLevelScore() == score) {
                res = split;
                break;
            } else if (split.getLevelScore() >= score) {
                break;
            } else {
                res = split;
            }
        }
        return res;
    }

    public void loadLevelConfig() {
        // A null config returns without touching any map, so earlier contents stay in place.
        LevelItemBean bean = StaticResourceManager.getInstance().getLevelItem();
        if (bean == null) return;
        List<LevelContentBean> nobleLevelList = bean.nobleLevelList;
        // Each table is cleared only when its new list is non-empty, so a missing or empty list
        // keeps that table's previous entries.
        if (nobleLevelList != null && nobleLevelList.size() > 0) {
            nobleLevels.clear();
            // Sorts the bean's own list in place with LevelComparator before inserting; this sets
            // the order the LinkedHashMaps keep for the score walks.
            Collections.sort(bean.nobleLevelList, new LevelComparator());
            for (LevelContentBean bean1 : bean.nobleLevelList) {
                NobleLevel nobleLevel = new NobleLevel(bean1);
                // A repeated level replaces the earlier value; in the LinkedHashMaps it keeps the
                // position of its first insertion.
                nobleLevels.put(bean1.level, nobleLevel);
            }
        }
        List<LevelContentBean> wealthList = bean.wealthList;
        if (wealthList != null && wealthList.size() > 0) {
            wealthLevels.clear();
            Collections.sort(bean.wealthList, new LevelComparator());
            for (LevelContentBean bean1 : bean.wealthList) {
                FensaRiaInfo nobleLevel = new FensaRiaInfo(bean1);
                wealthLevels.put(bean1.level, nobleLevel);
            }
        }
        List<LevelContentBean> charmList = bean.charmList;
        if (charmList != null && charmList.size() > 0) {
            charmLevels.clear();
            Collections.sort(bean.charmList, new LevelComparator());
            for (LevelContentBean bean1 : bean.charmList) {
                CharmLevel nobleLevel = new CharmLevel(bean1);
                charmLevels.put(bean1.level, nobleLevel);
            }
        }
    }


    /**
     * @param goodsUseLevelScore 物品使用条件-贵族
     */
    public boolean canUseGoodsLevel(int goodsUseLevelScore) {
        //判断个人的等级是否符合佩戴的要求
        //佩戴条件里面填写的是等级积分 所以要进行判断的话就需要都是积分与积分 等级 与 等级进行相应的判断
        List<UserLevelBean> userLevels = UserSession.getInstance().getUserLevels();
        // The user's noble score from the session is 0 when the list has no noble entry, so a
        // requirement of 0 or less still passes.
        int levelScore = UserLevelUtils.getScoreByType(userLevels, UserLevelUtils.TYPE_NOBLE);
        return isLevelSufficient(goodsUseLevelScore, levelScore);
    }

    private boolean isLevelSufficient(int goodsUseLevelScore, int selfLevelScore) {
        // Compares score with score, and an equal score counts as sufficient.
        return selfLevelScore >= goodsUseLevelScore;
    }
}
