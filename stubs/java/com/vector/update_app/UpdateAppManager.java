// Stands in for the update-app library's entry point: only the direct APK download the app uses.
package com.vector.update_app;

import android.content.Context;

import com.vector.update_app.service.DownloadService;

public class UpdateAppManager {

    public static void download(Context context, UpdateAppBean updateAppBean, DownloadService.DownloadCallback callback) {
        DownloadService.startDownload(updateAppBean, callback);
    }
}
