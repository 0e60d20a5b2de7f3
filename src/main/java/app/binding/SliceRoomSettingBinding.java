/*
 * Holds typed references to the views of the slice_room_setting layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller that already has an
 * inflated root can call bind directly. bind looks up each required child by id in a fixed order
 * and builds the instance only when every lookup succeeds. The first missing view aborts it with a
 * NullPointerException naming that id. The root is exposed both through getRoot and through the
 * sliceRoomSetting field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.separatededittext.SeparatedEditText;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view 'slice_room_setting.xml'.
 */
public final class SliceRoomSettingBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot, which the ViewBinding interface requires;
   * bind passes the same object here and as sliceRoomSetting.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id {@code dialog_lock_rl}
   */
  @NonNull
  public final RelativeLayout dialogLockRl;

  /**
   * The view with id {@code et_input_content}
   */
  @NonNull
  public final SeparatedEditText etInputContent;

  /**
   * The view with id {@code et_room_Name}
   */
  @NonNull
  public final EditText etRoomName;

  /**
   * The view with id {@code iv_close}
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The view with id {@code ll_room_setting_container}
   */
  @NonNull
  public final LinearLayout llRoomSettingContainer;

  /**
   * The view with id {@code ll_tag_container}
   */
  @NonNull
  public final LinearLayout llTagContainer;

  /**
   * The view with id {@code recycler_view_tag}
   */
  @NonNull
  public final RecyclerView recyclerViewTag;

  /**
   * The view with id {@code rl_change_voice}
   */
  @NonNull
  public final RelativeLayout rlChangeVoice;

  /**
   * The view with id {@code rl_reverberation}
   */
  @NonNull
  public final RelativeLayout rlReverberation;

  /**
   * The root view of this layout
   */
  @NonNull
  public final FrameLayout sliceRoomSetting;

  /**
   * The view with id {@code switch_ban_change_voice}
   */
  @NonNull
  public final RMSwitch switchBanChangeVoice;

  /**
   * The view with id {@code switch_ban_reverberation}
   */
  @NonNull
  public final RMSwitch switchBanReverberation;

  /**
   * The view with id {@code switch_room_lock}
   */
  @NonNull
  public final RMSwitch switchRoomLock;

  /**
   * The view with id {@code switch_show_user_detail}
   */
  @NonNull
  public final RMSwitch switchShowUserDetail;

  /**
   * The view with id {@code tv_confirm}
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * The view with id {@code tv_name_max_length}
   */
  @NonNull
  public final TextView tvNameMaxLength;

  /**
   * Private so instances come only from bind, which has already checked every child for null; the
   * constructor itself does no checks and just stores the references.
   */
  private SliceRoomSettingBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout dialogLockRl, @NonNull SeparatedEditText etInputContent,
      @NonNull EditText etRoomName, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRoomSettingContainer, @NonNull LinearLayout llTagContainer,
      @NonNull RecyclerView recyclerViewTag, @NonNull RelativeLayout rlChangeVoice,
      @NonNull RelativeLayout rlReverberation, @NonNull FrameLayout sliceRoomSetting,
      @NonNull RMSwitch switchBanChangeVoice, @NonNull RMSwitch switchBanReverberation,
      @NonNull RMSwitch switchRoomLock, @NonNull RMSwitch switchShowUserDetail,
      @NonNull TextView tvConfirm, @NonNull TextView tvNameMaxLength) {
    this.rootView = rootView;
    this.dialogLockRl = dialogLockRl;
    this.etInputContent = etInputContent;
    this.etRoomName = etRoomName;
    this.ivClose = ivClose;
    this.llRoomSettingContainer = llRoomSettingContainer;
    this.llTagContainer = llTagContainer;
    this.recyclerViewTag = recyclerViewTag;
    this.rlChangeVoice = rlChangeVoice;
    this.rlReverberation = rlReverberation;
    this.sliceRoomSetting = sliceRoomSetting;
    this.switchBanChangeVoice = switchBanChangeVoice;
    this.switchBanReverberation = switchBanReverberation;
    this.switchRoomLock = switchRoomLock;
    this.switchShowUserDetail = switchShowUserDetail;
    this.tvConfirm = tvConfirm;
    this.tvNameMaxLength = tvNameMaxLength;
  }

  /**
   * Returns the same FrameLayout that bind received, whether or not it has been added to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's root element are not resolved
   * against a container, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static SliceRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand only when addToParent is
   * true. Passing the parent still lets the inflater build layout parameters for it. When
   * addToParent is true the parent must be non-null, since parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static SliceRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    View originView = inflater.inflate(R.layout.slice_room_setting, parent, false);
    if (addToParent) parent.addView(originView);
    return bind(originView);
  }

  @NonNull
  public static SliceRoomSettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor call at the block's end.
    missingId:
    {
      id = R.id.dialog_lock_rl;
      // Each step assigns id before its lookup so the error path reports the right view. Lookups
      // run in declaration order, so only the first missing view is reported even if several are
      // absent.
      RelativeLayout dialogLockRl = rootView.findViewById(R.id.dialog_lock_rl);
      if (dialogLockRl == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      SeparatedEditText etInputContent = rootView.findViewById(R.id.et_input_content);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.et_room_Name;
      EditText etRoomName = rootView.findViewById(R.id.et_room_Name);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_room_setting_container;
      LinearLayout llRoomSettingContainer = rootView.findViewById(R.id.ll_room_setting_container);
      if (llRoomSettingContainer == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      LinearLayout llTagContainer = rootView.findViewById(R.id.ll_tag_container);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_tag;
      RecyclerView recyclerViewTag = rootView.findViewById(R.id.recycler_view_tag);
      if (recyclerViewTag == null) {
        break missingId;
      }

      id = R.id.rl_change_voice;
      RelativeLayout rlChangeVoice = rootView.findViewById(R.id.rl_change_voice);
      if (rlChangeVoice == null) {
        break missingId;
      }

      id = R.id.rl_reverberation;
      RelativeLayout rlReverberation = rootView.findViewById(R.id.rl_reverberation);
      if (rlReverberation == null) {
        break missingId;
      }

      // The root itself is used for this field, with no lookup, so it cannot be missing; bind
      // therefore needs a FrameLayout root, or this cast throws ClassCastException.
      FrameLayout sliceRoomSetting = (FrameLayout) rootView;

      id = R.id.switch_ban_change_voice;
      RMSwitch switchBanChangeVoice = rootView.findViewById(R.id.switch_ban_change_voice);
      if (switchBanChangeVoice == null) {
        break missingId;
      }

      id = R.id.switch_ban_reverberation;
      RMSwitch switchBanReverberation = rootView.findViewById(R.id.switch_ban_reverberation);
      if (switchBanReverberation == null) {
        break missingId;
      }

      id = R.id.switch_room_lock;
      RMSwitch switchRoomLock = rootView.findViewById(R.id.switch_room_lock);
      if (switchRoomLock == null) {
        break missingId;
      }

      id = R.id.switch_show_user_detail;
      RMSwitch switchShowUserDetail = rootView.findViewById(R.id.switch_show_user_detail);
      if (switchShowUserDetail == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name_max_length;
      TextView tvNameMaxLength = rootView.findViewById(R.id.tv_name_max_length);
      if (tvNameMaxLength == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups returned non-null.
      return new SliceRoomSettingBinding((FrameLayout) rootView, dialogLockRl, etInputContent,
          etRoomName, ivClose, llRoomSettingContainer, llTagContainer, recyclerViewTag,
          rlChangeVoice, rlReverberation, sliceRoomSetting, switchBanChangeVoice,
          switchBanReverberation, switchRoomLock, switchShowUserDetail, tvConfirm,
          tvNameMaxLength);
    }
    // Converts the last id tried to its full resource name; for example, a missing tv_confirm
    // yields a message ending in id/tv_confirm. findViewById searches the whole subtree, so a view
    // nested at any depth counts as present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
