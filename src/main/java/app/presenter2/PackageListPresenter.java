/*
 * Fetches the package list for one goods type through PackageApi and passes the result bean to
 * showPackages. A failed request calls onPackagesFailed with just the numeric error code, so the
 * view chooses its own message from that code.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.PackageListBean;

import app.contract2.PackageContract;
import app.net.subscriber.ApiObserver;
import model.PackageApi;
import presenter3.BasePresenter;

public class PackageListPresenter extends BasePresenter<PackageContract.PackageView> implements PackageContract.PackagePresenter {
    private PackageContract.PackageModel packageApi = new PackageApi();

    public PackageListPresenter(PackageContract.PackageView view) {
        super(view);
    }

    @Override
    public void loadPackages(int goodType) {
        // goodType is passed to the model unchanged; no filtering happens here.
        packageApi.loadPackages(goodType, new ApiObserver<PackageListBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onPackagesFailed(e.getCode()));
            }

            @Override
            public void onSuccess(PackageListBean packageListBean) {
                forEachView(view -> view.showPackages(packageListBean));
            }
        });
    }
}
