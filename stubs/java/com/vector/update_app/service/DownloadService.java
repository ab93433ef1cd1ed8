// Stands in for the update-app library's download service: runs the download through the bean's HttpManager
// and reports start, progress and the result to the DownloadCallback on the main thread.
package com.vector.update_app.service;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }

    /**
     * Runs the download straight from this static call and never calls
     * onInstallAppAndAppOnForeground, whereas the library's DownloadService is an Android Service
     * that UpdateAppManager binds before starting the download.
     */
    public static void startDownload(UpdateAppBean bean, DownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String url = bean.getApkFileUrl();
        HttpManager httpManager = bean.getHttpManager();
        if (TextUtils.isEmpty(url) || httpManager == null) {
            main.post(() -> callback.onError(TextUtils.isEmpty(url) ? "no apk url" : "no HttpManager"));
            return;
        }
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        String path = bean.getTargetPath();
        if (path != null) {
            new File(path).mkdirs();
        }
        main.post(callback::onStart);
        httpManager.download(url, path, fileName, new HttpManager.FileCallback() {
            private long max = -1;

            @Override
            public void onProgress(float progress, long total) {
                main.post(() -> {
                    if (total != max) {
                        max = total;
                        callback.setMax(total);
                    }
                    callback.onProgress(progress, total);
                });
            }

            @Override
            public void onError(String error) {
                main.post(() -> callback.onError(error));
            }

            @Override
            public void onResponse(File file) {
                main.post(() -> callback.onFinish(file));
            }
        });
    }
}
