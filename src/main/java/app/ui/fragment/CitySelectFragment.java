/*
 * Shows provinces in an indexed list for CitySelectActivity and reports the picked one back
 * through the activity given to the constructor. initViews shows a loading dialog and asks
 * ProvincePresenter to load. The presenter answers through showProvinces or onProvincesFailed, and
 * both dismiss the dialog. showProvinces builds the adapter with sticky index headers and links
 * the side bar to scroll positions.
 */
package app.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.gjiazhe.wavesidebar.WaveSideBar;
import app.binding.FragmentProvinceSelectBinding;
import app.contract2.ProvinceContract;
import app.dialog3.LoadingDialog;
import media.IndexListAdapter;
import app.presenter2.ProvincePresenter;
import app.ui.BaseFragment;
import sticky.StickyHeaderDecoration;
import com.lorvovex.voicefun.userCenter.activity.CitySelectActivity;
import com.lorvovex.voicefun.userCenter.bean.ProvinceItemBean;

import java.util.List;

public class CitySelectFragment extends BaseFragment<FragmentProvinceSelectBinding> implements ProvinceContract.ProvinceView {
    private CitySelectActivity activity;
    public ProvinceContract.ProvincePresenter presenter;
    private IndexListAdapter<ProvinceItemBean> adapter;

    public CitySelectFragment(CitySelectActivity activity) {
        this.activity = activity;
    }

    private LinearLayoutManager layoutManager;

    public static CitySelectFragment newInstance(CitySelectActivity activity) {
        return new CitySelectFragment(activity);
    }

    @Override
    public void onProvincesFailed(int code, String msg) {
        // On failure only the dialog is dismissed. No adapter is set, so the list stays blank.
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    /**
     * Kept so the side bar can search the loaded list by index letter.
     */
    private List<ProvinceItemBean> cities;

    @Override
    public void initViews() {
        // The loading dialog is dismissed in showProvinces or onProvincesFailed, whichever the
        // presenter calls back.
        LoadingDialog.getInstance(getContext()).show();
        presenter = new ProvincePresenter(this);
        presenter.loadProvinces();
    }

    @Override
    public FragmentProvinceSelectBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentProvinceSelectBinding.inflate(inflater, container, false);
    }

    @Override
    public void showProvinces(List<ProvinceItemBean> data) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The adapter, layout manager and side bar are built only once data arrives, so before
        // this the list has no adapter.
        cities = data;
        adapter = new IndexListAdapter<>(data, new IndexListAdapter.ItemClickCallback<ProvinceItemBean>() {
            @Override
            public void onItemClick(ProvinceItemBean data) {
                activity.onProvinceSelected(data);
            }
        });

        binding.recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
        layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear scan for the first item whose index equals the tapped letter, scrolled to
                // the top with offset 0. For example, indices [A, A, B] with "B" go to position 2.
                // A letter with no match leaves the list where it is.
                for (int i = 0; i < cities.size(); i++) {
                    if (cities.get(i).index.equals(index)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }
}
