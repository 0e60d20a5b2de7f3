/*
 * Lets the user pick a limited number of child labels under one parent label, chosen by the "type"
 * extra, and returns the picks. initData resolves the parent from PersonalLabelManager, preselects
 * the labels whose ids came in the "ids" extra, and inflates one chip per child into idWarp. Each
 * chip's click adds its label to selectedLabels or removes it, and refuses to add past
 * maxSelectable. The toolbar save calls confirmSelection, which joins the selected dataIds into
 * the "ids" result extra with RESULT_OK.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.bean.PersonalLabelItemBean;

import app.binding.EditFriendPurposeBinding;

import androidx.annotation.Nullable;

import app.manager.PersonalLabelManager;

import app.util2.ShapeBuilder;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EditFriendPurposeActivity extends BaseActivity<EditFriendPurposeBinding> {

    private PersonalLabelItemBean parentLabel;
    public static String EXTRA_MAX_NUM = "MAXNUM";
    public static String EXTRA_TITLE = "TITILE";
    /**
     * The default 5 is replaced by the EXTRA_MAX_NUM extra, which itself falls back to 5.
     */
    private int maxSelectable = 5;
    private String selectedIds;
    /**
     * Holds labels in the order they were chosen, starting with the preselected ones, and that
     * order is used for the ids returned.
     */
    private List<PersonalLabelItemBean> selectedLabels = new ArrayList<>();
    private int labelType;

    @Override
    public EditFriendPurposeBinding createBinding() {
        return EditFriendPurposeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = pageHelper.getExtras().getString(EXTRA_TITLE, "");
        maxSelectable = pageHelper.getExtras().getInt(EXTRA_MAX_NUM, 5);
        binding.toolbar.setTitle(title);
        labelType = pageHelper.getExtras().getInt("type");
        // Any type other than 2, 3 or 10 leaves parentLabel null, as does a null from the manager,
        // and both lead to the toast and finish below.
        switch (labelType) {
            case 2:
                parentLabel = PersonalLabelManager.getInstance().getTypeTwoLabel();
                break;
            case 3:
                parentLabel = PersonalLabelManager.getInstance().getTypeThreeLabel();
                break;
            case 10:
                parentLabel = PersonalLabelManager.getInstance().getTypeTenLabel();
                break;
        }
        if (parentLabel == null) {
            ToastUtil.showShort("资源加载出错，可退出重进");
            finish();
            // finish does not end initData, so the return stops the loop below from reading
            // parentLabel while it is null.
            return;
        }
        selectedIds = pageHelper.getExtras().getString("ids", "");
        // Selection checks use List.contains, so a preselected label shows as chosen only if it
        // equals the matching item in childrenList.
        selectedLabels.addAll(PersonalLabelManager.getInstance().getLabelsByTypes(selectedIds, parentLabel.labelType));
        binding.idWarp.removeAllViews();
        for (PersonalLabelItemBean label : parentLabel.childrenList) {
            View inflate = View.inflate(this, R.layout.view_user_label, null);
            // Each chip gets its own shape with two colors, one for normal and one for selected,
            // so setSelected alone changes how it looks.
            ShapeBuilder shapeBuilder = ShapeBuilder.create().withRadius(17);
            shapeBuilder.withColor(R.color.c_1affffff).asNormal();
            shapeBuilder.withColor(R.color.c_0091ff).asSelected();
            shapeBuilder.applyTo(inflate);
            TextView tvLabel = inflate.findViewById(R.id.tv_label);
            if (selectedLabels.contains(label)) {
                inflate.setSelected(true);
            } else {
                inflate.setSelected(false);
            }
            tvLabel.setText(label.labelName);
            ViewClicks.clicks(inflate, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (selectedLabels.contains(label)) {
                        // 从已选中中移除，并将自己的状态改为未选中
                        selectedLabels.remove(label);
                        inflate.setSelected(false);
                    } else {
                        // The limit is checked only when adding; removing is always allowed. With
                        // maxSelectable 5 and five chosen, a sixth tap only shows a toast.
                        if (selectedLabels.size() >= maxSelectable) {
                            // The message is picked by the parent's own labelType, so a type
                            // outside 2, 3 and 10 refuses the tap with no toast.
                            switch (parentLabel.labelType) {
                                case 2:
                                    ToastUtil.showShort(String.format("喜欢的体型最多只能选择%d个", maxSelectable));
                                    break;
                                case 3:
                                    ToastUtil.showShort(String.format("标签最多只能选择%d个", maxSelectable));
                                    break;
                                case 10:
                                    ToastUtil.showShort(String.format("喜欢的个性特点最多只能选择%d个", maxSelectable));
                                    break;
                            }
                            return;
                        }
                        selectedLabels.add(label);
                        inflate.setSelected(true);
                    }
                }
            });
            binding.idWarp.addView(inflate);
        }
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.setMenuTextAndShow(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                confirmSelection();
            }
        });
    }

    private void confirmSelection() {
        // Every id is followed by a comma, so ids 3 and 7 give "3,7," and an empty selection gives
        // "".
        StringBuffer buffer = new StringBuffer();
        for (PersonalLabelItemBean temLabel : selectedLabels) {
            buffer.append(temLabel.dataId + ",");
        }
        Intent intent = new Intent();
        intent.putExtra("ids", buffer.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

}
