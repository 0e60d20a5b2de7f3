/*
 * Bottom-anchored list picker on a full-screen window. A container slides up on show and down on
 * dismiss by a pixel offset estimated from the item count, and taps on the empty area or the
 * cancel view dismiss it. An inner BaseAdapter renders each ListItem, and clicks on enabled rows
 * report the item and its index before dismissing. Every dismissal that starts the slide also
 * calls onCancel, including the one that follows a selection.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import java.util.List;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.LogUtil;

public class ListDialog extends Dialog {
    private LinearLayout container;
    private TextView cancelView;
    private ListView listView;
    private ListAdapter adapter;

    private List<ListItem> items;
    private OnItemSelectedListener listener;
    private boolean hasHeader = false;

    /**
     * Field initializers run before the constructor body, so this is ready when initViews computes
     * listOffset.
     */
    private int screenHeight = DensityUtils.getScreenHeight();
    private int listOffset;

    public ListDialog(Context context, String cancelStr, List<ListItem> items, OnItemSelectedListener listener) {
        super(context, R.style.Dialog);
        // items must be assigned before initViews, which reads its size for listOffset, and so
        // must be non-null.
        this.items = items;
        this.listener = listener;
        initViews(cancelStr);
        bindListeners();
    }

    /**
     * 关闭
     */
    private boolean dismissing;

    /**
     * 初始化
     */
    private void initViews(String cancelStr) {
        setContentView(R.layout.dialog_list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        container = (LinearLayout) findViewById(R.id.ll_container);
        cancelView = (TextView) findViewById(R.id.tv_cancel_dialog);
        cancelView.setText(cancelStr);
        listView = (ListView) findViewById(R.id.lv_content_dialog);
        adapter = new ListAdapter();
        listView.setAdapter(adapter);

        // 计算出弹框时初始位置移动的值
        listOffset = screenHeight - (DensityUtils.dp2px(55.0F) * (items.size() + 2) + DensityUtils.dp2px(10.0F));

        // 点击空白区域退出此弹框
        findViewById(R.id.rl_content).setOnClickListener(v -> ListDialog.this.dismiss());
    }

    /**
     * 绑定动作监听
     */
    private void bindListeners() {
        cancelView.setOnClickListener(v -> ListDialog.this.dismiss());

        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // The header takes ListView position 0, so positions shift by one. With a header
                // and 3 items, position 0 gives index -1 and is ignored, and position 3 gives
                // index 2, the last item.
                if (hasHeader) {
                    int index = position - 1;
                    if (index >= 0 && position < items.size() + 1) {
                        if (items.get(index).enabled) {
                            listener.onItemSelected(items.get(index), index);
                            ListDialog.this.dismiss();
                        }
                    }
                } else {
                    // Disabled rows neither notify nor dismiss; with a null listener, no row does
                    // anything.
                    if (items.get(position).enabled) {
                        listener.onItemSelected(items.get(position), position);
                        ListDialog.this.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // This guard stops a second slide-out from starting while the first is still running; the
        // flag is cleared when the dialog is shown again.
        if (dismissing) {
            return;
        }
        dismissing = true;
        // The 4-argument constructor takes absolute pixel deltas: x stays at 1 while y moves from
        // 0 to listOffset.
        TranslateAnimation animation = new TranslateAnimation(1, 1, 0, listOffset);
        animation.setDuration(300);
        // Keeps the container at its slid-out position until the window closes in onAnimationEnd,
        // so it does not jump back first.
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                ListDialog.super.dismiss();
            }
        });
        container.startAnimation(animation);
        // Fired when the slide starts, not when the window closes, and only once per showing
        // because of the guard.
        if (listener != null) {
            listener.onCancel();
        }

    }

    /**
     * 设置标题
     */
    public void addHeader(String title) {
        // Null or empty titles add nothing and leave positions unshifted.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        hasHeader = true;
        View headView = View.inflate(getContext(), R.layout.dialog_list_headview, null);
        TextView headTitle = (TextView) headView.findViewById(R.id.tv_title_dialog);
        headView.setEnabled(false);
        headView.setClickable(false);
        listView.addHeaderView(headView);
        headTitle.setText(title);
    }

    @Override
    public void show() {
        try {
            super.show();
            // Reset only after super.show succeeds, which allows dismiss again for this showing;
            // the slide then runs from listOffset back to 0.
            dismissing = false;
            TranslateAnimation animation = new TranslateAnimation(1, 1, listOffset, 0);
            animation.setDuration(300);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            container.startAnimation(animation);
        } catch (WindowManager.BadTokenException ex) {
            // BadTokenException from super.show means the window could not be added, so the
            // animation is skipped and only a log line is written.
            LogUtil.log("创建弹窗失败，Activity已销毁");
        }
    }

    public interface OnItemSelectedListener {

        /**
         * 取消
         */
        void onCancel();

        /**
         * 选中
         */
        void onItemSelected(ListItem item, int position);
    }

    public static class ItemViewHolder {
        public TextView titleView;
    }

    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            View view = convertView;
            // A new row stores its holder as the tag, and a recycled convertView hands that holder
            // back, so the title view is looked up once per row view.
            if (convertView == null) {
                holder = new ItemViewHolder();
                view = View.inflate(getContext(), R.layout.dialog_list_item, null);
                view.setTag(holder);
                holder.titleView = (TextView) view
                        .findViewById(R.id.tv_content_dialog_item);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            holder.titleView.setText(items.get(position).title);
            holder.titleView.setEnabled(items.get(position).enabled);
            // Enabled rows use the item's own resolved color and disabled rows the fixed c_cccccc
            // resource; setEnabled mirrors the flag on the text view.
            if (items.get(position).enabled) {
                holder.titleView.setTextColor(items.get(position).textColor);
            } else {
                holder.titleView.setTextColor(AppUtils.getColor2(R.color.c_cccccc));
            }
            return view;
        }

    }

    /**
     * Row model: the constructors take a color resource id, default to enabled with c_242323, and
     * store the color already resolved through AppUtils.getColor2 so getView can apply it
     * directly.
     */
    public static class ListItem {
        public String title;
        public long id;
        public boolean enabled;
        public int textColor;

        public ListItem(String title, long id) {
            this(title, id, true);
        }

        public ListItem(String title, long id, boolean enabled) {
            this(title, id, enabled, R.color.c_242323);
        }

        public ListItem(String title, long id, int textColorRes) {
            this(title, id, true, textColorRes);
        }

        public ListItem(String title, long id, boolean enabled, int textColorRes) {
            this.title = title;
            this.id = id;
            this.enabled = enabled;
            this.textColor = AppUtils.getColor2(textColorRes);
        }
    }
}
