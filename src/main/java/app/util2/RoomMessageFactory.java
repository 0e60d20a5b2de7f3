/*
 * Builds room notices either as colored SpannableStringBuilders or as markup with <font> and <img>
 * tags. createUserJoinMessage adds optional tags, then appends names, connector words and the
 * entry tip according to jumpType. Each run is colored with a ForegroundColorSpan that begins
 * where the previous run ended. jumpType 6 instead returns markup text in the content field, with
 * different type values. The new user and kicked notices produce markup only, with nicknames
 * HTML-escaped. createImageGetter turns a numeric img src into an 18dp drawable.
 */
package app.util2;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomMessage;

import app.im.message.UserBanMessage;
import app.manager.CurrentFriendManager;
import imagepick.ImagePicker;

public class RoomMessageFactory {

    /**
     * Parses the src as a resource id, so a non-numeric src throws NumberFormatException. The
     * bounds are set to 18dp square because an image without bounds takes no space in the text.
     */
    public static Html.ImageGetter createImageGetter() {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                drawable = App.appContext.getResources().getDrawable(Integer.parseInt(source));
                drawable.setBounds(0, 0, DensityUtils.dpToPx(18f), DensityUtils.dpToPx(18f));
                return drawable;
            }
        };
        return imageGetter;
    }

    /**
     * Appends the entry tip with one space on each side, in gray. A null or empty tip adds
     * nothing, so the caller's next phrase follows the name directly.
     */
    private static void appendVoiceTips(SpannableStringBuilder spannableStringBuilder, UserInfo user) {
        // 进场提示
        if (!TextUtils.isEmpty(user.getCurrentIntoVoiceTips())) {
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(" " + user.getCurrentIntoVoiceTips() + " ");
            // INCLUSIVE_EXCLUSIVE gives the gray to text later inserted at the span start, but not
            // to text appended at its end, so every following run needs its own span.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }


    public static RoomMessage createUserJoinMessage(UserBanMessage rcUserJoinMessage) {
        final UserInfo user = rcUserJoinMessage.userInfo;
        // The builder is attached to the entity before it is filled, and the entity holds the same
        // object, so every append below shows in the returned message.
        RoomMessage roomMessageEntity = new RoomMessage();
        // start marks where the next colored run begins. Each block appends its text, spans from
        // start to the new length, then moves start to the end.
        int start = 0;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        roomMessageEntity.setMessageType(33);
        roomMessageEntity.setSpannableStringBuilder(spannableStringBuilder);
        if (rcUserJoinMessage.firstTips) {
            spannableStringBuilder.append("[第一次]");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // With the first-time tag, the text is 5 characters long, so the span covers 0 to 5
            // and start becomes 5.
            start = spannableStringBuilder.length();
        }
        if (user.isNewUser()) {
            spannableStringBuilder.append("[萌新]");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = spannableStringBuilder.length();
        }
        // 判断是否是CP
        if (CurrentFriendManager.getInstance().isFriend(user.getUserId())) {
            // The CP tag is added only when CurrentFriendManager reports the user's id as a
            // friend.
            spannableStringBuilder.append(AppUtils.getString3(R.string.your_cp));
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = spannableStringBuilder.length();
        }

        // Names use this white. Connector words and tags use c_cccccc.
        int userColorInt = AppUtils.getColor2(R.color.c_ffffff);
        // jumpType picks the wording. Values 1 to 8 are handled, any other positive value leaves
        // only the prefix tags with no name, and zero or less uses the plain join text.
        if (rcUserJoinMessage.jumpType > 0) {
            // jumpName is the second person's name, used by cases 1, 2 and 6.
            String name = rcUserJoinMessage.jumpName;
            switch (rcUserJoinMessage.jumpType) {
                case 1:
                    // Cases 1 and 2 show the user name, a connector, the other name from
                    // jumpName, the optional entry tip and a closing phrase.
                    spannableStringBuilder.append(" ").append(user.getNickName()).append(" ");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(userColorInt), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Example: with no tags and the nickname "Amy", the name run " Amy " spans 0
                    // to 5, and 踩着 then spans 5 to 7.
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append("踩着");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append(" ").append(name).append(" ");
                    // The entry tip is placed after the second name and before the closing phrase.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(userColorInt), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // 进场提示
                    appendVoiceTips(spannableStringBuilder, user);
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append("进来了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 2:
                    spannableStringBuilder.append(" ").append(user.getNickName()).append(" ");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(userColorInt), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append("被");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append(" ").append(name).append(" ");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(userColorInt), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // 进场提示
                    appendVoiceTips(spannableStringBuilder, user);
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append("邀请进来了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                // Cases 3 to 5 share the name-then-tip layout and differ only in the closing
                // phrase.
                case 3:
                    spannableStringBuilder.append(" ").append(user.getNickName()).append(" ");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(userColorInt), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // 进场提示
                    appendVoiceTips(spannableStringBuilder, user);
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append("通过关注进来了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 4:
                    spannableStringBuilder.append(" ").append(user.getNickName()).append(" ");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(userColorInt), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // 进场提示
                    appendVoiceTips(spannableStringBuilder, user);
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append("通过随机邀请进来了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 5:
                    spannableStringBuilder.append(" ").append(user.getNickName()).append(" ");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(userColorInt), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // 进场提示
                    appendVoiceTips(spannableStringBuilder, user);
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append("通过超级公告进来了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 6:
                    // Builds markup instead of spans. Names are escaped inside white <font> tags,
                    // so a nickname containing < or & cannot break the tags. The img src comes
                    // from ImagePicker.nextRoomImage().
                    spannableStringBuilder.append(" ").append("<font color='#ffffff'>").append(TextUtils.htmlEncode(user.getNickName())).append("</font>").append(" ");
                    spannableStringBuilder.append("被");
                    spannableStringBuilder.append(" ").append("<font color='#ffffff'>").append(TextUtils.htmlEncode(name)).append("</font>").append(" ");
                    spannableStringBuilder.append("拉进了房间").append(" ");
                    spannableStringBuilder.append("<img src='" + ImagePicker.getInstance().nextRoomImage() + "'/>");
                    // This early return keeps message type 41, type 5 and the string content. The
                    // builder's spans and the type 33 set at the end are skipped.
                    roomMessageEntity.setMessageType(41);
                    roomMessageEntity.setType(5);
                    roomMessageEntity.setContent(spannableStringBuilder.toString());
                    return roomMessageEntity;
                case 7:
                    // Case 7 puts the 小萌新 label before the name and adds no entry tip.
                    spannableStringBuilder.append("小萌新");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append(" ").append(user.getNickName()).append(" ");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(userColorInt), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append("进来找你玩啦");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 8:
                    // Case 8 also leaves out the entry tip.
                    spannableStringBuilder.append(" ").append(user.getNickName()).append(" ");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(userColorInt), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    start = spannableStringBuilder.length();
                    spannableStringBuilder.append("和你一起来迎接萌新了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                // When no prefix tag applied either, the returned builder is empty but still has
                // type 33.
                default:
                    break;
            }
        } else {
            // Same name-then-tip layout as case 3, ending with the text_come string.
            spannableStringBuilder.append(" ").append(user.getNickName()).append(" ");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(userColorInt), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 进场提示
            appendVoiceTips(spannableStringBuilder, user);
            start = spannableStringBuilder.length();
            spannableStringBuilder.append(AppUtils.getString3(R.string.text_come));
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Reached on every path except case 6, which has already returned.
        roomMessageEntity.setMessageType(33);
        roomMessageEntity.setSpannableStringBuilder(spannableStringBuilder);
        return roomMessageEntity;
    }

    /**
     * Returns markup, not styled spans. The escaped nickname sits in a white <font> tag. A sex of
     * 1 or 2 adds one <img> tag with a fixed numeric src, and any other value adds no image.
     */
    public static SpannableStringBuilder createNewUserMessage(String nickName, int sex) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("[萌新]");
        // htmlEncode escapes characters such as < and &, so the nickname stays plain text when the
        // markup is parsed.
        spannableStringBuilder.append(" ")
                .append("<font color='#ffffff'>").append(TextUtils.htmlEncode(nickName)).append("</font>")
                .append(" ");
        if (sex == 1) {
            spannableStringBuilder.append("<img src='2131624237'/>");
        } else if (sex == 2) {
            spannableStringBuilder.append("<img src='2131624104'/>");
        }
        // The space keeps the closing phrase apart from the image, or from the padded name when no
        // image was added.
        spannableStringBuilder.append(" ").append("刚来到声趣");
        return spannableStringBuilder;
    }

    /**
     * Same markup style: the escaped nickname sits in white between two fixed phrases, with no
     * image.
     */
    public static SpannableStringBuilder createKickedMessage(String nickName) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("看看是谁把");
        spannableStringBuilder.append(" ").append("<font color='#ffffff'>").append(TextUtils.htmlEncode(nickName)).append("</font>").append(" ");
        spannableStringBuilder.append("拉走了");
        return spannableStringBuilder;
    }
}
