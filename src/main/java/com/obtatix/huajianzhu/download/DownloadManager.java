package com.obtatix.huajianzhu.download;

/**
 * Only declared as a field type (MainActivity); the update download goes through
 * widget.UpdateAppHttpUtil.
 */
public class DownloadManager {
}
