/*
 * Carries out the update library's file download: one asynchronous GET through a new OkHttp
 * client, with its body streamed into path/fileName and progress reported along the way. Each
 * download ends in exactly one onResponse or onError call. Every callback call runs on OkHttp's
 * worker thread, not the main thread.
 */
package com.obtatix.huajianzhu.widget;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the app update with OkHttp for the update-app library.
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void download(String url, String path, String fileName, FileCallback callback) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status is reported with its code. The body is never read on this path,
                // so the response is closed here to free the connection.
                if (!response.isSuccessful()) {
                    callback.onError("下载失败：" + response.code());
                    response.close();
                    return;
                }
                File file = new File(path, fileName);
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported.
                long total = response.body().contentLength();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // For example, 4096 of 8192 bytes reports 0.5 together with the total
                            // 8192.
                            callback.onProgress(done / (float) total, total);
                        }
                    }
                } catch (IOException e) {
                    callback.onError(e.getMessage());
                    return;
                }
                callback.onResponse(file);
            }
        });
    }
}
