/*
 * Lets the user pick up to MAX_LABEL_COUNT labels from two label groups and returns the chosen ids
 * to the caller. initData loads both groups from PersonalLabelManager and preselects labels whose
 * ids are stored under "ids" in the page preferences. It builds one pager tab per group, and every
 * tab view receives the same selectedItems list. labelChose toggles an item and calls perform on
 * every tab so all of them redraw. The toolbar save action joins the ids and finishes with
 * RESULT_OK.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pager.EasyPagerAdapter;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.bean.PersonalLabelItemBean;
import com.lorvovex.voicefun.userCenter.view.LabelSelectView;
import com.lorvovex.voicefun.userCenter.view.RecyclerLableSelectView;

import app.binding.ActivityEditLikePersonalityBinding;

import io.reactivex.functions.Consumer;

import app.manager.PersonalLabelManager;

import app.listener.ActionCallback;
import app.listener.PersonalLabelListener;

import app.util2.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LikePersonalityActivity extends BaseActivity<ActivityEditLikePersonalityBinding>
        implements PersonalLabelListener {
    /**
     * Preference key for the tab shown first.
     */
    public static String POSITION_EXTRA = "POSITION";
    private static int MAX_LABEL_COUNT = 12;

    /**
     * Every tab view, redrawn through perform after any selection change.
     */
    private List<ActionCallback> labelViews = new ArrayList<>();

    private String savedIds;

    private PersonalLabelItemBean firstLabel;
    private PersonalLabelItemBean secondLabel;

    /**
     * The same list goes to each tab view's setData and is the only record of the selection.
     */
    private List<PersonalLabelItemBean> selectedItems = new ArrayList<>();

    private void saveSelection() {
        // Each id gets a trailing comma, so ids 3 and 7 give "3,7," and an empty selection gives
        // an empty string.
        StringBuffer buffer = new StringBuffer();
        for (PersonalLabelItemBean itemBean : selectedItems) {
            buffer.append(itemBean.dataId + ",");
        }
        Intent intent = new Intent();
        intent.putExtra("ids", buffer.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupPager(EasyPagerAdapter easyPagerAdapter) {
        List<PersonalLabelItemBean> types = new ArrayList<>();
        types.add(firstLabel);
        types.add(secondLabel);
        for (PersonalLabelItemBean bean : types) {
            // A group whose first child has children of its own gets the recycler view, otherwise
            // the flat view; nesting is judged by the first child alone.
            if (bean.childrenList.size() > 0 && bean.childrenList.get(0).childrenList.size() > 0) {
                RecyclerLableSelectView selectView = RecyclerLableSelectView.create(this);
                selectView.setOnClickItemDate(this);
                selectView.setData(bean.childrenList, selectedItems);
                labelViews.add(selectView);
                easyPagerAdapter.addPage(selectView, bean.labelName);
            } else {
                LabelSelectView selectView = LabelSelectView.createView(this);
                selectView.setData(bean.childrenList, selectedItems);
                selectView.setOnClickItemDate(this);
                labelViews.add(selectView);
                easyPagerAdapter.addPage(selectView, bean.labelName);
            }
        }
    }

    @Override
    public ActivityEditLikePersonalityBinding createBinding() {
        return ActivityEditLikePersonalityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void labelChose(PersonalLabelItemBean itemBean) {
        // A selected item is removed even at the limit; a new item is added only while fewer than
        // 12 are chosen, otherwise a toast shows and the views are not redrawn.
        if (selectedItems.contains(itemBean)) {
            selectedItems.remove(itemBean);
        } else {
            if (selectedItems.size() < MAX_LABEL_COUNT) {
                selectedItems.add(itemBean);
            } else {
                String message = String.format("标签最多只能选择%d个", MAX_LABEL_COUNT);
                ToastUtil.showShort(message);
                return;
            }
        }
        for (ActionCallback view : labelViews) {
            view.perform();
        }
    }

    @Override
    public void initData(@Nullable Bundle saveInstance) {
        firstLabel = PersonalLabelManager.getInstance().getTypeTwoLabel();
        secondLabel = PersonalLabelManager.getInstance().getTypeTenLabel();

        // If either group is missing, the screen shows a toast and finishes before any view is set
        // up.
        if (firstLabel == null || secondLabel == null) {
            ToastUtil.showShort("资源加载出错，可退出重进");
            finish();
            return;
        }

        // Saved ids default to an empty string when none are stored.
        savedIds = pageHelper.preferences().getString("ids", "");
        selectedItems.addAll(PersonalLabelManager.getInstance()
                .getLabelsByTypes(savedIds, secondLabel.labelType, firstLabel.labelType));
        EasyPagerAdapter personalLabelPagerAdapter = new EasyPagerAdapter(LikePersonalityActivity.this);
        setupPager(personalLabelPagerAdapter);
        personalLabelPagerAdapter.setupViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(pageHelper.preferences().getInt(POSITION_EXTRA));
    }



    @Override
    public void initToolBar(BaseToolBar toolBar) {
        // Save returns the current selection and finishes the screen.
        toolBar.setMenuTextAndShow(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                saveSelection();
            }
        });
    }
}
