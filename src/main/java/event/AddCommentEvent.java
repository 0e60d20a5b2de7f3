/*
 * Carries six strings about an added comment on a vlog: the vlog's user, the vlog, the target
 * user, the comment, its text and a result comment id. All six are set once in the constructor and
 * read only through getters.
 */
package event;

public class AddCommentEvent {
    private String vlogUserId;
    private String vlogId;
    private String toUserId;
    private String commentId;
    private String content;
    private String resultCommentId;


    public AddCommentEvent(String vlogUserId, String vlogId, String toUserId, String commentId, String content, String resultCommentId) {
        this.vlogUserId = vlogUserId;
        this.vlogId = vlogId;
        this.toUserId = toUserId;
        this.commentId = commentId;
        this.content = content;
        this.resultCommentId = resultCommentId;
    }

    public String getVlogUserId() {
        return this.vlogUserId;
    }

    public String getVlogId() {
        return vlogId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getResultCommentId() {
        return resultCommentId;
    }

    /**
     * Lists all six fields in declaration order, each value wrapped in single quotes, and null
     * fields print as null.
     */
    @Override
    public String toString() {
        return "AddCommentEvent{" +
                "vlogUserId='" + vlogUserId + '\'' +
                ", vlogId='" + vlogId + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", commentId='" + commentId + '\'' +
                ", content='" + content + '\'' +
                ", resultCommentId='" + resultCommentId + '\'' +
                '}';
    }
}
