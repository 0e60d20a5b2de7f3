package app.chattip;

/**
 * A private chat tip shown as an in-app banner: who sent it (userId, title, pic), the message type
 * and the text.
 */
public class ChatTipBean {
    private String userId;
    private String title;
    private String pic;
    private int type;
    private String content;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
