/*
 * Wraps the contract-list item layout: inflate builds R.layout.item_user_detail_contract_list and
 * bind looks up fourteen required child views under a FrameLayout root. These include the head
 * image, the name and time labels, the lock icon, and the tvBuyPit and tvPitPrice labels. Each
 * lookup is checked before the next, and the first absent id aborts with a NullPointerException.
 * As a result, every public field of a constructed instance is non-null. The fields are final, so
 * a binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemUserDetailContractListBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout flLockNullContent;

  @NonNull public final FrameLayout flPitState;

  @NonNull public final OvalImageView idIvHead;

  @NonNull public final LinearLayout idLlContract;

  /**
   * idTvLastTime, idTvNickName and idTvStartTime are typed as FontTextView. A plain TextView at
   * those ids would make bind's typed assignment throw ClassCastException.
   */
  @NonNull public final FontTextView idTvLastTime;

  @NonNull public final TextView idTvName;

  @NonNull public final FontTextView idTvNickName;

  @NonNull public final FontTextView idTvStartTime;

  @NonNull public final ImageView ivContractLock;

  @NonNull public final LinearLayout llContractInfo;

  @NonNull public final LinearLayout llPitMoney;

  @NonNull public final TextView tvBuyPit;

  @NonNull public final TextView tvNullDesc;

  @NonNull public final TextView tvPitPrice;

  /**
   * Private so that only bind, after all fourteen lookups have succeeded, can create an instance.
   */
  private ItemUserDetailContractListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLockNullContent, @NonNull FrameLayout flPitState,
      @NonNull OvalImageView idIvHead, @NonNull LinearLayout idLlContract,
      @NonNull FontTextView idTvLastTime, @NonNull TextView idTvName,
      @NonNull FontTextView idTvNickName, @NonNull FontTextView idTvStartTime,
      @NonNull ImageView ivContractLock, @NonNull LinearLayout llContractInfo,
      @NonNull LinearLayout llPitMoney, @NonNull TextView tvBuyPit, @NonNull TextView tvNullDesc,
      @NonNull TextView tvPitPrice) {
    this.rootView = rootView;
    this.flLockNullContent = flLockNullContent;
    this.flPitState = flPitState;
    this.idIvHead = idIvHead;
    this.idLlContract = idLlContract;
    this.idTvLastTime = idTvLastTime;
    this.idTvName = idTvName;
    this.idTvNickName = idTvNickName;
    this.idTvStartTime = idTvStartTime;
    this.ivContractLock = ivContractLock;
    this.llContractInfo = llContractInfo;
    this.llPitMoney = llPitMoney;
    this.tvBuyPit = tvBuyPit;
    this.tvNullDesc = tvNullDesc;
    this.tvPitPrice = tvPitPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDetailContractListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDetailContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; it is attached only by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_detail_contract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDetailContractListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups follow the field order, fl_lock_null_content first and tv_pit_price last. If
    // fl_pit_state and tv_buy_pit are both missing, fl_pit_state is the one reported.
    missingId: {
      id = R.id.fl_lock_null_content;
      FrameLayout flLockNullContent = rootView.findViewById(id);
      if (flLockNullContent == null) {
        break missingId;
      }

      id = R.id.fl_pit_state;
      FrameLayout flPitState = rootView.findViewById(id);
      if (flPitState == null) {
        break missingId;
      }

      // id_iv_head is also used by the rank item layout, but findViewById searches only this root
      // and its descendants, so the shared id does not mix the two up.
      id = R.id.id_iv_head;
      OvalImageView idIvHead = rootView.findViewById(id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_ll_contract;
      LinearLayout idLlContract = rootView.findViewById(id);
      if (idLlContract == null) {
        break missingId;
      }

      id = R.id.id_tv_last_time;
      FontTextView idTvLastTime = rootView.findViewById(id);
      if (idTvLastTime == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView idTvName = rootView.findViewById(id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_nick_name;
      FontTextView idTvNickName = rootView.findViewById(id);
      if (idTvNickName == null) {
        break missingId;
      }

      id = R.id.id_tv_start_time;
      FontTextView idTvStartTime = rootView.findViewById(id);
      if (idTvStartTime == null) {
        break missingId;
      }

      id = R.id.iv_contract_lock;
      ImageView ivContractLock = rootView.findViewById(id);
      if (ivContractLock == null) {
        break missingId;
      }

      id = R.id.ll_contract_info;
      LinearLayout llContractInfo = rootView.findViewById(id);
      if (llContractInfo == null) {
        break missingId;
      }

      id = R.id.ll_pit_money;
      LinearLayout llPitMoney = rootView.findViewById(id);
      if (llPitMoney == null) {
        break missingId;
      }

      id = R.id.tv_buy_pit;
      TextView tvBuyPit = rootView.findViewById(id);
      if (tvBuyPit == null) {
        break missingId;
      }

      id = R.id.tv_null_desc;
      TextView tvNullDesc = rootView.findViewById(id);
      if (tvNullDesc == null) {
        break missingId;
      }

      id = R.id.tv_pit_price;
      TextView tvPitPrice = rootView.findViewById(id);
      if (tvPitPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view error, if the top element is
      // not a FrameLayout.
      return new ItemUserDetailContractListBinding((FrameLayout) rootView, flLockNullContent,
          flPitState, idIvHead, idLlContract, idTvLastTime, idTvName, idTvNickName, idTvStartTime,
          ivContractLock, llContractInfo, llPitMoney, tvBuyPit, tvNullDesc, tvPitPrice);
    }
    // The exception message carries the full package:type/entry resource name of the first id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
