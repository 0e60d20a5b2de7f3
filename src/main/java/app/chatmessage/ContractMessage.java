/*
 * Parses a contract notice from a JSON string into public fields: the contract type and two user
 * ids come from the top level, and two strings come from a nested JSON object carried as text
 * under message_extern. All parsing happens in the constructor. A JSONException is logged and
 * stops it, so fields read earlier keep their values and later ones stay at their defaults.
 */
package app.chatmessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 契约消息的解析
 */
public class ContractMessage {
    private static final String contractTypeKey = "contractType";
    private static final String userIdKey = "userId";
    private static final String toUserIdKey = "toUserId";
    public static final String messageExternKey = "message_extern";
    private static final String externNKey = "n";
    private static final String externTnKey = "tn";

    public int contractType;
    public int userId;
    public int toUserId;
    public String externN;
    public String externTn;

    public ContractMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(contractTypeKey)) {
                contractType = jsonObject.optInt(contractTypeKey);
            }
            if (jsonObject.has(userIdKey)) {
                userId = jsonObject.optInt(userIdKey);
            }
            if (jsonObject.has(toUserIdKey)) {
                toUserId = jsonObject.optInt(toUserIdKey);
            }
            // The extern value is read as text and parsed a second time. If it is not valid JSON,
            // the catch runs after the three integer fields are already set, and externN and
            // externTn stay null.
            if (jsonObject.has(messageExternKey)) {
                String messageExternStr = jsonObject.optString(messageExternKey);
                JSONObject messageExternJSONObject = new JSONObject(messageExternStr);
                if (messageExternJSONObject.has(externNKey)) {
                    externN = messageExternJSONObject.optString(externNKey);
                }
                if (messageExternJSONObject.has(externTnKey)) {
                    externTn = messageExternJSONObject.optString(externTnKey);
                }
            }
        } catch (JSONException e) {
            LogUtil.error("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
