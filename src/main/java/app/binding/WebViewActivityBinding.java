/*
 * Gives typed access to the web view screen layout, activity_webview, whose RelativeLayout root
 * has beneath it a toolbar container, a toolbar, a status bar spacer, a progress bar, a
 * FrameLayout and a CustomWebView. inflate inflates the layout and passes its root to bind. bind
 * looks up each child by id, casts the root partway through, and either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.main.view.CustomWebView;

/**
 * A {@link ViewBinding} for {@link View}.
 *
 */
public final class WebViewActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same cast root here and to the public rootView field,
     * so both hold one view.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * 工具栏容器
     */
    @NonNull
    public final LinearLayout llToolbar;

    /**
     * 进度条
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * WebView容器
     */
    @NonNull
    public final FrameLayout rlWebview;

    /**
     * Public reference to the root, set from the same object as rootLayout; unlike the other
     * public fields it is not found by id.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * 标题栏
     */
    @NonNull
    public final BaseToolBar toolbar;

    /**
     * 状态栏占位
     */
    @NonNull
    public final View viewTopStatusBar;

    /**
     * WebView
     */
    @NonNull
    public final CustomWebView webView;

    /**
     * Private, so instances come only from bind; the first and fifth arguments receive the same
     * root view.
     */
    private WebViewActivityBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout llToolbar, @NonNull ProgressBar progressBar,
            @NonNull FrameLayout rlWebview, @NonNull RelativeLayout rootView, @NonNull BaseToolBar toolbar,
            @NonNull View viewTopStatusBar, @NonNull CustomWebView webView) {
        this.rootLayout = rootLayout;
        this.llToolbar = llToolbar;
        this.progressBar = progressBar;
        this.rlWebview = rlWebview;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewTopStatusBar = viewTopStatusBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the return value is the layout root, which bind then inspects.
        // A non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.ll_toolbar;
            LinearLayout llToolbar = rootView.findViewById(R.id.ll_toolbar);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_webview;
            FrameLayout rlWebview = rootView.findViewById(R.id.rl_webview);
            if (rlWebview == null) {
                break missingId;
            }

            // The root is cast between lookups. A root that is not a RelativeLayout throws
            // ClassCastException here, after the first three ids have already been checked.
            RelativeLayout relativeRootView = (RelativeLayout) rootView;

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_top_status_bar;
            View viewTopStatusBar = rootView.findViewById(R.id.view_top_status_bar);
            if (viewTopStatusBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            CustomWebView webView = rootView.findViewById(R.id.web_view);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; relativeRootView fills both rootLayout
            // and rootView.
            return new WebViewActivityBinding(relativeRootView, llToolbar, progressBar,
                    rlWebview, relativeRootView, toolbar, viewTopStatusBar, webView);
        }
        // Converts the numeric id into its package:type/entry resource name for the message; for
        // example, a missing web_view gives a message ending in id/web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
