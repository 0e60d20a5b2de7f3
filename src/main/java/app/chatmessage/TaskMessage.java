/*
 * Reads the taskId key from a JSON string into a public field. A missing key leaves it null, and
 * malformed JSON is logged rather than thrown.
 */
package app.chatmessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class TaskMessage {
    public String taskId;
    private static final String KEY_TASK_ID = "taskId";

    public TaskMessage(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has(KEY_TASK_ID)) {
                this.taskId = jsonObject.optString(KEY_TASK_ID);
            }
        } catch (JSONException e) {
            LogUtil.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
