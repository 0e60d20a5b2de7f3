/*
 * Gives typed, ready-made references to the views of the fragment_active_detail layout, so callers
 * use fields instead of repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind, which looks up each of the 21 required child views by id in a fixed order and
 * calls the private constructor only when all of them are found. The first id that cannot be found
 * stops binding with a NullPointerException that names it. Once built, every field is final and
 * non-null, and getRoot returns the root LinearLayout that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.userCenter.view.ActiveImageLayout;
import com.lorvovex.voicefun.userCenter.view.MyAppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActiveDetailBinding implements ViewBinding {
    /**
     * The view that bind received, cast to LinearLayout; it stays private and is reached only
     * through getRoot, while the child views below are public.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is set once in the constructor from a view that bind has already checked
     * for null, so code reading these fields needs no null checks of its own.
     */
    @NonNull
    public final MyAppBarLayout appBarLayout;

    @NonNull
    public final TextView hintComment;

    @NonNull
    public final ActiveImageLayout imageLayout;

    @NonNull
    public final SexImageView imageSex;

    @NonNull
    public final ImageView imageThumbsUp;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Lottie animation view; this class only holds the reference and does not load or start any
     * animation.
     */
    @NonNull
    public final LottieAnimationView lottieAnim;

    /**
     * Pull-to-refresh container from the SmartRefresh library, held here without any listener
     * attached.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The tab strip and the ViewPager field below are held separately; nothing in this class links
     * the tabs to the pager's pages.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFollowOrChat;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvViewNum;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Typed as plain View because bind does not cast it, so a view of any class carrying this id
     * satisfies the binding; the same holds for viewUser.
     */
    @NonNull
    public final View viewTopStatusBar;

    @NonNull
    public final View viewUser;

    /**
     * Private, so an instance can only come from bind, directly or through inflate. Many arguments
     * share a type (seven TextViews among them), so swapping two in the call from bind would still
     * compile and silently wire a field to the wrong view; keep the argument order matched to that
     * call.
     */
    private ActiveDetailBinding(@NonNull LinearLayout rootView,
            @NonNull MyAppBarLayout appBarLayout,
            @NonNull TextView hintComment,
            @NonNull ActiveImageLayout imageLayout,
            @NonNull SexImageView imageSex,
            @NonNull ImageView imageThumbsUp,
            @NonNull OvalImageView ivPic,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llComment,
            @NonNull LinearLayout llContent,
            @NonNull LottieAnimationView lottieAnim,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TabLayout tabLayout,
            @NonNull BaseToolBar toolbar,
            @NonNull TextView tvContent, @NonNull TextView tvFollowOrChat,
            @NonNull TextView tvName, @NonNull TextView tvTime,
            @NonNull TextView tvViewNum, @NonNull ViewPager viewPager,
            @NonNull View viewTopStatusBar, @NonNull View viewUser) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.hintComment = hintComment;
        this.imageLayout = imageLayout;
        this.imageSex = imageSex;
        this.imageThumbsUp = imageThumbsUp;
        this.ivPic = ivPic;
        this.llBottom = llBottom;
        this.llComment = llComment;
        this.llContent = llContent;
        this.lottieAnim = lottieAnim;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvFollowOrChat = tvFollowOrChat;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvViewNum = tvViewNum;
        this.viewPager = viewPager;
        this.viewTopStatusBar = viewTopStatusBar;
        this.viewUser = viewUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
        // layout_ size attributes are dropped and whatever container later adds the root supplies
        // its own defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while forcing attach to false lets the inflater build LayoutParams
        // for the root from the parent's type, yet still returns the layout root; inflating with
        // attach true would return the parent instead, and bind would then treat the parent as the
        // root.
        View root = inflater.inflate(R.layout.fragment_active_detail, parent, false);
        // When attachToParent is true the caller must pass a non-null parent; the root is appended
        // as its last child using the LayoutParams created during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a required view is missing the exception is thrown
        // with the root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActiveDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Lookups follow the field order and only the first missing view is reported: if both
        // tv_name and view_pager are absent, id stops at R.id.tv_name and view_pager is never
        // looked up.
        id = R.id.appBarLayout;
        // The cast is not checked against the id; a view with this id but a different class throws
        // ClassCastException here instead of the missing-view error.
        MyAppBarLayout appBarLayout = (MyAppBarLayout) rootView.findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.hint_comment;
            TextView hintComment = (TextView) rootView.findViewById(R.id.hint_comment);
            if (hintComment != null) {
                id = R.id.image_layout;
                ActiveImageLayout imageLayout = (ActiveImageLayout) rootView.findViewById(R.id.image_layout);
                if (imageLayout != null) {
                    id = R.id.image_sex;
                    SexImageView imageSex = (SexImageView) rootView.findViewById(R.id.image_sex);
                    if (imageSex != null) {
                        id = R.id.image_thumbs_up;
                        ImageView imageThumbsUp = (ImageView) rootView.findViewById(R.id.image_thumbs_up);
                        if (imageThumbsUp != null) {
                            id = R.id.iv_pic;
                            OvalImageView ivPic = (OvalImageView) rootView.findViewById(R.id.iv_pic);
                            if (ivPic != null) {
                                id = R.id.ll_bottom;
                                LinearLayout llBottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
                                if (llBottom != null) {
                                    id = R.id.ll_comment;
                                    LinearLayout llComment = (LinearLayout) rootView.findViewById(R.id.ll_comment);
                                    if (llComment != null) {
                                        id = R.id.ll_content;
                                        LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
                                        if (llContent != null) {
                                            id = R.id.lottieAnim;
                                            LottieAnimationView lottieAnim = (LottieAnimationView) rootView.findViewById(R.id.lottieAnim);
                                            if (lottieAnim != null) {
                                                id = R.id.refreshLayout;
                                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
                                                if (refreshLayout != null) {
                                                    id = R.id.tabLayout;
                                                    TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
                                                    if (tabLayout != null) {
                                                        id = R.id.toolbar;
                                                        BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(R.id.toolbar);
                                                        if (toolbar != null) {
                                                            id = R.id.tv_content;
                                                            TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
                                                            if (tvContent != null) {
                                                                id = R.id.tv_follow_or_chat;
                                                                TextView tvFollowOrChat = (TextView) rootView.findViewById(R.id.tv_follow_or_chat);
                                                                if (tvFollowOrChat != null) {
                                                                    id = R.id.tv_name;
                                                                    TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
                                                                    if (tvName != null) {
                                                                        id = R.id.tv_time;
                                                                        TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
                                                                        if (tvTime != null) {
                                                                            id = R.id.tv_view_num;
                                                                            TextView tvViewNum = (TextView) rootView.findViewById(R.id.tv_view_num);
                                                                            if (tvViewNum != null) {
                                                                                id = R.id.view_pager;
                                                                                ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
                                                                                if (viewPager != null) {
                                                                                    id = R.id.view_top_status_bar;
                                                                                    View viewTopStatusBar = rootView.findViewById(R.id.view_top_status_bar);
                                                                                    if (viewTopStatusBar != null) {
                                                                                        id = R.id.view_user;
                                                                                        View viewUser = rootView.findViewById(R.id.view_user);
                                                                                        if (viewUser != null) {
                                                                                            // Reached only when all 21 lookups succeeded.
                                                                                            // rootView is cast only at this point, so a root
                                                                                            // that is not a LinearLayout fails with
                                                                                            // ClassCastException only after every child was
                                                                                            // found.
                                                                                            return new ActiveDetailBinding((LinearLayout) rootView, appBarLayout, hintComment, imageLayout, imageSex, imageThumbsUp, ivPic, llBottom, llComment, llContent, lottieAnim, refreshLayout, tabLayout, toolbar, tvContent, tvFollowOrChat, tvName, tvTime, tvViewNum, viewPager, viewTopStatusBar, viewUser);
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
        // Reached when any lookup returned null. getResourceName turns the int into
        // package:type/entry form, so a missing tv_name gives a message ending in ":id/tv_name";
        // an id with no resource entry would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no instance with a null field is ever handed back.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
