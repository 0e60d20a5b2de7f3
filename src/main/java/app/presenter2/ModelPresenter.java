/*
 * Creates the model reflectively from the subclass's first generic type argument, for example
 * CodeModel for CodePresenter. If instantiation throws, the exception is dropped and model stays
 * null.
 */
package app.presenter2;

import presenter3.BaseModel;
import presenter3.BasePresenter;
import presenter3.BaseView;

import java.lang.reflect.ParameterizedType;

public abstract class ModelPresenter<Model extends BaseModel, P extends BaseView> extends BasePresenter<P> {
    public Model model;

    /**
     * Works only when the concrete class directly extends ModelPresenter with concrete type
     * arguments; otherwise the cast to ParameterizedType fails.
     */
    @SuppressWarnings("unchecked")
    public ModelPresenter() {
        // 通过子类声明的第一个泛型参数实例化 Model
        Class<Model> mc = (Class<Model>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Needs an accessible no-argument constructor on the Model class.
            model = mc.newInstance();
        } catch (Exception ignore) {
        }
    }
}
