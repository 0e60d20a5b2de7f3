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

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

/**
 * A view binding class for the layout R.layout.dialog_dailysignature_success
 */
public final class DailySignatureSuccessBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView idTvConfirm;

  @NonNull
  public final FontTextView ivGoodsName;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsPrescription;

  @NonNull
  public final TextView tvSignNotifyContent;

  @NonNull
  public final TextView tvTitle;

  private DailySignatureSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvConfirm, @NonNull FontTextView ivGoodsName,
      @NonNull ImageView ivGoodsPic, @NonNull LinearLayout llContent,
      @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsPrescription,
      @NonNull TextView tvSignNotifyContent, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.idTvConfirm = idTvConfirm;
    this.ivGoodsName = ivGoodsName;
    this.ivGoodsPic = ivGoodsPic;
    this.llContent = llContent;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsPrescription = tvGoodsPrescription;
    this.tvSignNotifyContent = tvSignNotifyContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Bind a raw view to a new instance of {@link DailySignatureSuccessBinding}.
   * <p>
   * The bound view must contain all matching views defined by the associated layout resource file.
   *
   * @param rootView The view to bind for this access layer
   * @return A bound instance of this access layer
   */
  @NonNull
  public static DailySignatureSuccessBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it identifies the absent view.
    int id;
    // Eight lookups run in field order; the first null skips straight to the error below.
    missingId: {
      id = R.id.id_tv_confirm;
      TextView idTvConfirm = rootView.findViewById(id);
      if (idTvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_goods_name;
      // This view is declared as a FontTextView, so the layout element must be that type or a
      // subclass.
      FontTextView ivGoodsName = rootView.findViewById(id);
      if (ivGoodsName == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = rootView.findViewById(id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // A LinearLayout nested inside the root, looked up by ID like the rest.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_prescription;
      TextView tvGoodsPrescription = rootView.findViewById(id);
      if (tvGoodsPrescription == null) {
        break missingId;
      }

      id = R.id.tv_sign_notify_content;
      TextView tvSignNotifyContent = rootView.findViewById(id);
      if (tvSignNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eight views exist; the cast requires a LinearLayout root, else
      // ClassCastException.
      return new DailySignatureSuccessBinding((LinearLayout) rootView, idTvConfirm, ivGoodsName,
          ivGoodsPic, llContent, tvGoodsCount, tvGoodsPrescription, tvSignNotifyContent, tvTitle);
    }
    // The stored ID is the one whose lookup returned null, turned here into its resource name.
    String missingIdName = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the view, so no caller ever gets a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  /**
   * Inflate the layout and bind it to a new instance of {@link DailySignatureSuccessBinding}.
   */
  @NonNull
  public static DailySignatureSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout, optionally attach it to the parent, and bind it to a new instance of
   * {@link DailySignatureSuccessBinding}.
   */
  @NonNull
  public static DailySignatureSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // Inflates unattached so attachToParent alone decides attachment; parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.dialog_dailysignature_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    // Binding after attaching means a mismatch surfaces only once the root is already added.
    return bind(root);
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
