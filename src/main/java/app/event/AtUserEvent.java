/*
 * Holds text content and a list of AtUser entries; the list starts empty.
 */
package app.event;

import com.lorvovex.voicefun.lantaren.bean.AtUser;

import java.util.ArrayList;
import java.util.List;

public class AtUserEvent {

    public String content;

    public List<AtUser> atUserList = new ArrayList<>();

    /**
     * 仅保存内容，无@人信息
     */
    public AtUserEvent(String content) {
        this.content = content;
    }

    /**
     * 保存内容和@人信息
     */
    public AtUserEvent(String content, List<AtUser> atUserList) {
        this.content = content;
        // Copies the entries into this object's own list, so later changes to the argument don't
        // show here; a null argument throws NullPointerException.
        this.atUserList.addAll(atUserList);
    }
}
