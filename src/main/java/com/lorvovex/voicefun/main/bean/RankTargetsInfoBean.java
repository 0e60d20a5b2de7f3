/*
 * Holds one ranking from the server. The current user's own entry is kept apart from the ranked
 * list. Each entry carries a user id, name, picture, the room the user is in, this ranking's score
 * and a total score, plus level records. All fields are read through getters only.
 */
package com.lorvovex.voicefun.main.bean;

import com.lorvovex.voicefun.login.bean.UserLevelBean;
import java.util.List;

/**
 * A ranking: the current user's own entry (rankTargetInfoBean) and the ranked entries.
 */
public class RankTargetsInfoBean {
    private RankTargetInfoBean rankTargetInfoBean;
    private List<RankTargetInfoBean> rankTargetInfoBeanList;

    public RankTargetInfoBean getRankTargetInfoBean() {
        return rankTargetInfoBean;
    }

    public List<RankTargetInfoBean> getRankTargetInfoBeanList() {
        return rankTargetInfoBeanList;
    }

    /**
     * One entry of a ranking: a user (targetId) or the room he is in (roomId, 0 if none), the score
     * in this ranking and the total score; levelInfoList holds his wealth, charm and noble levels.
     */
    public static class RankTargetInfoBean {
        private int targetId;
        private String name;
        private String pic;
        private int roomId;
        private long score;
        /**
         * Both scores are long, so large totals do not overflow an int.
         */
        private long totalScore;
        /**
         * Holds UserLevelBean records.
         */
        private List<UserLevelBean> levelInfoList;

        public int getTargetId() {
            return targetId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getRoomId() {
            return roomId;
        }

        public long getScore() {
            return score;
        }

        public long getTotalScore() {
            return totalScore;
        }

        public List<UserLevelBean> getLevelInfoList() {
            return levelInfoList;
        }
    }
}
