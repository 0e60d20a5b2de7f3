/*
 * Creates a presenter of the class given as this fragment's type argument and attaches the
 * fragment to it. This happens before the base onCreateView, so the presenter exists when
 * initViews runs.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import presenter3.BaseView;

import app.presenter2.ModelPresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvpFragment<T extends ModelPresenter> extends BaseFragment {
    public T presenter;

    private void createPresenter() {
        // Reads the type argument from the direct superclass, so the concrete fragment must extend
        // BaseMvpFragment with a concrete presenter class that has a public no-argument
        // constructor.
        Type superType = this.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            java.lang.reflect.Type[] types = ((ParameterizedType) superType).getActualTypeArguments();
            Class<T> entityClass = (Class<T>) types[0];
            try {
                presenter = entityClass.getConstructor().newInstance();
                // The fragment is cast to BaseView. If that fails, presenter is already assigned
                // but stays unattached.
                presenter.attachView((BaseView) this);
            } catch (Exception e) {
                // a presenter that cannot be created or attached is ignored
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, so a recreated view gets a new presenter in place of the
        // old one.
        createPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
