/*
 * Wraps the OkDownload library so callers can start single or batch HTTP downloads and receive
 * OkDownload listener callbacks. getInstance lazily creates the shared manager and, on every call,
 * also tries to install an OkDownload singleton backed by an OkHttp connection factory that
 * retries failed connections. downloadWithTag and downloadAll run tasks through a DownloadContext
 * started in parallel. enqueue2, and the helpers that funnel into it, enqueue a single task and
 * keep it in currentTask so cancelCurrent can stop it and delete its file. FileDownloadListener
 * reduces the library's callbacks to start, completion and error hooks.
 */
package app.util2;

import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.lorvovex.voicefun.base.application.App;

import java.io.File;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import okhttp3.OkHttpClient;

public class DownloadManager {
    private static DownloadManager instance;
    /**
     * 当前的下载任务
     */
    private DownloadTask currentTask;

    /**
     * Returns the one shared manager. The OkDownload setup below runs on every call, not only the
     * first. Any exception it throws is ignored, so the manager is returned even when the library
     * singleton could not be replaced.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }

        try {
            OkDownload.Builder builder = new OkDownload.Builder(App.getInstance());
            DownloadOkHttp3Connection.Factory factory = new DownloadOkHttp3Connection.Factory();
            // retryOnConnectionFailure lets OkHttp retry a request when connecting fails, before
            // the failure reaches OkDownload.
            factory.setBuilder(new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true));
            builder.connectionFactory(factory);
            OkDownload.setSingletonInstance(builder.build());
        } catch (Exception e) {
        }
        return instance;
    }

    /**
     * 下载一个指定URL中的文件到指定的文件夹
     */
    public int download(String downLoadUrl, File fileDir, String fileName, final DownloadListener listener) {
        return downloadWithTag(downLoadUrl, fileDir, fileName, "", listener);
    }

    /**
     * Returns 0 without starting anything when the URL is empty or does not begin with http: or
     * https:. Otherwise it returns the id OkDownload assigned to the new task, which callers can
     * match against tasks in listener callbacks. The tag is stored on the task so listeners can
     * tell downloads apart.
     */
    public int downloadWithTag(String downLoadUrl, File fileDir, String fileName, String tag, final DownloadListener listener) {
        if (TextUtils.isEmpty(downLoadUrl)) {
            return 0;
        } else if (!downLoadUrl.startsWith("http:") && !downLoadUrl.startsWith("https:")) {
            return 0;
        }

        // Progress callbacks are throttled to one per 200 ms, and a task whose file is already
        // fully downloaded is reported as done instead of being fetched again.
        DownloadContext.Builder builder = new DownloadContext.QueueSet()
                .setParentPathFile(fileDir)
                .setMinIntervalMillisCallbackProcess(200)
                .setPassIfAlreadyCompleted(true)
                .commit();
        // A single connection means the file is fetched as one block rather than split into
        // parallel ranges.
        DownloadTask task = new DownloadTask.Builder(downLoadUrl, fileDir.getPath(), fileName)
                .setConnectionCount(1)
                .build();
        task.setTag(tag);
        builder.bindSetTask(task);
        DownloadContext context = builder.build();
        context.startOnParallel(listener);

        return task.getId();
    }

    /**
     * 下载所有指定的文件
     *
     * @param taskList 文件列表
     * @param listener 下载监听器
     */
    public void downloadAll(List<DownloadTask> taskList, final DownloadListener listener) {
        // Only the 200 ms progress interval is set on this queue; unlike downloadWithTag, no
        // parent folder or pass-if-completed rule is given here.
        DownloadContext.Builder builder = new DownloadContext.QueueSet()
                .setMinIntervalMillisCallbackProcess(200)
                .commit();
        for (DownloadTask task : taskList) {
            builder.bindSetTask(task);
        }
        DownloadContext context = builder.build();
        context.startOnParallel(listener);
    }

    /**
     * 取消当前下载
     */
    public void cancelCurrent() {
        // Only a task started through enqueue2 (directly or via downloadToDir and
        // downloadWithCallback) is held in currentTask, so downloads from downloadWithTag or
        // downloadAll cannot be cancelled this way. After cancelling, the task's file is passed to
        // FileUtils.deleteRecursively.
        if (currentTask != null) {
            currentTask.cancel();
            if(currentTask.getFile()!=null){
                FileUtils.deleteRecursively(currentTask.getFile());
            }

        }
    }

    /**
     * Returns silently, with no listener call, for an empty or non-http(s) URL. Each accepted call
     * replaces currentTask, so only the most recent task stays reachable by cancelCurrent.
     * passIfCompleted decides whether an already complete file is reported done instead of being
     * downloaded again.
     */
    public void enqueue2(String downLoadUrl, File fileDir, String fileName, boolean passIfCompleted, final DownloadListener listener) {
        if (TextUtils.isEmpty(downLoadUrl)) {
            return;
        }
        if (!downLoadUrl.startsWith("http:") && !downLoadUrl.startsWith("https:")) {
            return;
        }
        currentTask = new DownloadTask.Builder(downLoadUrl, fileDir)
                .setConnectionCount(1)
                .setFilename(fileName)
                .setMinIntervalMillisCallbackProcess(200)
                .setPassIfAlreadyCompleted(passIfCompleted)
                .build();
        currentTask.enqueue(listener);
    }



    /**
     * 把文件下载到给定的文件夹中
     *
     * @param url                  要下载文件的URL地址
     * @param fileDirName          存放目录
     * @param passIfCompleted      为 true 时已完成的任务不再重新下载
     * @param callbackDownListener 回调
     */
    public void downloadToDir(String url, String fileDirName, boolean passIfCompleted, DownloadListener callbackDownListener) {
        enqueueInDir(url, new File(fileDirName), passIfCompleted, callbackDownListener);
    }

    /**
     * 根据给定的Url下载资源文件
     * 文件的文件名为Url中文件的文件名
     *
     * @param downLoadUrl          文件的下载地址
     * @param callbackDownListener 下载后的回调参数
     */
    public void downloadWithCallback(String downLoadUrl, FileDownloadListener callbackDownListener) {
        // Files go to the app's downloads directory under a name taken from the URL, and are
        // downloaded again even if already complete.
        downloadToDir(downLoadUrl, PathUtils.getDownloadsDir(), false, callbackDownListener);
    }

    private void enqueueInDir(String url, File fileDir, boolean passIfCompleted, DownloadListener listener) {
        // The saved file is named by UriUtils.getNameFromPath applied to the whole URL.
        String fileName = UriUtils.getNameFromPath(url);
        enqueue2(url, fileDir, fileName, passIfCompleted, listener);
    }


    /**
     * 创建下载回调监听器
     */
    public static abstract class FileDownloadListener extends DownloadListener2 {

        /**
         * Only COMPLETED and ERROR reach the subclass. Other end causes, such as cancellation,
         * produce no callback, so onCompleted and onError do not fire for every task.
         */
        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
            switch (cause) {
                case COMPLETED:
                    onCompleted(task.getFile(), task.getFilename());
                    break;
                case ERROR:
                    onError(realCause);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void taskStart(@NonNull DownloadTask task) {
            onStart();
        }

        public abstract void onCompleted(File file, String fileName);

        public void onStart() {
        }

        public abstract void onError(Throwable e);
    }
}
