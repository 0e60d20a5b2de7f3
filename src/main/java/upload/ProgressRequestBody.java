/*
 * Wraps an OkHttp request body so that writing it to the network reports upload progress as a
 * percentage to an observer. writeTo routes the bytes through a forwarding sink that counts them
 * and posts each running total, with the full length, to a Handler. The Handler's handleMessage
 * turns these into a 0–100 value and calls onProgress. Writes into an in-memory Buffer pass
 * straight through without counting.
 */
package upload;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import app.net.subscriber.BaseApiObserver;

/**
 * 上传文件请求体，增加进度回调
 */
public final class ProgressRequestBody<T> extends RequestBody {
    private RequestBody requestBody;
    private BufferedSink bufferedSink;
    private BaseApiObserver<T> callback;

    public ProgressRequestBody(RequestBody requestBody, BaseApiObserver<T> callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    private Sink wrapSink(Sink sink) {
        ForwardingSink forwardingSink = new ForwardingSink(sink) {
            //当前写入字节数
            long bytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法
            long totalBytes = 0L;

            //重写write方法，当数据写入时，统计字节长度，通过Handler回调进度监听
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write and kept; if it comes back zero, it is
                // read again on each later write.
                if (totalBytes == 0) {
                    totalBytes = contentLength();
                }
                bytesWritten += byteCount;
                Message msg = Message.obtain();
                msg.arg1 = (int) totalBytes;
                msg.arg2 = (int) bytesWritten;
                progressHandler.sendMessage(msg);
            }
        };
        return forwardingSink;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (sink instanceof Buffer){
            requestBody.writeTo(sink);
            return;
        }
        // A new wrapper is built on each call, so a retried or redirected request writes to its
        // own sink and counts its progress from zero.
        bufferedSink = Okio.buffer(wrapSink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    /**
     * A Handler built with the no-argument constructor binds to the looper of the thread that
     * creates this body, so onProgress runs on that thread.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int totalBytes = msg.arg1;
            int bytesWritten = msg.arg2;

            // Example: 512 of 2048 bytes gives 0.25, so progress is 25; the int cast truncates, so
            // 0.999 yields 99.
            double percentage = (double)bytesWritten / totalBytes;
            int progress = (int) (percentage * 100);
            callback.onProgress(progress);
        }
    };
}
