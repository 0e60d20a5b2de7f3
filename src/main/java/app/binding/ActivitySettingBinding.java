/*
 * Wraps the inflated settings layout so callers reach its views through typed final fields instead
 * of repeated lookups. A binding comes either from inflate, which inflates the activity_setting
 * layout and may add it to a parent, or from bind, which works on a view tree that already exists.
 * Both paths end in bind. bind looks up twenty-one views by id in a fixed order, and the first one
 * it cannot find stops the search with a NullPointerException that names that id. Once built, the
 * binding holds the root LinearLayout and every looked-up view, and none of these references
 * change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. The constructor is
 * private, so instances come only from the static bind and inflate methods.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The top view of the layout. bind requires it to be a LinearLayout and casts it only after
     * every child lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each of the twelve LinearLayout fields from here down to versionLayout is found by its own
     * ll_ id in bind. The layout must contain all of them, or bind throws.
     */
    @NonNull
    public final LinearLayout accountAndSecurityLayout;

    @NonNull
    public final LinearLayout bindPhoneLayout;

    @NonNull
    public final LinearLayout blackListLayout;

    @NonNull
    public final LinearLayout changeAccountLayout;

    @NonNull
    public final LinearLayout childPayAgreeLayout;

    @NonNull
    public final LinearLayout clearCacheLayout;

    @NonNull
    public final LinearLayout healthyModelLayout;

    @NonNull
    public final LinearLayout notifySettingLayout;

    @NonNull
    public final LinearLayout privateSettingLayout;

    @NonNull
    public final LinearLayout safeGuideLayout;

    @NonNull
    public final LinearLayout userAgreeLayout;

    @NonNull
    public final LinearLayout versionLayout;

    /**
     * Looked up by switch_gift_and_effects and cast to RMSwitch, so the layout must declare that
     * id on an RMSwitch or a subclass, or the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final RMSwitch giftAndEffectsSwitch;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * The seven TextView fields from here to versionText are looked up by tv_ ids after the
     * toolbar, in the order they are declared.
     */
    @NonNull
    public final TextView cacheSizeText;

    @NonNull
    public final TextView healthModelText;

    @NonNull
    public final TextView loginOutText;

    @NonNull
    public final TextView phoneBindStateText;

    @NonNull
    public final TextView redPointUpgradeText;

    @NonNull
    public final TextView upgradeDescText;

    @NonNull
    public final TextView versionText;

    /**
     * Stores each view by position. Twelve LinearLayout parameters follow rootView back to back,
     * and seven TextViews come last. If two arguments of the same type are swapped in the call
     * from bind, the code still compiles but wires a field to the wrong view, so the argument
     * order in bind must follow this list exactly.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAccountNumberAndSecurity,
                                   @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llBlackList,
                                   @NonNull LinearLayout llChangeAccount, @NonNull LinearLayout llChildPayAgree,
                                   @NonNull LinearLayout llClearCache, @NonNull LinearLayout llHealthyModel,
                                   @NonNull LinearLayout llNotifySetting, @NonNull LinearLayout llPrivateSetting,
                                   @NonNull LinearLayout llSafeGuide, @NonNull LinearLayout llUserAgree,
                                   @NonNull LinearLayout llVersion, @NonNull RMSwitch switchGiftAndEffects,
                                   @NonNull BaseToolBar toolbar, @NonNull TextView tvCacheSize,
                                   @NonNull TextView tvHealthModel, @NonNull TextView tvLoginOut,
                                   @NonNull TextView tvPhoneBindState, @NonNull TextView tvRedPointUpgrade,
                                   @NonNull TextView tvUpgradeDesc, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.accountAndSecurityLayout = llAccountNumberAndSecurity;
        this.bindPhoneLayout = llBindPhone;
        this.blackListLayout = llBlackList;
        this.changeAccountLayout = llChangeAccount;
        this.childPayAgreeLayout = llChildPayAgree;
        this.clearCacheLayout = llClearCache;
        this.healthyModelLayout = llHealthyModel;
        this.notifySettingLayout = llNotifySetting;
        this.privateSettingLayout = llPrivateSetting;
        this.safeGuideLayout = llSafeGuide;
        this.userAgreeLayout = llUserAgree;
        this.versionLayout = llVersion;
        this.giftAndEffectsSwitch = switchGiftAndEffects;
        this.toolbar = toolbar;
        this.cacheSizeText = tvCacheSize;
        this.healthModelText = tvHealthModel;
        this.loginOutText = tvLoginOut;
        this.phoneBindStateText = tvPhoneBindState;
        this.redPointUpgradeText = tvRedPointUpgrade;
        this.upgradeDescText = tvUpgradeDesc;
        this.versionText = tvVersion;
    }

    /**
     * Returns the LinearLayout that bind was handed, which is the view inflate created when the
     * binding came from inflate.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves every required child under rootView with nested null checks, so lookups stop at the
     * first miss and later ids are never searched. The method never returns null: it either
     * returns a fully populated binding or throws. findViewById on a View also matches the view
     * itself, so an id set on the root would be found as well.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // i holds the id currently being looked up and is reassigned just before each
        // findViewById. When a lookup returns null and control falls out of the nested ifs, i
        // names exactly the missing view. For example, if the first two lookups succeed and
        // ll_black_list is absent, i is R.id.ll_black_list when the message is built.
        int i = R.id.ll_account_number_and_security;
        // The cast runs before the null check. A null result casts without error, but a view of
        // another type under this id throws ClassCastException here rather than the missing-view
        // error.
        LinearLayout accountAndSecurityLayout = (LinearLayout) rootView.findViewById(R.id.ll_account_number_and_security);
        if (accountAndSecurityLayout != null) {
            i = R.id.ll_bind_phone;
            LinearLayout bindPhoneLayout = (LinearLayout) rootView.findViewById(R.id.ll_bind_phone);
            if (bindPhoneLayout != null) {
                i = R.id.ll_black_list;
                LinearLayout blackListLayout = (LinearLayout) rootView.findViewById(R.id.ll_black_list);
                if (blackListLayout != null) {
                    i = R.id.ll_change_account;
                    LinearLayout changeAccountLayout = (LinearLayout) rootView.findViewById(R.id.ll_change_account);
                    if (changeAccountLayout != null) {
                        i = R.id.ll_child_pay_agree;
                        LinearLayout childPayAgreeLayout = (LinearLayout) rootView.findViewById(R.id.ll_child_pay_agree);
                        if (childPayAgreeLayout != null) {
                            i = R.id.ll_clear_cache;
                            LinearLayout clearCacheLayout = (LinearLayout) rootView.findViewById(R.id.ll_clear_cache);
                            if (clearCacheLayout != null) {
                                i = R.id.ll_healthy_model;
                                LinearLayout healthyModelLayout = (LinearLayout) rootView.findViewById(R.id.ll_healthy_model);
                                if (healthyModelLayout != null) {
                                    i = R.id.ll_notify_setting;
                                    LinearLayout notifySettingLayout = (LinearLayout) rootView.findViewById(R.id.ll_notify_setting);
                                    if (notifySettingLayout != null) {
                                        i = R.id.ll_private_setting;
                                        LinearLayout privateSettingLayout = (LinearLayout) rootView.findViewById(R.id.ll_private_setting);
                                        if (privateSettingLayout != null) {
                                            i = R.id.ll_safe_guide;
                                            LinearLayout safeGuideLayout = (LinearLayout) rootView.findViewById(R.id.ll_safe_guide);
                                            if (safeGuideLayout != null) {
                                                i = R.id.ll_user_agree;
                                                LinearLayout userAgreeLayout = (LinearLayout) rootView.findViewById(R.id.ll_user_agree);
                                                if (userAgreeLayout != null) {
                                                    i = R.id.ll_version;
                                                    LinearLayout versionLayout = (LinearLayout) rootView.findViewById(R.id.ll_version);
                                                    if (versionLayout != null) {
                                                        i = R.id.switch_gift_and_effects;
                                                        RMSwitch giftAndEffectsSwitch = (RMSwitch) rootView.findViewById(R.id.switch_gift_and_effects);
                                                        if (giftAndEffectsSwitch != null) {
                                                            i = R.id.toolbar;
                                                            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(R.id.toolbar);
                                                            if (toolbar != null) {
                                                                i = R.id.tv_cache_size;
                                                                TextView cacheSizeText = (TextView) rootView.findViewById(R.id.tv_cache_size);
                                                                if (cacheSizeText != null) {
                                                                    i = R.id.tv_health_model;
                                                                    TextView healthModelText = (TextView) rootView.findViewById(R.id.tv_health_model);
                                                                    if (healthModelText != null) {
                                                                        i = R.id.tv_login_out;
                                                                        TextView loginOutText = (TextView) rootView.findViewById(R.id.tv_login_out);
                                                                        if (loginOutText != null) {
                                                                            i = R.id.tv_phone_bind_state;
                                                                            TextView phoneBindStateText = (TextView) rootView.findViewById(R.id.tv_phone_bind_state);
                                                                            if (phoneBindStateText != null) {
                                                                                i = R.id.tv_red_point_upgrade;
                                                                                TextView redPointUpgradeText = (TextView) rootView.findViewById(R.id.tv_red_point_upgrade);
                                                                                if (redPointUpgradeText != null) {
                                                                                    i = R.id.tv_upgrade_desc;
                                                                                    TextView upgradeDescText = (TextView) rootView.findViewById(R.id.tv_upgrade_desc);
                                                                                    if (upgradeDescText != null) {
                                                                                        i = R.id.tv_version;
                                                                                        TextView versionText = (TextView) rootView.findViewById(R.id.tv_version);
                                                                                        if (versionText != null) {
                                                                                            // Reached only when all twenty-one lookups have
                                                                                            // succeeded. The cast of rootView to LinearLayout is
                                                                                            // the last check and throws ClassCastException if
                                                                                            // the layout's root is some other view type.
                                                                                            return new ActivitySettingBinding((LinearLayout) rootView, accountAndSecurityLayout,
                                                                                                    bindPhoneLayout, blackListLayout, changeAccountLayout, childPayAgreeLayout,
                                                                                                    clearCacheLayout, healthyModelLayout, notifySettingLayout, privateSettingLayout,
                                                                                                    safeGuideLayout, userAgreeLayout, versionLayout, giftAndEffectsSwitch, toolbar,
                                                                                                    cacheSizeText, healthModelText, loginOutText, phoneBindStateText,
                                                                                                    redPointUpgradeText, upgradeDescText, versionText);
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
        // message reads "Missing required view with ID: <package>:id/ll_black_list" rather than
        // showing a bare integer.
        String missingId = rootView.getResources().getResourceName(i);
        // Failing here means a caller sees the problem at bind time, not later when touching a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent and does not attach, so the root gets no layout params from a parent and
     * the caller must attach it, for example through setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed even though attachToRoot is false, so LayoutInflater can build layout
        // params for the root from the parent's type while the adding is left to the next step.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. The view is added before bind runs, so if bind fails, the inflated view is
        // already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind performs all the id checks, so inflating a layout that lacks one of the views
        // throws here.
        return bind(root);
    }
}
