/*
 * Shows an array of emoji strings in a RecyclerView, followed by one extra delete cell, and sends
 * taps to an EmojiSelectListener. getItemCount and getItemViewType reserve the position just past
 * the array for the delete cell, and onCreateViewHolder picks the matching holder. Each holder
 * hooks its click to the shared listener. The listener can also supply icon resources, and a value
 * above zero replaces the layout's default.
 */
package app.chat.emoji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import app.binding.ChatFaceSmallBinding;
import app.binding.ItemChatFaceSmallDelBinding;

public class EmojiAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_EMOJI = 0; // 表情
    public static final int TYPE_DELETE = 1;// 删除的
    public String expressions[];
    private EmojiSelectListener listener;

    public EmojiAdapter(String expressions[], EmojiSelectListener listener) {
        this.expressions = expressions;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the array length is the delete cell; with 20 expressions,
        // positions 0 to 19 are emoji and 20 is delete.
        if (position == expressions.length) {
            return TYPE_DELETE;
        } else {
            return TYPE_EMOJI;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_EMOJI:
                return new ExpressionViewHolder(ChatFaceSmallBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            case TYPE_DELETE:
                return new DeleteViewHolder(ItemChatFaceSmallDelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }
        // Reached only for a type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof ExpressionViewHolder) {
            baseViewHolder.bind(expressions[position], position);
        } else {
            // The delete holder ignores its data, so an empty string is passed instead of indexing
            // past the end of the array.
            baseViewHolder.bind("", position);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the array so the trailing delete cell is counted; an empty array still
        // gives the single delete cell.
        return expressions.length + 1;
    }

    public class ExpressionViewHolder extends BaseViewHolder<String, ChatFaceSmallBinding> {

        public ExpressionViewHolder(ChatFaceSmallBinding itemView) {
            super(itemView);
        }

        @Override
        public void bind(final String data, int position) {
            binding.smallFaceText.setText(data);
            // The listener is set again on every bind, so a recycled holder reports the string it
            // shows now.
            binding.smallFaceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onExpressionSelected(data);
                    }
                }
            });
        }
    }


    public class DeleteViewHolder extends BaseViewHolder<String, ItemChatFaceSmallDelBinding> {

        public DeleteViewHolder(ItemChatFaceSmallDelBinding itemView) {
            super(itemView);
        }

        @Override
        public void bind(String data, int position) {
            // getDeleteIcon is called twice; zero or less keeps whatever image the layout already
            // has.
            if (listener != null&&listener.getDeleteIcon()>0) {
                binding.ivDelFace.setImageResource(listener.getDeleteIcon());
            }
            binding.ivDelFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick();
                    }
                }
            });
        }
    }

    /**
     * getDotBackground is read by EmojiPagerAdapter for its page dots, where zero or less selects
     * the built-in dot selector.
     */
    public interface EmojiSelectListener {
        void onExpressionSelected(String data);

        void onDeleteClick();

        /**
         * 换小图标
         */
        int getDotBackground();

        int getDeleteIcon();
    }

}
