/*
 * Presents an app update, downloads the package inside the dialog with a progress bar, and hands
 * the file to the installer when the download is done. showUpgradeInfo fills in the description
 * and hides the close button when versionState is 2. A click on the update button starts a single
 * download through DownloadManager, guarded by the downloading flag. The DownloadListener1
 * callbacks then update the progress views and end with either an install or an error toast. Every
 * dismiss writes the version code from StaticResourceManager under UPGRADE_SHOW_VERSION in
 * AppPrefs.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.UpgradeInfoItem;

import app.binding.DialogUpgradeBinding;

import app.dialog3.BaseDialog;
import app.dialog3.ConfirmDialog;

import app.config2.StaticResourceManager;

import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.DownloadManager;
import app.util2.LogUtil;
import app.util2.PathUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

public class UpgradeDialog extends BaseDialog<DialogUpgradeBinding> implements io.reactivex.functions.Consumer<View> {
    private static final String TAG = "UpgradeDialog_";

    /**
     * Set by showUpgradeInfo; the update click reads appUrl from it, so it must be set before that
     * button is tapped.
     */
    private UpgradeInfoItem upgradeInfo;
    /**
     * True from the update click until the first taskEnd. While set, it blocks a second download
     * and makes the close button ask for confirmation before cancelling.
     */
    private boolean downloading;

    public UpgradeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogUpgradeBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogUpgradeBinding.inflate(inflater, viewGroup, false);
    }

    public void showUpgradeInfo(UpgradeInfoItem item) {
        this.upgradeInfo = item;
        // The description carries literal backslash-n pairs, and they are turned into real line
        // breaks; "Fixes\nSpeed" with a literal backslash shows on two lines.
        String desc = upgradeInfo.versionDesc.replace("\\n", "\n");
        binding.updateDesc.setText(desc);
        if(upgradeInfo.versionState == 2) {
            // close-image gone
            binding.closeImage.setVisibility(View.GONE);
        } else {
            binding.closeImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindEvents() {
        // Starting state: the update button is shown and the progress views are hidden. Touches
        // outside never close the dialog.
        binding.updateButton.setVisibility(View.VISIBLE);
        binding.downloadProgressLayout.setVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
        ViewClicks.clicks(binding.updateButton, this);
        ViewClicks.clicks(binding.closeImage, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The recorded version comes from StaticResourceManager, not from upgradeInfo, and nothing
        // is written when it has no item. This runs on every dismiss, including the one after
        // installApk.
        UpgradeInfoItem upgradeInfoItem = StaticResourceManager.getInstance().getUpgradeInfoItem();
        if(upgradeInfoItem == null) {
            return;
        }
        AppPrefs.getInstance().putInt("UPGRADE_SHOW_VERSION", upgradeInfoItem.versionCode);
    }

    @Override
    public void accept(View view) throws Exception {
        // updateButton and closeImage, the only views registered in bindEvents, must carry the ids
        // tv_update_now and iv_close for these cases to match.
        switch (view.getId()) {
            case R.id.tv_update_now: {
                LogUtil.log(TAG, "用户点击升级");
                if(downloading) {
                    LogUtil.log(TAG, "正在进行升级，直接结束本次点击");
                    return;
                }
                // The flag is set before the download starts, so a quick second tap returns early.
                // The progress layout takes the button's place until taskEnd.
                downloading = true;
                binding.downloadProgressLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(0);
                binding.progressText.setText("准备中...");
                binding.updateButton.setVisibility(View.GONE);
                DownloadManager.getInstance().downloadToDir(upgradeInfo.appUrl, PathUtils.getApkDir(), false, new DownloadListener1() {
                    @Override
                    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                        LogUtil.log(TAG, "taskStart：" + task.getUrl());
                    }

                    @Override
                    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                        LogUtil.log(TAG, "connected：" + task.getUrl());
                    }

                    @Override
                    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                        // Percent from bytes: 512 of 2048 gives 0.25 * 100 = 25. The double cast
                        // stops integer division from producing 0 before the scaling.
                        int progress = (int) ((double) currentOffset / totalLength * 100);
                        binding.progressBar.setProgress(progress);
                        binding.progressText.setText(progress + "%");
                        LogUtil.log(TAG, "taskProgress：" + task.getUrl() + "::progress:" + progress + "%");
                    }

                    @Override
                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                        LogUtil.log(TAG, "taskEnd：" + task.getUrl());
                        // Only the first end callback of a download acts. Clearing the flag also
                        // lets the user tap update again after a failure.
                        if(!downloading) {
                            return;
                        }
                        downloading = false;
                        binding.downloadProgressLayout.setVisibility(View.GONE);
                        binding.updateButton.setVisibility(View.VISIBLE);
                        switch (cause) {
                            // A busy identical task is handled the same way as completion: the
                            // task's file is installed and the dialog closes.
                            case COMPLETED:
                            case SAME_TASK_BUSY: {
                                LogUtil.log(TAG, "taskEnd_Success:" + task.getUrl());
                                AppUtils.installApk(getContext(), task.getFile());
                                UpgradeDialog.this.dismiss();
                            } break;
                            default: {
                                // The exception's localized message is shown when there is one,
                                // otherwise the fixed download-failed string. The dialog stays
                                // open with the update button back.
                                LogUtil.log(TAG, "taskEnd_Failed:" + cause.toString());
                                if(realCause != null) {
                                    ToastUtil.showShort(realCause.getLocalizedMessage());
                                } else {
                                    ToastUtil.showShortRes(R.string.dowload_apk_failed);
                                }
                            } break;
                        }
                    }

                    @Override
                    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                        LogUtil.log(TAG, "retry：" + task.getUrl());
                    }
                });
            } break;
            case R.id.iv_close: {
                // During a download, closing asks first. Confirming cancels the current
                // DownloadManager task and closes both dialogs; otherwise the download keeps
                // running.
                if(downloading) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                    confirmDialog.setMessageResId(R.string.download_ing_cancel_tip);
                    confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            DownloadManager.getInstance().cancelCurrent();
                            dialog.dismiss();
                            UpgradeDialog.this.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else {
                    dismiss();
                }
            } break;
        }
    }
}
