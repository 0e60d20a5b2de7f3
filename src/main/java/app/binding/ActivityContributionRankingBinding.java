/*
 * Wraps the contribution ranking screen's view tree and holds direct references to its recycler
 * view, bottom layout, switch and toolbar. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated view to bind. Both inflate paths end in bind,
 * which looks up every required child by ID and builds the instance only when all four are found.
 * The references are final and set once in the private constructor, so a binding always reflects
 * the view tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

public final class ActivityContributionRankingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final RMSwitch callMeSwitch;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Only bind calls this, after checking that every argument is non-null. rlBottom and
     * switchCallMe are stored under the public names bottomLayout and callMeSwitch.
     */
    private ActivityContributionRankingBinding(@NonNull RelativeLayout rootView,
            @NonNull EasyRecyclerAndHolderView recyclerView,
            @NonNull RelativeLayout rlBottom, @NonNull RMSwitch switchCallMe,
            @NonNull BaseToolBar toolbar) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.bottomLayout = rlBottom;
        this.callMeSwitch = switchCallMe;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityContributionRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContributionRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout
        // parameters for the root from it. Attaching, when requested, is done separately just
        // below.
        View root = inflater.inflate(R.layout.activity_contribution_ranking, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContributionRankingBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup returns null the exception below
        // names exactly that view. For example, if recycler_view resolves but rl_bottom does not,
        // the chain falls through with id equal to R.id.rl_bottom.
        int id;
        id = R.id.recycler_view;
        EasyRecyclerAndHolderView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.rl_bottom;
            RelativeLayout rlBottom = rootView.findViewById(R.id.rl_bottom);
            if (rlBottom != null) {
                id = R.id.switch_call_me;
                RMSwitch switchCallMe = rootView.findViewById(R.id.switch_call_me);
                if (switchCallMe != null) {
                    id = R.id.toolbar;
                    BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        // The cast requires the root to be a RelativeLayout; otherwise a
                        // ClassCastException is thrown instead of the missing-view error.
                        return new ActivityContributionRankingBinding((RelativeLayout) rootView, recyclerView,
                                rlBottom, switchCallMe, toolbar);
                    }
                }
            }
        }
        // getResourceName turns the last assigned id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
