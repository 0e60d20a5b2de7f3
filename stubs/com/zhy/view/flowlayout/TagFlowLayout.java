// Stand-in for hongyang FlowLayout (com.zhy:flowlayout-lib, not served): a FlowLayout of the tags
// its TagAdapter makes; a click selects a tag or clears it again, shown as the checked state of
// the tag's frame and told to the adapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};

    private TagAdapter tagAdapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every tag starts unchecked, and later changes to the adapter's data show only after another
     * setAdapter call. The library's adapter can mark tags as preselected and can notify the
     * layout to rebuild itself, and this stub has neither.
     */
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        removeAllViews();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final View view = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            view.setDuplicateParentStateEnabled(true);
            if (view.getLayoutParams() != null) {
                tagView.setLayoutParams(view.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            view.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagView.addView(view);
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagView, view, position);
                }
            });
        }
    }

    /**
     * No maximum selection count is applied, so any number of tags can be checked at once. The
     * library's TagFlowLayout reads a max_select attribute: with a value of 1, checking a tag
     * unchecks the previous one, and with a larger value, clicks past the limit are ignored.
     */
    private void doSelect(TagView tagView, View view, int position) {
        if (!tagView.isChecked()) {
            tagView.setChecked(true);
            tagAdapter.onSelected(position, view);
        } else {
            tagView.setChecked(false);
            tagAdapter.unSelected(position, view);
        }
    }

    private static class TagView extends FrameLayout implements Checkable {

        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
