/*
 * Declares loading the packages of one tab type, and the view receives a PackageListBean or an int
 * error code.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.PackageListBean;
import presenter3.BaseView;

public interface PackageContract {
    /**
     * No method here takes a page size; the only size declared is PAGE_SIZE, which is 100.
     */
    int PAGE_SIZE = 100;
    /**
     * Tab types passed to loadPackages.
     */
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
    interface PackageView extends BaseView {
        void showPackages(PackageListBean bean);
        void onPackagesFailed(int code);
    }
    interface PackagePresenter {
        void loadPackages(int type);
    }
    interface PackageModel {
        void loadPackages(int type, ApiObserver<PackageListBean> observer);
    }
}
