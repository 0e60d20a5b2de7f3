package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.PackageListBean;
import presenter3.BaseView;

/**
 * Contract for the package screen, its tabs and their contents.
 */
public interface PackageContract {
    /**
     * Page size sent with package requests.
     */
    int PAGE_SIZE = 100;
    /**
     * Tab types passed to loadPackages and showPackageTab.
     */
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
    interface PackageView extends BaseView {
        void showPackages(PackageListBean bean);
        void showPackageTab(int type);
    }
    interface PackagePresenter {
        /**
         * The selection is named by package id, not by list position.
         */
        void selectPackage(int packageId);
    }
    interface PackageModel {
        void loadPackages(int type, ApiObserver<PackageListBean> observer);
    }
}
