/*
 * Binds one user row in the room admin list and lets the viewer promote that user to room admin.
 * bind stores the UserInfo in the user field, fills avatar, name, sex, ID and an age·birthday·city
 * line, and wires two click handlers. applySearchHighlight reads the same field, so it must run
 * after bind for that row. Promotion is checked against the room's admin limit, confirmed in a
 * dialog, then handed to the UserSelectCallback given at construction. The state button's text,
 * style and clickability come from RoomPermissions.isAdmin at bind time.
 */
package app.roomadmin;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.binding.RoomOnlineManagerBinding;
import app.dialog3.ConfirmDialog;
import app.manager.RoomPermissions;
import app.manager.LantaRenManager;
import app.util2.AppUtils;
import app.util2.RoomNavigator;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class AdminManageHolder extends SearchHighlightHolder<RoomOnlineManagerBinding> {
    /**
     * Set by bind and read through this field by the click handlers and applySearchHighlight, so
     * they act on the most recently bound user.
     */
    private UserInfo user;
    /**
     * May be null; the confirm handler checks it before calling.
     */
    private UserSelectCallback callback;

    public AdminManageHolder(RoomOnlineManagerBinding viewBinding, UserSelectCallback callback) {
        super(viewBinding);
        this.callback = callback;
    }

    @Override
    public void applySearchHighlight(String str) {
        // Highlighting runs on the formatted ID text rather than the raw number, so the text from
        // R.string.id_d is part of what is matched and keeps the sub-title colour outside the
        // match.
        SpannableStringBuilder buildHighlightedText = buildHighlightedText(str, String.format(AppUtils.getString3(R.string.id_d), user.getSurfing()), AppUtils.getColor2(R.color.c_sub_title), AppUtils.getColor2(R.color.c_bt_main_color));
        binding.tvUserId.setText(buildHighlightedText);
        SpannableStringBuilder buildHighlightedText2 = buildHighlightedText(str, user.getNickName(), AppUtils.getColor2(R.color.c_text_main_color), AppUtils.getColor2(R.color.c_bt_main_color));
        binding.tvName.setText(buildHighlightedText2);
    }

    @Override
    public void bind(final UserInfo userInfo, int position) {
        this.user = userInfo;
        binding.ivHead.setPicNoSex(userInfo.getHeadPic(), this.user.getUserState(), this.user.getHeadgearId(), this.user.isNewUser());
        binding.tvName.setText(this.user.getNickName());
        binding.ivSex.setSex(this.user.getSex());
        binding.tvUserId.setText(String.format(AppUtils.getString3(R.string.id_d), this.user.getSurfing()));
        String format = String.format(AppUtils.getString3(R.string.age_d), TimeUtils.getAge(this.user.getBirthday()));
        String formatBirthday = TimeUtils.formatBirthday(this.user.getBirthday());
        // Age and birthday both come from getBirthday; the city segment and its separator are
        // added only when the city is non-empty, so the line never ends in a bare "·".
        if (TextUtils.isEmpty(this.user.getCity())) {
            binding.tvLocation.setText(format + "·" + formatBirthday);
        } else {
            binding.tvLocation.setText(format + "·" + formatBirthday + "·" + this.user.getCity());
        }
        ViewClicks.clicks(this.binding.ivHead, new Consumer<View>() {

            @Override
            public void accept(View v) throws Exception {
                // Opens the bound user's page with the same source value 1 that InviteUserHolder
                // passes.
                RoomNavigator.openUserApplyPage(itemView.getContext(), user.getUserId(), 1);
            }
        });
        ViewClicks.clicks(this.binding.tvManagerState, new Consumer<View>() {

            @Override
            public void accept(View v) throws Exception {
                // The limit is checked at click time, not bind time, so admins added after the row
                // was bound are counted; once the count reaches getMaxAdminNum, e.g. 5 of 5, a
                // toast is shown and no dialog opens.
                int maxAdminNum = LantaRenManager.getInstance().getRoomInfo().getMaxAdminNum();
                String str = "管理员已经到达上限，移除后重试";
                if (RoomPermissions.getInstance().getAdminCount() >= maxAdminNum) {
                    ToastUtil.showShort(str);
                    return;
                }
                // Confirming only forwards the user to the callback; the cancel listener is empty,
                // so dismissing the dialog changes nothing.
                new ConfirmDialog(itemView.getContext())
                        .setMessageText(str = "添加他为房间管理员吗？")
                        .setConfirmResId(R.string.text_confirm)
                        .setCancelResId(R.string.text_cancel)
                        .setConfirmListener(new ConfirmDialog.OnConfirmListener() {

                            @Override
                            public void onConfirm(ConfirmDialog dlg) {
                                if (callback != null) {
                                    callback.onSelect(user);
                                }
                            }
                        }).setCancelListener(new ConfirmDialog.OnCancelListener() {

                            @Override
                            public void onCancel(ConfirmDialog dlg) {
                            }
                        }).show();
            }
        });
        // Existing admins get a muted label and a non-clickable button, and the early return skips
        // the non-admin styling; both branches set text, background, colour and clickability, so a
        // recycled row never keeps the other state.
        if (RoomPermissions.getInstance().isAdmin(this.user)) {
            this.binding.tvManagerState.setText("管理员");
            this.binding.tvManagerState.setBackgroundResource(R.drawable.bg_33000000_r16);
            this.binding.tvManagerState.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
            this.binding.tvManagerState.setClickable(false);
            return;
        }
        this.binding.tvManagerState.setText("设置管理");
        this.binding.tvManagerState.setBackgroundResource(R.drawable.sel_room_invite);
        this.binding.tvManagerState.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
        this.binding.tvManagerState.setClickable(true);
    }
}
