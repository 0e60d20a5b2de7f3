/*
 * Holds one charm level's number, score and icon path, copied from a LevelContentBean. The icon
 * path is built once in the constructor and stays "" when the bean has no resource base.
 */
package charmlevel;

import android.text.TextUtils;

import com.lorvovex.voicefun.common.bean.LevelItemBean;

import java.util.Locale;

import app.level.UserLevelUtils;

/**
 * One charm level with its score and the path of its icon, built like the wealth level
 * (fensaria.FensaRiaInfo) from the level resource.
 */
public class CharmLevel {
    /**
     * File name of the icon inside the level resource; takes the level through %d.
     */
    public static final String iconFileFormat = "grade_charm_icon_%d.png";

    /**
     * 魅力等级
     */
    private int level;
    /**
     * 等级分数
     */
    private int levelScore;
    /**
     * 魅力等级图标
     */
    private String charmIcon = "";

    /**
     * Leaves level and score at 0 and the icon path empty.
     */
    public CharmLevel() {
    }

    public CharmLevel(LevelItemBean.LevelContentBean levelContentBean) {
        this.level = levelContentBean.level;
        this.levelScore = levelContentBean.levelScore;

        // Without a resource base the icon path stays an empty string.
        if (TextUtils.isEmpty(levelContentBean.levelResource)) {
            return;
        }
        // Locale.ENGLISH keeps the level in ASCII digits whatever the device locale, so level 5
        // gives "grade_charm_icon_5.png" before it is passed with the resource base to
        // UserLevelUtils.buildResourcePath.
        this.charmIcon = UserLevelUtils.buildResourcePath(levelContentBean.levelResource, String.format(Locale.ENGLISH,
                iconFileFormat, level));
    }

    public int getLevel() {
        return level;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public String getCharmIcon() {
        return charmIcon;
    }
}
