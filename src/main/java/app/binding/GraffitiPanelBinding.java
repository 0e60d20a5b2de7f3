/*
 * Binds the graffiti panel layout: a RelativeLayout root holding a drawing view, a ViewPager, a
 * checkbox, several icons, three LinearLayout containers and balance, description and send texts.
 * The inflate overloads build the tree and pass it to bind. bind runs fourteen child lookups in
 * declaration order, stops at the first absent ID and throws with that ID's resource name. On
 * success the private constructor stores every view in a final field, so a returned instance never
 * holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiDrawView;

public final class GraffitiPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbGraffitiNotice;

    @NonNull
    public final GraffitiDrawView graffitiDrawView;

    @NonNull
    public final ImageView ivGraffitiClose;

    @NonNull
    public final ImageView ivGraffitiDel;

    @NonNull
    public final ImageView ivGraffitiNoData;

    @NonNull
    public final ImageView ivGraffitiNoticeDesc;

    @NonNull
    public final ImageView ivGraffitiRevoke;

    @NonNull
    public final LinearLayout llGraffitiContainer;

    @NonNull
    public final LinearLayout llGraffitiPoint;

    @NonNull
    public final LinearLayout llMyBalance;

    /**
     * Holds the same object as rootView, because bind fills it from the root itself rather than
     * from a child lookup.
     */
    @NonNull
    public final RelativeLayout sliceRoomGiftPanel;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvGraffitiDesc;

    @NonNull
    public final FontTextView tvGraffitiSend;

    @NonNull
    public final ViewPager viewPagerGraffiti;

    private GraffitiPanelBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbGraffitiNotice, @NonNull GraffitiDrawView graffitiDrawView,
            @NonNull ImageView ivGraffitiClose, @NonNull ImageView ivGraffitiDel,
            @NonNull ImageView ivGraffitiNoData, @NonNull ImageView ivGraffitiNoticeDesc,
            @NonNull ImageView ivGraffitiRevoke, @NonNull LinearLayout llGraffitiContainer,
            @NonNull LinearLayout llGraffitiPoint, @NonNull LinearLayout llMyBalance,
            @NonNull RelativeLayout sliceRoomGiftPanel, @NonNull TextView tvBalance,
            @NonNull TextView tvGraffitiDesc, @NonNull FontTextView tvGraffitiSend,
            @NonNull ViewPager viewPagerGraffiti) {
        this.rootView = rootView;
        this.cbGraffitiNotice = cbGraffitiNotice;
        this.graffitiDrawView = graffitiDrawView;
        this.ivGraffitiClose = ivGraffitiClose;
        this.ivGraffitiDel = ivGraffitiDel;
        this.ivGraffitiNoData = ivGraffitiNoData;
        this.ivGraffitiNoticeDesc = ivGraffitiNoticeDesc;
        this.ivGraffitiRevoke = ivGraffitiRevoke;
        this.llGraffitiContainer = llGraffitiContainer;
        this.llGraffitiPoint = llGraffitiPoint;
        this.llMyBalance = llMyBalance;
        this.sliceRoomGiftPanel = sliceRoomGiftPanel;
        this.tvBalance = tvBalance;
        this.tvGraffitiDesc = tvGraffitiDesc;
        this.tvGraffitiSend = tvGraffitiSend;
        this.viewPagerGraffiti = viewPagerGraffiti;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GraffitiPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GraffitiPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here; attachment is a separate
        // addView that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_graffiti_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GraffitiPanelBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so the exception after a break reports the view
        // that was just searched for, not an earlier one.
        int id;
        missingId: {
            id = R.id.cb_graffiti_notice;
            CheckBox cbGraffitiNotice = rootView.findViewById(id);
            if (cbGraffitiNotice == null) {
                break missingId;
            }

            id = R.id.graffiti_draw_view;
            GraffitiDrawView graffitiDrawView = rootView.findViewById(id);
            if (graffitiDrawView == null) {
                break missingId;
            }

            id = R.id.iv_graffiti_close;
            ImageView ivGraffitiClose = rootView.findViewById(id);
            if (ivGraffitiClose == null) {
                break missingId;
            }

            id = R.id.iv_graffiti_del;
            ImageView ivGraffitiDel = rootView.findViewById(id);
            if (ivGraffitiDel == null) {
                break missingId;
            }

            id = R.id.iv_graffiti_no_data;
            ImageView ivGraffitiNoData = rootView.findViewById(id);
            if (ivGraffitiNoData == null) {
                break missingId;
            }

            id = R.id.iv_graffiti_notice_desc;
            ImageView ivGraffitiNoticeDesc = rootView.findViewById(id);
            if (ivGraffitiNoticeDesc == null) {
                break missingId;
            }

            id = R.id.iv_graffiti_revoke;
            ImageView ivGraffitiRevoke = rootView.findViewById(id);
            if (ivGraffitiRevoke == null) {
                break missingId;
            }

            id = R.id.ll_graffiti_container;
            LinearLayout llGraffitiContainer = rootView.findViewById(id);
            if (llGraffitiContainer == null) {
                break missingId;
            }

            id = R.id.ll_graffiti_point;
            LinearLayout llGraffitiPoint = rootView.findViewById(id);
            if (llGraffitiPoint == null) {
                break missingId;
            }

            id = R.id.ll_my_balance;
            LinearLayout llMyBalance = rootView.findViewById(id);
            if (llMyBalance == null) {
                break missingId;
            }

            // The root is the panel container, so there is no lookup or null check here. The cast
            // throws ClassCastException if the layout root is not a RelativeLayout. id still holds
            // ll_my_balance at this point, but the next lookup overwrites it before any later
            // check can fail.
            RelativeLayout sliceRoomGiftPanel = (RelativeLayout) rootView;

            id = R.id.tv_balance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_graffiti_desc;
            TextView tvGraffitiDesc = rootView.findViewById(id);
            if (tvGraffitiDesc == null) {
                break missingId;
            }

            id = R.id.tv_graffiti_send;
            // findViewById is generic, so a view with this ID that is not a FontTextView fails
            // with ClassCastException at this assignment rather than at the null check below.
            FontTextView tvGraffitiSend = rootView.findViewById(id);
            if (tvGraffitiSend == null) {
                break missingId;
            }

            id = R.id.view_pager_graffiti;
            ViewPager viewPagerGraffiti = rootView.findViewById(id);
            if (viewPagerGraffiti == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and sliceRoomGiftPanel
            // refer to the same instance.
            return new GraffitiPanelBinding((RelativeLayout) rootView, cbGraffitiNotice,
                    graffitiDrawView, ivGraffitiClose, ivGraffitiDel, ivGraffitiNoData,
                    ivGraffitiNoticeDesc, ivGraffitiRevoke, llGraffitiContainer, llGraffitiPoint,
                    llMyBalance, sliceRoomGiftPanel, tvBalance, tvGraffitiDesc, tvGraffitiSend,
                    viewPagerGraffiti);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form for the message, and throws Resources.NotFoundException if the ID
        // is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
