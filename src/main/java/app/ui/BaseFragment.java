/*
 * Base for view-binding fragments. onCreateView builds the binding once, reuses it when the view
 * is recreated, sets AutoSize density and creates a single ActivityLauncher. onViewCreated then
 * calls onFirstLoad once per instance and initViews every time. onDestroy releases the launcher
 * and unregisters from EventBus; registering is left to subclasses through registerEventBus.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.ActivityLauncher;

import me.jessyan.autosize.AutoSize;

import app.util2.EventBusHelper;

import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public ActivityLauncher launcher;
    public T binding;
    private boolean firstLoad = true;

    public void registerEventBus() {
        EventBusHelper.register(this);
    }


    @Override
    public void onDestroy() {
        if (launcher != null) {
            launcher.release();
        }
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives the view, so a second onCreateView returns the same root instead of
        // inflating again.
        if (binding == null) {
            this.binding = createBinding(inflater, container);
        }
        // a reused root view must be detached from its previous parent
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeAllViewsInLayout();
        }
        // Recomputes density against a design 360 dp wide, based on width, on every view creation.
        AutoSize.autoConvertDensity(getActivity(), 360, true);
        if (launcher == null) {
            // The host activity must be an AppCompatActivity, or this cast throws.
            launcher = new ActivityLauncher((AppCompatActivity) getActivity());
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // firstLoad is never reset, so onFirstLoad runs once even if the view is destroyed and
        // created again.
        if (this.firstLoad) {
            this.firstLoad = false;
            onFirstLoad();
        }
        initViews();
    }

    public void onFirstLoad() {

    }

    public abstract void initViews();

    public void onReload() {

    }

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    public void handleIntent(Intent intent) {
    }
}
