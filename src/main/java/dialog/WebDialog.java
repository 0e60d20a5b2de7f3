package dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.activity.MyWalletActivity;

import androidx.annotation.NonNull;

import app.api2.RoomFriendApi;
import app.binding.WebViewActivityBinding;
import app.dialog2.ShareDialog;
import app.dialog2.ShareImageDialog;
import app.dialog3.PreparedDialog;
import app.level.UserLevelUtils;
import app.manager.MyPackageManager;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.ToastUtil;
import app.util2.DensityUtils;
import app.util2.DeviceUtils;
import app.util2.GsonUtils;
import app.util2.NetworkType;
import app.util2.RoomNavigator;

import launcher.ActivityLauncher;
import guard.ClickGuard;
import app.thirdlogin.QqManager;
import io.reactivex.functions.Consumer;
import image.ImageUrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * 承载H5页面并处理页面发出的 chilli:// 事件的弹窗
 */
public class WebDialog extends PreparedDialog<WebViewActivityBinding> implements Consumer<View> {

    /**
     * The context, cast once in the constructor; it is used for starting activities, for the guard
     * and QQ setup, and for finishing.
     */
    private AppCompatActivity activity;
    /**
     * Starts empty. setUrl must run before prepareContent reads it; otherwise the configured
     * default is used.
     */
    private String url;
    private final ActivityLauncher helper;//活动启动器
    /**
     * Created on the first share event and reused afterwards.
     */
    private ShareDialog shareDialog;

    public WebDialog(@NonNull Context context) {
        super(context);
        url = "";
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        activity = (AppCompatActivity) context;
        helper = new ActivityLauncher(activity);
    }

    private String appendParams(String url) {
        // Empty input yields an empty string, so parameters are never attached to a missing
        // address.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            return url + "&" + buildQueryParams();
        } else {
            return url + "?" + buildQueryParams();
        }
    }

    public static WebDialog newInstance(@NonNull Context context) {
        return new WebDialog(context);
    }

    //拼接传给H5页面的参数
    private String buildQueryParams() {
        // Built fresh for each load, so _time is the current epoch milliseconds and the token
        // comes from the current session.
        int wealth = UserLevelUtils.getWealthScore(UserSession.getInstance().getUserLevels());
        return "user_id=" + UserInfo.buildSelf().getUserId()
                + "&_imei=" + DeviceUtils.getImei()
                + "&_t=" + 200
                + "&_v=" + "10300"
                + "&_app=" + 3
                + "&_s_v=" + DeviceUtils.getSystemVersion()
                + "&_s_n=" + DeviceUtils.getModel()
                + "&_net=" + NetworkType.current.name()
                + "&_c=" + AppUtils.getChannel()
                + "&_at=2"
                + "&wealth=" + wealth
                + "&_time=" + System.currentTimeMillis()
                + "&_token=" + UserSession.getInstance().getToken();
    }

    //用外部浏览器打开当前页面地址
    private void openBrowserFromBridge() {
        try {
            // Opens the stored url, which never carries the appended parameters, in whatever app
            // handles ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("手机未安装其他浏览器");
        }
    }

    @Override
    public void prepareContent() {
        // Attached before any early return; dismiss detaches both, so the two calls pair with this
        // one.
        ClickGuard.getInstance().attach(activity);
        QqManager.getInstance().initTencent(activity);
        //每周之星页面
        if (TextUtils.isEmpty(url)) {
            url = ImageUrlUtils.getConfigValue("week_star");
        }
        // With neither a set nor a configured address, the hosting activity is finished and no
        // page loads.
        if (TextUtils.isEmpty(url)) {
            activity.finish();
            return;
        }
        if (url.startsWith("www.")) {
            url = "https://" + url;
        }
        //设置webView相关属性 逻辑
        binding.webView.setWebViewClient(new BridgeWebViewClient());//处理页面跳转
        binding.webView.getSettings().setJavaScriptEnabled(true);//开启Webview对js执行权限
        binding.webView.getSettings().setUseWideViewPort(true);//支持html的viewport标签
        binding.webView.getSettings().setLoadWithOverviewMode(true);//页面缩放至适合webView大小
        binding.webView.getSettings().setDomStorageEnabled(true);//启用DOM storage
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        binding.webView.getSettings().setAllowFileAccess(true);//允许访问文件
        binding.webView.getSettings().setTextZoom(100);//防止webView网页字体自动变化
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);//不允许file URL中的js访问其他文件
        binding.webView.getSettings().setSavePassword(false);//不保存密码
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);//不允许file URL中的js访问任意来源
        binding.webView.setBackgroundColor(activity.getResources().getColor(R.color.c_transparent));//背景透明不被网页颜色影响
        binding.webView.getBackground().setAlpha(0);//背景透明不被网页颜色影响
        // Only the loaded address gets the parameters; the url field itself stays plain.
        binding.webView.loadUrl(appendParams(url));
    }

    /**
     * Enter and exit slide from and to the bottom, matching the bottom-aligned layout.
     */
    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void accept(View view) throws Exception {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases what prepareContent attached, after the base dismiss has run.
        ClickGuard.getInstance().detach();
        QqManager.getInstance().release();
    }


    public class BridgeWebViewClient extends WebViewClient {//拦截页面跳转，处理 chilli:// 事件

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //处理页面要跳转的地址
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("chilli://")) {
                String params = url.replace("chilli://", "");
                try {
                    Map<String, Object> paramsMap = GsonUtils.fromJsonGeneric(URLDecoder.decode(params, "UTF-8"), Map.class);
                    String handler = (String) paramsMap.get("handler");
                    // A missing handler maps to the empty string, so the switch falls to default
                    // instead of throwing.
                    switch (handler != null ? handler : "") {
                        case "room":
                            /**进入房间*
                             {
                             "handler":room,
                             "params":{
                             "roomId": "111111"
                             }
                             }
                             */
                            Map<String, Object> roomParamsMap = GsonUtils.fromJsonGeneric(GsonUtils.toJson(paramsMap.get("params")), Map.class);
                            // The nested params object is re-serialized and parsed again into its
                            // own map; an empty roomId skips the join.
                            String roomId = (String) roomParamsMap.get("roomId");
                            if (!TextUtils.isEmpty(roomId)) {
                                RoomNavigator.joinRoomById(WebDialog.this.activity, roomId, 0, "");
                            }
                            break;

                        case "personal":
                            // userId arrives as a string and must parse with Integer.valueOf; an
                            // empty one is skipped.
                            Map<String, Object> userParamsMap = GsonUtils.fromJsonGeneric(GsonUtils.toJson(paramsMap.get("params")), Map.class);
                            String userId = (String) userParamsMap.get("userId");
                            if (!TextUtils.isEmpty(userId)) {
                                RoomNavigator.openUserApplyPage(WebDialog.this.getContext(), Integer.valueOf(userId), 12);
                            }
                            break;
                        case "recharge":
                            /**充值*/
                            helper.startActivity(MyWalletActivity.class);
                            break;

                        // The menu button opens the stored url, not the address with parameters.
                        case "canShare":
                            /*在标题栏右侧显示“跳转”按钮，点击后用浏览器打开当前页面*/
                            binding.toolbar.setMenuTextAndShow("跳转", new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    openBrowserFromBridge();
                                }
                            });
                            break;
                        case "share":
                            /*显示分享出去的弹窗*/
                            if (shareDialog == null) {
                                // Built lazily once and reused for later share events.
                                shareDialog = new ShareDialog(activity);
                            }
                            shareDialog.show();
                            break;
                        case "shareImg":
                            /**分享图片出去*/
                            Map<String, Object> shareParamsMap = GsonUtils.fromJsonGeneric(GsonUtils.toJson(paramsMap.get("params")), Map.class);
                            String shareImgUrl = (String) shareParamsMap.get("img");
                            String idHashCode = (String) shareParamsMap.get("idHashCode");
                            // The share-image dialog is configured in order: image path and
                            // idHashCode first, then views, listeners and image loading, and only
                            // then shown.
                            ShareImageDialog shareImgDialog = ShareImageDialog.create();
                            shareImgDialog.setImagePath(shareImgUrl);
                            shareImgDialog.setIdHashCode(idHashCode);
                            shareImgDialog.setupViews();
                            shareImgDialog.setupListeners();
                            shareImgDialog.loadImage();
                            shareImgDialog.show();
                            break;
                        case "receive_goods":
                            /**重新加载背包*/
                            MyPackageManager.getInstance().loadPackages(false);
                            break;
                        case "refreshRechargeState2009":
                            /**刷新红点并重新加载背包*/
                            RoomFriendApi.refreshTaskRedDot();
                            MyPackageManager.getInstance().loadPackages(false);
                            break;
                        case "login":
                            /**跳转登录*/
                            AppUtils.startPhoneLogin();
                            break;
                        case "back":
                            /**关闭弹窗*/
                            WebDialog.this.dismiss();
                            break;
                        default:
                            break;
                    }
                } catch (UnsupportedEncodingException e) {
                    // Only an encoding failure is caught here; the link is still reported as
                    // handled.
                    e.printStackTrace();
                }
            } else {
                binding.webView.loadUrl(url);
            }
            return true;
        }

        //证书不合法时取消加载
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    @Override
    public WebViewActivityBinding createBinding(LayoutInflater inflate, ViewGroup viewGroup) {
        WebViewActivityBinding binding = WebViewActivityBinding.inflate(inflate, viewGroup, false);
        // Sheet height is 70% of the screen, truncated to int, e.g. 2000 px gives 1400.
        // ALIGN_PARENT_BOTTOM keeps it on the bottom edge where the slide animations start and
        // end.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (DensityUtils.getScreenHeight() * 0.7));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.getRoot().setLayoutParams(layoutParams);
        return binding;
    }

    public void setUrl(String intentUrl) {
        url = intentUrl;
    }
}
