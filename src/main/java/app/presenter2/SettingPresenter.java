/*
 * Saves one boolean settings switch. updateSetting wraps the key and value in a one-property JSON
 * object, sends its string form through a JsonRequestGateway, and reports success or failure to
 * the views with the same key and value. Although the class implements
 * PasswordContract.PasswordModel, its model field is a SettingContract.SettingModel.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import com.google.gson.JsonObject;

import presenter3.BasePresenter;

import app.contract2.PasswordContract;
import app.contract2.SettingContract;
import app.gateway.JsonRequestGateway;
import app.net.subscriber.ApiObserver;

/**
 * 设置页面通用开关
 */
public class SettingPresenter extends BasePresenter<PasswordContract.PasswordView> implements PasswordContract.PasswordModel {
    private SettingContract.SettingModel model;

    public SettingPresenter(PasswordContract.PasswordView view) {
        super(view);
        model = new JsonRequestGateway();
    }

    public static void onSwitchSaved(SettingPresenter settingPresenter, ViewAction<PasswordContract.PasswordView> viewViewAction) {
        settingPresenter.forEachView(viewViewAction);
    }

    public static void onSwitchFailed(SettingPresenter settingPresenter, ViewAction<PasswordContract.PasswordView> viewViewAction) {
        settingPresenter.forEachView(viewViewAction);
    }

    @Override
    public void updateSetting(final String key, final boolean enabled) {
        JsonObject params = new JsonObject();
        // The flag is written as the string "true" or "false", not as a JSON boolean; for example,
        // ("notify", true) yields {"notify":"true"}.
        params.addProperty(key, enabled ? "true" : "false");
        model.updateSetting(params.toString(), new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object empty) {
                onSwitchSaved(SettingPresenter.this, v -> v.updateSettingSuccess(key, enabled));
            }

            @Override
            public void onApiError(ApiException e) {
                // Both callbacks pass key and enabled back, so the view can tell which switch and
                // which value the reply belongs to.
                onSwitchFailed(SettingPresenter.this, v -> v.updateSettingFailed(key, enabled, e.getCode()));
            }
        });
    }
}
