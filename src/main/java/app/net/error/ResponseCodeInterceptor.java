/*
 * OkHttp interceptor that peeks at each response body, parses it as a BaseBean and reacts to its
 * code without consuming the body, so the caller still reads the full response. The parsed bean is
 * posted through a Handler to the thread that created the interceptor, where a switch maps codes
 * to toasts, message dialogs, forced logout, an upgrade prompt or a ban notice. The message and
 * tip dialogs share one dialog field, so showing either dismisses whatever that field held.
 * Dialogs are skipped when there is no top activity or the top activity is a SplashActivity.
 */
package app.net.error;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import app.dialog.BanNoticeDialog;
import app.dialog.UpgradeDialog;
import app.dialog3.LoadingDialog;
import app.dialog3.MessageDialog;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.GsonUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.bean.BaseBean;
import com.lorvovex.voicefun.common.bean.UpgradeInfoItem;
import com.lorvovex.voicefun.login.activity.SplashActivity;

import app.activity.ActivityStack;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ResponseCodeInterceptor implements Interceptor {

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * interceptor, and that thread must have a Looper when the constructor runs.
     */
    private Handler         handler = new Handler();
    /**
     * Used by showMessageDialog, showTipDialog and the 98/99 branch; it holds only the latest
     * dialog and is reset to null when that dialog is confirmed.
     */
    private MessageDialog   dialog;
    /**
     * Assigned only in showUpgradeDialog and never cleared here, so the upgrade prompt appears at
     * most once per interceptor instance.
     */
    private UpgradeDialog   upgradeDialog;

    public ResponseCodeInterceptor() {

    }

    private void showMessageDialog( final String message ) {
        final Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity instanceof SplashActivity){
            return;
        }
        if ( topActivity != null ) {
            // The dialog is built inside runOnUiThread, and it asks ActivityStack again for the
            // top activity at that moment rather than using the one checked above.
            topActivity.runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    if ( dialog != null ) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    dialog = new MessageDialog( ActivityStack.getInstance().getTopActivity() );
                    dialog.setTitleText( message );
                    dialog.setConfirmListener( new MessageDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            LoadingDialog.getInstance( App.appContext ).dismiss();
                            dialog = null;
                        }
                    } );
                    dialog.show();
                }
            } );
        }
    }

    private void showTipDialog( String tipMessage ) {
        // The room is left before any check, even when the dialog is then skipped for a
        // SplashActivity or a null top activity.
        if (LantaRenManager.getInstance().isInRoom()){
            LantaRenManager.getInstance().exitRoom();
        }

        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity instanceof SplashActivity){
            return;
        }
        if ( topActivity != null ) {
            if ( dialog != null ) {
                dialog.dismiss();
                dialog = null;
            }
            // The stored token is cleared before the dialog is shown, while the logout itself runs
            // only when the user confirms.
            UserSession.getInstance().saveToken( "" );
            dialog = new MessageDialog( topActivity );
            dialog.setCanceledOnTouchOutside( false );
            dialog.setTitleText( tipMessage );
            dialog.setConfirmListener( new MessageDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog = null;
                    LoadingDialog.getInstance( App.appContext ).dismiss();
                    UserSession.getInstance().logout( false );
                }
            } );
            dialog.show();
        }
    }

    private void showUpgradeDialog( Object dataInfo ) {
        final Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if ( topActivity == null ) return;
        if (topActivity instanceof SplashActivity){
            return;
        }
        if ( upgradeDialog != null ) return;
        // dataInfo is loosely typed, so it is serialized back to JSON and parsed as
        // UpgradeInfoItem; without a non-empty appUrl nothing is shown.
        String upgradeInfo = GsonUtils.toJson( dataInfo );
        UpgradeInfoItem upgradeInfoItem = GsonUtils.fromJson( upgradeInfo, UpgradeInfoItem.class );
        if ( upgradeInfoItem == null || TextUtils.isEmpty( upgradeInfoItem.appUrl ) ) return;

        upgradeDialog = new UpgradeDialog( topActivity );
        upgradeDialog.showUpgradeInfo( upgradeInfoItem );
        upgradeDialog.show();
    }

    @Override
    public Response intercept( Chain chain ) throws IOException {
        Response response = chain.proceed( chain.request() );
        //这里不能直接使用response.body().string()读取响应内容
        //因为response.body().string()之后，response中的流会被关闭，
        //所以这里读取缓冲区的副本，原response继续交给应用层处理
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body, so buffer then
        // holds the complete content.
        source.request( Long.MAX_VALUE );
        Buffer buffer = source.buffer();

        Charset charset = Charset.forName( "UTF-8" );
        MediaType contentType = responseBody.contentType();
        if ( contentType != null ) {
            charset = contentType.charset( Charset.forName( "UTF-8" ) );
        }

        // contentLength is -1 when the length is unknown, so such bodies are still parsed; only a
        // body declared empty is skipped.
        if ( contentLength != 0 ) {
            // clone reads from a copy of the buffer, leaving the original bytes for the caller;
            // when GsonUtils returns null, nothing is posted.
            final BaseBean baseBean = GsonUtils.fromJson( buffer.clone().readString( charset ), BaseBean.class );
            if ( baseBean != null ) {
                handler.post( new Runnable() {
                    @Override
                    public void run() {
                        switch ( baseBean.code ) {
                            case 40032:
                                Object dataInfo = baseBean.dataInfo;
                                if ( dataInfo == null ) {
                                    showMessageDialog( AppUtils.getString3( R.string.you_room_ban_forver ) );
                                    return;
                                }

                                long forbidExpireTime = 0;
                                // Only a Double dataInfo is read as a duration; any other type
                                // keeps 0 and falls into the permanent-ban message.
                                if ( dataInfo instanceof Double ) {
                                    forbidExpireTime = (long) (double) ( (Double) dataInfo );
                                }
                                if ( forbidExpireTime <= 0 ) {
                                    showMessageDialog( AppUtils.getString3( R.string.you_room_ban_forver ) );
                                    return;
                                }
                                // Durations over 31,536,000,000, which is 365 days counted in
                                // milliseconds, are also shown as permanent; a value such as
                                // 86,400,000 passes both checks and is formatted into the timed
                                // message.
                                if ( forbidExpireTime > 1000L * 60 * 60 * 24 * 365 ) {
                                    showMessageDialog( AppUtils.getString3( R.string.you_room_ban_forver ) );
                                    return;
                                }
                                String time = TimeUtils.formatDuration( forbidExpireTime );
                                String banTime = String.format( AppUtils.getString3( R.string.you_room_ban_time ), time );
                                showMessageDialog( banTime );
                                break;
                            case -1:
                                LoadingDialog.getInstance( App.appContext ).dismiss();
                                showMessageDialog( AppUtils.getString3( R.string.system_update_desc ) );
                                break;
                            case 800:
                            case 613:
                                ToastUtil.showShort( "功能不可用，请升级应用" );
                                break;
                            case 160004:
                                ToastUtil.showShort( AppUtils.getString3( R.string.permission_less ) );
                                break;
                            case 610:
                                ToastUtil.showShort( "服务繁忙，请稍后再试" );
                                break;
                            case 611:
                            case 612:
                                ToastUtil.showShort( "访问频繁，请稍后再试" );
                                break;
                            case 614:
                                ToastUtil.showShort( "功能维护中，请稍后再试" );
                                break;
                            case 98:
                            case 99:
                                // A logged-in user has every activity finished before the tip
                                // dialog, which clears the token and logs out on confirm;
                                // otherwise the shared dialog is dropped and logout runs at once
                                // with only a toast.
                                if ( UserSession.getInstance().isLoggedIn() ) {
                                    ActivityStack.getInstance().finishAll();
                                    showTipDialog( AppUtils.getString3( R.string.login_expired_desc ) );
                                } else {
                                    if ( dialog != null ) {
                                        dialog.dismiss();
                                        dialog = null;
                                    }
                                    ToastUtil.showShortRes( R.string.login_expired_desc );
                                    UserSession.getInstance().logout( false );
                                }
                                break;
                            case 600:
                                showUpgradeDialog( baseBean.dataInfo );
                                break;
                            case 602:
                            case 601:
                            case 603:
                                // Without a duration, 601 shows only the account-ban tip, 602 the
                                // IP tip then the account tip, and 603 the device, IP and account
                                // tips; each showTipDialog dismisses the previous dialog, so the
                                // account-ban dialog is the one left open.
                                Object object = baseBean.dataInfo;
                                if ( object == null ) {
                                    // 没有封禁时长：603 继续执行 602 的提示，最后都提示账号永久封禁
                                    switch ( baseBean.code ) {
                                        case 601:
                                            break;
                                        case 603:
                                            showTipDialog( AppUtils.getString3( R.string.device_ban_forever ) );
                                        case 602:
                                            showTipDialog( AppUtils.getString3( R.string.ip_ban_forever ) );
                                            break;
                                        default:
                                            return;
                                    }
                                    showTipDialog( AppUtils.getString3( R.string.account_ban_forever ) );
                                } else {
                                    // The duration is counted in milliseconds from now, so a
                                    // dataInfo of 3,600,000 gives a ban end one hour after the
                                    // current time.
                                    long forbiddenTimeStamp = System.currentTimeMillis() + (long) (double) ( (Double) object );
                                    BanNoticeDialog.showBanDialog( forbiddenTimeStamp, baseBean.code );
                                }
                                break;
                            default:
                                break;

                        }
                    }
                } );


            }
        }
        // The original response is returned untouched; any UI handling runs later on the handler's
        // thread.
        return response;
    }

}
