/*
 * Binds one user row in a list of people who can be invited to a mic, showing avatar, sex, name,
 * ID and an age·birthday·city line. bind stores the UserInfo in the user field, which
 * applySearchHighlight and the click handlers read, so highlighting must follow bind. The
 * right-hand state is chosen in order: already on a mic, already invited, or invitable, and only
 * the last wires the invite button, which hands the user to the UserSelectCallback given at
 * construction.
 */
package app.roomadmin;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.binding.RoomInviteMicItemBinding;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.RoomNavigator;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class InviteUserHolder extends SearchHighlightHolder<RoomInviteMicItemBinding> {
    private UserInfo user;
    private UserSelectCallback callback;

    public InviteUserHolder(RoomInviteMicItemBinding viewBinding, UserSelectCallback callback) {
        super(viewBinding);
        this.callback = callback;
    }

    @Override
    public void applySearchHighlight(String str) {
        // Highlights the keyword inside the formatted ID text and inside the nickname, each with
        // its own base colour.
        SpannableStringBuilder buildHighlightedText = buildHighlightedText(str, String.format(AppUtils.getString3(R.string.id_d), user.getSurfing()), AppUtils.getColor2(R.color.c_sub_title), AppUtils.getColor2(R.color.c_bt_main_color));
        binding.userIdText.setText(buildHighlightedText);
        SpannableStringBuilder buildHighlightedText2 = buildHighlightedText(str, user.getNickName(), AppUtils.getColor2(R.color.c_text_main_color), AppUtils.getColor2(R.color.c_bt_main_color));
        binding.nameText.setText(buildHighlightedText2);
    }

    @Override
    public void bind(final UserInfo userInfo, int position) {
        this.user = userInfo;
        binding.avatarView.setPicWithSex(userInfo.getHeadPic(), this.user.getUserState(), this.user.getHeadgearId(), this.user.getSex(), this.user.isNewUser());
        binding.sexImageView.setSex(this.user.getSex());
        binding.nameText.setText(this.user.getNickName());
        binding.userIdText.setText(String.format(AppUtils.getString3(R.string.id_d), this.user.getSurfing()));
        String format = String.format(AppUtils.getString3(R.string.age_d), TimeUtils.getAge(this.user.getBirthday()));
        String formatBirthday = TimeUtils.formatBirthday(this.user.getBirthday());
        // The city segment and its separator are added only when the city is non-empty.
        if (TextUtils.isEmpty(this.user.getCity())) {
            binding.locationText.setText(format + "·" + formatBirthday);
        } else {
            binding.locationText.setText(format + "·" + formatBirthday + "·" + this.user.getCity());
        }
        ViewClicks.clicks(this.itemView, new Consumer<View>() {


            @Override
            public void accept(View view) throws Exception {
                // Tapping the row opens the user's page only when the row is not the signed-in
                // user, compared by numeric userId.
                if (UserSession.getInstance().getUser().userId != user.getUserId()) {
                    RoomNavigator.openUserApplyPage(itemView.getContext(), user.getUserId(), 1);
                }
            }
        });
        // A non-zero result from findMicIdByUserId counts as being on a mic; the invite button is
        // hidden and the early return skips all invite wiring.
        if (LantaRenManager.getInstance().findMicIdByUserId(this.user.getUserId()) != 0) {
            binding.onMicText.setVisibility(View.VISIBLE);
            binding.inviteText.setVisibility(View.GONE);
            return;
        }
        binding.onMicText.setVisibility(View.GONE);
        binding.inviteText.setVisibility(View.VISIBLE);
        // An already-invited user gets a disabled button with the invited text, and no click
        // handler is attached in this path.
        if (this.user.isInviteMic()) {
            binding.inviteText.setText(R.string.text_invited);
            binding.inviteText.setEnabled(false);
            return;
        }
        binding.inviteText.setText(R.string.text_invite);
        binding.inviteText.setEnabled(true);
        ViewClicks.clicks(this.binding.inviteText, new Consumer<View>() {


            @Override
            public void accept(View view) throws Exception {
                // The holder only reports the choice; sending the invite is left to the callback,
                // which may be null.
                if (callback != null) {
                    callback.onSelect(user);
                }
            }
        });
    }
}
