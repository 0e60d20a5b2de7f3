/*
 * Drives a profile edit screen: it shows the session user's nickname, birthday, city, description,
 * sex, head picture and a grid of extra photos, and sends changes through three presenters whose
 * results come back to the view callbacks implemented here. Clicks on the rows reach accept, which
 * opens edit screens, a birthday picker, a sex dialog or the cropper. A cropped file returns to
 * onSuccess, where the shared uploadMode field picks either the head picture (server slot 1) or a
 * new photo slot. Upload progress, results and failures are matched to rows by server slot through
 * indexOfServerIndex, and PicAdapter draws the rows held in picList. EventBus events rebind the
 * session user's data into the views.
 */
package app.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SexSelectDialog;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.userCenter.activity.CitySelectActivity;
import com.lorvovex.voicefun.userCenter.activity.EditDescActivity;
import com.lorvovex.voicefun.userCenter.activity.EditNameActivity;
import com.lorvovex.voicefun.userCenter.activity.PersonalityJoinRoomNotifyActivity;
import com.lorvovex.voicefun.userCenter.bean.PicListBean;
import com.lorvovex.voicefun.userCenter.view.TryGridLayoutManager;

import app.contract2.AvatarUploadContract;
import app.contract2.SlotContract;
import app.contract2.SettingContract;

import event.UserInfoChangedEvent;
import event.PicListChangedEvent;
import event.ResultEvent;
import app.event.HeadPicCheckEvent;
import event.UrlResultEvent;

import app.dialog3.ConfirmDialog;
import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;

import app.ui.BaseFragment;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import app.presenter2.PicUploadPresenter;
import app.presenter2.ProfileEditPresenter;
import app.presenter2.UserSettingPresenter;

import app.chatmessage.HandleMessage;

import app.session2.UserSession;

import app.binding.FragmentEditUserInfoBinding;
import app.binding.ItemAddPhotoBinding;
import app.binding.PhotoListBinding;

import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.util2.MatchManager;

import app.vest.VestManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

/**
 * Implements the presenter view contracts so the presenters can call back into it, Consumer<View>
 * so ViewClicks can send clicks to accept, and the crop callback so cropped files reach onSuccess.
 */
public class EditProfileFragment extends BaseFragment<FragmentEditUserInfoBinding> implements Consumer<View>, SettingContract.SettingView, AvatarUploadContract.AvatarUploadView, SlotContract.SlotView, CropRequest.CropCallback {

    /**
     * Birthday preset in the picker when the user has none; the month counts from 1, so 1 is the
     * first month.
     */
    private static final int DEFAULT_YEAR = 2000;
    private static final int DEFAULT_MONTH = 1;
    private static final int DEFAULT_DAY = 25;
    /**
     * One entry per photo row in the grid, in row order; the add tile is not stored here, and the
     * head picture is kept apart in headPic.
     */
    private final List<PicListBean> picList = new ArrayList<>();
    private PicAdapter adapter;
    private ProfileEditPresenter profilePresenter;
    private AvatarUploadContract.AvatarUploadPresenter uploadPresenter;
    private SlotContract.SlotPresenter deletePresenter;
    private TimePickerView datePicker;
    /**
     * 1 when the head picture is being chosen or re-uploaded, 2 for a grid photo; it is set before
     * the cropper or menu opens and read later by onSuccess and showPicMenu, so it must be set
     * first.
     */
    private int uploadMode;
    /**
     * Current birthday parts, month counted from 1, used to preset the picker and to build
     * birthdayText.
     */
    private int birthYear = DEFAULT_YEAR;
    private int birthMonth = DEFAULT_MONTH;
    private int birthDay = DEFAULT_DAY;
    /**
     * Birthday text from the last save, or the stored birthday formatted for display;
     * onProfileSaved parses it back, so it must be set before a save reports success.
     */
    private String birthdayText;
    /**
     * Head picture state kept outside picList; null until a head picture URL is bound or a new one
     * is cropped.
     */
    private PicListBean headPic;

    @Override
    public FragmentEditUserInfoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEditUserInfoBinding.inflate(inflater, container, false);
    }

    /**
     * Failure of a save sent through profilePresenter; closes the loading dialog that was shown
     * before the request.
     */
    @Override
    public void onProfileSaveFailed(int error) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(error);
    }

    /**
     * Called when removing the photo at serverIndex fails; the row stays in picList and on screen.
     */
    @Override
    public void onPicDeleteFailed(int serverIndex, int error) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(error);
    }

    @Override
    public void onPicMoved(int serverIndex, int oldServerIndex) {

    }

    /**
     * Success of a save made through profilePresenter, which in this class is only the birthday;
     * the sex save reports to its own callback object instead.
     */
    @Override
    public void onProfileSaved() {
        LoadingDialog.getInstance(getContext()).dismiss();
        getActivity().setResult(Activity.RESULT_OK);
        // birthdayText here is the day/month/year text built in onBirthdaySelected; it is parsed
        // into a time value before being stored on the session user and shown in the display
        // pattern.
        long date = TimeUtils.parseDate(birthdayText, TimeUtils.getDateFormat());
        UserSession.getInstance().getUser().setBirthday(date);
        binding.tvBirthday.setText(TimeUtils.formatDate(date, TimeUtils.getDatePattern()));
        updateCompletion();
    }

    /**
     * Presenter errors are shown as their message in a short toast.
     */
    @Override
    public void onError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }

    @Override
    public void onPicMoveFailed(int serverIndex, int error) {

    }

    @Override
    public void showAvatarProgress(int serverIndex, int progress) {
        LogUtil.d("serverIndex：" + serverIndex + "---上传进度：" + progress);
        // Slot 1 is the head picture, which has no list row and is drawn by the header views. Any
        // other slot finds the row by its server slot index.
        if (serverIndex == 1) {
            // headPic is not null here because onSuccess creates it before the slot 1 upload
            // starts.
            headPic.progress = progress;
            binding.tvPicProgress.setText(progress + "%");
        } else {
            // A -1 means no row holds that slot any more, so the progress is dropped.
            int index = indexOfServerIndex(serverIndex);
            if (index == -1) return;
            picList.get(index).progress = progress;
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Upload success. For slot 1 the URL becomes the session's check URL, the checking badge is
     * shown and HeadPicCheckEvent is posted. For photo slots the row is marked done (uploadStatus
     * 100) with checkStatus 1, so PicHolder shows its checking view. A PicListData with the same
     * URL and slot is then added to the session user's list before PicListChangedEvent is posted.
     */
    @Override
    public void showAvatarUrl(int serverIndex, String url) {
        if (serverIndex == 1) {
            headPic.progress = 100;
            headPic.uploadStatus = 100;
            binding.flPicError.setVisibility(View.GONE);
            binding.tvPicProgress.setVisibility(View.GONE);
            UserSession.getInstance().setCheckPicUrl(url);
            binding.ivPicChecking.show();
            ToastUtil.showShortRes(R.string.you_pic_already_upload_verify);
            EventBus.getDefault().post(new HeadPicCheckEvent());
        } else {
            int index = indexOfServerIndex(serverIndex);
            if (index == -1) return;
            User.PicListData picListData = new User.PicListData();
            picListData.verifyState = 1;
            picListData.picUrl = url;
            picListData.index = serverIndex;
            picList.get(index).progress = 100;
            picList.get(index).uploadStatus = 100;
            picList.get(index).url = url;
            picList.get(index).checkStatus = 1;
            adapter.notifyItemChanged(index);
            UserSession.getInstance().getUser().addPicToPicList(picListData);
            EventBus.getDefault().post(new PicListChangedEvent());
        }
    }

    /**
     * Result of deletePresenter.deletePic; oldIndex is the server slot and is mapped back to a
     * row. The session user's copy is removed by URL before the row is removed, since that step
     * reads the row.
     */
    @Override
    public void onPicDeleted(int oldIndex) {
        int index = indexOfServerIndex(oldIndex);
        if (index == -1) return;
        LoadingDialog.getInstance(getContext()).dismiss();
        UserSession.getInstance().getUser().removePic(picList.get(index).url);
        picList.remove(index);
        adapter.notifyItemRemoved(index);
        EventBus.getDefault().post(new PicListChangedEvent());
    }

    /**
     * Linear search from the start of picList for the row whose server slot equals serverIndex;
     * returns the first match, or -1 when none. Example: rows with slots 2, 3 and 5 and
     * serverIndex 5 give 2.
     */
    private int indexOfServerIndex(int serverIndex) {
        for (int i = 0; i < picList.size(); i++) {
            if (picList.get(i).serverIndex == serverIndex)
                return i;
        }
        return -1;
    }

    /**
     * Marks an upload as failed. For slot 1 the error frame over the head picture is shown, and
     * clicking it opens showPicMenu. A photo row gets uploadStatus 101 so PicHolder shows its own
     * error frame. For a photo slot with no row, it returns before showing the error.
     */
    @Override
    public void showAvatarUploadFailed(int serverIndex, int error) {
        if (serverIndex == 1) {
            // Progress is reset so a retry starts from 0.
            headPic.progress = 0;
            binding.tvPicProgress.setVisibility(View.GONE);
            binding.flPicError.setVisibility(View.VISIBLE);
        } else {
            int index = indexOfServerIndex(serverIndex);
            if (index == -1) return;
            picList.get(index).progress = 0;
            picList.get(index).uploadStatus = 101;
            adapter.notifyItemChanged(index);
        }
        AppUtils.showRequestError(error);
    }

    /**
     * Receives the cropped file. The branch taken depends on uploadMode, which the click that
     * opened the cropper set; any other value does nothing.
     */
    @Override
    public void onSuccess(File data) {
        switch (uploadMode) {
            case 1: {
                binding.tvPicProgress.setVisibility(View.VISIBLE);
                binding.tvPicProgress.setText("0%");
                if (headPic == null) {
                    headPic = new PicListBean();
                }
                // The file path is kept so a failed head upload can be sent again from
                // showPicMenu.
                headPic.filePath = data.getPath();
                headPic.progress = 0;
                uploadPresenter.onAvatarChosen(1, data);
                ImageUtils.displayObjectDefault(binding.ivPic, data.getPath(), R.mipmap.ic_pic_default_oval);
                break;
            }
            case 2: {
                // A new photo takes the next slot above the highest known, never below 2 because
                // slot 1 is the head picture. Example: with no photos the session index is 0 after
                // bindPicList, so max(1, 2) = 2; with slots up to 5 the new photo gets 6.
                int serverIndex = Math.max(UserSession.getInstance().getPicServerIndex() + 1, 2);
                PicListBean picListBean = new PicListBean();
                picListBean.filePath = data.getPath();
                // 102 marks the row as uploading, which PicHolder shows as a percent.
                picListBean.uploadStatus = 102;
                picListBean.serverIndex = serverIndex;
                // The session index is raised at once, so a second pick made before this upload
                // ends gets the next slot.
                UserSession.getInstance().setPicServerIndex(serverIndex);
                picList.add(picListBean);
                uploadPresenter.onAvatarChosen(serverIndex, data);
                // The new photo sits at the last list position, so that position is notified as
                // inserted and the "add" tile moves down one place. At the photo limit the "add"
                // tile is dropped, so the new photo takes its place and the count stays.
                if (picList.size() == VestManager.getInstance().getVest().getDefaultPageSize()) {
                    adapter.notifyItemChanged(picList.size() - 1);
                } else {
                    adapter.notifyItemInserted(picList.size() - 1);
                }
                break;
            }
        }
    }

    @Override
    public void initViews() {
        registerEventBus();
        profilePresenter = new ProfileEditPresenter(this);
        uploadPresenter = new PicUploadPresenter(this);
        deletePresenter = new UserSettingPresenter(this);
        binding.recyclerView.setLayoutManager(new TryGridLayoutManager(getContext(), 4));
        adapter = new PicAdapter();
        binding.recyclerView.setAdapter(adapter);
        ViewClicks.clicks(binding.rlUserPic, this);
        ViewClicks.clicks(binding.flPicError, this);
        ViewClicks.clicks(binding.rlNickName, this);
        ViewClicks.clicks(binding.rlBirthday, this);
        ViewClicks.clicks(binding.rlCity, this);
        ViewClicks.clicks(binding.rlDesc, this);
        ViewClicks.clicks(binding.rlGender, this);
        ViewClicks.clicks(binding.rlPersonalityNotify, this);
        // The personality notify row is shown only when the vest enables it.
        if (VestManager.getInstance().getVest().isPersonalityNotifyEnabled()) {
            binding.rlPersonalityNotify.setVisibility(View.VISIBLE);
        } else binding.rlPersonalityNotify.setVisibility(View.GONE);
        updateCompletion();
        MatchManager.getInstance().setPerfectionCopy(binding.tvPerfectionCopywriting);
        bindUserInfo();
    }

    /**
     * The bar and text show the vest's getMaxLevel value as a percent; nothing here counts filled
     * profile fields.
     */
    private void updateCompletion() {
        int progress = VestManager.getInstance().getVest().getMaxLevel();
        binding.progressBar.setProgress(progress);
        binding.tvTextCompleteIng.setText(String.format(AppUtils.getString3(R.string.text_info_complete_ing), progress) + "%");
    }

    /**
     * Click dispatcher for the rows registered in initViews, keyed by view id.
     */
    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.rl_city:
                // The city is edited in another screen and read back from the session user on
                // result; because the result arrives later, binding is checked before it is
                // touched.
                CropRequest.CropRequestBuilder.newBuilder((BaseActivity) getActivity())
                        .build().launchActivity(CitySelectActivity.class, new CropRequest.ActivityResultCallback() {
                    @Override
                    public void onResult(Intent data) {
                        EditProfileFragment.this.updateCompletion();
                        if (binding != null) {
                            binding.tvCity.setText(UserSession.getInstance().getUser().city);
                            binding.tvCity.setTextColor(AppUtils.getColor2(R.color.c_242323));
                        }
                    }
                });
                break;
            case R.id.rl_nick_name:
                Bundle bundle = new Bundle();
                bundle.putString("DATA_USER_NAME", binding.tvNickName.getText().toString());
                launcher.startActivity(EditNameActivity.class, bundle);
                break;
            case R.id.rl_birthday:
                showBirthdayPicker();
                break;
            case R.id.rl_desc:
                Bundle bundle2 = new Bundle();
                bundle2.putString("DATA_USER_DESC", binding.tvNobleDesc.getText().toString());
                launcher.startActivity(EditDescActivity.class, bundle2);
                break;
            case R.id.rl_gender:
                // Sex can be set only once: when initSex is true, the change is refused with a
                // toast.
                if (UserSession.getInstance().getUser().getSetting().initSex) {
                    ToastUtil.showShort("性别已设置，无法再次修改");
                    return;
                }
                // Item ids carry the sex value, 2 or 1, the same values bindUserInfo maps to the
                // two labels.
                List<ListDialog.ListItem> list = new ArrayList<>();
                list.add(new ListDialog.ListItem("女", 2L));
                list.add(new ListDialog.ListItem("男", 1L));
                new ListDialog(getActivity(), AppUtils.getString3(R.string.cancel), list, new ListDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        // Picking the current sex closes the list without sending a request.
                        if (UserSession.getInstance().getUser().getSex() == (int) item.id)
                            return;
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                        confirmDialog.setMessageText("确定要修改性别么");
                        confirmDialog.setConfirmText(AppUtils.getString3(R.string.ok));
                        confirmDialog.setCancelText(AppUtils.getString3(R.string.cancel));
                        confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog sender) {
                                        long sex = item.id;
                                        LoadingDialog.getInstance(getContext()).show();
                                        // This is a separate callback object, so the sex save does
                                        // not go through this fragment's onProfileSaved, which
                                        // would re-parse birthdayText. The sex result is handled
                                        // here by this object's own onProfileSaved.
                                        SettingContract.SettingView view = new SettingContract.SettingView() {
                                            @Override
                                            public void onProfileSaveFailed(int error) {
                                                AppUtils.showRequestError(error);
                                                LoadingDialog.getInstance(getContext()).dismiss();
                                            }

                                            @Override
                                            public void onProfileSaved() {
                                                LoadingDialog.getInstance(getContext()).dismiss();
                                                // The session user and the label change only after
                                                // the server confirms, and SexChangedEvent carries
                                                // the new value to subscribers.
                                                UserSession.getInstance().getUser().setSex((int) sex);
                                                if (sex == 2) {
                                                    binding.tvGender.setText("女");
                                                } else if (sex == 1) {
                                                    binding.tvGender.setText("男");
                                                }
                                                ToastUtil.showShort("修改性别成功");
                                                updateCompletion();
                                                EventBus.getDefault().post(new SexSelectDialog.SexChangedEvent((int) sex));
                                            }
                                        };
                                        // A new presenter is built for this one request around the
                                        // separate callback object.
                                        new ProfileEditPresenter(view).updateSex(String.valueOf(sex));
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            case R.id.rl_user_pic:
                // Head picture: uploadMode 1 tells onSuccess to upload to slot 1; the crop is
                // circular and asks for camera and storage permissions.
                uploadMode = 1;
                CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder((BaseActivity) getActivity());
                builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.cropCircle = true;
                builder.build()
                        .startCrop(this);
                break;
            case R.id.fl_pic_error:
                // The head picture's error frame retries with uploadMode 1, so showPicMenu offers
                // only re-upload and does not use the index 0.
                uploadMode = 1;
                showPicMenu(0);
                break;
            case R.id.rl_personality_notify:
                launcher.startActivity(PersonalityJoinRoomNotifyActivity.class);
                break;

        }
    }

    /**
     * Builds the picker once and reuses it. Its range runs from 50 years before today to 18 years
     * before today, so a later date cannot be picked. Each call presets it to the stored birthday
     * before showing it.
     */
    private void showBirthdayPicker() {
        if (datePicker == null) {
            Calendar selectedDate = Calendar.getInstance();// 系统当前时间
            Calendar startDate = Calendar.getInstance();
            int year = selectedDate.get(Calendar.YEAR);
            int month = selectedDate.get(Calendar.MONTH);
            int day = selectedDate.get(Calendar.DAY_OF_MONTH);
            startDate.set(year - 50, month, day);
            selectedDate.set(year - 18, month, day);
            int color = AppUtils.getColor2(R.color.c_ffffff);
            datePicker = new TimePickerBuilder(getContext(), (date, v) -> { //选中事件回调
                onBirthdaySelected(date, v);
            }).setLabel("年", "月", "日", "时", "分", "秒")
                    // 年,月,日,时,分,秒 显示
                    .setType(new boolean[]{true, true, true, false, false, false}).setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.save))
                    .setContentTextSize(18)
                    .setTitleSize(18)
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setSubmitColor(AppUtils.getColor2(R.color.c_242323))
                    .setCancelColor(AppUtils.getColor2(R.color.c_242323)).setTextColorOut(AppUtils.getColor2(R.color.c_sub_title))
                    .setCancelColor(AppUtils.getColor2(R.color.c_242323))
                    .setDividerColor(AppUtils.getColor2(R.color.c_eeeeee))
                    .setTitleBgColor(color).setBgColor(color).setRangDate(startDate, selectedDate).isCenterLabel(false)
                    .isDialog(false).build();
        }

        final Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        // Calendar months start at 0, hence birthMonth - 1; with the defaults 2000, 1, 25 the
        // month index set is 0.
        selectedDate.set(birthYear, birthMonth - 1, birthDay);
        datePicker.setDate(selectedDate);
        datePicker.show();
    }

    /**
     * Called when the picker's save is pressed. It stores the parts, then saves through
     * profilePresenter behind a loading dialog that onProfileSaved or onProfileSaveFailed closes.
     */
    private void onBirthdaySelected(Date date, View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        birthYear = calendar.get(Calendar.YEAR);
        // The month is stored from 1, and the text is sent as day/month/year, for example
        // "25/1/2000". onProfileSaved parses the same text back with the app date format.
        birthMonth = calendar.get(Calendar.MONTH) + 1;
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        birthdayText = birthDay + "/" + birthMonth + "/" + birthYear;
        LoadingDialog.getInstance(getContext()).show();
        profilePresenter.updateBirthday(birthdayText);
    }

    /**
     * Copies the session user into the views; with no user it shows an error and closes the
     * activity. Called from initViews and again on UserInfoChangedEvent.
     */
    private void bindUserInfo() {
        User user = UserSession.getInstance().getUser();
        if (user == null) {
            ToastUtil.showShortRes(R.string.data_error);
            getActivity().finish();
            return;
        }

        // The nickname text is left unchanged when nickNameState is 2 or 4.
        if (user.getSetting().nickNameState != 2 && user.getSetting().nickNameState != 4) {
            binding.tvNickName.setText(user.nickName);
        }
        if (user.getBirthday() > 0) {
            // The birthday is formatted with the app date pattern and split on '-' as year, month
            // and day, so that pattern must give the parts in that order. The picker fields then
            // hold the stored date.
            birthdayText = TimeUtils.formatDate(user.getBirthday(), TimeUtils.getDatePattern());
            String[] split = birthdayText.split("-");
            birthYear = Integer.valueOf(split[0].trim());
            birthMonth = Integer.valueOf(split[1].trim());
            birthDay = Integer.valueOf(split[2].trim());
            binding.tvBirthday.setText(birthdayText);
        }
        // An empty city or description shows a hint in a light color; a set value is shown in the
        // dark text color.
        if (TextUtils.isEmpty(user.city)) {
            binding.tvCity.setTextColor(AppUtils.getColor2(R.color.c_cccccc));
            binding.tvCity.setText(getString(R.string.input_city_tip));
        } else {
            binding.tvCity.setText(user.city);
            binding.tvCity.setTextColor(AppUtils.getColor2(R.color.c_242323));
        }

        if (TextUtils.isEmpty(user.userDesc)) {
            binding.tvNobleDesc.setTextColor(AppUtils.getColor2(R.color.c_cccccc));
            binding.tvNobleDesc.setText(getString(R.string.input_desc_tip));
        } else {
            binding.tvNobleDesc.setText(user.userDesc);
            binding.tvNobleDesc.setTextColor(AppUtils.getColor2(R.color.c_242323));
        }

        if (user.getSex() == 2) {
            binding.tvGender.setText("女");
        } else if (user.getSex() == 1) {
            binding.tvGender.setText("男");
        } else {
            binding.tvGender.setText("");
        }
        // The notify text is replaced only when the user has one, so the layout's text stays
        // otherwise.
        if (!TextUtils.isEmpty(UserSession.getInstance().getUser().currentIntoVoiceTips))
            binding.tvPersonalityNotify.setText(UserSession.getInstance().getUser().currentIntoVoiceTips);
        bindPicList(user.getPicList(), user.headPic);
    }

    /**
     * Rebuilds the photo rows and the head picture. The session slot counter is reset to 0 and
     * raised to the highest slot in the list, which onSuccess uses for the next new photo. Rows
     * come back as uploaded (100) with their URLs. The local list is rebuilt only when the given
     * list has entries.
     */
    private void bindPicList(List<User.PicListData> list, String headPicUrl) {
        UserSession.getInstance().setPicServerIndex(0);
        if (list != null && list.size() > 0) {
            picList.clear();
            for (User.PicListData data : list) {
                PicListBean picListBean = new PicListBean();
                picListBean.uploadStatus = 100;
                picListBean.url = data.picUrl;
                picListBean.serverIndex = data.index;
                picList.add(picListBean);
                if (picListBean.serverIndex > UserSession.getInstance().getPicServerIndex())
                    UserSession.getInstance().setPicServerIndex(picListBean.serverIndex);
            }
            adapter.notifyDataSetChanged();
        }
        // A pending check URL takes priority: while one is set, it is shown with the checking
        // badge instead of the accepted head picture, and headPic is not replaced.
        String picUrl = UserSession.getInstance().getCheckPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            binding.ivPicChecking.show();
            ImageUtils.displayObjectDefault(binding.ivPic, ImageUrlUtils.resolveUrl(picUrl), R.mipmap.ic_pic_default_oval);
        } else {
            binding.ivPicChecking.hide();
            if (TextUtils.isEmpty(headPicUrl)) {
                ImageUtils.displayObjectDefaultPic(binding.ivPic, R.mipmap.ic_pic_default_oval);
            } else {
                // headPic is set only here and in onSuccess, so it stays null when the user has no
                // head picture and none was cropped.
                PicListBean picListBean = new PicListBean();
                picListBean.uploadStatus = 100;
                picListBean.url = headPicUrl;
                headPic = picListBean;
                ImageUtils.displayObjectDefault(binding.ivPic, ImageUrlUtils.resolveUrl(headPicUrl), R.mipmap.ic_pic_default_oval);
            }
        }
    }

    /**
     * Hides the checking badge and shows the session user's accepted head picture. Every
     * subscriber here runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultEvent event) {
        updateCompletion();
        binding.ivPicChecking.hide();
        ImageUtils.displayUrlWithDef(binding.ivPic, ImageUrlUtils.resolveUrl(UserSession.getInstance().getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
    }

    /**
     * Refreshes the nickname and description. Unlike bindUserInfo, it sets the nickname whatever
     * its state, and it leaves the description view as is when the text is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HandleMessage event) {
        updateCompletion();
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            binding.tvNickName.setText(user.nickName);
            if (!TextUtils.isEmpty(user.userDesc)) {
                binding.tvNobleDesc.setText(user.userDesc);
                binding.tvNobleDesc.setTextColor(AppUtils.getColor2(R.color.c_242323));
            }
        }
    }

    /**
     * Rebuilds the photos and head picture from the session user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrlResultEvent event) {
        User user = UserSession.getInstance().getUser();
        if (user != null) bindPicList(user.getPicList(), user.getHeadPic());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoChangedEvent event) {
        bindUserInfo();
    }

    /**
     * Menu for an uploaded photo, with delete as its only item; the server's answer comes back in
     * onPicDeleted or onPicDeleteFailed, keyed by the photo's slot.
     */
    private void showDeletePicMenu(PicListBean picListBean) {
        List<ListDialog.ListItem> list = new ArrayList<>();
        list.add(new ListDialog.ListItem(getString(R.string.delete), 222L, R.color.c_ff0186));
        new ListDialog(getContext(), AppUtils.getString3(R.string.cancel), list, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem content, int position) {
                int id = (int) content.id;
                switch (id) {
                    case 222:
                        LoadingDialog.getInstance(getContext()).show();
                        deletePresenter.deletePic(picListBean.serverIndex);
                        break;

                }
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Menu for a failed upload. index is the row position for photos and is unused for the head
     * picture. Re-upload sends the stored file again to the same slot. Delete is offered only for
     * photos and drops the row locally without a request.
     */
    private void showPicMenu(final int index) {
        List<ListDialog.ListItem> list = new ArrayList<>();
        list.add(new ListDialog.ListItem(getString(R.string.re_upload), 111L));
        if (uploadMode != 1) {
            list.add(new ListDialog.ListItem(getString(R.string.delete), 222L, R.color.c_ff0186));
        }
        ListDialog dialog = new ListDialog(getContext(), AppUtils.getString3(R.string.cancel), list, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem content, int position) {
                int id = (int) content.id;
                switch (id) {
                    case 111: {
                        if (uploadMode == 1) {
                            binding.flPicError.setVisibility(View.GONE);
                            binding.tvPicProgress.setVisibility(View.VISIBLE);
                            // Re-upload needs the file path kept by onSuccess; without it the
                            // progress text is hidden again and an error is shown.
                            if (TextUtils.isEmpty(headPic.filePath)) {
                                binding.tvPicProgress.setVisibility(View.GONE);
                                ToastUtil.showShortRes(R.string.data_error);
                                return;
                            }
                            binding.tvPicProgress.setText("0%");
                            headPic.uploadStatus = 102;
                            headPic.progress = 0;
                            uploadPresenter.onAvatarChosen(1, new File(headPic.filePath));
                        } else {
                            // The row is switched back to uploading before the same file is sent
                            // to its old slot.
                            picList.get(index).uploadStatus = 102;
                            adapter.notifyItemChanged(index);
                            uploadPresenter.onAvatarChosen(picList.get(index).serverIndex, new File(picList.get(index).filePath));
                        }
                        break;
                    }
                    case 222: {
                        picList.remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Grid adapter over picList with one extra add tile at the end. Example: 3 photos give 4
     * items, where positions 0 to 2 are photos and position 3 is the add tile. When the list
     * reaches the vest's page size the tile is left out, so no more photos can be added.
     */
    public class PicAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        private static final int TYPE_PIC = 123;
        private static final int TYPE_ADD = 124;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            if (holder instanceof PicHolder) {
                holder.bindData(picList.get(position), position);
            } else if (holder instanceof AddPicHolder) {
                holder.bindData("", position);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_PIC:
                    return new PicHolder(PhotoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_ADD:
                    return new AddPicHolder(ItemAddPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            if (picList == null) return 1;
            if (picList.size() == VestManager.getInstance().getVest().getDefaultPageSize())
                return VestManager.getInstance().getVest().getDefaultPageSize();
            return picList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The tile is the item at position picList.size(); at the limit that position is never
            // requested.
            if (picList == null || position == picList.size()) {
                return TYPE_ADD;
            }
            return TYPE_PIC;
        }
    }

    /**
     * Binds one photo row by uploadStatus: 100 is done and a tap opens the delete menu, 102 is
     * uploading and shows the percent, and 101 is failed and a tap on the error frame opens the
     * re-upload menu.
     */
    public class PicHolder extends BaseViewHolder<PicListBean, PhotoListBinding> {
        public PicHolder(PhotoListBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(PicListBean bean, int position) {
            switch (bean.uploadStatus) {
                case 100:
                    binding.errorFrame.setVisibility(View.GONE);
                    binding.progressText.setVisibility(View.GONE);
                    ViewClicks.clicks(binding.picImage, new Consumer<View>() {
                        @Override
                        public void accept(View o) throws Exception {
                            LogUtil.d("条目下标：" + getAdapterPosition());
                            showDeletePicMenu(bean);
                        }
                    });
                    break;
                case 102:
                    binding.errorFrame.setVisibility(View.GONE);
                    binding.progressText.setVisibility(View.VISIBLE);
                    binding.progressText.setText(bean.progress + "%");
                    break;
                case 101:
                    binding.errorFrame.setVisibility(View.VISIBLE);
                    ViewClicks.clicks(binding.errorFrame, new Consumer<View>() {
                        @Override
                        public void accept(View o) throws Exception {
                            uploadMode = 2;
                            // getAdapterPosition gives the row's position at click time, so rows
                            // removed after binding do not send the menu to the wrong row.
                            showPicMenu(getAdapterPosition());
                        }
                    });
                    binding.progressText.setVisibility(View.GONE);
                    break;
            }
            // A local file path, when set, is shown in place of the URL, so a photo still
            // uploading or failed shows its file.
            if (TextUtils.isEmpty(bean.filePath)) {
                ImageUtils.displayUrlCtx(EditProfileFragment.this.getContext(), binding.picImage, ImageUrlUtils.resolveUrl(bean.url), R.mipmap.ic_default_main);
            } else {
                ImageUtils.displayUrlCtx(EditProfileFragment.this.getContext(), binding.picImage, bean.filePath, R.mipmap.ic_default_main);
            }
            // checkStatus 1 marks a photo still under check, as set in showAvatarUrl.
            binding.picCheckingView.setVisibility(bean.checkStatus == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Add tile: each bind sets its click to open the cropper with uploadMode 2, so the file
     * reaches onSuccess as a new photo; unlike the head picture, this crop is not circular.
     */
    public class AddPicHolder extends BaseViewHolder<Object, ItemAddPhotoBinding> {
        public AddPicHolder(ItemAddPhotoBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(Object o, int position) {
            ViewClicks.clicks(binding.addPhotoLayout, new Consumer<View>() {
                @Override
                public void accept(View o) throws Exception {
                    uploadMode = 2;
                    CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder((BaseActivity) getActivity());
                    builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    builder.build()
                            .startCrop(EditProfileFragment.this);

                }
            });
        }
    }

}
