/*
 * Sends room chat input through RoomAttachmentApi for the current room. A text is sent along with
 * an extra JSON holding the sender, the mentions and the sender's best contract. On success the
 * text is rebuilt locally as a RoomMessage and posted on EventBus. A picture is uploaded with
 * progress reports. Every outcome reaches the view only through forEachView.
 */
package presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.lantaren.bean.AtUser;
import com.lorvovex.voicefun.lantaren.bean.RoomContractInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomMessage;
import com.lorvovex.voicefun.login.bean.UserInfo;

import java.io.File;
import java.util.List;

import api.bridge.RoomAttachmentApi;

import app.event.RoomMessageEvent;
import app.lantaren.contract.ChatInputContract;
import app.manager.LantaRenManager;
import app.manager.RoomUserManager;
import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;

import presenter3.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends what the user writes in the room: a text (with the users it mentions) or a picture.
 */
public class ChatInputPresenter extends BasePresenter<ChatInputContract.View> implements ChatInputContract.Listener {
    /**
     * Made once per presenter; both sends use this model.
     */
    private final ChatInputContract.Model model = new RoomAttachmentApi();

    public ChatInputPresenter(ChatInputContract.View view) {
        super(view);
    }

    /**
     * The sender's data, the mentioned users and the sender's best contract travel as the
     * message's extra JSON. On success the text is echoed into the room as the user's own text
     * message (the room's copy of one's own message is not shown again).
     */
    @Override
    public void sendText(String content, List<AtUser> atUsers) {
        // The same sender object goes into the extra JSON and into the echoed message, so both
        // carry the same data.
        UserInfo self = UserInfo.buildSelf();
        // The contract is looked up by the sender's id at send time.
        RoomContractInfo contract = RoomUserManager.getInstance().getBestContract(self.getUserId());
        String extra = self.toExtraJson(atUsers, contract).toString();
        // The room id and getRoomType2 are read when sending, so a send goes to the room that is
        // current at that moment.
        model.sendMessage(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), content, extra, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                RoomMessage message = new RoomMessage();
                message.setMessageType(1);
                message.setSender(self);
                message.setContent(content);
                message.setAtUserList(atUsers);
                message.setContractInfo(contract);
                // The echo reaches the room through EventBus subscribers of RoomMessageEvent,
                // separately from the view update below.
                EventBus.getDefault().post(new RoomMessageEvent(message));
                // The view gets only the sent text, for example to clear the input.
                forEachView(view -> view.showTextSent(content));
            }

            @Override
            public void onApiError(ApiException e) {
                // The view gets only the server's error code; the text is not echoed.
                forEachView(view -> view.showSendTextError(e.getCode()));
            }
        });
    }

    /**
     * On success the picture's url is echoed into the room as the user's own picture message.
     */
    @Override
    public void sendImage(File f) {
        // The sender is built from the current user at upload time.
        model.uploadImage(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), UserInfo.buildSelf(), f, new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String url) {
                forEachView(view -> view.showMessage(url, ""));
            }

            @Override
            public void onProgress(int progress) {
                // The file goes along with the progress so the view can find which pending picture
                // the progress belongs to.
                forEachView(view -> view.showImageProgress(f, progress));
            }

            @Override
            public void onApiError(ApiException e) {
                // Only API errors reach the view; the url is not echoed.
                forEachView(view -> view.onSendFailed());
            }
        });
    }
}
