/*
 * Splits a fixed list of emoji strings into pages, shows each page as a seven-column RecyclerView
 * in a ViewPager, and keeps a row of indicator dots in step with the selected page. The
 * constructor does the work up front: it chunks the array, builds one RecyclerView with its own
 * EmojiAdapter per chunk, and adds one dot per page to the supplied LinearLayout. instantiateItem
 * and destroyItem then only attach and detach those prebuilt views. onPageSelected moves the
 * selected state between dots by way of currentPage, and isEmoji tests a string against the same
 * list.
 */
package app.chat.emoji;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.DensityUtils;

public class EmojiPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context context;
    //页面加载的表情view集
    private List<RecyclerView> pageViews;
    //小点的view集
    private List<ImageView> dotViews = new ArrayList<>();
    //当前选中的小点位置
    private int currentPage;


    //表情集合
    private String emojis[] = new String[]{
            "\uD83D\uDE42", "\uD83D\uDE00", "\uD83D\uDE2C", "\uD83D\uDE01", "\uD83E\uDD23"
            , "\uD83D\uDE02", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06", "\uD83D\uDE07"
            , "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE43", "☺\uFE0F", "\uD83D\uDE0B"
            , "\uD83D\uDE0C", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE17", "\uD83D\uDE19"
            , "\uD83D\uDE1A", "\uD83D\uDE1C", "\uD83E\uDD2A", "\uD83D\uDE44", "\uD83E\uDD14"
            , "\uD83E\uDD2D", "\uD83D\uDE21", "\uD83E\uDD2E", "\uD83D\uDE1D", "\uD83D\uDE1B"
            , "\uD83D\uDE0E", "\uD83D\uDE0F", "\uD83D\uDE36", "\uD83D\uDE10", "\uD83D\uDE11"
            , "\uD83D\uDE12", "\uD83E\uDD2B", "\uD83D\uDE33", "\uD83D\uDE1E", "\uD83D\uDE20"
            , "\uD83D\uDE14", "\uD83D\uDE15", "\uD83D\uDE23", "\uD83D\uDE16", "\uD83D\uDE2B"
            , "\uD83D\uDE29", "\uD83D\uDE24", "\uD83D\uDE2E", "\uD83D\uDE31", "\uD83D\uDE28"
            , "\uD83D\uDE30", "\uD83D\uDE2F", "\uD83D\uDE26", "\uD83D\uDE27", "\uD83D\uDE22"
            , "\uD83D\uDE25", "\uD83D\uDE2A", "\uD83D\uDE13", "\uD83D\uDE2D", "\uD83D\uDE35"
            , "\uD83D\uDE32", "\uD83D\uDE37", "\uD83D\uDE34", "\uD83D\uDCA4", "\uD83D\uDCA9"
            , "\uD83D\uDE08", "\uD83D\uDC7F", "\uD83D\uDC79", "\uD83D\uDC7A", "\uD83D\uDC80"
            , "\uD83D\uDC7B", "\uD83D\uDC7D", "\uD83D\uDE3A", "\uD83D\uDE38", "\uD83D\uDE39"
            , "\uD83D\uDE3B", "\uD83D\uDE3C", "\uD83D\uDE3D", "\uD83D\uDE40", "\uD83D\uDE3F"
            , "\uD83D\uDE3E", "\uD83D\uDE4C", "\uD83D\uDC4F", "\uD83D\uDC4B", "\uD83D\uDC4D"
            , "\uD83D\uDC4E", "\uD83D\uDC4A", "✊", "\uD83D\uDC4C", "✋"
            , "\uD83D\uDC50", "\uD83D\uDCAA", "\uD83D\uDE4F", "\uD83D\uDC46", "\uD83D\uDC47"
            , "\uD83D\uDC48", "\uD83D\uDC49", "\uD83D\uDC85", "\uD83D\uDC44", "\uD83D\uDC45"
            , "\uD83D\uDC42", "\uD83D\uDC43", "\uD83D\uDC35", "\uD83D\uDE48", "\uD83D\uDE49"
            , "\uD83D\uDE4A", "\uD83D\uDC12", "\uD83D\uDC14", "\uD83D\uDC27", "\uD83D\uDC26"
            , "\uD83D\uDC38", "\uD83D\uDC19", "\uD83D\uDC23", "\uD83D\uDC25", "\uD83C\uDF1B"
            , "\uD83C\uDF1D", "\uD83C\uDF1B", "\uD83C\uDF1C", "\uD83C\uDF1E", "\uD83C\uDF19"
            , "\uD83C\uDF1F", "\uD83D\uDCAB", "✨\uFE0F", "\uD83D\uDC95", "\uD83D\uDC9E"
            , "\uD83D\uDC97", "\uD83D\uDC96", "\uD83D\uDC98", "\uD83D\uDC94", "\uD83D\uDC5A"
            , "\uD83D\uDC55", "\uD83D\uDC56", "\uD83D\uDC58", "\uD83D\uDC84", "\uD83D\uDC8B"
            , "\uD83D\uDC6D", "\uD83D\uDEB6", "\uD83C\uDFC3", "\uD83D\uDE47", "\uD83D\uDC81"
            , "\uD83D\uDC83", "\uD83D\uDC6F", "\uD83D\uDC6B", "\uD83D\uDE46", "\uD83D\uDC6C"
            , "\uD83D\uDE4B", "\uD83D\uDC40", "\uD83D\uDC64", "\uD83D\uDC76", "\uD83D\uDC66"
            , "\uD83C\uDF39", "\uD83C\uDF66", "\uD83C\uDF82", "\uD83C\uDF75", "☕\uFE0F"
            , "\uD83C\uDF7C", "\uD83C\uDF69", "\uD83C\uDF7A", "\uD83C\uDF7B"};

    /**
     * count is the number of emojis per page and must be positive, because zero makes i % count
     * throw ArithmeticException. EmojiAdapter adds a delete cell, so each page shows count + 1
     * cells.
     */
    public EmojiPagerAdapter(Context context, LinearLayout llIndicator, int count,EmojiAdapter.EmojiSelectListener callback) {
        this.context = context;
        pageViews = new ArrayList<>();
        List<List<String>> newList = new ArrayList<>();
        List<String> itemList = null;
        for (int i = 0; i < emojis.length; i++) {
            // A new chunk starts at every multiple of count, and the previous chunk is saved
            // first; with count 20, indices 0 to 19 form page one and 20 to 39 page two.
            if (i % count == 0) {
                if (itemList != null) {
                    newList.add(itemList);
                }
                itemList = new ArrayList<>();
            }
            itemList.add(emojis[i]);
        }
        // The last chunk is never saved inside the loop, so it is added here; it may hold fewer
        // than count items.
        newList.add(itemList);

        for (int i = 0; i < newList.size(); i++) {
            RecyclerView recyclerView = new RecyclerView(this.context);
            // Seven columns per row; with count 20 plus the delete cell, a page fills exactly
            // three rows.
            recyclerView.setLayoutManager(new GridLayoutManager(this.context, 7));
            // Each page gets its own EmojiAdapter over a new array made from its chunk, and all
            // pages share the same callback.
            recyclerView.setAdapter(new EmojiAdapter(newList.get(i).toArray(new String[newList.get(i).size()]),callback));
            //左右padding
            int padding = DensityUtils.dp2px(16);
            recyclerView.setPadding(padding, 0, padding, 0);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            recyclerView.setLayoutParams(lp);
            pageViews.add(recyclerView);

            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(6), DensityUtils.dp2px(6));
            layoutParams.leftMargin = DensityUtils.dp2px(2);
            layoutParams.rightMargin = DensityUtils.dp2px(2);
            dotView.setLayoutParams(layoutParams);
            // A callback drawable above zero replaces the built-in dot selector.
            if (callback!=null&& callback.getDotBackground()>0){
                dotView.setBackgroundResource(callback.getDotBackground());
            }else {
                dotView.setBackgroundResource(R.drawable.selector_dot);
            }

            // Only the first dot starts selected, which matches currentPage starting at 0.
            if (i == 0) {
                dotView.setSelected(true);
            } else {
                dotView.setSelected(false);
            }
            dotViews.add(dotView);
            // 把dot加入到指签布局里面
            llIndicator.addView(dotView);
        }
    }

    public boolean isEmoji(String content) {
        // A linear search through the same array that builds the pages, so only exact strings from
        // that list match.
        return Arrays.asList(emojis).contains(content);
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Returns the prebuilt page instead of creating one. This works only because destroyItem
        // has already removed the page from the container, since a view can have just one parent.
        RecyclerView view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is detached but stays in pageViews, so instantiateItem can add it again.
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Takes effect only if this adapter is registered as the ViewPager's page-change listener,
     * which the constructor does not do.
     */
    @Override
    public void onPageSelected(int position) {
        /**描点样式问题*/
        //先把当前点的变颜色
        dotViews.get(currentPage).setSelected(false);
        //点击的点的变颜色
        dotViews.get(position).setSelected(true);
        // Remembering the page lets the next call clear exactly the dot switched on here.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Adds vertical gaps between grid rows and horizontal space around each cell; the constructor
     * replaces every field default.
     */
    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        //间隔
        private int itemSpace = DensityUtils.dp2px(19);
        //列数
        private int itemNum = 7;
        private int itemCount = 28;//总个数
        private int itemSpaceH;

        public ItemSpaceDecoration(int itemSpace, int itemNum, int itemCount, int itemSpaceH) {
            this.itemSpace = itemSpace;
            this.itemNum = itemNum;
            this.itemCount = itemCount;
            this.itemSpaceH = itemSpaceH;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With itemNum 7, positions 0 to 6 form the first row and get no top gap, while
            // position 7 starts row two and gets itemSpace above it.
            int position = parent.getChildLayoutPosition(view);
            //第一行不需要上间距
            if (position / itemNum == 0) {
                //第一行
                outRect.top = 0;
            } else {
                outRect.top = itemSpace;
            }
            // Half the gap goes on each side, so two neighbouring cells end up itemSpaceH apart;
            // with itemSpaceH 20, each side gets 10.
            outRect.left = itemSpaceH / 2;
            outRect.right = itemSpaceH / 2;
        }

    }
}
