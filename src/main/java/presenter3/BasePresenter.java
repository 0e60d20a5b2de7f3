/*
 * Base for presenters. It keeps weak references to any number of views and runs actions only on
 * views still alive, so a presenter does not hold a closed screen in memory.
 */
package presenter3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util2.LogUtil;

public class BasePresenter<T extends BaseView> {
    public List<WeakReference<T>> views;

    public BasePresenter() {
        this.views = new ArrayList<>();
    }

    public BasePresenter(T view) {
        this();
        views.add(new WeakReference<>(view));
    }

    public void attachView(T view) {
        // There is no duplicate check, so a view attached twice receives each forEachView action
        // twice.
        views.add(new WeakReference<>(view));
    }

    /**
     * 移除指定视图以及已被回收的引用
     */
    public void detachView(T view) {
        List<WeakReference<T>> delViews = new ArrayList<>();
        for (WeakReference<T> w : views) {
            if (w.get() == null || w.get().equals(view)) {
                delViews.add(w);
            }
        }
        views.removeAll(delViews);
    }

    public void forEachView(ViewAction<T> apply) {
        // Iterates over a copy, so an action may attach or detach views without disturbing the
        // loop; an exception is logged and the remaining views still run.
        for (WeakReference<T> w : new ArrayList<>(views)) {
            if (w.get() != null) {
                try {
                    apply.apply(w.get());
                } catch (Exception e) {
                    LogUtil.log("Presenter异常：" + e.getMessage());
                }
            }
        }
    }


    /**
     * 对每个仍存在的视图执行的操作
     */
    public interface ViewAction<T> {
        void apply(T t);
    }
}
