/*
 * Supplies the pages of a face picker: page 0 is an emoji panel, page 1 a GIF panel, and each
 * later page is a face-group panel built from one FacetemBean. The GIF panel is set up once in the
 * constructor and reused whenever its page is shown. The other panels are built again on each
 * instantiateItem. The current emoji panel and the GIF panel also answer lookups through
 * containsEmoji and resolveGifInfo.
 */
package app.chat.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvovex.voicefun.common.bean.FacetemBean;
import com.lorvovex.voicefun.lantaren.view.EmojiPanelView;
import com.lorvovex.voicefun.lantaren.view.GifPanelView;

import emoji.panel.FaceGroupPanelView;

import java.util.ArrayList;
import java.util.List;

public class FacePagerAdapter extends PagerAdapter {


    private final List<FacetemBean> faceList;
    private EmojiPanelView emojiPanel;
    private EmojiAdapter.EmojiSelectListener faceSelectListener;
    private GifPanelView gifPanel;
    private GifPanelView.GifPanelCallback gifCallback;

    public FacePagerAdapter(List<FacetemBean> faceList, Context context, EmojiAdapter.EmojiSelectListener faceSelectListener
            , GifPanelView.GifPanelCallback gifCallback) {
        this.faceSelectListener = faceSelectListener;
        this.gifCallback = gifCallback;
        this.faceList = faceList;
        gifPanel = new GifPanelView(context);
        gifPanel.setOnePageLineNum(2);
        gifPanel.setNeedSvga(false);
        gifPanel.setGifPanelCallback(gifCallback);
        gifPanel.refreshEmoji();
    }

    public String resolveGifInfo(String data, int chatType, FriendIceAdapter adapter) {
        switch (chatType) {
            // Only chat type 2 gets a GIF URL from the GIF panel; every other type gets an empty
            // string.
            case 2:
                return gifPanel != null ? gifPanel.getAnimUrl(data) : "";
        }
        return "";
    }

    public boolean containsEmoji(String name) {
        // Returns false until page 0 has been instantiated, since emojiPanel is set only there.
        return emojiPanel == null ? false : emojiPanel.isEmoji(name);
    }

    @Override
    public int getCount() {
        // Two fixed pages come before the face groups, so a null or empty list still gives the
        // emoji and GIF pages.
        return (faceList != null ? faceList.size() : 0) + 2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        switch (position) {
            case 0:
                // Kept in the field so containsEmoji asks the most recently created emoji panel.
                emojiPanel = new EmojiPanelView(container.getContext());
                emojiPanel.setOnePageTotalNum(20);
                emojiPanel.setSelectListener(faceSelectListener);
                container.addView(emojiPanel);
                break;
            case 1:
                container.addView(gifPanel);
                break;
            default:
                FaceGroupPanelView emjoPanel = new FaceGroupPanelView(container.getContext());
                List list = new ArrayList<>();
                // Position 2 maps to the first face group, because the two fixed pages come first.
                for (FacetemBean.FaceResourceInfo info : faceList.get(position - 2).getFaceResourceInfoList()) {
                    list.add(info.toEmojInfo());
                }
                emjoPanel.setNewDate(list);
                emjoPanel.setGifPanelCallback(gifCallback);
                container.addView(emjoPanel);
                break;
        }
        // Returns the child just added, which addView places last in the container.
        return container.getChildAt(container.getChildCount() - 1);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The GIF panel must be detached here, because the same instance is added again the next
        // time page 1 is built.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
