/*
 * Abstract base class for phone-number input screens. It holds the number and the host activity
 * for subclasses, which handle clicks through accept, and it reports page start and end to Umeng
 * as "BindPhoneInputFragment".
 */
package app.login.phone;

import android.view.View;

import com.lorvovex.voicefun.login.activity.BasePhoneLoginActivity;
import com.umeng.analytics.MobclickAgent;

import app.ui.BaseFragment;

/*
*  绑定手机号的输入界面
*/
public abstract class PhoneInputFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements io.reactivex.functions.Consumer<View> {
    public String phone;
    public BasePhoneLoginActivity activity;

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneInputFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneInputFragment");
    }
}
