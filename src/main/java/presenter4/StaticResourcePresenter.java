/*
 * Loads a named static resource through a repository and reports the outcome to its views.
 * loadResource starts a fetch with a ResourceCallback, which may start a check with a
 * ResourceChangeCallback; both reach the views and the repository through the static helpers here.
 * Each dispatch helper runs the given action on every view.
 */
package presenter4;

import presenter3.BasePresenter;

import app.room.contract.StaticResourceContracts;
import app.support.StaticResourceLoader;

public class StaticResourcePresenter extends BasePresenter<StaticResourceContracts.StaticResourceView> implements StaticResourceContracts.ProgressView {

    /**
     * Built as a StaticResourceLoader in the constructor, one per presenter.
     */
    private StaticResourceContracts.StaticResourceRepository resourceModel;

    // 供回调类转发到 View 的入口
    public static void dispatchMissingResource(StaticResourcePresenter presenter, ViewAction action) {
        presenter.forEachView(action);
    }

    public static void dispatchCheckResult(StaticResourcePresenter presenter, ViewAction action) {
        presenter.forEachView(action);
    }

    public static void dispatchCheckFailure(StaticResourcePresenter presenter, ViewAction action) {
        presenter.forEachView(action);
    }

    public static StaticResourceContracts.StaticResourceRepository getResourceModel(StaticResourcePresenter presenter) {
        return presenter.resourceModel;
    }

    public static void dispatchRequestFailure(StaticResourcePresenter presenter, ViewAction action) {
        presenter.forEachView(action);
    }

    @Override
    public void loadResource(String resourceType) {
        // A new callback per call binds the type, so loads of several types report under their own
        // names.
        resourceModel.fetchResource(resourceType, new ResourceCallback(StaticResourcePresenter.this, resourceType));
    }

    public StaticResourcePresenter(StaticResourceContracts.StaticResourceView view) {
        super(view);
        resourceModel = new StaticResourceLoader();
    }
}
