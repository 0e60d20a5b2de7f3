/*
 * Requests the province list once per loadProvinces call and passes it unchanged, or the error
 * code and message, to the ProvinceView; nothing is cached between calls.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.ProvinceItemBean;

import presenter3.BasePresenter;

import app.contract2.ProvinceContract;

import app.gateway.ProvinceModel;

import app.net.subscriber.ApiObserver;

import java.util.List;

/**
 * Presenter that loads the province list.
 */
public class ProvincePresenter extends BasePresenter<ProvinceContract.ProvinceView> implements ProvinceContract.ProvincePresenter {
    private ProvinceContract.ProvinceModel model;

    public ProvincePresenter(ProvinceContract.ProvinceView view) {
        super(view);
        model = new ProvinceModel();
    }

    @Override
    public void loadProvinces() {
        this.model.loadProvinces(new ApiObserver<List<ProvinceItemBean>>() {
            @Override
            public void onApiError(ApiException exception) {
                // Both the error code and its message reach the view, where several other
                // presenters here pass the code alone.
                forEachView(c_ -> c_.onProvincesFailed(exception.getCode(), exception.getMessage()));
            }

            @Override
            public void onSuccess(List<ProvinceItemBean> provinceItemBeans) {
                forEachView(c_ -> c_.showProvinces(provinceItemBeans));
            }
        });

    }

}
