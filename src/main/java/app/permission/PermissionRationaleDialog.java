/*
 * Shows a dialog that explains why the app asks for certain Android permissions and reports the
 * user's accept or refuse choice through PermissionCallback. bindEvents wires both buttons, builds
 * the help line and the catalogue of known permissions, and installs the adapter.
 * collectSelectedPermissions then copies the catalogue entries matching a requested list into
 * selectedPermissions, which the adapter shows. Because permissionItems and adapter are created in
 * bindEvents, collectSelectedPermissions depends on bindEvents having run first.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.BaseDialog;

import io.reactivex.functions.Consumer;

import app.binding.PermissionDescItemBinding;
import app.binding.DialogSystemPermissionDescBinding;

import app.util2.AppUtils;
import app.util2.ViewClicks;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

public class PermissionRationaleDialog extends BaseDialog<DialogSystemPermissionDescBinding> {


    /**
     * Rows shown by the adapter, in the order the permissions were requested;
     * collectSelectedPermissions appends and nothing here clears the list, so repeat calls add to
     * the previous rows.
     */
    private List<PermissionItem> selectedPermissions = new ArrayList<>();

    public PermissionRationaleDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Receives the button clicks; while it is null, both buttons do nothing.
     */
    private PermissionCallback callback;

    /**
     * One catalogue entry: the permission string to match and the texts shown in its row.
     */
    public static class PermissionItem {
        public String title;
        public String detail;
        public String permission;

        /**
         * The second and third arguments are stored as the display text itself; bindEvents passes
         * strings already resolved from resources.
         */
        public PermissionItem(String permission, String titleResId, String descResId) {
            this.permission = permission;
            this.title = titleResId;
            this.detail = descResId;
        }
    }

    private PermissionAdapter adapter;

    @Override
    public DialogSystemPermissionDescBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogSystemPermissionDescBinding.inflate(inflater, viewGroup, false);
    }

    public interface PermissionCallback {
        void onConfirm();

        void onCancel();
    }

    public void setCallback(PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
    }


    /**
     * Returns false for a null list or when no rows are selected; otherwise refreshes the list and
     * returns true. Permissions not in the catalogue are skipped.
     */
    public boolean collectSelectedPermissions(List<String> permissions) {
        if (permissions == null) {
            return false;
        }
        boolean filterFirst = false;
        for (String permission : permissions) {
            for (PermissionItem permissionItem : permissionItems) {
                // Matching follows the requested order, so the rows do too, and a permission
                // requested twice appears twice.
                if (permissionItem.permission.equals(permission)) {
                    //特殊处理读写文件
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // Read and write storage share one title and description, so only the
                        // first of the two is added: [READ, WRITE, CAMERA] gives two rows, storage
                        // then camera.
                        if (filterFirst) {
                            continue;
                        }
                        filterFirst = true;
                    }
                    selectedPermissions.add(permissionItem);
                }
            }
        }
        if (selectedPermissions.size() == 0) {
            return false;
        }
        // Relies on the adapter created in bindEvents.
        adapter.notifyDataSetChanged();
        return true;
    }

    private List<PermissionItem> permissionItems;

    @Override
    public void bindEvents() {
        // The callback is checked for null at click time, so setCallback may be called after
        // bindEvents.
        ViewClicks.clicks(binding.tvAccept, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        ViewClicks.clicks(binding.tvRefuse, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new PermissionAdapter();
        binding.recyclerView.setAdapter(adapter);
        String title = AppUtils.getString3(R.string.permission_setting_path);
        // The fixed prefix before the path title is ten characters long, and the span offsets
        // below depend on that; changing the wording means changing the 10s.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("如不需要该功能，可在" + title + "中关闭该权限。");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_999999)), 0, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only the settings path title, from offset 10 to 10 plus its length, gets c_00B51C; the
        // text before and after it gets c_999999.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_00B51C)), 10, 10 + title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_999999)), 10 + title.length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvHelp.setText(spannableStringBuilder);
        // Catalogue of the five permissions this dialog can describe; a row appears only for those
        // later passed to collectSelectedPermissions.
        PermissionItem camera = new PermissionItem(Manifest.permission.CAMERA,
                AppUtils.getString3(R.string.permission_camera_title),
                AppUtils.getString3(R.string.permission_camera_desc));
        PermissionItem read = new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE,
                AppUtils.getString3(R.string.permission_read_file_title),
                AppUtils.getString3(R.string.permission_read_file_desc));
        // Write storage reuses the read-file texts, which is why collectSelectedPermissions keeps
        // only one of the two.
        PermissionItem write = new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                AppUtils.getString3(R.string.permission_read_file_title),
                AppUtils.getString3(R.string.permission_read_file_desc));
        PermissionItem audio = new PermissionItem(Manifest.permission.RECORD_AUDIO,
                AppUtils.getString3(R.string.permission_audio_title),
                AppUtils.getString3(R.string.permission_audio_desc));
        PermissionItem phoneState = new PermissionItem(Manifest.permission.READ_PHONE_STATE, AppUtils.getString3(R.string.permission_phone_title),
                AppUtils.getString3(R.string.permission_phone_desc));
        // Rebuilt on each bindEvents call.
        permissionItems = new ArrayList<>();
        permissionItems.add(camera);
        permissionItems.add(read);
        permissionItems.add(write);
        permissionItems.add(audio);
        permissionItems.add(phoneState);
    }

    /**
     * A non-static inner class, so it can read the dialog's selectedPermissions directly.
     */
    public class PermissionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind(selectedPermissions.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PermissionDescItemBinding itemBinding = PermissionDescItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PermissionViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            return selectedPermissions.size();
        }
    }

    /**
     * Fills the item layout's title and description from a PermissionItem.
     */
    public static class PermissionViewHolder extends BaseViewHolder<PermissionItem, PermissionDescItemBinding> {

        public PermissionViewHolder(PermissionDescItemBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bind(PermissionItem data, int position) {
            binding.tvTitle.setText(data.title);
            binding.tvDesc.setText(data.detail);
        }
    }
}
