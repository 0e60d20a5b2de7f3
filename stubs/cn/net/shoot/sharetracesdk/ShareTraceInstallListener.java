// Stand-in for the ShareTrace SDK's ShareTraceInstallListener (not served): the install trace, or
// why there is none.
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData appData);

    void onError(int code, String msg);
}
