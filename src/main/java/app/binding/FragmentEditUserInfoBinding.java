/*
 * Collects the twenty-two required child views of the fragment_edit_user_info layout, together
 * with its LinearLayout root, into one holder of final fields. Both inflate overloads build the
 * view tree and hand it to bind, which can also be called directly on a tree inflated elsewhere.
 * bind resolves each id in alphabetical order of the id names and constructs the object only if
 * none is missing. Each field is set once, so a binding stays tied to the one tree it was built
 * from, and a new tree needs a new bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.userCenter.view.PicCheckingView;

public final class FragmentEditUserInfoBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the view it receives to that class; getRoot returns
     * it unchanged.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout flPicError;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final PicCheckingView ivPicChecking;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlBirthday;

    @NonNull
    public final RelativeLayout rlCity;

    @NonNull
    public final RelativeLayout rlDesc;

    @NonNull
    public final RelativeLayout rlGender;

    @NonNull
    public final RelativeLayout rlNickName;

    @NonNull
    public final RelativeLayout rlPersonalityNotify;

    @NonNull
    public final RelativeLayout rlUserPic;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvNobleDesc;

    @NonNull
    public final TextView tvPerfectionCopywriting;

    @NonNull
    public final TextView tvPersonalityNotify;

    @NonNull
    public final TextView tvPicProgress;

    @NonNull
    public final TextView tvTextCompleteIng;

    /**
     * Takes the root and all twenty-two children in the same order that bind looks them up.
     * Because it is private and bind is its only caller, every reference it receives has already
     * been checked against null.
     */
    private FragmentEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPicError,
                                        @NonNull OvalImageView ivPic, @NonNull PicCheckingView ivPicChecking,
                                        @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
                                        @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlCity,
                                        @NonNull RelativeLayout rlDesc, @NonNull RelativeLayout rlGender,
                                        @NonNull RelativeLayout rlNickName,
                                        @NonNull RelativeLayout rlPersonalityNotify,
                                        @NonNull RelativeLayout rlUserPic, @NonNull BaseToolBar toolbar,
                                        @NonNull TextView tvBirthday, @NonNull TextView tvCity,
                                        @NonNull TextView tvGender, @NonNull TextView tvNickName,
                                        @NonNull TextView tvNobleDesc, @NonNull TextView tvPerfectionCopywriting,
                                        @NonNull TextView tvPersonalityNotify, @NonNull TextView tvPicProgress,
                                        @NonNull TextView tvTextCompleteIng) {
        this.root = rootView;
        this.flPicError = flPicError;
        this.ivPic = ivPic;
        this.ivPicChecking = ivPicChecking;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rlBirthday = rlBirthday;
        this.rlCity = rlCity;
        this.rlDesc = rlDesc;
        this.rlGender = rlGender;
        this.rlNickName = rlNickName;
        this.rlPersonalityNotify = rlPersonalityNotify;
        this.rlUserPic = rlUserPic;
        this.toolbar = toolbar;
        this.tvBirthday = tvBirthday;
        this.tvCity = tvCity;
        this.tvGender = tvGender;
        this.tvNickName = tvNickName;
        this.tvNobleDesc = tvNobleDesc;
        this.tvPerfectionCopywriting = tvPerfectionCopywriting;
        this.tvPersonalityNotify = tvPersonalityNotify;
        this.tvPicProgress = tvPicProgress;
        this.tvTextCompleteIng = tvTextCompleteIng;
    }

    /**
     * Returns the LinearLayout that was handed to bind, never a parent that it may have been added
     * to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument overload with a null parent and no attachment; the caller is
     * responsible for placing getRoot in a hierarchy.
     */
    @NonNull
    public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. When it is false, parent may be null
     * and only shapes the LayoutParams that the root is inflated with.
     */
    @NonNull
    public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, which is what bind
        // needs to search for the child ids and to cast to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_edit_user_info, parent, false);
        if (attachToParent) {
            // Adding the root by hand after inflation attaches it with the LayoutParams that the
            // inflater produced from parent.
            parent.addView(root);
        }
        // bind sees the same root whether or not it was attached, so the lookups behave the same
        // way in both cases.
        return bind(root);
    }

    @NonNull
    public static FragmentEditUserInfoBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so at a break it still holds the id whose lookup
        // returned null.
        int id;
        // The fixed order decides which id is reported when several are missing. For example, with
        // both rl_city and tv_city absent, rl_city is checked first and is the one named.
        missingId: {
            id = R.id.fl_pic_error;
            FrameLayout flPicError = (FrameLayout) rootView.findViewById(id);
            if (flPicError == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            // The casts to OvalImageView and PicCheckingView need the layout to declare those
            // classes, or subclasses of them, at these ids. Any other view there throws
            // ClassCastException rather than the missing-view error.
            OvalImageView ivPic = (OvalImageView) rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_pic_checking;
            PicCheckingView ivPicChecking = (PicCheckingView) rootView.findViewById(id);
            if (ivPicChecking == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The search is limited to rootView and its descendants, so a RecyclerView with this
            // id elsewhere in the window is never picked up.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_birthday;
            RelativeLayout rlBirthday = (RelativeLayout) rootView.findViewById(id);
            if (rlBirthday == null) {
                break missingId;
            }

            id = R.id.rl_city;
            RelativeLayout rlCity = (RelativeLayout) rootView.findViewById(id);
            if (rlCity == null) {
                break missingId;
            }

            id = R.id.rl_desc;
            RelativeLayout rlDesc = (RelativeLayout) rootView.findViewById(id);
            if (rlDesc == null) {
                break missingId;
            }

            id = R.id.rl_gender;
            RelativeLayout rlGender = (RelativeLayout) rootView.findViewById(id);
            if (rlGender == null) {
                break missingId;
            }

            id = R.id.rl_nick_name;
            RelativeLayout rlNickName = (RelativeLayout) rootView.findViewById(id);
            if (rlNickName == null) {
                break missingId;
            }

            id = R.id.rl_personality_notify;
            RelativeLayout rlPersonalityNotify = (RelativeLayout) rootView.findViewById(id);
            if (rlPersonalityNotify == null) {
                break missingId;
            }

            id = R.id.rl_user_pic;
            RelativeLayout rlUserPic = (RelativeLayout) rootView.findViewById(id);
            if (rlUserPic == null) {
                break missingId;
            }

            // ActivityWithdrawBinding also looks up R.id.toolbar. Resolution is per tree, so only
            // the BaseToolBar inside this rootView is bound.
            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = (TextView) rootView.findViewById(id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = (TextView) rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = (TextView) rootView.findViewById(id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = (TextView) rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_noble_desc;
            TextView tvNobleDesc = (TextView) rootView.findViewById(id);
            if (tvNobleDesc == null) {
                break missingId;
            }

            id = R.id.tv_perfection_copywriting;
            TextView tvPerfectionCopywriting = (TextView) rootView.findViewById(id);
            if (tvPerfectionCopywriting == null) {
                break missingId;
            }

            id = R.id.tv_personality_notify;
            TextView tvPersonalityNotify = (TextView) rootView.findViewById(id);
            if (tvPersonalityNotify == null) {
                break missingId;
            }

            id = R.id.tv_pic_progress;
            TextView tvPicProgress = (TextView) rootView.findViewById(id);
            if (tvPicProgress == null) {
                break missingId;
            }

            id = R.id.tv_text_complete_ing;
            TextView tvTextCompleteIng = (TextView) rootView.findViewById(id);
            if (tvTextCompleteIng == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. Many neighbouring values
            // share a type, so swapping, for example, rlCity and rlDesc would still compile and
            // would bind the wrong row.
            return new FragmentEditUserInfoBinding((LinearLayout) rootView, flPicError, ivPic, ivPicChecking,
                    progressBar, recyclerView, rlBirthday, rlCity, rlDesc, rlGender, rlNickName, rlPersonalityNotify,
                    rlUserPic, toolbar, tvBirthday, tvCity, tvGender, tvNickName, tvNobleDesc,
                    tvPerfectionCopywriting, tvPersonalityNotify, tvPicProgress, tvTextCompleteIng);
        }
        // getResourceName turns the int id into its package:type/entry name so the message is
        // readable; it runs only after a lookup has failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is raised at bind time, so a missing view shows up here and not later as a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
