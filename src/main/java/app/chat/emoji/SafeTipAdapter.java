/*
 * Lists ChatSafeTipMessageBean warnings in a RecyclerView, one text row each. Messages of
 * warningType 3 go to a SafeTipTextListener along with the row's TextView, so the caller can
 * render them itself. All other messages, and type 3 when there is no listener, are shown as plain
 * text.
 */
package app.chat.emoji;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.bussinessModel.api.bean.ChatSafeTipMessageBean;

import java.util.List;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import app.binding.ItemChatSystemSafeTipItemBinding;

public class SafeTipAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<ChatSafeTipMessageBean> messages;
    private SafeTipTextListener listener;

    public SafeTipAdapter(List<ChatSafeTipMessageBean> messages,SafeTipTextListener listener) {
        this.messages = messages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SafeTipViewHolder(ItemChatSystemSafeTipItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false));
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        baseViewHolder.bind(messages.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return messages==null?0:messages.size();
    }

    public class SafeTipViewHolder extends BaseViewHolder<ChatSafeTipMessageBean, ItemChatSystemSafeTipItemBinding> {

        public SafeTipViewHolder(ItemChatSystemSafeTipItemBinding itemView) {
            super(itemView);
        }

        @Override
        public void bind(ChatSafeTipMessageBean data, int pos) {
            if (data.warningType==3){//类型3的文本交给监听者处理
                if (listener!=null){
                    // The adapter sets no text on this path, so the listener must fill the
                    // TextView or a recycled row keeps its previous text.
                    listener.onWarningTextBind(binding.tvSafeTip,data.warningMessage);
                }else{
                    binding.tvSafeTip.setText(data.warningMessage);
                }
            }else {
                binding.tvSafeTip.setText(data.warningMessage);
            }

        }
    }

    public interface SafeTipTextListener{

        /**
         * Receives the row's own TextView and the raw warningMessage; it is called on every bind
         * of a type 3 row.
         */
        void onWarningTextBind(TextView warningText, String content);

    }
}
