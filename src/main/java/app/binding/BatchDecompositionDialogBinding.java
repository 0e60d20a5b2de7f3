/*
 * Wraps the dialog_batch_decomposition layout in typed fields: inflate builds the view tree and
 * passes its root to bind, which finds the cancel text, confirm text, list and count text by id.
 * The private constructor stores those views with the root, and every field is set once there, so
 * none is null afterwards. Callers then use the fields and getRoot instead of repeated
 * findViewById calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

/**
 * dialog_batch_decomposition 布局的视图绑定
 */
public final class BatchDecompositionDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which ViewBinding requires; it is the same object
     * passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FontTextView tvIdCount;

    private BatchDecompositionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvCancel,
            @NonNull TextView idTvConfirm, @NonNull RecyclerView recyclerView,
            @NonNull FontTextView tvIdCountFragment) {
        this.root = rootView;
        this.tvCancel = idTvCancel;
        this.tvConfirm = idTvConfirm;
        this.recyclerView = recyclerView;
        this.tvIdCount = tvIdCountFragment;
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * 绑定布局
     * @param rootView 根布局
     * @return 绑定对象，缺少必需的子 View 时抛出异常
     */
    @NonNull
    public static BatchDecompositionDialogBinding bind(@NonNull View rootView) {
        // id always names the view about to be looked up, so a null result leaves the right id for
        // the exception. For example, if id_tv_confirm is absent, nesting stops there and the
        // message names id_tv_confirm.
        int id = R.id.id_tv_cancel;
        TextView tvCancelView = rootView.findViewById(R.id.id_tv_cancel);
        if (tvCancelView != null) {
            id = R.id.id_tv_confirm;
            TextView tvConfirmView = rootView.findViewById(R.id.id_tv_confirm);
            if (tvConfirmView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerViewView = rootView.findViewById(R.id.recycler_view);
                if (recyclerViewView != null) {
                    id = R.id.tv_id_count_fragment;
                    FontTextView tvIdCountView = rootView.findViewById(R.id.tv_id_count_fragment);
                    if (tvIdCountView != null) {
                        // The cast requires the layout's root element to be a LinearLayout; any
                        // other root type fails here with ClassCastException, not with the
                        // missing-view message.
                        return new BatchDecompositionDialogBinding((LinearLayout) rootView, tvCancelView, tvConfirmView,
                                recyclerViewView, tvIdCountView);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns id into
        // its full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * 扩大布局
     * @param layoutInflater 布局加载器
     * @return 绑定对象
     */
    @NonNull
    public static BatchDecompositionDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes from the XML have nothing to build layout
        // parameters from, so the caller supplies them when adding getRoot to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * 扩大布局
     * @param inflater 布局加载器
     * @param parent 父布局
     * @param attachToParent 是否添加到父布局
     * @return 绑定对象
     */
    @NonNull
    public static BatchDecompositionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's own root even when parent is
        // given, while parent still supplies layout parameters; bind needs that root, and
        // attaching happens separately below.
        View view = inflater.inflate(R.layout.dialog_batch_decomposition, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
