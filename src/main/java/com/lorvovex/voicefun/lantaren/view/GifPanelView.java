/*
 * The view is also the presenter's View. refreshEmoji asks EmojiPresenter to load, and its answers
 * arrive in showEmojis, showEmojiError and showEmojiPlay. showEmojis flattens the grouped map into
 * items, which both the grid adapter and getAnimUrl read. The presenter is created once with the
 * view and the same object is handed to every click, so a send made through it reports back here.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.lantaren.bean.EmojInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.binding.ItemEmojListBinding;
import app.lantaren.contract.EmojiContract;
import app.lantaren.presenter.EmojiPresenter;
import app.util2.ImageUtils;
import image.ImageUrlUtils;

/**
 * Grid of the app's own animated emojis (the first page of the emoji panels). Without SVGA
 * support only the GIF emojis are listed. A tap goes to the callback together with the panel's
 * presenter, which sends the emoji; the presenter's answers (play result, error) come back to
 * the callback too.
 */
public class GifPanelView extends FrameLayout implements EmojiContract.View {
    private static final int COLUMNS = 5;

    /**
     * Created in the field initializer, before the constructor body runs, with this view as its
     * target.
     */
    private final EmojiContract.Listener presenter = new EmojiPresenter(this);
    private final RecyclerView recyclerView;
    private final List<EmojInfo> items = new ArrayList<>();
    private final GifAdapter adapter = new GifAdapter();
    private GifPanelCallback gifPanelCallback;
    /**
     * Read only when a list arrives, so a change takes effect at the next showEmojis and not on
     * the list already shown.
     */
    private boolean needSvga = true;
    private int onePageLineNum;

    public GifPanelView(Context context) {
        this(context, null);
    }

    public GifPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * How many rows fill the visible panel; 0 lets each row take its own height.
     */
    public void setOnePageLineNum(int onePageLineNum) {
        this.onePageLineNum = onePageLineNum;
        // Rebinding every row makes onBindViewHolder apply the new row height.
        adapter.notifyDataSetChanged();
    }

    /**
     * Whether SVGA (and PAG) emojis are listed besides the GIF ones.
     */
    public void setNeedSvga(boolean needSvga) {
        this.needSvga = needSvga;
    }

    public void setGifPanelCallback(GifPanelCallback gifPanelCallback) {
        this.gifPanelCallback = gifPanelCallback;
    }

    /**
     * Loads the emoji list (again).
     */
    public void refreshEmoji() {
        presenter.loadEmojis();
    }

    /**
     * The animation path of the listed emoji whose id is written in data, or "" when none has it.
     */
    public String getAnimUrl(String data) {
        for (EmojInfo item : items) {
            // Matches the id's decimal text, so data 12 finds emoji 12; the first match wins.
            if (String.valueOf(item.getEmojId()).equals(data)) {
                return item.getAnim();
            }
        }
        return "";
    }

    @Override
    public void showEmojiError(int code) {
        if (gifPanelCallback != null) {
            gifPanelCallback.onCodeResult(code);
        }
    }

    @Override
    public void showEmojiCount(int count) {
    }

    @Override
    public void showEmojiPlay(int emojiId, int times) {
        if (gifPanelCallback != null) {
            gifPanelCallback.onEmojUpdate(emojiId, times);
        }
    }

    /**
     * Groups are listed in the order of their folder names.
     */
    @Override
    public void showEmojis(Map<String, List<EmojInfo>> emojis) {
        items.clear();
        // Copying into a TreeMap sorts the groups by key whatever order the given map keeps; the
        // order inside each group is kept.
        for (List<EmojInfo> group : new TreeMap<>(emojis).values()) {
            for (EmojInfo info : group) {
                if (needSvga || info.getEmojType() == EmojInfo.EMOJ_TYPE_GIF) {
                    items.add(info);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class GifAdapter extends RecyclerView.Adapter<GifHolder> {

        @NonNull
        @Override
        public GifHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GifHolder(ItemEmojListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GifHolder holder, int position) {
            final EmojInfo item = items.get(position);
            // Rows are sized only once the grid has a height: with 300 px and 4 rows, each row is
            // 75 px. Before layout, or with onePageLineNum 0, the item keeps the height from its
            // own layout.
            if (onePageLineNum > 0 && recyclerView.getHeight() > 0) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.height = recyclerView.getHeight() / onePageLineNum;
                holder.itemView.setLayoutParams(params);
            }
            // Online emojis load from a full URL built from the picture path; all others load from
            // the app's assets.
            if (item.isOnline()) {
                ImageUtils.displayObjectSimple(holder.binding.idIvEmoj, ImageUrlUtils.getFullUrl(item.getEmojPic()));
            } else {
                ImageUtils.displayAsset(holder.binding.idIvEmoj, item.getEmojPic());
            }
            holder.binding.idTvEmojName.setText(item.getEmojName());
            // item is captured on each binding, so a recycled row always reports the emoji it now
            // shows.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gifPanelCallback != null) {
                        gifPanelCallback.onEmojClick(presenter, item);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class GifHolder extends RecyclerView.ViewHolder {
        final ItemEmojListBinding binding;

        GifHolder(ItemEmojListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface GifPanelCallback {
        /**
         * An emoji was tapped; presenter.sendEmoji sends it.
         */
        void onEmojClick(EmojiContract.Listener presenter, EmojInfo item);

        void onCodeResult(int code);

        /**
         * result receives the times value from showEmojiPlay.
         */
        void onEmojUpdate(int emojId, int result);
    }
}
