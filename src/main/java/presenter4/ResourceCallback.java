package presenter4;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.StaticResourceBean;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;
import app.room.contract.StaticResourceContracts;

import app.util2.LogUtil;

public class ResourceCallback extends ApiObserver<StaticResourceBean> {
    public final String resourceType;
    public final StaticResourcePresenter presenter;

    public ResourceCallback(final StaticResourcePresenter presenter, final String resourceType) {
        this.presenter = presenter;
        this.resourceType = resourceType;
    }

    @Override
    public void onSuccess(final StaticResourceBean data) {
        // A null payload is reported as loaded but unchanged for this type, and no resource check is
        // run.
        if (data == null) {
            LogUtil.error("StaticResourceManager__", "静态资源dataInfo ==null，type：" + resourceType);
            StaticResourcePresenter.dispatchMissingResource(presenter, new BasePresenter.ViewAction<StaticResourceContracts.StaticResourceView>() {
                @Override
                public void apply(StaticResourceContracts.StaticResourceView view) {
                    view.onResourceLoaded(resourceType, false);
                }
            });
            return;
        }

        // Second stage: the repository compares the fetched data with its local copy, and
        // ResourceChangeCallback reports the outcome under the same type.
        StaticResourcePresenter.getResourceModel(presenter).checkResource(resourceType, data, new ResourceChangeCallback(ResourceCallback.this));
    }

    @Override
    public void onApiError(final ApiException e) {
        // A failed request is reported as a resource error, not as unchanged, so views can tell a
        // request failure apart from a missing payload.
        LogUtil.error("StaticResourceManager__", "静态资源Http请求失败，type：" + resourceType);
        StaticResourcePresenter.dispatchRequestFailure(presenter, new BasePresenter.ViewAction<StaticResourceContracts.StaticResourceView>() {
            @Override
            public void apply(StaticResourceContracts.StaticResourceView view) {
                view.onResourceError(resourceType);
            }
        });
    }
}
