// Stands in for the update-app library's HTTP hook: the app's implementation does the file download.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {

    /** Downloads url into path/fileName, reporting through callback from any thread. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        /** progress runs from 0 to 1; total is the file size in bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);
    }
}
