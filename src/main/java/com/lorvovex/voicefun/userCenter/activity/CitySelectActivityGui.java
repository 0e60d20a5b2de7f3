/*
 * Lets the user pick a city and returns its name to the caller as EXTRA_CITY_NAME with RESULT_OK,
 * then finishes. A fixed row of six hot cities is shown at once while ProvincePresenter loads the
 * provinces. showProvinces flattens every province's cities into one list sorted by
 * PinyinComparator and passes it to showCities. showCities builds the indexed list, its sticky
 * headers and the side bar on the first call, and only swaps the items on later calls. The side
 * bar and the list share the cityList field, so a jump scans the list currently shown.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.userCenter.bean.CityItemBean;
import com.lorvovex.voicefun.userCenter.bean.ProvinceItemBean;

import recycler.BaseRecyclerAdapter;
import app.contract2.ProvinceContract;
import app.binding.CityItemBinding;
import app.binding.CitySelectBinding;
import sticky.StickyHeaderDecoration;
import app.dialog3.LoadingDialog;
import media.IndexListAdapter;
import io.reactivex.functions.Consumer;
import app.presenter2.ProvincePresenter;
import app.util2.ViewClicks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CitySelectActivityGui extends BaseActivity<CitySelectBinding> implements ProvinceContract.ProvinceView {
    public static final String EXTRA_CITY_NAME = "DATA_CITY_NAME";
    /**
     * Kept as a field so the side bar can scroll it to a chosen row.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The list currently shown; showCities replaces it and the side bar searches it.
     */
    private List<CityItemBean> cityList;
    private IndexListAdapter<CityItemBean> cityAdapter;

    @Override
    public CitySelectBinding createBinding() {
        return CitySelectBinding.inflate(getLayoutInflater());
    }

    /**
     * Fills the hot city row with six fixed names, each bound by CityNameViewHolder, so a tap
     * returns that name.
     */
    private void initHotCities() {
        binding.hotCityList.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new CityItemDelegate(parent).createViewHolder();
            }
        });
        List<String> cityListHot = new ArrayList<String>();
        cityListHot.add("北京");
        cityListHot.add("三亚市");
        cityListHot.add("毕节市");
        cityListHot.add("资阳市");
        cityListHot.add("广安市");
        cityListHot.add("蚌埠市");
        binding.hotCityList.setNewDate(cityListHot);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        initHotCities();
        // The presenter is held only locally. Its results arrive in showProvinces or
        // onProvincesFailed.
        ProvincePresenter presenter = new ProvincePresenter(this);
        presenter.loadProvinces();
    }

    public void showCities(List<CityItemBean> cityData) {
        this.cityList = cityData;
        // The first call wires the adapter, header decoration, layout manager and side bar once;
        // wiring them again would add a second decoration to the same RecyclerView.
        if (cityAdapter == null) {
            // 初始化适配器
            cityAdapter = new IndexListAdapter<>(cityList, new IndexListAdapter.ItemClickCallback<CityItemBean>() {
                @Override
                public void onItemClick(CityItemBean item) {
                    String cityName = item.name;
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(EXTRA_CITY_NAME, cityName);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            });
            // 标题置顶
            binding.recyclerView.addItemDecoration(new StickyHeaderDecoration(cityAdapter));
            //索引滑动
            layoutManager = new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            //选中索引
            binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
                @Override
                public void onSelectIndexItem(String index) {//选中索引
                    //因为需要根据索引跳转到相应的列表位置
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cityList.get(i).index.equals(index)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            });
            binding.recyclerView.setAdapter(cityAdapter);
        } else {
            // Later calls reuse the adapter and redraw the whole list with the new items.
            cityAdapter.setItems(cityList);
            cityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProvincesFailed(int code, String message) {
        // On failure only the loading dialog is closed; the city list stays as it was and the hot
        // cities remain usable.
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showProvinces(List<ProvinceItemBean> provinceList) {
        // Every province's cities go into one flat list, so cities from different provinces are
        // sorted together; e.g. provinces of 10 and 15 cities give one list of 25.
        List<CityItemBean> cityList = new ArrayList<>();
        for (ProvinceItemBean provinceItemBean : provinceList) {
            cityList.addAll(provinceItemBean.cityList);
        }
        // 根据a-z进行排序
        Collections.sort(cityList, new ProvinceItemBean.PinyinComparator());
        showCities(cityList);
    }


    public class CityItemDelegate extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public CityItemDelegate(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createViewHolder() {
            // Each row is a CityNameViewHolder inflated from CityItemBinding into the parent list.
            return new CityNameViewHolder(CityItemBinding.inflate(inflater, parent, false));
        }

        public class CityNameViewHolder extends BaseRecyclerAdapter.BaseViewHolder<String, CityItemBinding> {

            public CityNameViewHolder(CityItemBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindItem(final String name, int index) {
                binding.tvLabel.setText(name);
                // A tap gives the same result as a tap in the main list: the name is returned as
                // EXTRA_CITY_NAME with RESULT_OK, then the screen closes.
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        String cityName = name;
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(EXTRA_CITY_NAME, cityName);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                });
            }
        }
    }
}
