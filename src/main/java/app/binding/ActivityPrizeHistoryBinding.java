/*
 * Wraps the prize-history layout and exposes its recycler holder, failure view and toolbar as
 * typed fields. Callers either pass an already inflated view to bind, or call inflate, which
 * inflates the layout and then hands its root to bind. bind looks up each required child by ID in
 * a fixed order. It either returns a binding holding all of them or throws, naming the first child
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.common.views.FailedView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code activity_prizehistory.xml}
 */
public final class ActivityPrizeHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Private, so the only way to get an instance is through bind, which checks that every
     * argument was found before constructing.
     */
    private ActivityPrizeHistoryBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
            @NonNull FailedView failedView, @NonNull BaseToolBar toolbar
    ) {
        root = rootView;
        this.easyRecyclerAndHolderView = easyrecyclerandholderview;
        this.failedView = failedView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityPrizeHistoryBinding bind(@NonNull View rootView) {
        // id always holds the ID of the view being looked up, so when the labeled block is left by
        // the break it names the child that was missing. For example, if the recycler holder is
        // found but failed_view is not, id still equals R.id.failed_view.
        int id;
        missingId:
        {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyrecyclerandholderview = (EasyRecyclerAndHolderView) rootView.findViewById(R.id.easyrecyclerandholderview);
            if (easyrecyclerandholderview != null) {
                id = R.id.failed_view;
                FailedView failedView = (FailedView) rootView.findViewById(R.id.failed_view);
                if (failedView != null) {
                    id = R.id.toolbar;
                    BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        // The root is cast rather than looked up. A root that is not a
                        // RelativeLayout therefore fails here with ClassCastException instead of
                        // the missing-view exception.
                        return new ActivityPrizeHistoryBinding((RelativeLayout) rootView, easyrecyclerandholderview, failedView, toolbar);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed with attachToParent false so the inflater can build layout params from
        // it while the view stays detached. Attaching happens separately, so bind always receives
        // the layout's own root and never the parent.
        final View root = inflater.inflate(R.layout.activity_prizehistory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
