// Stand-in for the ShareTrace SDK's cn.net.shoot.sharetracesdk.AppData (not served): the
// parameters the install was shared with.
package cn.net.shoot.sharetracesdk;

public class AppData {
    public String paramsData;

    @Override
    public String toString() {
        return "AppData{paramsData='" + paramsData + "'}";
    }
}
