/*
 * Shows a user's photo wall as one row of a larger list, with the photos in a nested four-column
 * grid. Each time bindItem runs, it builds a new grid adapter from the bean's photo list. That
 * adapter creates a PicItemHolder per photo, which loads the image, shows or hides a review badge
 * and reports taps and long presses to the one PicActionListener owned by the outer holder. The
 * listener may be null, and every callback checks for that.
 */
package app.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.userCenter.bean.UserPicListBean;
import com.lorvovex.voicefun.userCenter.view.TryGridLayoutManager;

import java.util.List;

import io.reactivex.functions.Consumer;

import app.binding.ItemUserDetailPicListBinding;
import app.binding.PhotoListNewBinding;

import app.util2.ImageUtils;
import app.util2.ViewClicks;

import image.ImageUrlUtils;

import app.chat.handler.ChatHandlerHolder;
import app.session2.UserSession;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

public class PicListHolder extends BaseViewHolder<UserPicListBean, ItemUserDetailPicListBinding> {

    private Context context;

    /**
     * Shared by every nested PicItemHolder, because those holders are inner classes of this one;
     * null means clicks are ignored.
     */
    private PicActionListener listener;

    public PicListHolder(Context context, ItemUserDetailPicListBinding viewBinding, PicActionListener listener) {
        super(viewBinding);
        this.context = context;
        this.listener = listener;
    }

    public interface PicActionListener {
        void onPicClick(View view, String picUrl);

        void onPicLongPress(View view, String picUrl);
    }

    @Override
    public void bindItem(UserPicListBean item, int position) {
        // Passes whether the signed-in user's id equals the profile's userId, so the bean can
        // choose which photo list to return.
        List<User.PicListData> list = item.getPicList(UserSession.getInstance().getUser().userId == item.userId);
        // A fresh layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous user's photos.
        binding.recyclerView.setLayoutManager(new TryGridLayoutManager(context, 4));
        PicAdapter adapter = new PicAdapter(list);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Non-static, so each PicItemHolder it creates can reach the outer holder's listener.
     */
    public class PicAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private List<User.PicListData> pics;

        public PicAdapter(List<User.PicListData> list) {
            this.pics = list;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bindItem(pics.get(position), position);
        }

        @Override
        @NonNull
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PicItemHolder(PhotoListNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // A null photo list gives an empty grid instead of an exception.
            return pics == null ? 0 : pics.size();
        }
    }

    public class PicItemHolder extends BaseViewHolder<User.PicListData, PhotoListNewBinding> {

        public PicItemHolder(PhotoListNewBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(User.PicListData item, int position) {
            ImageUtils.displayObjectCtxDefault(itemView.getContext(), binding.pic, ImageUrlUtils.buildUrl(item.picUrl));
            // Both branches are needed because item holders are recycled: a verifyState of 1 shows
            // the badge, and any other value must clear a badge left by an earlier photo.
            if (item.verifyState == 1) {
                binding.picChecking.show();
            } else {
                binding.picChecking.hide();
            }
            // Reports the raw picUrl from the bean, not the full URL built for display.
            ViewClicks.clicks(binding.pic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (listener != null) {
                        listener.onPicClick(view, item.picUrl);
                    }
                }
            });

            binding.pic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // consume the long press without notifying the listener
                    if (!ChatHandlerHolder.getInstance().getHandler().canResetAvatar()) {
                        return true;
                    }
                    if (listener != null) {
                        listener.onPicLongPress(v, item.picUrl);
                    }
                    // Returning true consumes the long press after the listener has run.
                    return true;
                }
            });
        }
    }
}
