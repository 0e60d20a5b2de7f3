/*
 * Sends an emoji to a room and loads the emoji catalogue, turning each server reply into view
 * callbacks. sendEmoji maps the emoji id to a type and text pair and passes them, with the current
 * user from UserInfo.buildSelf(), to the model. On success it parses the reply as a play count
 * before every attached view is told to play the emoji. loadEmojis hands the received map straight
 * to the views. Both methods go through the model field.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;

import api.bridge.EmojiApi;

import app.net.subscriber.ApiObserver;
import app.lantaren.contract.EmojiContract;

import presenter3.BasePresenter;

import java.util.List;
import java.util.Map;

public class EmojiPresenter extends BasePresenter<EmojiContract.View> implements EmojiContract.Listener {

    /**
     * Public and non-final, so another Model can be assigned after construction; every call in
     * this class goes through whatever it holds.
     */
    public EmojiContract.Model model = new EmojiApi();


    public EmojiPresenter(EmojiContract.View view) {
        super(view);
    }


    @Override
    public void sendEmoji(int roomId, int roomType, final int emojiId) {
        // These ids are sent with the id itself as type; any other id goes as type 2 with the id as text
        String emojiText;
        int emojiType;
        if (emojiId == 124 || emojiId == 125 || emojiId == 126
                || emojiId == 127 || emojiId == 123 || emojiId == 120
                || emojiId == 121 || emojiId == 122) {
            emojiType = emojiId;
            emojiText = "";
        } else {
            emojiType = 2;
            // Concatenating with an empty string gives the decimal text of the id, e.g. 37 becomes
            // "37".
            emojiText = emojiId + "";
        }

        model.sendEmoji(roomId, roomType, emojiType, UserInfo.buildSelf(), emojiText, new ApiObserver<String>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showEmojiError(e.getCode()));
            }

            @Override
            public void onSuccess(String msg) {
                int emojiTimes;
                try {
                    // The reply text is read as the play count, e.g. "3" gives 3; null, empty or
                    // non-numeric text throws and falls to 0 below.
                    emojiTimes = Integer.parseInt(msg);
                } catch (Exception e) {
                    emojiTimes = 0;
                }
                // Id 123 always plays once, overriding whatever count came back, including the 0
                // from an unreadable reply.
                if (emojiId == 123) {
                    emojiTimes = 1;
                }
                // Copied into a final local because emojiTimes is reassigned and so can't be
                // captured by the lambda.
                final int times = emojiTimes;
                forEachView(view -> view.showEmojiPlay(emojiId, times));
            }
        });
    }


    @Override
    public void loadEmojis() {
        model.loadEmojis(new ApiObserver<Map<String, List<EmojInfo>>>() {
            @Override
            public void onSuccess(Map<String, List<EmojInfo>> emojMap) {
                forEachView(view -> view.showEmojis(emojMap));
            }

            // Load failures are dropped here: views get no callback at all.
            @Override
            public void onApiError(ApiException e) {
            }
        });
    }


}
