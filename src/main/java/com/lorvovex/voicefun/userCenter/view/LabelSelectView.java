/*
 * Shows labels as selectable chips: each item of allLabels becomes a chip marked selected when
 * selectedLabels contains it. A click passes the item to the listener and then rebuilds every
 * chip, so the selection shown follows whatever the listener changed. setData must run before
 * perform, since showLabels reads both lists.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.PersonalLabelItemBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.listener.PersonalLabelListener;
import app.listener.ActionCallback;

import io.reactivex.functions.Consumer;

import app.binding.ViewLabelSelectBinding;

import app.util2.ViewClicks;
import app.util2.ShapeBuilder;

public class LabelSelectView extends LinearLayout implements ActionCallback {
    
    private ViewLabelSelectBinding binding;

    private List<PersonalLabelItemBean> selectedLabels;
    private List<PersonalLabelItemBean> allLabels;

    private PersonalLabelListener onClickItemListener;

    public static LabelSelectView createView(Context cxt) {
        return new LabelSelectView(cxt);
    }

    public LabelSelectView(@NonNull Context context) {
        this(context, null);
    }

    public LabelSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the root's XML layout attributes are not applied; addView
        // then gives it default LinearLayout params.
        binding = ViewLabelSelectBinding.inflate(LayoutInflater.from(context), null, false);
        addView(binding.getRoot());
    }

    private void showLabels(List<PersonalLabelItemBean> labels) {
        // Every call rebuilds all chips; selection comes from List.contains, so it depends on
        // PersonalLabelItemBean's equals.
        binding.idWarp.removeAllViews();
        for (PersonalLabelItemBean item : labels) {

            View view = View.inflate(getContext(), R.layout.view_user_label, null);
            ShapeBuilder shapeBuilder = ShapeBuilder.create().setRadius(17);
            shapeBuilder.setColor(R.color.c_1affffff).addNormalState();
            shapeBuilder.setColor(R.color.c_0091ff).addSelectedState();
            shapeBuilder.applyTo(view);
            TextView tvLabel = view.findViewById(R.id.tv_label);
            tvLabel.setText(item.labelName);
            ViewClicks.clicks(view, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // With no listener set a click does nothing, not even a rebuild.
                    if (onClickItemListener != null) {
                        onClickItemListener.labelChose(item);
                        perform();
                    }
                }
            });
            binding.idWarp.addView(view);
            if (selectedLabels.contains(item)) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }


    }

    /**
     * Callback entry point: rebuilds the chips from the stored full list.
     */
    @Override
    public void perform() {
        showLabels(allLabels);
    }

    public void setData(List<PersonalLabelItemBean> labels, List<PersonalLabelItemBean> selected) {
        // Both lists are kept by reference, so changes the listener makes to selected are seen on
        // the next rebuild.
        this.selectedLabels = selected;
        this.allLabels = labels;
        showLabels(allLabels);
    }

    public void setOnClickItemDate(PersonalLabelListener onClickItemDate) {
        this.onClickItemListener = onClickItemDate;
    }
}
