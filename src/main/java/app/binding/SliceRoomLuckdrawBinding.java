/*
 * Binds the slice_room_luckdraw_pannel layout to 41 public view fields plus a private
 * RelativeLayout root. inflate builds the tree from that layout and hands its root to bind. bind
 * searches for 40 children by id in a fixed order, one nested check at a time, and builds an
 * instance only when every one is found. The remaining field is the root itself. If any lookup
 * returns null, bind stops there and throws a NullPointerException whose message names the id it
 * was checking, so callers never receive a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.common.views.lucyturntable.WheelSurfView;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * 将slice_room_luckdraw_pannel布局绑定为实体对象
 */
public final class SliceRoomLuckdrawBinding implements ViewBinding {

    /**
     * 根View Root view
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and set once by the constructor from the views bind found; the
     * binding holds references into that view tree and creates none of them. Fields are declared
     * in the same order bind searches them, with sliceRoomLuckdraPannel standing for the root in
     * its place. This one is looked up first, under ftv_100_draw_text_quan, so if it is absent the
     * error names it no matter which other views are also missing.
     */
    @NonNull
    public final FontTextView ftv100DrawTextQuan;

    /**
     * Second lookup, under ftv_10_draw_text_quan; its absence is reported only when the first
     * lookup succeeded.
     */
    @NonNull
    public final FontTextView ftv10DrawTextQuan;

    /**
     * Third lookup, under ftv_free_draw_quan. Like each FontTextView field, it is assigned from
     * findViewById's generic result, so a view of an unrelated class under this id makes bind
     * throw ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final FontTextView ftvFreeDrawQuan;

    /**
     * Fourth lookup, under ftv_id_100_draw_text.
     */
    @NonNull
    public final FontTextView ftvId100DrawText;

    /**
     * Fifth lookup, under ftv_id_10_draw_text; a FontTextView or any subclass of it found there is
     * accepted.
     */
    @NonNull
    public final FontTextView ftvId10DrawText;

    /**
     * Sixth lookup, under ftv_id_blessedland.
     */
    @NonNull
    public final FontTextView ftvIdBlessedland;

    /**
     * Seventh lookup, under ftv_id_free_draw.
     */
    @NonNull
    public final FontTextView ftvIdFreeDraw;

    /**
     * Eighth lookup, under ftv_id_fuxing.
     */
    @NonNull
    public final FontTextView ftvIdFuxing;

    /**
     * Ninth lookup, under ftv_id_giftbackpack.
     */
    @NonNull
    public final FontTextView ftvIdGiftbackpack;

    /**
     * Tenth lookup, under ftv_id_winningrecord.
     */
    @NonNull
    public final FontTextView ftvIdWinningrecord;

    /**
     * Eleventh lookup, under id_tv_balance.
     */
    @NonNull
    public final FontTextView idTvBalance;

    /**
     * Twelfth lookup, under id_tv_certificate_num.
     */
    @NonNull
    public final FontTextView idTvCertificateNum;

    /**
     * Thirteenth lookup, under id_tv_integral. It is the last of the 13 FontTextView fields, so a
     * failure after this point concerns one of the other view types.
     */
    @NonNull
    public final FontTextView idTvIntegral;

    /**
     * Fourteenth lookup, under iv_icon_sign. It is one of three ImageView fields, along with
     * vClose2 and wheelSurfViewBack.
     */
    @NonNull
    public final ImageView ivIconSign;

    /**
     * Fifteenth lookup, under ll_100_draw_text, and the first of 14 LinearLayout fields. A view
     * under this id that is not a LinearLayout fails the cast in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout ll100DrawText;

    /**
     * Sixteenth lookup, under ll_100_draw_text_quan.
     */
    @NonNull
    public final LinearLayout ll100DrawTextQuan;

    /**
     * Seventeenth lookup, under ll_10_draw_text.
     */
    @NonNull
    public final LinearLayout ll10DrawText;

    /**
     * Eighteenth lookup, under ll_10_draw_text_quan.
     */
    @NonNull
    public final LinearLayout ll10DrawTextQuan;

    /**
     * Nineteenth lookup, under ll_bottom_bar; bind reports it only after the 18 lookups before it
     * succeeded.
     */
    @NonNull
    public final LinearLayout llBottomBar;

    /**
     * Twentieth lookup, under ll_free_draw.
     */
    @NonNull
    public final LinearLayout llFreeDraw;

    /**
     * Twenty-first lookup, under ll_free_draw_quan.
     */
    @NonNull
    public final LinearLayout llFreeDrawQuan;

    /**
     * Twenty-second lookup, under ll_lucy_bottoms.
     */
    @NonNull
    public final LinearLayout llLucyBottoms;

    /**
     * Twenty-third lookup, under ll_my_balance.
     */
    @NonNull
    public final LinearLayout llMyBalance;

    /**
     * Twenty-fourth lookup, under ll_my_gift_certificate.
     */
    @NonNull
    public final LinearLayout llMyGiftCertificate;

    /**
     * Twenty-fifth lookup, under ll_my_integral.
     */
    @NonNull
    public final LinearLayout llMyIntegral;
    /**
     * Twenty-sixth lookup, under the id marqueeView, which is written in camel case unlike most
     * ids here. The field type is the MarqueeView class from the com.sunfusheng.marqueeview
     * package.
     */
    @NonNull
    public final MarqueeView marqueeView;

    /**
     * Twenty-seventh lookup, under rl_lucy. This is a RelativeLayout child, a different view from
     * the root.
     */
    @NonNull
    public final RelativeLayout rlLucy;

    /**
     * Twenty-eighth lookup, under rl_top, the last one before bind reuses the root for the next
     * field.
     */
    @NonNull
    public final RelativeLayout rlTop;

    /**
     * Not looked up: bind sets it by casting the root. It is therefore the same object getRoot
     * returns and can never appear in the missing-view message.
     */
    @NonNull
    public final RelativeLayout sliceRoomLuckdraPannel;

    /**
     * Twenty-ninth lookup, under tv_jump_shop. The field is held as a LinearLayout, so the view
     * under that id must be one or the cast in bind fails.
     */
    @NonNull
    public final LinearLayout tvJumpShop;

    /**
     * Thirtieth lookup, under tv_Luckdraw_free_buttom, whose id keeps an upper-case L that the
     * R.id reference in bind matches exactly.
     */
    @NonNull
    public final TextView tvLuckdrawFreeButtom;

    /**
     * Thirty-first lookup, under tv_luckdraw_twohundred_buttom.
     */
    @NonNull
    public final TextView tvLuckdrawTwohundredButtom;

    /**
     * Thirty-second lookup, under tv_luckdraw_twothousand_buttom.
     */
    @NonNull
    public final TextView tvLuckdrawTwothousandButtom;

    /**
     * Thirty-third lookup, under tv_lucy_explain, held as a LinearLayout.
     */
    @NonNull
    public final LinearLayout tvLucyExplain;

    /**
     * Thirty-fourth lookup, under tv_lucy_explain2.
     */
    @NonNull
    public final LinearLayout tvLucyExplain2;

    /**
     * Thirty-fifth lookup, under tv_surplus_num. Because it is typed as TextView, any TextView
     * subclass under that id is accepted.
     */
    @NonNull
    public final TextView tvSurplusNum;

    /**
     * Thirty-sixth lookup, under tv_unRead.
     */
    @NonNull
    public final TextView tvUnRead;

    /**
     * Thirty-seventh lookup, under v_close. It is typed as View, so whatever view class carries
     * this id, the assignment in bind cannot fail its cast.
     */
    @NonNull
    public final View vClose;

    /**
     * Thirty-eighth lookup, under v_close2; unlike vClose, it must be an ImageView.
     */
    @NonNull
    public final ImageView vClose2;

    /**
     * Thirty-ninth lookup, under wheelSurfView.
     */
    @NonNull
    public final WheelSurfView wheelSurfView;

    /**
     * Fortieth and last lookup, under wheelSurfView_back; bind builds the instance only when this
     * one is found.
     */
    @NonNull
    public final ImageView wheelSurfViewBack;

    private SliceRoomLuckdrawBinding(@NonNull RelativeLayout rootView,
                                     @NonNull FontTextView ftv100DrawTextQuan,
                                     @NonNull FontTextView ftv10DrawTextQuan,
                                     @NonNull FontTextView ftvFreeDrawQuan,
                                     @NonNull FontTextView ftvId100DrawText,
                                     @NonNull FontTextView ftvId10DrawText,
                                     @NonNull FontTextView ftvIdBlessedland,
                                     @NonNull FontTextView ftvIdFreeDraw,
                                     @NonNull FontTextView ftvIdFuxing,
                                     @NonNull FontTextView ftvIdGiftbackpack,
                                     @NonNull FontTextView ftvIdWinningrecord,
                                     @NonNull FontTextView idTvBalance,
                                     @NonNull FontTextView idTvCertificateNum,
                                     @NonNull FontTextView idTvIntegral,
                                     @NonNull ImageView ivIconSign,
                                     @NonNull LinearLayout ll100DrawText,
                                     @NonNull LinearLayout ll100DrawTextQuan,
                                     @NonNull LinearLayout ll10DrawText,
                                     @NonNull LinearLayout ll10DrawTextQuan,
                                     @NonNull LinearLayout llBottomBar,
                                     @NonNull LinearLayout llFreeDraw,
                                     @NonNull LinearLayout llFreeDrawQuan,
                                     @NonNull LinearLayout llLucyBottoms,
                                     @NonNull LinearLayout llMyBalance,
                                     @NonNull LinearLayout llMyGiftCertificate,
                                     @NonNull LinearLayout llMyIntegral,
                                     @NonNull MarqueeView marqueeView,
                                     @NonNull RelativeLayout rlLucy,
                                     @NonNull RelativeLayout rlTop,
                                     @NonNull RelativeLayout sliceRoomLuckdraPannel,
                                     @NonNull LinearLayout tvJumpShop,
                                     @NonNull TextView tvLuckdrawFreeButtom,
                                     @NonNull TextView tvLuckdrawTwohundredButtom,
                                     @NonNull TextView tvLuckdrawTwothousandButtom,
                                     @NonNull LinearLayout tvLucyExplain,
                                     @NonNull LinearLayout tvLucyExplain2,
                                     @NonNull TextView tvSurplusNum,
                                     @NonNull TextView tvUnRead,
                                     @NonNull View vClose,
                                     @NonNull ImageView vClose2,
                                     @NonNull WheelSurfView wheelSurfView,
                                     @NonNull ImageView wheelSurfViewBack) {
        // Each field takes the argument of the same name, in parameter order, and nothing here
        // changes any view's state.
        this.rootView = rootView;
        this.ftv100DrawTextQuan = ftv100DrawTextQuan;
        this.ftv10DrawTextQuan = ftv10DrawTextQuan;
        this.ftvFreeDrawQuan = ftvFreeDrawQuan;
        this.ftvId100DrawText = ftvId100DrawText;
        this.ftvId10DrawText = ftvId10DrawText;
        this.ftvIdBlessedland = ftvIdBlessedland;
        this.ftvIdFreeDraw = ftvIdFreeDraw;
        this.ftvIdFuxing = ftvIdFuxing;
        this.ftvIdGiftbackpack = ftvIdGiftbackpack;
        this.ftvIdWinningrecord = ftvIdWinningrecord;
        this.idTvBalance = idTvBalance;
        this.idTvCertificateNum = idTvCertificateNum;
        this.idTvIntegral = idTvIntegral;
        this.ivIconSign = ivIconSign;
        this.ll100DrawText = ll100DrawText;
        this.ll100DrawTextQuan = ll100DrawTextQuan;
        this.ll10DrawText = ll10DrawText;
        this.ll10DrawTextQuan = ll10DrawTextQuan;
        this.llBottomBar = llBottomBar;
        this.llFreeDraw = llFreeDraw;
        this.llFreeDrawQuan = llFreeDrawQuan;
        this.llLucyBottoms = llLucyBottoms;
        this.llMyBalance = llMyBalance;
        this.llMyGiftCertificate = llMyGiftCertificate;
        this.llMyIntegral = llMyIntegral;
        this.marqueeView = marqueeView;
        this.rlLucy = rlLucy;
        this.rlTop = rlTop;
        this.sliceRoomLuckdraPannel = sliceRoomLuckdraPannel;
        this.tvJumpShop = tvJumpShop;
        this.tvLuckdrawFreeButtom = tvLuckdrawFreeButtom;
        this.tvLuckdrawTwohundredButtom = tvLuckdrawTwohundredButtom;
        this.tvLuckdrawTwothousandButtom = tvLuckdrawTwothousandButtom;
        this.tvLucyExplain = tvLucyExplain;
        this.tvLucyExplain2 = tvLucyExplain2;
        this.tvSurplusNum = tvSurplusNum;
        this.tvUnRead = tvUnRead;
        this.vClose = vClose;
        this.vClose2 = vClose2;
        this.wheelSurfView = wheelSurfView;
        this.wheelSurfViewBack = wheelSurfViewBack;
    }

    /**
     * Returns the view bind was given, cast to RelativeLayout; it is the same object as
     * sliceRoomLuckdraPannel.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is a RelativeLayout whose tree holds a view under each of the 40 ids.
     * findViewById checks the view itself and then its descendants and returns the first match, so
     * if an id occurs more than once in the tree, only the first view found is bound. The method
     * either returns a complete binding or throws; it never returns null.
     */
    @NonNull
    public static SliceRoomLuckdrawBinding bind(@NonNull View rootView) {

        // id names the lookup in progress. Each step stores the next id before searching, so when
        // a null check fails and control falls out of every enclosing block, id still holds the
        // child that was missing. Because the checks are nested, the search stops at the first
        // failure and later ids are never checked.
        int id;
        id = R.id.ftv_100_draw_text_quan;
        // If this view and, for example, tv_unRead are both absent, only ftv_100_draw_text_quan is
        // reported, because the search ends here.
        FontTextView ftv100DrawTextQuan = rootView.findViewById(R.id.ftv_100_draw_text_quan);
        if (ftv100DrawTextQuan != null) {
            id = R.id.ftv_10_draw_text_quan;
            FontTextView ftv10DrawTextQuan = rootView.findViewById(R.id.ftv_10_draw_text_quan);
            if (ftv10DrawTextQuan != null) {
                id = R.id.ftv_free_draw_quan;
                FontTextView ftvFreeDrawQuan = rootView.findViewById(R.id.ftv_free_draw_quan);
                if (ftvFreeDrawQuan != null) {
                    id = R.id.ftv_id_100_draw_text;
                    FontTextView ftvId100DrawText = rootView.findViewById(R.id.ftv_id_100_draw_text);
                    if (ftvId100DrawText != null) {
                        id = R.id.ftv_id_10_draw_text;
                        FontTextView ftvId10DrawText = rootView.findViewById(R.id.ftv_id_10_draw_text);
                        if (ftvId10DrawText != null) {
                            id = R.id.ftv_id_blessedland;
                            FontTextView ftvIdBlessedland = rootView.findViewById(R.id.ftv_id_blessedland);
                            if (ftvIdBlessedland != null) {
                                id = R.id.ftv_id_free_draw;
                                FontTextView ftvIdFreeDraw = rootView.findViewById(R.id.ftv_id_free_draw);
                                if (ftvIdFreeDraw != null) {
                                    id = R.id.ftv_id_fuxing;
                                    FontTextView ftvIdFuxing = rootView.findViewById(R.id.ftv_id_fuxing);
                                    if (ftvIdFuxing != null) {
                                        id = R.id.ftv_id_giftbackpack;
                                        FontTextView ftvIdGiftbackpack = rootView.findViewById(R.id.ftv_id_giftbackpack);
                                        if (ftvIdGiftbackpack != null) {
                                            id = R.id.ftv_id_winningrecord;
                                            FontTextView ftvIdWinningrecord = rootView.findViewById(R.id.ftv_id_winningrecord);
                                            if (ftvIdWinningrecord != null) {
                                                id = R.id.id_tv_balance;
                                                FontTextView idTvBalance = rootView.findViewById(R.id.id_tv_balance);
                                                if (idTvBalance != null) {
                                                    id = R.id.id_tv_certificate_num;
                                                    FontTextView idTvCertificateNum = rootView.findViewById(R.id.id_tv_certificate_num);
                                                    if (idTvCertificateNum != null) {
                                                        id = R.id.id_tv_integral;
                                                        FontTextView idTvIntegral = rootView.findViewById(R.id.id_tv_integral);
                                                        if (idTvIntegral != null) {
                                                            // The type changes from FontTextView to ImageView
                                                            // here; the implicit cast of findViewById's generic
                                                            // result is what enforces each field's declared
                                                            // type.
                                                            id = R.id.iv_icon_sign;
                                                            ImageView ivIconSign = rootView.findViewById(R.id.iv_icon_sign);
                                                            if (ivIconSign != null) {
                                                                id = R.id.ll_100_draw_text;
                                                                LinearLayout ll100DrawText = rootView.findViewById(R.id.ll_100_draw_text);
                                                                if (ll100DrawText != null) {
                                                                    id = R.id.ll_100_draw_text_quan;
                                                                    LinearLayout ll100DrawTextQuan = rootView.findViewById(R.id.ll_100_draw_text_quan);
                                                                    if (ll100DrawTextQuan != null) {
                                                                        id = R.id.ll_10_draw_text;
                                                                        LinearLayout ll10DrawText = rootView.findViewById(R.id.ll_10_draw_text);
                                                                        if (ll10DrawText != null) {
                                                                            id = R.id.ll_10_draw_text_quan;
                                                                            LinearLayout ll10DrawTextQuan = rootView.findViewById(R.id.ll_10_draw_text_quan);
                                                                            if (ll10DrawTextQuan != null) {
                                                                                id = R.id.ll_bottom_bar;
                                                                                LinearLayout llBottomBar = rootView.findViewById(R.id.ll_bottom_bar);
                                                                                if (llBottomBar != null) {
                                                                                    id = R.id.ll_free_draw;
                                                                                    LinearLayout llFreeDraw = rootView.findViewById(R.id.ll_free_draw);
                                                                                    if (llFreeDraw != null) {
                                                                                        id = R.id.ll_free_draw_quan;
                                                                                        LinearLayout llFreeDrawQuan = rootView.findViewById(R.id.ll_free_draw_quan);
                                                                                        if (llFreeDrawQuan != null) {
                                                                                            id = R.id.ll_lucy_bottoms;
                                                                                            LinearLayout llLucyBottoms = rootView.findViewById(R.id.ll_lucy_bottoms);
                                                                                            if (llLucyBottoms != null) {
                                                                                                id = R.id.ll_my_balance;
                                                                                                LinearLayout llMyBalance = rootView.findViewById(R.id.ll_my_balance);
                                                                                                if (llMyBalance != null) {
                                                                                                    id = R.id.ll_my_gift_certificate;
                                                                                                    LinearLayout llMyGiftCertificate = rootView.findViewById(R.id.ll_my_gift_certificate);
                                                                                                    if (llMyGiftCertificate != null) {
                                                                                                        id = R.id.ll_my_integral;
                                                                                                        LinearLayout llMyIntegral = rootView.findViewById(R.id.ll_my_integral);
                                                                                                        if (llMyIntegral != null) {
                                                                                                            id = R.id.marqueeView;
                                                                                                            MarqueeView marqueeView = rootView.findViewById(R.id.marqueeView);
                                                                                                            if (marqueeView != null) {
                                                                                                                id = R.id.rl_lucy;
                                                                                                                RelativeLayout rlLucy = rootView.findViewById(R.id.rl_lucy);
                                                                                                                if (rlLucy != null) {
                                                                                                                    id = R.id.rl_top;
                                                                                                                    RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
                                                                                                                    if (rlTop != null) {
                                                                                                                        // The root is reused here without a search, and id
                                                                                                                        // is not updated, so it still holds rl_top until the
                                                                                                                        // next step replaces it; the root can therefore
                                                                                                                        // never be the id reported. The cast throws
                                                                                                                        // ClassCastException if the root is not a
                                                                                                                        // RelativeLayout, and it runs before the remaining
                                                                                                                        // 12 children are checked.
                                                                                                                        RelativeLayout sliceRoomLuckdraPannel = (RelativeLayout) rootView;

                                                                                                                        // Worked case: if every view through rl_top exists
                                                                                                                        // but tv_jump_shop does not, id is R.id.tv_jump_shop
                                                                                                                        // when this check fails. Control then skips to the
                                                                                                                        // end, and the exception message ends in
                                                                                                                        // id/tv_jump_shop.
                                                                                                                        id = R.id.tv_jump_shop;
                                                                                                                        LinearLayout tvJumpShop = rootView.findViewById(R.id.tv_jump_shop);
                                                                                                                        if (tvJumpShop != null) {
                                                                                                                            id = R.id.tv_Luckdraw_free_buttom;
                                                                                                                            TextView tvLuckdrawFreeButtom = rootView.findViewById(R.id.tv_Luckdraw_free_buttom);
                                                                                                                            if (tvLuckdrawFreeButtom != null) {
                                                                                                                                id = R.id.tv_luckdraw_twohundred_buttom;
                                                                                                                                TextView tvLuckdrawTwohundredButtom = rootView.findViewById(R.id.tv_luckdraw_twohundred_buttom);
                                                                                                                                if (tvLuckdrawTwohundredButtom != null) {
                                                                                                                                    id = R.id.tv_luckdraw_twothousand_buttom;
                                                                                                                                    TextView tvLuckdrawTwothousandButtom = rootView.findViewById(R.id.tv_luckdraw_twothousand_buttom);
                                                                                                                                    if (tvLuckdrawTwothousandButtom != null) {
                                                                                                                                        id = R.id.tv_lucy_explain;
                                                                                                                                        LinearLayout tvLucyExplain = rootView.findViewById(R.id.tv_lucy_explain);
                                                                                                                                        if (tvLucyExplain != null) {
                                                                                                                                            id = R.id.tv_lucy_explain2;
                                                                                                                                            LinearLayout tvLucyExplain2 = rootView.findViewById(R.id.tv_lucy_explain2);
                                                                                                                                            if (tvLucyExplain2 != null) {
                                                                                                                                                id = R.id.tv_surplus_num;
                                                                                                                                                TextView tvSurplusNum = rootView.findViewById(R.id.tv_surplus_num);
                                                                                                                                                if (tvSurplusNum != null) {
                                                                                                                                                    id = R.id.tv_unRead;
                                                                                                                                                    TextView tvUnRead = rootView.findViewById(R.id.tv_unRead);
                                                                                                                                                    if (tvUnRead != null) {
                                                                                                                                                        // Because vClose needs no cast beyond View, only a
                                                                                                                                                        // missing v_close can stop the search at this step.
                                                                                                                                                        id = R.id.v_close;
                                                                                                                                                        View vClose = rootView.findViewById(R.id.v_close);
                                                                                                                                                        if (vClose != null) {
                                                                                                                                                            id = R.id.v_close2;
                                                                                                                                                            ImageView vClose2 = rootView.findViewById(R.id.v_close2);
                                                                                                                                                            if (vClose2 != null) {
                                                                                                                                                                id = R.id.wheelSurfView;
                                                                                                                                                                WheelSurfView wheelSurfView = rootView.findViewById(R.id.wheelSurfView);
                                                                                                                                                                if (wheelSurfView != null) {
                                                                                                                                                                    id = R.id.wheelSurfView_back;
                                                                                                                                                                    ImageView wheelSurfViewBack = rootView.findViewById(R.id.wheelSurfView_back);
                                                                                                                                                                    if (wheelSurfViewBack != null) {
                                                                                                                                                                        // Reached only when all 40 lookups found a view. The
                                                                                                                                                                        // root is cast again, so sliceRoomLuckdraPannel and
                                                                                                                                                                        // rootView end up as the same object. The argument
                                                                                                                                                                        // list must stay in the constructor's parameter
                                                                                                                                                                        // order.
                                                                                                                                                                        return new SliceRoomLuckdrawBinding((RelativeLayout) rootView, ftv100DrawTextQuan, ftv10DrawTextQuan,
                                                                                                                                                                                ftvFreeDrawQuan, ftvId100DrawText, ftvId10DrawText, ftvIdBlessedland,
                                                                                                                                                                                ftvIdFreeDraw, ftvIdFuxing, ftvIdGiftbackpack, ftvIdWinningrecord,
                                                                                                                                                                                idTvBalance, idTvCertificateNum, idTvIntegral, ivIconSign,
                                                                                                                                                                                ll100DrawText, ll100DrawTextQuan, ll10DrawText, ll10DrawTextQuan,
                                                                                                                                                                                llBottomBar, llFreeDraw, llFreeDrawQuan, llLucyBottoms,
                                                                                                                                                                                llMyBalance, llMyGiftCertificate, llMyIntegral, marqueeView,
                                                                                                                                                                                rlLucy, rlTop, sliceRoomLuckdraPannel, tvJumpShop,
                                                                                                                                                                                tvLuckdrawFreeButtom, tvLuckdrawTwohundredButtom, tvLuckdrawTwothousandButtom, tvLucyExplain,
                                                                                                                                                                                tvLucyExplain2, tvSurplusNum, tvUnRead, vClose,
                                                                                                                                                                                vClose2, wheelSurfView, wheelSurfViewBack);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows a readable id. It throws Resources.NotFoundException if the id is not
        // known to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as a NullPointerException at bind time, before any binding
        // is created, rather than as a null field found later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, the root's layout_
     * attributes from the XML produce no LayoutParams, so the caller supplies them when it adds
     * the view.
     */
    @NonNull
    public static SliceRoomLuckdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomLuckdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a non-null parent only supplies LayoutParams
        // for the root. Attaching, when asked, happens below with addView before bind checks the
        // children, so a failing bind leaves the view already added to parent.
        View root = inflater.inflate(R.layout.slice_room_luckdraw_pannel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so each inflate call checks the layout's 40
        // children the same way a direct bind call does.
        return bind(root);
    }
}
