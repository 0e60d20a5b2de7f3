/*
 * Shows a list of personal labels grouped under parent titles, each label drawn as a tappable chip
 * that is highlighted when it is in the selected list. setData flattens the input into rows: every
 * label with children becomes its own titled row, and all childless labels are gathered into one
 * untitled row placed first. Each row binds through ChildLabelHolder, which rebuilds its chips
 * from that row's children. A chip tap goes to the registered PersonalLabelListener and then
 * redraws every row, so chip highlights follow whatever the selected list holds at that moment.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import recycler.BaseRecyclerAdapter;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.common.bean.PersonalLabelItemBean;

import app.binding.ItemPersonalityCharacteristicsBinding;
import app.listener.ActionCallback;
import app.listener.PersonalLabelListener;
import app.util2.ShapeBuilder;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RecyclerLableSelectView extends LinearLayout implements ActionCallback {
    private EasyRecyclerAndHolderView recyclerView;
    /**
     * Stored by reference, not copied, and read again on every bind, so changes to this same list
     * show after the next redraw.
     */
    private List<PersonalLabelItemBean> selectedList;
    /**
     * Stays null until setOnClickItemDate is called; while it is null, chip taps do nothing.
     */
    private PersonalLabelListener clickListener;

    public RecyclerLableSelectView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Static accessor that the nested click handler uses to reach the listener.
     */
    public static PersonalLabelListener getClickListener(RecyclerLableSelectView view) {
        return view.clickListener;
    }

    /**
     * Returns the list given to setData as a raw List; the holder calls contains on it for each
     * chip.
     */
    public static List getSelectedList(RecyclerLableSelectView view) {
        return view.selectedList;
    }

    public static RecyclerLableSelectView create(Context context) {
        return new RecyclerLableSelectView(context);
    }

    /**
     * Redraws every row, which rebuilds all chips and rereads the selection for each one.
     */
    @Override
    public void perform() {
        recyclerView.notifyDataChanged();
    }

    /**
     * Example: interests [A (no children), B (children), C (no children)] become rows [group {A,
     * C}, B]. Labels keep their input order within the group, and rows with children keep their
     * order after it.
     */
    public void setData(List<PersonalLabelItemBean> interests, List<PersonalLabelItemBean> selected) {
        this.selectedList = selected;
        List<PersonalLabelItemBean> allList = new ArrayList<>();
        // Synthetic parent for childless labels. Its childrenList is created only when the first
        // childless label arrives, so a null list below means there were none.
        PersonalLabelItemBean labelItemBean = new PersonalLabelItemBean();
        for (PersonalLabelItemBean bean : interests) {
            if (bean.childrenList.size() == 0) {//没有子类,需要新添加一个父类
                if (labelItemBean.childrenList == null)
                    labelItemBean.childrenList = new ArrayList<>();
                labelItemBean.childrenList.add(bean);
            } else {
                allList.add(bean);
            }

        }
        // Put at index 0 so the untitled group comes before every titled row, and only when it
        // actually has members.
        if (labelItemBean.childrenList != null)
            allList.add(0, labelItemBean);
        recyclerView.setNewDate(allList);
        recyclerView.notifyDataChanged();
    }

    public void setOnClickItemDate(PersonalLabelListener onClickItemDate) {
        clickListener = onClickItemDate;
    }


    public RecyclerLableSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RecyclerLableSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = EasyRecyclerAndHolderView.Builder.create(context).build();
        // Every view type gets the same kind of holder. A ParentViewHolder is built only to
        // inflate and return its inner ChildLabelHolder.
        recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new ParentViewHolder(parent).createChildHolder();
            }
        });
        addView(recyclerView);

    }

    public class ParentViewHolder extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public ParentViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createChildHolder() {
            return new ChildLabelHolder(ItemPersonalityCharacteristicsBinding.inflate(inflater, parent, false));
        }

        public class ChildLabelHolder extends BaseRecyclerAdapter.BaseViewHolder<PersonalLabelItemBean, ItemPersonalityCharacteristicsBinding> {

            public ChildLabelHolder(ItemPersonalityCharacteristicsBinding viewBinding) {
                super(viewBinding);
            }

            private void renderChildren(List<PersonalLabelItemBean> childrenList) {
                // Rows are reused, so old chips must be removed first; without this, chips from a
                // previous bind would stay in front of the new ones.
                binding.warp.removeAllViews();
                //添加进View.
                for (PersonalLabelItemBean p : childrenList) {
                    View child = View.inflate(RecyclerLableSelectView.this.getContext(), R.layout.view_user_label, null);
                    // Gives the chip a rounded background with one color for the normal state and
                    // another for the selected state, which lets setSelected below switch its
                    // look.
                    ShapeBuilder shapeBuilder = ShapeBuilder.create().corner(17.0F);
                    shapeBuilder.solid(R.color.c_1affffff).normalState();
                    shapeBuilder.solid(R.color.c_0091ff).selectedState();
                    shapeBuilder.into(child);
                    ((TextView) child.findViewById(R.id.tv_label)).setText(p.labelName);
                    ViewClicks.clicks(child, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // The listener is read again at tap time, so a listener set after
                            // binding still gets the tap. The redraw runs only when a listener
                            // exists.
                            if (getClickListener(RecyclerLableSelectView.this) != null) {
                                getClickListener(RecyclerLableSelectView.this).labelChose(p);
                                RecyclerLableSelectView.this.perform();
                            }
                        }
                    });
                    binding.warp.addView(child);
                    // The selected list passed to setData must be non-null by the time rows bind.
                    // Membership is decided by the list's contains, which uses the bean's equals.
                    if (getSelectedList(RecyclerLableSelectView.this).contains(p)) {
                        child.setSelected(true);
                    } else {
                        child.setSelected(false);
                    }
                }
            }

            @Override
            public void bindData(PersonalLabelItemBean data, int position) {
                // dataId 0 marks the synthetic group of childless labels. The title is hidden,
                // and shown again when the row is reused for a real label.
                if (data.dataId != 0) {
                    binding.tvTitle.setVisibility(VISIBLE);
                    binding.tvTitle.setText(data.labelName);
                } else {
                    binding.tvTitle.setVisibility(GONE);
                }
                renderChildren(data.childrenList);
            }
        }
    }
}
