/*
 * Loads the package list for one goods type through UserApi2.getGoodsTypes and answers only
 * through the observer.
 */
package model;

import com.lorvovex.voicefun.userCenter.bean.PackageListBean;

import app.api2.UserApi2;
import app.contract2.PackageContract;
import app.net.subscriber.ApiObserver;

/**
 * The user's package (backpack) goods of one goods type.
 */
public class PackageApi implements PackageContract.PackageModel {
    @Override
    public void loadPackages(int type, ApiObserver<PackageListBean> observer) {
        UserApi2.getGoodsTypes(type, observer);
    }
}
