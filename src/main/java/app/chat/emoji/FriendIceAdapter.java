/*
 * Shows a list of FriendIceItemBean pictures in a RecyclerView and reports a tap on a picture to a
 * FriendPicListener. Each holder loads the bean's pic through ImageUrlUtils into its image view.
 * On click it forwards the raw pic string, not the resolved URL.
 */
package app.chat.emoji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.common.bean.FriendIceItemBean;

import java.util.List;

import io.reactivex.functions.Consumer;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import app.binding.ItemChatGifListBinding;

import app.util2.ViewClicks;
import app.util2.ImageUtils;

import image.ImageUrlUtils;

public class FriendIceAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private String[] labels;
    private List<FriendIceItemBean> friends;
    private FriendPicListener listener;

    public FriendIceAdapter(FriendPicListener listener, List<FriendIceItemBean> friends) {
        this.friends = friends;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new FriendIceViewHolder(ItemChatGifListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int positon) {
        // Indexes friends directly; getItemCount reports zero when the list is null, so this is
        // not reached then.
        baseViewHolder.bind(friends.get(positon), positon);
    }

    @Override
    public int getItemCount() {
        return friends == null ? 0 : friends.size();
    }

    public class FriendIceViewHolder extends BaseViewHolder<FriendIceItemBean, ItemChatGifListBinding> {

        public FriendIceViewHolder(ItemChatGifListBinding itemView) {
            super(itemView);
        }

        @Override
        public void bind(final FriendIceItemBean data, int pos) {
            ImageUtils.displayObjectSimple(binding.gif, ImageUrlUtils.getImageUrl(data.pic));
            ViewClicks.clicks(binding.gif, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (listener != null) {
                        // Forwards only when splitting on dots leaves more than one part. "a.gif"
                        // gives two parts and is sent, while "a" and "a." give one part each,
                        // because split drops trailing empty strings.
                        if (data.pic.split("\\.").length > 1) {
                            listener.onPicClick(data.pic);
                        }
                    }
                }
            });
        }

    }

    public interface FriendPicListener {

        void onPicClick(String url);

    }



}
