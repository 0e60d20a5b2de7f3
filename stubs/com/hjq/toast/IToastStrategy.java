// Stand-in for ToastUtils by getActivity/hjq (not served): a strategy that shows a bound Toast.
package com.hjq.toast;

import android.widget.Toast;

public interface IToastStrategy {
    void bind(Toast toast);

    void show(CharSequence text);

    void cancel();
}
