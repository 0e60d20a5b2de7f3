/*
 * Lists a user's detail items in a 12-span grid with mixed row types. The list comes from a
 * UserViewModel obtained at activity scope. initViews reads the page type into userId, observes
 * userDetailList and keeps the newest list in items, which the adapter reads by index. Each item's
 * data type or item type selects both the holder class and the span width, so getSpanSize and
 * onCreateViewHolder must agree on the type values. Holders receive userId and the parent fragment
 * as their callback, and gift wall events rebind every row.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import recycler.BaseRecyclerAdapter.BaseViewHolder;
import app.binding.FragmentUserGiffwallBinding;
import app.binding.ItemUserDetailContractListBinding;
import app.binding.ItemUserDetailNoDataBinding;
import app.binding.ItemUserDetailPicListBinding;
import app.binding.UserDetailGiftBinding;
import app.binding.UserDetailTitleBinding;
import app.ui.BaseFragment;
import app.usercenter.adapter.ContractViewHolder;
import app.usercenter.adapter.GiftWallViewHolder;
import app.usercenter.adapter.NoDataViewHolder;
import app.usercenter.adapter.PicListHolder;
import app.usercenter.adapter.TitleHolder;
import com.lorvovex.voicefun.app.viewmodel.UserViewModel;
import event.GiftWallEvent;
import com.lorvovex.voicefun.userCenter.bean.UserDetailItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * A 12-span grid with mixed row types coming from the shared view model's userDetailList.
 */
public class UserAboutFragment extends BaseFragment<FragmentUserGiffwallBinding> {
    /**
     * Comes from the activity's ViewModelProvider, so it is the same instance that anything else
     * using that activity's provider sees.
     */
    private UserViewModel viewModel;
    /**
     * Takes the view model's page type value and is passed unchanged to the holders that accept a
     * user id.
     */
    private int userId;
    /**
     * Stays null until the first observed value, and getItemCount reports 0 until then.
     */
    private List<UserDetailItem> items;
    private DetailAdapter detailAdapter;
    private UserDetailCallback callback;
    private static final short PAGE_SPAN = 12;

    @Override
    public void initViews() {
        // Registration lets onEvent receive GiftWallEvent posts on the main thread.
        registerEventBus();
        viewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        userId = viewModel.getPageType();
        // The parent fragment must implement UserDetailCallback, otherwise the cast throws.
        callback = (UserDetailCallback) getParentFragment();
        initGrid();
        // With the fragment as lifecycle owner, the current list is delivered once the fragment is
        // active and delivery stops after it is destroyed.
        viewModel.userDetailList.observe(this, this::onItemsChanged);
    }

    private void initGrid() {
        // 12 divides by both 3 and 4, so the three-per-row and four-per-row types fill a row
        // exactly.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), PAGE_SPAN);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Widths out of 12 spans: title, empty and types 1000 and 1003 fill the row; 1002
                // takes 4 spans (3 per row); 1004 to 1006 take 3 spans (4 per row); any other type
                // takes 1.
                int type = detailAdapter.getItemViewType(position);
                switch (type) {
                    case 500:
                    case 501:
                    case 1000:
                    case 1003:
                        return PAGE_SPAN;
                    case 1002:
                        return PAGE_SPAN / 3;
                    case 1004:
                    case 1005:
                    case 1006:
                        return PAGE_SPAN / 4;
                    default:
                        return 1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        // detailAdapter is assigned here, before any layout pass calls getSpanSize, which reads
        // it.
        binding.recyclerView.setAdapter(detailAdapter = new DetailAdapter());
    }

    /**
     * Gift wall changes rebind every row; the adapter null check covers events that arrive before
     * initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftWallEvent event) {
        if (detailAdapter != null) {
            detailAdapter.notifyDataSetChanged();
        }
    }

    private void onItemsChanged(List<UserDetailItem> items) {
        this.items = items;
        // Each observed list replaces the previous one entirely and rebinds every row, with no
        // per-item change tracking.
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public FragmentUserGiffwallBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentUserGiffwallBinding.inflate(inflater, viewGroup, false);
    }

    public static UserAboutFragment newInstance() {
        Bundle args = new Bundle();
        UserAboutFragment fragment = new UserAboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public class DetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Data type 1 is a title row (500) and 3 an empty row (501); these two values take
            // priority over the item's own type.
            short dataType = items.get(position).getDataType();
            // data types 1 and 3 map to the title and empty rows, others use the item's own type
            switch (dataType) {
                case 1:
                    return 500;
                case 3:
                    return 501;
                default:
                    return items.get(position).getItemType();
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each view type needs a case here. Types without one, such as 1000, return null,
            // which RecyclerView rejects.
            switch (viewType) {
                case 1002:
                    return new ContractViewHolder(ItemUserDetailContractListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), userId, callback);
                case 1003:
                    return new PicListHolder(getActivity(), ItemUserDetailPicListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), callback);
                case 1004:
                case 1005:
                case 1006:
                    return new GiftWallViewHolder(UserDetailGiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), userId, callback);
                case 500:
                    return new TitleHolder(UserDetailTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), userId, callback);
                case 501:
                    return new NoDataViewHolder(ItemUserDetailNoDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // The holder receives the whole UserDetailItem, and each holder class decides which of
            // its fields to show.
            holder.bind(items.get(position), position);
        }
    }

    /**
     * The parent fragment implements this single interface to handle actions from every holder
     * type, and the same object is passed to each holder.
     */
    public interface UserDetailCallback extends
            PicListHolder.PicActionListener,
            ContractViewHolder.ContractActionListener,
            GiftWallViewHolder.GiftClickListener,
            TitleHolder.TitleActionListener {

    }
}
