/*
 * Gives activities a presenter wired from their generic type, plus presenters injected into
 * annotated fields. onCreate builds the presenter from the first type argument of the direct
 * superclass and attaches this activity as its view. It then fills every own field marked
 * InjectPresenter from the application object. All of this happens before the base onCreate runs.
 * onDestroy detaches this activity from each injected presenter. The activity must implement
 * BaseView.
 */
package com.lorvovex.voicefun.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.base.application.App;

import id.InjectPresenter;

import app.presenter2.ModelPresenter;

import presenter3.BasePresenter;
import presenter3.BaseView;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractBaseActivity<T1 extends ModelPresenter, T2 extends ViewBinding> extends BaseActivity<T2> {
    public T1 presenter;

    // Creates the presenter from the subclass's first type argument
    private void initPresenter() {
        // Only the direct superclass is read: for MainActivity extends
        // AbstractBaseActivity<MainPresenter, ActivityMainBinding> this yields MainPresenter, but
        // a subclass of MainActivity sees a plain superclass and gets no presenter.
        Type type = this.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            ParameterizedType ptype = (ParameterizedType) type;
            Class pcls = (Class) ptype.getActualTypeArguments()[0];
            try {
                // Needs a public no-argument constructor; any failure here or in attachView leaves
                // presenter as it was, null on first creation.
                this.presenter = (T1) pcls.getConstructor().newInstance();
                this.presenter.attachView((BaseView) this);
            } catch (Exception e) {

            }
        }
    }

    // Fills fields marked with @InjectPresenter from the application's presenters
    private void injectFields() {
        // getDeclaredFields covers only the concrete class's own fields, so annotated fields
        // inherited from a parent activity are not injected.
        Field[] fields = this.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(InjectPresenter.class)) {
                try {
                    BasePresenter instance = App.getInstance().getPresenterWithView(field.getType(), (BaseView) this);
                    field.setAccessible(true);
                    field.set(this, instance);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Called from the base onCreate after setContentView, so views are bound here and
        // listeners are set after views exist.
        initViews();
        initListeners();
    }

    public abstract void initViews();

    public abstract void initListeners();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Presenter and injected fields must exist before super.onCreate, because that call runs
        // initData, initViews and initListeners, which may use them.
        this.initPresenter();
        this.injectFields();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only after super.onDestroy has run; fields that are still null are skipped.
        Field[] fields = this.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(InjectPresenter.class)) {
                try {
                    field.setAccessible(true);
                    Object present = field.get(this);
                    if (present != null) {
                        ((BasePresenter) present).detachView((BaseView) this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
