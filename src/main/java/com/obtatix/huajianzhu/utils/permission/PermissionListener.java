/*
 * Callback receiving the result of a permission request, with the requested permission names.
 */
package com.obtatix.huajianzhu.utils.permission;

public interface PermissionListener {
    void permissionGranted(String[] permissions);

    void permissionDenied(String[] permissions);
}
