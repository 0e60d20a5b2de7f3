/*
 * Sends a vlog publish request and uploads its pictures through VlogPublishModel, reporting each
 * outcome to the TagView. publishVlog packs its five strings into a form map. uploadPics splits
 * picture paths into those already on the server and local ones, uploads only the local ones and
 * reports one combined URL list. The two calls share no state, so the caller decides their order,
 * such as uploading first and passing the resulting URLs as pics.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import media.PicturePathAdapter;

import presenter3.BasePresenter;

import app.contract2.TagContract;

import app.gateway.VlogPublishModel;

import app.net.subscriber.ApiObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivePublishPresenter extends BasePresenter<TagContract.TagView> implements TagContract.TagPresenter {
    private VlogPublishModel model;

    public ActivePublishPresenter() {
        model = new VlogPublishModel();
    }

    @Override
    public void publishVlog(String vlogId, String title, String content, String pics, String tipUsers) {
        // The keys vlog_id, title, content, pics and tip_users are the request field names; each
        // value goes in as given, and a HashMap also accepts null.
        HashMap<String, String> params = new HashMap<>();
        params.put("vlog_id", vlogId);
        params.put("title", title);
        params.put("content", content);
        params.put("pics", pics);
        params.put("tip_users", tipUsers);
        model.publishVlog(params, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException exception) {
                // The failure callback carries no error code or message.
                forEachView(c_ -> c_.onPublishFailed());
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(c_ -> c_.onPublished());
            }
        });
    }

    @Override
    public void uploadPics(List<PicturePathAdapter.PicPath> paths) {
        // An empty input skips the network and reports a fresh empty list.
        if (paths.isEmpty()) {
            forEachView(c_ -> c_.onPicsUploaded(new ArrayList<>()));
            return;
        }

        List<String> server = new ArrayList<>();
        List<String> local = new ArrayList<>();
        for (PicturePathAdapter.PicPath tag : paths) {
            // Example: [local a, server X, local b] gives server [X] and local [a, b]; the
            // reported list is the model's list for a and b followed by X, so the original order
            // is not kept.
            if (tag.isServerUrl) {
                server.add(tag.path);
            } else {
                local.add(tag.path);
            }
        }
        // When every picture is already on the server, the server list is reported directly with
        // no upload request.
        if (local.isEmpty()) {
            forEachView(c_ -> c_.onPicsUploaded(server));
            return;
        }
        // Local pictures are uploaded first; the already uploaded URLs are appended to the result.
        model.uploadPics(local, new ApiObserver<List<String>>() {
            @Override
            public void onApiError(ApiException exception) {
                forEachView(c_ -> c_.onPicsUploadFailed());
            }

            @Override
            public void onSuccess(List<String> uploaded) {
                forEachView(c_ -> {
                    uploaded.addAll(server);
                    c_.onPicsUploaded(uploaded);
                });
            }
        });
    }

    /**
     * This constructor attaches the view; the no-argument constructor above only creates the
     * model.
     */
    public ActivePublishPresenter(TagContract.TagView view) {
        super(view);
        model = new VlogPublishModel();
    }

}
