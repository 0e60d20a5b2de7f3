/*
 * Writes room, mic, connection and error events as readable log lines, and reports two kinds of
 * mismatches to the server. Callers reach the methods through a single lazily created instance.
 * Each method builds one string from its arguments and passes it to both LogUtil sinks under the
 * same tag. The two correction methods also send the stale and fresh data through UserApi2, but
 * only while a user session exists. The instance holds no state besides the tag, so calls can come
 * in any order.
 */
package cylara;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;

import java.util.List;

import app.api2.UserApi2;
import app.im.message.RoomMicrophoneListMessage;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.LogUtil;
import app.util2.TimeUtils;

/**
 * Every log method writes the same text twice: once through writeLog and once through printLog,
 * both under the tag "CylaRa".
 */
public class CylaRaReporter {
    /**
     * Shared tag, so every line from this reporter can be filtered together in either log sink.
     */
    private static final String TAG = "CylaRa";

    private static CylaRaReporter instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls; nothing
     * here locks the check.
     */
    public static CylaRaReporter getInstance() {
        if (instance == null) {
            instance = new CylaRaReporter();
        }
        return instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private CylaRaReporter() {

    }

    /**
     * 记录自己进入融云房间的结果
     */
    public void logEnterRongRoom(int roomId, int result) {
        // The room id sits in parentheses and the raw result code follows a colon, e.g. room 812
        // and result 0 give the room id then ":0".
        String log = "进入融云房间(" + roomId + "):" + result;
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 记录自己进入房间的结果
     */
    public void logEnterRoom(int roomId, int result) {
        String log = "进入房间(" + roomId + "):" + result;
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * Same shape as logEnterRoom, with the SDK type code placed first so entries from different
     * audio SDKs can be told apart.
     */
    public void logEnterRoomWithSdk(int sdkType, int roomId, int result) {
        String log = "sdkType:" + sdkType + "进入房间(" + roomId + "):" + result;
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }


    /**
     * 记录自己发起上麦的结果
     */

    public void logUpMic(int roomId, int micId, int result) {
        String log = "上麦(" + roomId + "," + micId + "):" + result;
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 记录自己发起下麦的结果
     */
    public void logDownMic(int roomId, int result) {
        String log = "下麦(" + roomId + "):" + result;
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    public void logMicStateMismatch(int serverMicState, int localMicState, int syncCount) {
        // Puts the server's mic state next to the local one, together with how many syncs have run
        // and the current time from TimeUtils.
        String log = "server麦位端状态(:" + serverMicState + ",本地麦位状态" + localMicState + "同步次数:"
                + syncCount + " time:" + TimeUtils.getCurrentTime() + ")";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 记录用户下麦
     */
    public void logUserDownMic(int roomId, int micId, int userId) {
        String log = "用户(" + userId + ")下麦(" + roomId + "," + micId + ")";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 记录用户上麦
     */
    public void logUserUpMic(int roomId, int micId, int userId) {
        String log = "用户(" + userId + ")上麦(" + roomId + "," + micId + ")";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 记录融云发生的错误
     */
    public void logRongError(String errorMessage) {
        // The message text is appended as given; a null message appears as "null" through string
        // concatenation.
        String log = "融云发生错误:" + errorMessage;
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 记录即构发生的错误
     */
    public void logZegoError(String errorMessage) {
        String log = "即构发生错误:" + errorMessage;
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 房间通信重连
     */
    public void logReconnect(int roomId, int roomType) {
        String log = "重连(" + roomId + "," + roomType + ")";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 房间麦位信息变动
     */
    public void logMicInfoChanged(int roomId, List<RoomMicrophoneListMessage.MicrophoneInfo> list) {
        // A StringBuffer collects one brace-wrapped entry per mic. Index, picture and name are
        // written back to back with only their labels between them. An empty list leaves just the
        // header with the room id.
        StringBuffer sb = new StringBuffer("房间麦位信息变动(");
        sb.append(roomId).append("):");
        for (RoomMicrophoneListMessage.MicrophoneInfo microphoneInfo : list) {
            sb.append("{");
            sb.append("micId:");
            sb.append(microphoneInfo.index);
            sb.append("micPicUrl:");
            sb.append(microphoneInfo.pic);
            sb.append("micName:");
            sb.append(microphoneInfo.name);
            sb.append("}");
        }
        LogUtil.writeLog(TAG, sb.toString());
        LogUtil.printLog(TAG, sb.toString());
    }

    /**
     * 用户离开房间
     */
    public void logUserLeaveRoom(int roomId, int userId) {
        String log = "用户(" + userId + ")离开房间(" + roomId + ")";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 被踢出房间
     */
    public void logKickedOut(int roomId) {
        String log = "被踢出房间(" + roomId + ")";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 被抱下麦
     */
    public void logMicPulledDown(int roomId, int micId) {
        String log = "被抱下麦(" + roomId + "," + micId + ")";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 用户进入房间
     */
    public void logUserEnterRoom(int roomId, int userId) {
        String log = "用户(" + userId + ")进入房间(" + roomId + ")";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 纠正麦序
     */
    public void correctMicOrder(int roomId, int roomType, List<MicInfo> lastMicList, List<MicInfo> serverMicList) {
        // The log line is written before the report is sent, so it appears even when no user is
        // logged in and nothing is sent.
        String log = "麦序纠错(" + roomId + "," + roomType + ")";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);

        // The report is skipped when the session has no user.
        if (UserSession.getInstance().getUser() != null) {
            // Sends both mic lists. The observer does nothing on either outcome, so failures are
            // neither retried nor logged.
            UserApi2.reportMicList(roomId, roomType, lastMicList, serverMicList, new ApiObserver() {
                @Override
                public void onApiError(ApiException e) {
                }

                @Override
                public void onSuccess(Object o) {
                }
            });
        }
    }

    /**
     * 房间纠错
     *
     * @param roomId        房间id
     * @param roomType      房间类型
     * @param localNumber   本地统计人数
     * @param onLineNumbers 人数
     */
    public void correctRoom(int roomId, int roomType, int localNumber, int onLineNumbers) {
        // Only the room id and type go into the log; the two head counts go to the server alone.
        String log = "房间纠错(" + roomId + "," + roomType + ")";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);

        if (UserSession.getInstance().getUser() != null) {
            // As with the mic report, the result is ignored.
            UserApi2.reportRoomOnlines(roomId, roomType, localNumber, onLineNumbers, new ApiObserver() {
                @Override
                public void onApiError(ApiException e) {
                }

                @Override
                public void onSuccess(Object o) {

                }
            });
        }
    }

    /**
     * 加载房间麦位信息
     */
    public void logLoadMicList(int roomId, List<MicInfo> microphoneInfoList) {
        String log = "加载房间(" + roomId + ")麦位信息:[";
        // count tracks the current position so that a comma is added after every entry except the
        // last.
        int count = 0;
        for (MicInfo microphoneInfo : microphoneInfoList) {
            // An empty seat is written as 0. For example, seats with no user, user 12 and user 34
            // produce "[0,12,34]", and an empty list produces "[]".
            if (microphoneInfo.getMicUser() == null) {
                log += "0";
            } else {
                log += microphoneInfo.getMicUser().getUserId();
            }
            if (count < microphoneInfoList.size() - 1) {
                log += ",";
            }
            count++;
        }
        log += "]";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 退出房间
     */
    public void logExitRoom(int roomId, int result) {
        String log = "退出房间(" + roomId + "):" + result;
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 抱下麦
     */
    public void logPullDownMic(int roomId, int micUserId, int result) {
        String log = "抱下麦(" + roomId + "," + micUserId + "):" + result;
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 踢出房间
     */
    public void logKickedFromRoom(int roomId, int userId, int result) {
        String log = "踢出房间(" + roomId + "," + userId + "):" + result;
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    /**
     * 房间数据保活
     */
    public void logMicKeepAlive(int roomId, int microphoneLists, int timeSend, String result) {
        // The mic-list count and room id go in parentheses; the send time and the result string
        // follow after a colon.
        String log = "保活(" + roomId + "," + microphoneLists + "):" + timeSend + "," + result;
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }

    public void logDuplicateMessage(String fromId, String message) {
        // Records a room message that arrived more than once, tagged with the sender id.
        String log = "房间重复消息(uuid:" + fromId + ",message" + message + ")";
        LogUtil.writeLog(TAG, log);
        LogUtil.printLog(TAG, log);
    }
}
