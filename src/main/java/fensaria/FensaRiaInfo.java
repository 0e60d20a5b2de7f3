/*
 * Holds a user's wealth level, its score and the paths of the level's icon and background
 * animation. It can be filled through setters or built from a level bean. That constructor fills
 * the two paths by putting the level number into the file-name patterns from WealthResourceNames
 * and joining each result to the bean's resource location.
 */
package fensaria;

import android.text.TextUtils;

import com.lorvovex.voicefun.common.bean.LevelItemBean;

import java.util.Locale;

import app.level.UserLevelUtils;

public class FensaRiaInfo {
    /**
     * 财富等级
     */
    private int level;
    /**
     * 等级分数
     */
    private int levelScore;
    /**
     * 财富等级图标
     */
    private String wealthIcon = "";
    /**
     * 财富等级背景动画地址
     */
    private String wealthBgAnim = "";

    public int getLevel() {
        return level;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public String getWealthBgAnim() {
        return wealthBgAnim;
    }

    public String getWealthIcon() {
        return wealthIcon;
    }

    public FensaRiaInfo() {
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public void setWealthBgAnim(String wealthBgAnim) {
        this.wealthBgAnim = wealthBgAnim;
    }

    public void setWealthIcon(String wealthIcon) {
        this.wealthIcon = wealthIcon;
    }

    /**
     * Level and score are copied first, so they are set even when the early return below leaves
     * both paths as empty strings.
     */
    public FensaRiaInfo(LevelItemBean.LevelContentBean levelContentBean) {
        this.level = levelContentBean.level;
        this.levelScore = levelContentBean.levelScore;

        if (TextUtils.isEmpty(levelContentBean.levelResource)) {
            return;
        }

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is; level 5 gives
        // "grade_wealth_icon_5.png".
        this.wealthIcon = UserLevelUtils.buildResourcePath(levelContentBean.levelResource, String.format(Locale.ENGLISH
                , WealthResourceNames.iconFileFormat, level));

        this.wealthBgAnim = UserLevelUtils.buildResourcePath(levelContentBean.levelResource, String.format(Locale.ENGLISH
                , WealthResourceNames.bgFileFormat, level));
    }
}
