/*
 * Handles a tap on the report control in a chat. It gathers recent received text from the message
 * list, shows a loading dialog and sends the partner's id and that text to the report API, and
 * ReportCallback finishes the flow.
 */
package com.lorvovex.voicefun.chat.activity;

import android.view.View;
import android.widget.TextView;

import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

import java.util.List;

import app.dialog3.LoadingDialog;

import app.api2.UserApi2;

import io.reactivex.functions.Consumer;

public class ReportClickListener implements Consumer<View> {
    public final ChatActivity chatActivity;
    public final CustomChatHistoryBean message;
    public final String safeTip;
    public final TextView textView;

    public ReportClickListener(ChatActivity chatActivity, CustomChatHistoryBean message, String safeTip, TextView textView) {
        this.chatActivity = chatActivity;
        this.message = message;
        this.safeTip = safeTip;
        this.textView = textView;
    }

    @Override
    public void accept(View view) throws Exception {
        List<CustomChatHistoryBean> messageList = ChatActivity.getMessageManager(this.chatActivity).getMessages();
        StringBuilder historyBuilder = new StringBuilder();
        // count tracks matches, not scanned items, so older non-matching messages do not use up
        // the limit of five.
        int count = 0;
        int i = messageList.size() - 1;
        // Collect up to five of the latest received messages of types 1, 3 and 4, newest first
        while (i >= 0) {
            if (messageList.get(i).messageItemType == 2
                    && (messageList.get(i).messageType == 1 || messageList.get(i).messageType == 3 || messageList.get(i).messageType == 4)) {
                count++;
                historyBuilder.append(messageList.get(i).message);
                // The break comes before the comma, e.g. seven matches give m7,m6,m5,m4,m3, while
                // two matches give m2,m1, with a trailing comma.
                if (count >= 5) {
                    break;
                }
                historyBuilder.append(",");
            }
            i--;
        }
        // With no matching message, nothing is shown or sent.
        if (count > 0) {
            LoadingDialog.getInstance(this.chatActivity).show();
            // getUserId must return numeric text, or parseInt throws inside the click handler.
            UserApi2.reportChat(Integer.parseInt(ChatActivity.getUserId(this.chatActivity)), historyBuilder.toString(), new ReportCallback(this));
        }
    }
}
