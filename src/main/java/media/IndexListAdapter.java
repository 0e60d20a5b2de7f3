/*
 * Lists named, indexed items in a sticky-header list: each row shows an item's name and each
 * header shows the item's index text, with rows grouped under a header by the first character of
 * that index. The adapter holds the caller's list directly and passes row taps to an optional
 * click callback that each row holder receives when it is created.
 */
package media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import java.util.List;

import app.binding.CityListHeaderBinding;
import app.binding.ItemCityListItemBlackBinding;

import app.util2.ViewClicks;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import sticky.StickyHeaderAdapter;

import io.reactivex.functions.Consumer;

public class IndexListAdapter<T extends IndexListAdapter.Indexable> extends RecyclerView.Adapter<BaseViewHolder>
        implements StickyHeaderAdapter<BaseViewHolder> {
    private List<T> items;
    private ItemClickCallback clickCallback;

    /**
     * Keeps the given list without copying; the list may be null, which getItemCount treats as
     * empty.
     */
    public IndexListAdapter(List<T> dataList, ItemClickCallback<T> clickCallback) {
        this.items = dataList;
        this.clickCallback = clickCallback;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        // Header holders get the item's full index string, not just its first character.
        holder.bind(items.get(position).getIndex(), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position), position);

    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new TextViewHolder(CityListHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        NameViewHolder holder = new NameViewHolder(ItemCityListItemBlackBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        // Each row holder gets the adapter's callback at the moment it is created.
        holder.setCallback(clickCallback);
        return holder;
    }

    /**
     * Swaps the list reference only; the caller must notify the adapter afterwards.
     */
    public void setItems(List<T> cityData) {
        this.items = cityData;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the first character's code, so indexes "A" and "Abc" share a header
        // with id 65; each index must have at least one character.
        return items.get(position).getIndex().charAt(0);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public interface ItemClickCallback<T> {
        void onItemClick(T data);
    }

    public interface Indexable {
        String getName();

        String getIndex();
    }

    public class TextViewHolder extends BaseViewHolder<String, CityListHeaderBinding> {

        public TextViewHolder(CityListHeaderBinding viewBinding) {
            super(viewBinding);
        }


        @Override
        public void bind(String data, int position) {
            binding.pinYinText.setText(data);
        }


    }

    public class NameViewHolder extends BaseViewHolder<T, ItemCityListItemBlackBinding> {

        private ItemClickCallback callback;

        public NameViewHolder(ItemCityListItemBlackBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(final T item, int position) {
            binding.cityName.setText(item.getName());
            ViewClicks.clicks(binding.container, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Reports the item captured at bind time; with no callback the tap is ignored.
                    if (callback!=null){
                        callback.onItemClick(item);
                    }
                }
            });


        }

        public void setCallback(ItemClickCallback callback) {
            this.callback = callback;
        }
    }
}
