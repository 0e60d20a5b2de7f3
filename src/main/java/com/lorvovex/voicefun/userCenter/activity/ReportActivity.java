/*
 * Builds a report screen where the user picks one report category, writes a description and, when
 * required, attaches up to three pictures before submitting. initData reads the report target from
 * the launch extras and sets up a vertical list: its first row is the text-and-picture header and
 * the other rows are the categories. Each chosen picture is uploaded right away through the
 * file-upload presenter, keyed by its index in uploadBeans. The upload callbacks map that key back
 * to the picture's current row in picList. The toolbar submit action checks the pictures and then
 * calls the report presenter method chosen by dataType, and the presenter answers through
 * onReportFailed or showReportSuccess.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.userCenter.bean.PicListBean;

import app.contract2.FileUploadContract;
import app.contract2.PublishContract;
import app.binding.ActivityReportBinding;
import app.binding.ItemReportAddPhotoBinding;
import app.binding.ItemReportHeaderBinding;
import app.binding.ItemReportPhotoListBinding;
import app.binding.ReportItemBinding;
import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;
import app.im.RongManager;
import app.presenter2.FileUploadPresenter;
import app.presenter2.ReportPresenter;
import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.ImageUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity<ActivityReportBinding>

        implements PublishContract.PublishView, FileUploadContract.FileUploadView {


    /**
     * Launch extras read in initData. DATA_ID is parsed as an int for user and room reports, so
     * for those types it must hold a number.
     */
    public static final String EXTRA_DATA_ID = "DATA_ID";

    public static final String EXTRA_DATA_TYPE = "DATA_TYPE";

    public static final String EXTRA_DATA_ROOM_TYPE = "DATA_ROOM_TYPE";

    public static final String EXTRA_DATA_NEED_PIC = "DATA_NEED_PIC";

    public static final String EXTRA_DATA_CONTENT = "DATA_CONTENT";

    public static final String EXTRA_DATA_TARGET_USER = "DATA_TARGET_USER";

    /**
     * These three extras are read only when a type 16 report is submitted.
     */
    public static final String EXTRA_VLOG_ID = "data_vlog_id";

    public static final String EXTRA_VLOG_USER_ID = "data_vlog_user_id";

    public static final String EXTRA_COMMENT_USER_ID = "data_comment_user_id";

    /**
     * 上传的图片最大数量
     */

    private static final int MAX_PIC_COUNT = 3;
    /**
     * 内容长度限制
     */
    private static final int MAX_CONTENT_LENGTH = 500;

    /**
     * Labels shown as rows 1 to 6 of the list. The row's adapter position, not its array index,
     * becomes selectedType, so the first label is sent as 1.
     */
    private static final String[] REPORT_TYPES = new String[]{"营销广告", "政治反动或敏感话题", "淫秽色情", "恶意诽谤攻击", "垃圾内容", "血腥暴力"};

    private ReportAdapter reportAdapter;

    /**
     * Created only when the header row is bound with needPic true, so it stays null when pictures
     * are not needed.
     */
    private ContentHolder.PicAdapter picAdapter;

    /**
     * Pictures now shown in the grid, in display order. It is null until the first picture is
     * picked, and a deleted picture is removed only from this list.
     */
    private List<PicListBean> picList;

    /**
     * Every picture ever picked, in pick order and never removed. A picture's index here is its
     * upload key, so keys stay fixed when pictures are deleted from picList.
     */
    private final List<PicListBean> uploadBeans = new ArrayList<>();

    /**
     * reportContent holds the latest header text and is updated by the header's TextWatcher.
     */
    private String dataId, reportContent, targetUser, dataContent;

    /**
     * 图片是否需要上传
     */
    private boolean needPic = true;

    private int dataType, roomType;

    private PublishContract.PublishPresenter publishPresenter;

    private FileUploadContract.FileUploadPresenter fileUploadPresenter;

    /**
     * Adapter position of the chosen category row, from 1 to REPORT_TYPES.length. -1 means no
     * category is chosen, which keeps submit disabled.
     */
    private int selectedType = -1;

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);

        {
            // Without extras the screen shows a toast and closes before the presenters or the list
            // are created.
            if (pageHelper.getExtras() == null) {
                ToastUtil.showShort("请传递UserId");
                onBackPressed();
                return;
            }

            // Both presenters get this activity as their view and report results through its
            // callback methods.
            publishPresenter = new ReportPresenter(this);

            fileUploadPresenter = new FileUploadPresenter(this);

            dataId = pageHelper.getExtras().getString(EXTRA_DATA_ID);

            // When an extra is absent, dataType defaults to 1, roomType to 0 and needPic to true.
            dataType = pageHelper.getExtras().getInt(EXTRA_DATA_TYPE, 1);

            roomType = pageHelper.getExtras().getInt(EXTRA_DATA_ROOM_TYPE);

            needPic = pageHelper.getExtras().getBoolean(EXTRA_DATA_NEED_PIC, true);

            targetUser = pageHelper.getExtras().getString(EXTRA_DATA_TARGET_USER);

            dataContent = pageHelper.getExtras().getString(EXTRA_DATA_CONTENT);
        }

        {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            reportAdapter = new ReportAdapter();

            binding.recyclerView.setAdapter(reportAdapter);
        }
    }


    /**
     * Submit is enabled only when a category is chosen and the text is non-empty. Picture
     * requirements are checked on tap, not here.
     */
    private void updateSubmitState() {
        if (selectedType >= 0 && !TextUtils.isEmpty(reportContent)) {
            binding.toolbar.setMenuEnable(true);
        } else {
            binding.toolbar.setMenuEnable(false);
        }
    }


    @Override
    public void initToolBar(BaseToolBar toolBar) {
        binding.toolbar.setMenuTextAndShow(AppUtils.getString3(R.string.submit), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // With needPic, submit needs at least one picture whose upload has finished.
                // Pictures still uploading or failed are sent in picList along with it.
                if (needPic) {
                    if (picList == null || picList.size() == 0) {
                        ToastUtil.showShortRes(R.string.please_upload_report_pic);
                        return;
                    }

                    boolean hasSuccessUploadedPic = false;
                    for (int i = 0; i < picList.size(); i++) {
                        // 100: upload finished
                        if (picList.get(i).uploadStatus == 100) {
                            hasSuccessUploadedPic = true;
                            break;
                        }
                    }

                    if (!hasSuccessUploadedPic) {
                        ToastUtil.showShortRes(R.string.please_upload_report_pic);
                        return;
                    }
                }

                // The loading dialog stays open until onReportFailed or showReportSuccess
                // dismisses it.
                LoadingDialog.getInstance(ReportActivity.this).show();

                // dataType picks the request: 1 calls reportUser, 15 calls reportVlog, 3 calls
                // reportRoom with roomType, and 16 calls reportComment with the vlog and comment
                // user ids read from the extras at this point.
                switch (dataType) {
                    case 1:
                        publishPresenter.reportUser(Integer.parseInt(dataId), selectedType, reportContent, picList);
                        break;
                    case 15:
                        publishPresenter.reportVlog(dataId, targetUser, selectedType, reportContent, picList);
                        break;
                    case 3:
                        publishPresenter.reportRoom(Integer.parseInt(dataId), roomType, selectedType, reportContent, picList);
                        break;
                    case 16:
                        Bundle bundle = pageHelper.getExtras();
                        String dataVlogId = bundle.getString(EXTRA_VLOG_ID);
                        String dataVlogUserId = bundle.getString(EXTRA_VLOG_USER_ID);
                        String dataCommentUserId = bundle.getString(EXTRA_COMMENT_USER_ID);
                        publishPresenter.reportComment(dataVlogId, dataVlogUserId, dataCommentUserId, dataId, dataContent, selectedType, reportContent, picList);
                        break;
                }
            }
        });
        // Submit starts disabled and is turned on later only through updateSubmitState.
        binding.toolbar.setMenuEnable(false);
        toolBar.setMenuEnableColor(R.color.sel_enable_242323_cccccc);
    }

    @Override
    public ActivityReportBinding createBinding() {
        return ActivityReportBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onReportFailed(int errCode) {
        // Closes the loading dialog left open by submit and shows the error for errCode. The
        // screen stays open so the user can try again.
        LoadingDialog.getInstance(ReportActivity.this).dismiss();
        AppUtils.showRequestError(errCode);
    }

    @Override
    public void showUploadProgress(int position, int progress) {
        // Progress reports the upload key given to onFileChosen, which is mapped back to the
        // picture's current index in picList.
        position = picIndexOf(position);
        // A key whose picture was deleted maps to -1, so its progress is ignored.
        if (position < 0) return;
        picList.get(position).progress = progress;
        picAdapter.notifyItemChanged(position);
    }

    @Override
    public void showUploadFailed(int position, int errCode) {
        if (picAdapter == null) return;
        position = picIndexOf(position);
        if (position < 0) return;
        // A failed picture goes back to 0 progress and status 101, which shows the error overlay;
        // from there it can be uploaded again or deleted.
        picList.get(position).progress = 0;
        picList.get(position).uploadStatus = 101;
        picAdapter.notifyItemChanged(position);
        AppUtils.showRequestError(errCode);
    }

    @Override
    public void showReportSuccess() {
        LoadingDialog.getInstance(ReportActivity.this).dismiss();
        ToastUtil.showShortRes(R.string.report_success);
        // After success a system message is sent through RongManager before the screen closes.
        RongManager.getInstance().sendSystemMessage(getString(R.string.system_report_message_tip), null);
        onBackPressed();
    }

    @Override
    public void showUploadUrl(int position, String url) {
        position = picIndexOf(position);
        if (position < 0) return;
        // Status 100 is what lets this picture pass the submit check.
        picList.get(position).progress = 100;
        picList.get(position).url = url;
        picList.get(position).uploadStatus = 100;
        picAdapter.notifyItemChanged(position);
    }

    /**
     * Returns -1 when the picture for this key is no longer in picList. For example, pick A (key
     * 0) and B (key 1), then delete A: a later callback for key 1 maps to index 0.
     */
    private int picIndexOf(int uploadKey) {
        return picList.indexOf(uploadBeans.get(uploadKey));
    }

    /**
     * Row 0 is the header (ContentHolder) and rows 1 to 6 are the categories, so the item count is
     * REPORT_TYPES.length + 1, which is 7.
     */
    public class ReportAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private static final int TYPE_CONTENT = 100;
        private static final int TYPE_REPORT_ITEM = 102;

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_CONTENT;
            } else {
                return TYPE_REPORT_ITEM;
            }
        }

        @Override
        public int getItemCount() {
            return REPORT_TYPES.length + 1;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            if (holder instanceof ReportTypeHolder) {
                // position - 1 indexes the label array, while the raw position is passed on and
                // compared with selectedType.
                holder.bind(REPORT_TYPES[position - 1], position);
            } else if (holder instanceof ContentHolder) {
                holder.bind(position, position);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            BaseViewHolder baseViewHolder = null;
            switch (viewType) {
                case TYPE_CONTENT:
                    baseViewHolder = new ContentHolder(ItemReportHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                    break;
                case TYPE_REPORT_ITEM:
                    baseViewHolder = new ReportTypeHolder(ReportItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                    break;
            }
            return baseViewHolder;
        }
    }

    public class ReportTypeHolder extends BaseViewHolder<String, ReportItemBinding> {

        public ReportTypeHolder(ReportItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(String data, int position) {
            binding.contentText.setText(data);
            binding.selectStateImage.setSelected(position == selectedType);
            ViewClicks.clicks(binding.contentLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // A tap stores the row's position and rebinds every row, so only the matching
                    // row shows as selected.
                    selectedType = position;
                    reportAdapter.notifyDataSetChanged();
                    updateSubmitState();
                }
            });
        }
    }

    public class ContentHolder extends BaseViewHolder<Integer, ItemReportHeaderBinding> {

        public ContentHolder(ItemReportHeaderBinding viewBinding) {
            super(viewBinding);
            // The counter starts at the full limit of 500.
            binding.contentCount.setText(String.format(AppUtils.getString3(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
        }

        /**
         * Shows a re-upload or delete menu for the picture at grid position pos. The two items are
         * told apart by their ids, 111 and 222.
         */
        private void showPicMenu(int pos) {
            List<ListDialog.ListItem> items = new ArrayList<>();
            items.add(new ListDialog.ListItem(getString(R.string.re_upload), 111L));
            items.add(new ListDialog.ListItem(getString(R.string.delete), 222L, R.color.c_ff0186));
            new ListDialog(ReportActivity.this, AppUtils.getString3(R.string.cancel), items, new ListDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(ListDialog.ListItem t, int position) {
                    switch (((int) t.id)) {
                        case 111:
                            // Re-upload keeps the picture's original key from uploadBeans, so the
                            // new callbacks still find it in picList.
                            picList.get(pos).uploadStatus = 102;
                            fileUploadPresenter.onFileChosen(uploadBeans.indexOf(picList.get(pos)), 6, new File(picList.get(pos).filePath));
                            picAdapter.notifyItemChanged(pos);
                            break;
                        case 222:
                            // The picture stays in uploadBeans, so a late callback for its key
                            // maps to -1 and is dropped.
                            picList.remove(pos);
                            picAdapter.notifyItemRemoved(pos);
                            // Going from three pictures to two brings back the add cell. The count
                            // was 3 (three pictures, no add cell) and is 3 again (two pictures
                            // plus the add cell), so the add cell is announced at index 2.
                            if (picList.size() == MAX_PIC_COUNT - 1) {
                                picAdapter.notifyItemInserted(picList.size());
                            }
                            break;
                    }
                }

                @Override
                public void onCancel() {

                }
            }).show();
        }

        @Override
        public void bind(Integer data, int position) {
            // Each edit stores the text in reportContent and updates the remaining-character
            // counter.
            binding.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable == null) {
                        ReportActivity.this.binding.toolbar.setMenuEnable(false);
                        binding.contentCount.setText(String.format(AppUtils.getString3(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
                        return;
                    }
                    reportContent = editable.toString();
                    if (TextUtils.isEmpty(reportContent)) {
                        binding.contentCount.setText(String.format(AppUtils.getString3(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
                        // Empty text disables submit directly, whatever category is chosen.
                        ReportActivity.this.binding.toolbar.setMenuEnable(false);
                        return;
                    } else {
                        updateSubmitState();
                    }
                    // The remaining count is the limit minus the text length; with 20 characters
                    // it shows 480.
                    binding.contentCount.setText(String.format(AppUtils.getString3(R.string.can_input_length_tip), (MAX_CONTENT_LENGTH - reportContent.length())));
                }
            });

            // The grid adapter is created here, so the picture callbacks and menus depend on the
            // header row having been bound.
            if (needPic) {
                // Three columns fit up to three pictures, or fewer pictures plus the add cell, on
                // one row.
                binding.recyclerView.setLayoutManager(new GridLayoutManager(ReportActivity.this, 3));
                picAdapter = new PicAdapter();
                binding.recyclerView.setAdapter(picAdapter);
                binding.picTitle.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.picTitle.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }


        public class PicAdapter extends RecyclerView.Adapter<BaseViewHolder> {

            private static final int TYPE_PIC = 123;
            private static final int TYPE_ADD_PIC = 124;

            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

                switch (i) {
                    case TYPE_PIC:
                        return new PicHolder(ItemReportPhotoListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                    case TYPE_ADD_PIC:
                        return new AddPicHolder(ItemReportAddPhotoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                    default:
                        return null;
                }
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                if (holder instanceof PicHolder) {
                    holder.bind(picList.get(position), position);
                } else if (holder instanceof AddPicHolder) {
                    holder.bind("", position);
                }
            }


            @Override
            public int getItemViewType(int position) {
                // The add cell sits right after the last picture. While there is no list yet, it
                // is the only cell.
                if (picList == null || position == picList.size()) return TYPE_ADD_PIC;
                return TYPE_PIC;
            }

            @Override
            public int getItemCount() {
                if (picList == null) return 1;
                // At three pictures the add cell is dropped. For example, two pictures give 3
                // cells, and the last one is the add cell.
                if (picList.size() == MAX_PIC_COUNT) return MAX_PIC_COUNT;
                return picList.size() + 1;
            }
        }


        public class PicHolder extends BaseViewHolder<PicListBean, ItemReportPhotoListBinding> {

            public PicHolder(ItemReportPhotoListBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bind(PicListBean data, int position) {

                // Status 102 shows the percentage, 101 shows the error overlay with its menu, and
                // 100 hides both.
                switch (data.uploadStatus) {
                    // uploading
                    case 102:
                        binding.errorLayout.setVisibility(View.GONE);
                        binding.progress.setVisibility(View.VISIBLE);
                        binding.progress.setText(data.progress + "%");
                        break;
                    // upload failed
                    case 101:
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.picture.setEnabled(true);
                        ViewClicks.clicks(binding.errorLayout, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // getAdapterPosition is read at tap time, so the menu targets the
                                // row's current position after any earlier deletions.
                                showPicMenu(getAdapterPosition());
                            }
                        });
                        binding.progress.setVisibility(View.GONE);
                        break;
                    // upload finished
                    case 100:
                        binding.errorLayout.setVisibility(View.GONE);
                        binding.progress.setVisibility(View.GONE);
                        binding.picture.setEnabled(false);
                        break;
                }

                // A local file path is shown when there is one; otherwise the stored url is turned
                // into a full url.
                if (TextUtils.isEmpty(data.filePath)) {
                    ImageUtils.displayUrlWithDef(binding.picture, ImageUrlUtils.getFullUrl(data.url), R.mipmap.ic_default_main);
                } else {
                    ImageUtils.displayUrlWithDef(binding.picture, data.filePath, R.mipmap.ic_default_main);
                }
            }
        }


        public class AddPicHolder extends BaseViewHolder<Object, ItemReportAddPhotoBinding> {

            public AddPicHolder(ItemReportAddPhotoBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bind(Object data, int position) {
                ViewClicks.clicks(binding.flAddPhoto, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder(ReportActivity.this);
                        // Pictures are used without cropping, and camera and storage permissions
                        // are requested first.
                        builder.needCrop = false;
                        builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        builder.build().startCrop(new CropRequest.CropCallback() {
                            @Override
                            public void onSuccess(File outputFile) {
                                // picList is created on the first pick.
                                if (picList == null) {
                                    picList = new ArrayList<>();
                                }
                                PicListBean picListBean = new PicListBean();
                                picListBean.filePath = outputFile.getPath();
                                picListBean.uploadStatus = 102;
                                picList.add(picListBean);
                                // The index in uploadBeans is the upload position key.
                                // showUploadProgress, showUploadUrl and showUploadFailed later map
                                // it back to the picture's current index in picList.
                                uploadBeans.add(picListBean);
                                fileUploadPresenter.onFileChosen(uploadBeans.size() - 1, 6, outputFile);
                                // The new picture is at index size() - 1. With the last picture
                                // it replaces the add cell; otherwise the add cell moves down.
                                if (picList.size() == MAX_PIC_COUNT) {
                                    picAdapter.notifyItemChanged(picList.size() - 1);
                                } else {
                                    picAdapter.notifyItemInserted(picList.size() - 1);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                ToastUtil.showShort(error.getMessage());
                            }
                        });
                    }
                });
            }
        }
    }
}
