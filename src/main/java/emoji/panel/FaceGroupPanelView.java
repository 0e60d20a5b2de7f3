/*
 * Items are bound by EmojiAdapter's holders; a tap and the presenter's results leave through
 * gifCallback, set by the owner. A long press runs GifDragTouchListener.startDrag, which sets
 * interceptTouch so onInterceptTouchEvent takes the following moves from the RecyclerView,
 * snapshots the screen spots of the visible items and opens the preview window. Each move
 * hit-tests that snapshot; up or cancel, which dispatchTouchEvent forwards directly, closes the
 * window, clears the snapshot and resets interceptTouch. The inner classes are non-static, so they
 * share presenter, gifCallback, interceptTouch and dragListener.
 */
package emoji.panel;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.main.view.GifView;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;
import com.lorvovex.voicefun.lantaren.view.GifPanelView;

import androidx.annotation.NonNull;

import app.lantaren.contract.EmojiContract;
import app.lantaren.presenter.EmojiPresenter;

import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.LogUtil;

import app.binding.ItemEmojListBinding;

import recycler.BaseRecyclerAdapter;

import image.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Five-column emoji grid. A long press shows the emoji's animation in a floating window above the
 * item, and dragging swaps the preview to whichever item is under the finger.
 */
public class FaceGroupPanelView extends EasyRecyclerAndHolderView implements EmojiContract.View {
  /**
   * Built with this view, it reports back through the EmojiContract.View methods below, which
   * forward to gifCallback; it is also handed out by getGifPanelPresenter and with every click.
   */
  private EmojiContract.Listener presenter = new EmojiPresenter(this);
  /**
   * May be null; every use checks it, so results and clicks before setGifPanelCallback are
   * dropped.
   */
  private GifPanelView.GifPanelCallback gifCallback;
  /**
   * Set in startDrag and cleared on up or cancel in onTouch.
   */
  private boolean interceptTouch;
  private final GifDragTouchListener dragListener;

  public FaceGroupPanelView(@NonNull Context context) {
    super(context);
        // -1 is MATCH_PARENT, so the grid fills its parent both ways.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        dragListener = new GifDragTouchListener(context);

        setHolderFactory(new EmojiAdapter(this));
        // Touches reach dragListener here, and up or cancel also directly from dispatchTouchEvent.
        setOnTouchListener(dragListener);
    // Five columns match the % 5 branches of EmojiSpaceDecoration; changing the count needs those
    // insets changed too.
    setGridLayoutCount(5);
    // Registers the per-column spacing decoration.
    getRecyclerView().addItemDecoration(new EmojiSpaceDecoration());
  }

  @Override
  public void showEmojiError(int res) {
    if (gifCallback != null) {
      gifCallback.onCodeResult(res);
    }
  }

  @Override
  public void showEmojiCount(int res) {
  }

  @Override
  public void showEmojiPlay(int emojiId, int times) {
    if (gifCallback != null) {
      gifCallback.onEmojUpdate(emojiId, times);
    }
  }

  public EmojiContract.Listener getGifPanelPresenter() {
    return presenter;
  }

  @Override
  public void showEmojis(Map<String, List<EmojInfo>> gifEmojList) {

  }

  /**
   * True only while a long-press drag is active, so moves go to this view's drag listener instead
   * of the RecyclerView.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return interceptTouch;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // getAction is compared with the plain constants, so the pointer-down and pointer-up actions
    // of a second finger match no case and are only dispatched.
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        LogUtil.log("MotionEvent","ACTION_DOWN");
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        LogUtil.log("MotionEvent","ACTION_UP");
        // The up or cancel event is forwarded to the drag listener directly, so the floating preview is
        // removed and interception is reset even if the touch listener would not see the up.
        if (dragListener != null) {
          // This runs before super.dispatchTouchEvent; if the touch listener then gets the same
          // event, gifView is already null and onTouch returns false at once, so removeGif never
          // runs twice. onTouch never reads its view argument, so passing null is allowed.
          dragListener.onTouch(null, ev);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        LogUtil.log("MotionEvent","ACTION_MOVE");
        break;

    }
    return super.dispatchTouchEvent(ev);
  }

  public void setGifPanelCallback(GifPanelView.GifPanelCallback gifPanelCallback) {
    gifCallback = gifPanelCallback;
  }

  class EmojiAdapter extends BaseRecyclerAdapter.ViewHolderFactory {
    /**
     * Kept so each long press can reach the panel's RecyclerView for startDrag.
     */
    public final FaceGroupPanelView panel;

    EmojiAdapter(final FaceGroupPanelView panel) {
      super();
      this.panel = panel;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
      return new EmojiHolder(this, parent).toViewHolder();
    }

    class EmojiHolder extends BaseRecyclerAdapter.BaseViewHolder.ItemHolder<EmojInfo, ItemEmojListBinding> {
      public final EmojiAdapter adapter;

      public EmojiHolder(EmojiAdapter adapter, ViewGroup parent) {
        super(parent);
        this.adapter = adapter;
      }

      @Override public void bind(ItemEmojListBinding binding, EmojInfo item, int index) {
        // Online emojis load from the full URL built from getEmojPic; others load the same value
        // as an asset.
        if (item.isOnline()) {
          ImageUtils.displayObjectSimple(binding.idIvEmoj, ImageUrlUtils.toFullUrl(item.getEmojPic()));
        } else {
          ImageUtils.displayAsset(binding.idIvEmoj, item.getEmojPic());
        }

        binding.idTvEmojName.setText(item.getEmojName());
        // Both listeners are replaced on every bind, so a recycled item view always acts on its
        // current item and index.
        itemView.setOnClickListener(new EmojiClickListener(this, item));
        // index is fixed at bind time and read back through getItem in startDrag.
        itemView.setOnLongClickListener(new EmojiLongClickListener(this, index));
      }

      class EmojiClickListener implements View.OnClickListener {
        public final EmojiHolder holder;
        public final EmojInfo data;

        EmojiClickListener(final EmojiHolder holder,final EmojInfo data) {
          this.holder = holder;
          this.data = data;
        }

        @Override public void onClick(View v) {
          if (gifCallback != null) {
            // The presenter goes along with the item so the callback can act through it.
            gifCallback.onEmojClick(presenter, data);
          }
        }
      }

      class EmojiLongClickListener implements View.OnLongClickListener {
        public final EmojiHolder holder;
        public final int position;

        EmojiLongClickListener(final EmojiHolder holder,final int position) {
          this.holder = holder;
          this.position = position;
        }

          /**
           * Returns true so the long press is consumed and no click follows.
           */
          @Override public boolean onLongClick(View v) {
          return dragListener.startDrag(panel.getRecyclerView(), holder.itemView, position);
        }
      }
    }

  }

  // Shows the animated preview of a long-pressed emoji in a floating window and follows the finger across the grid.
  class GifDragTouchListener implements View.OnTouchListener {
    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    private GifView gifView;
    /**
     * The floating window is 116dp wide and 135dp high, placed 15dp above the item's top edge.
     */
    private final int windowHeight = DensityUtils.dpToPx(135F);
    private final int windowWidth = DensityUtils.dpToPx(116F);
    private final int[] parentLocation = new int[2];
    private final int yOffset = DensityUtils.dpToPx(-15F);
    private int parentWidth;
    private int itemWidth;
    private int itemHeight;
    private final List<Pair<String, Point>> items = new ArrayList<>();

    public GifDragTouchListener(Context context) {
      this.context = context;
      // The preview is added, moved and removed through this window manager, not through the view
      // tree.
      windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      // The window neither takes focus nor receives touches, so events keep reaching the grid
      // underneath.
      layoutParams = new WindowManager.LayoutParams();
      layoutParams.flags =
          WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
              | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
      // TRANSLUCENT lets the transparent parts of the animation show what lies behind.
      layoutParams.format = PixelFormat.TRANSLUCENT;
      layoutParams.width = windowWidth;
      // 绑定从左上角计算目标控件位置
      layoutParams.height = windowHeight;
      layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
    }

    /**
     * Fully drops the view so the next showGif creates a fresh one; gifView must be non-null here.
     */
    private void removeGif() {
      if (gifView.getParent() != null) {
        windowManager.removeView(gifView);
      }
      this.gifView = null;
    }

    /**
     * Hides the window but keeps the view; clearing the tag makes a later return to the same item
     * re-show it instead of being skipped as unchanged.
     */
    private void detachGif() {
      if (gifView.getParent() != null) {
        windowManager.removeView(gifView);
      }
      gifView.setTag(null);
    }

    private void showGif(String anim, int[] location) {
      // Reuses a held view and creates one only when removeGif has dropped it.
      if (gifView == null) {
        gifView = new GifView(context);
      }
      clampPosition(location);
      windowManager.addView(gifView, layoutParams);
      gifView.setMovieResource(anim);
      // The tag records the animation shown, which onTouch compares to skip moves within the same
      // item.
      gifView.setTag(anim);
    }

    private void moveGif(String anim, int[] location) {
      clampPosition(location);
      // After detachGif the view has no parent and is added again; otherwise only its position
      // changes.
      if (gifView.getParent() == null) {
        windowManager.addView(gifView, layoutParams);
      } else {
        windowManager.updateViewLayout(gifView, layoutParams);
      }
      gifView.setMovieResource(anim);
      gifView.setTag(anim);
    }

    /**
     * Places the window centered above the item and keeps it within the left and top edges. For
     * example, at item x 100 with itemWidth 80 and windowWidth 116, x becomes 100 + 40 - 58 = 82.
     * The right limit allows half the window to pass parentWidth.
     */
    private void clampPosition(int[] location) {
      // The window's bottom ends 15dp above the item's top: at density 1 an item top of 300 gives
      // y = 300 - 135 - 15 = 150, and a top of 100 gives -50, clamped to 0.
      layoutParams.y = location[1] - windowHeight + yOffset;
      layoutParams.x = location[0] + itemWidth / 2 - windowWidth / 2;
      if (layoutParams.y < 0) {
        layoutParams.y = 0;
      }
      if (layoutParams.x < 0) {
        layoutParams.x = 0;
      }
      if (layoutParams.x > parentWidth - windowWidth / 2) {
        layoutParams.x = parentWidth - windowWidth / 2;
      }
    }

    /**
     * Snapshots the screen position and animation of every visible child once, so ACTION_MOVE
     * hit-tests against this list rather than querying the layout.
     */
    public boolean startDrag(RecyclerView parent, View view, int position) {
        // Set first, so from this long press on onInterceptTouchEvent hands the moves to this
        // view.
        interceptTouch = true;
        EmojInfo info = (EmojInfo) getItem(position);
        int[] location = new int[2];
        // location holds the pressed item's spot for showGif, then is reused for each child below
        // once showGif has read it.
        view.getLocationOnScreen(location);
        parent.getLocationOnScreen(parentLocation);
        parentWidth = parent.getWidth();
        // The pressed item's size stands for every item in the move hit-test.
        itemWidth = view.getWidth();
        itemHeight = view.getHeight();
        showGif(info.getAnim(), location);
        GridLayoutManager manager = (GridLayoutManager) getRecyclerView()
            .getLayoutManager();
        int firstItem = manager.findFirstVisibleItemPosition();
        // 最后一个可见的ITEM
        int lastItem = manager.findLastVisibleItemPosition();
        // Child index i corresponds to adapter position firstItem + i, which holds while visible
        // children are ordered by position.
        for (int i = 0; i <= lastItem - firstItem; i++) {
          View childAt = parent.getChildAt(i);

          // A missing child is skipped, so items may hold fewer entries than the visible range.
          if (childAt != null) {

            childAt.getLocationOnScreen(location);
            EmojInfo item = (EmojInfo) getItem(i + firstItem);
            Point point = new Point(location[0], location[1]);
            Pair<String, Point> pair = new Pair<String, Point>(
                item.getAnim(), point);
            // Entries build up until ACTION_UP or ACTION_CANCEL clears the list.
            items.add(pair);
          }
        }

      return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // Returns false when no drag is active, so ordinary touches are not consumed.
      if (gifView == null) {
        return false;
      }
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          break;
        case MotionEvent.ACTION_MOVE:
          // Stops ancestors such as a pager from taking the gesture mid-drag.
          getParent().requestDisallowInterceptTouchEvent(true);
          // Records whether any snapshot item lies under the finger.
          boolean hasAnim = false;
          // Raw coordinates are on the screen, the same space as the getLocationOnScreen points in
          // items.
          float rawX = event.getRawX();
          float rawY = event.getRawY();

          for (Pair<String, Point> item : items) {
            int x = item.second.x;
            // The horizontal bounds are inclusive and the vertical bounds exclusive, so a point
            // exactly on a top or bottom edge matches no item.
            if (rawX >= x && rawX <= (x + itemWidth)) {
              int y = item.second.y;
              // Example: an item at (100, 300) sized 80 by 90 matches raw (150, 350) but not (150,
              // 300), since the top bound is strict.
              if (rawY > y && rawY < y + itemHeight) {
                hasAnim = true;
                // The same item is still under the finger, so nothing is re-laid out.
                if (item.first.equals(gifView.getTag())) {
                  return false;
                }
                // Passes the item's top-left; clampPosition then centers the window over it using
                // itemWidth.
                moveGif(item.first, new int[] { item.second.x, item.second.y });
                // Stops at the first item that matches.
                break;
              }
            }
          }

          // No item under the finger: the window is hidden but the view kept, so moving back onto
          // any item re-adds it through moveGif.
          if (!hasAnim) {
            // 点击了其它区域
            detachGif();
          }
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          // Ends the drag: restores interception, releases parents, drops the window and clears
          // the snapshot for the next long press.
          interceptTouch = false;
          getParent().requestDisallowInterceptTouchEvent(false);
          // gifView is non-null here because onTouch returned early otherwise, which removeGif
          // relies on.
          removeGif();
          items.clear();
          break;
      }
      // Every event is consumed while a preview view exists.
      return true;
    }
  }

  class EmojiSpaceDecoration extends RecyclerView.ItemDecoration {
    /**
     * Each inset is converted from dp to pixels once, when the decoration is built.
     */
    private int spacing1 = DensityUtils.dpToPx(1F);
    private int spacing2 = DensityUtils.dpToPx(2F);
    private int spacing3 = DensityUtils.dpToPx(3F);
    private int spacing4 = DensityUtils.dpToPx(4F);
    private int spacing5 = DensityUtils.dpToPx(5F);

    /**
     * getChildAdapterPosition returns -1 for a view with no adapter position; -1 % 5 is -1 in
     * Java, so no branch matches and no insets are set.
     */
    @Override
    public void getItemOffsets(
        Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

      // The five columns get left/right insets of 5/1, 4/2, 3/3, 2/4 and 1/5 dp, so each item
      // loses 6dp in total and the columns stay equal in width. Every item also gets 5dp below it.
      if (parent.getChildAdapterPosition(view) % 5 == 0) {
        outRect.left = spacing5;
        outRect.right = spacing1;
        outRect.bottom = spacing5;
      }
      if (parent.getChildAdapterPosition(view) % 5 == 1) {
        outRect.left = spacing4;
        outRect.right = spacing2;
        outRect.bottom = spacing5;
      }
      if (parent.getChildAdapterPosition(view) % 5 == 2) {
        outRect.left = spacing3;
        outRect.right = spacing3;
        outRect.bottom = spacing5;
      }
      if (parent.getChildAdapterPosition(view) % 5 == 3) {
        outRect.left = spacing2;
        outRect.right = spacing4;
        outRect.bottom = spacing5;
      }
      if (parent.getChildAdapterPosition(view) % 5 == 4) {
        outRect.left = spacing1;
        outRect.right = spacing5;
        outRect.bottom = spacing5;
      }
    }
  }
}
