/*
 * Lets the user pick a city from an indexed list with sticky headers and a side letter bar. The
 * pick either goes back to the calling activity or is saved to the profile. showCities builds the
 * adapter, decoration, layout manager and side bar listener on its first call, and later calls
 * only swap the items. A tap records selectedCity and shows a loading dialog. If a flag is set in
 * the launcher bundle, the name is returned at once in the result intent. Otherwise the presenter
 * saves it, and onProfileSaved or onProfileSaveFailed closes the dialog.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lorvovex.voicefun.userCenter.bean.CityItemBean;

import app.binding.FragmentProvinceSelectBinding;
import app.contract2.SettingContract;
import app.dialog3.LoadingDialog;
import app.presenter2.ProfileEditPresenter;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.util2.AppUtils;

import sticky.StickyHeaderDecoration;

import java.util.List;

import media.IndexListAdapter;

/**
 * 省市选择器 fragment
 */
public class CityPickerFragment extends BaseFragment<FragmentProvinceSelectBinding> implements SettingContract.SettingView {

    public ProfileEditPresenter presenter;
    /**
     * The list the side bar searches. It is replaced on each showCities call so that index lookups
     * match the adapter.
     */
    private List<CityItemBean> cityData;
    private IndexListAdapter<CityItemBean> cityAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set on tap, before the save starts, so onProfileSaved can copy it into the session user.
     */
    private String selectedCity;

    public static CityPickerFragment newInstance() {
        return new CityPickerFragment();
    }

    @Override
    public void onProfileSaveFailed(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(code);
    }

    /**
     * Copies the chosen city into the cached user, then closes the activity with an OK result and
     * no data.
     */
    @Override
    public void onProfileSaved() {
        LoadingDialog.getInstance(getContext()).dismiss();
        UserSession.getInstance().getUser().city = selectedCity;
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void initViews() {
        presenter = new ProfileEditPresenter(this);
    }

    @Override
    public FragmentProvinceSelectBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentProvinceSelectBinding.inflate(inflater, container, false);
    }

    public void showCities(List<CityItemBean> cities) {
        cityData = cities;
        if (cityAdapter == null) {
            cityAdapter = new IndexListAdapter<>(cities, new IndexListAdapter.ItemClickCallback<CityItemBean>() {
                @Override
                public void onItemClick(CityItemBean data) {
                    selectedCity = data.name;
                    LoadingDialog.getInstance(getContext()).show();
                    // When the flag is set the city is not saved here; the caller gets it under
                    // the key DATA_CITY_NAME.
                    if (launcher.getBundle().getBoolean("UCropEntity_DATA_CURRENT_SAVE")) {
                        Intent intent = new Intent();
                        intent.putExtra("DATA_CITY_NAME", selectedCity);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        presenter.updateCity(data.name);
                    }
                }
            });
            binding.recyclerView.addItemDecoration(new StickyHeaderDecoration(cityAdapter));
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
                @Override
                public void onSelectIndexItem(String index) {
                    // Scrolls to the first city whose index equals the tapped letter and puts it
                    // at the top. A letter with no city does nothing.
                    for (int i = 0; i < cityData.size(); i++) {
                        if (cityData.get(i).index.equals(index)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            });
            binding.recyclerView.setAdapter(cityAdapter);
        } else {
            // The decoration and listeners from the first call are kept; only the data changes.
            cityAdapter.setItems(cities);
            cityAdapter.notifyDataSetChanged();
        }


    }
}
