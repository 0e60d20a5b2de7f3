/*
 * Sends a settings change, given as a JSON string, to the user-attribute update request.
 */
package app.gateway;

import app.api2.UserApi2;
import app.contract2.SettingContract;
import app.net.subscriber.ApiObserver;

public class JsonRequestGateway implements SettingContract.SettingModel {
    @Override
    public void updateSetting(String json, ApiObserver callback) {
        UserApi2.updateUserAttr(json, callback);
    }
}
