// Stands in for SoulPermission's result for one permission.
package com.qw.soul.permission.bean;

import android.Manifest;
import android.content.pm.PackageManager;

public class Permission {
    public final String permissionName;
    public final int grantResult;
    private final boolean shouldRationale;

    public Permission(String permissionName, int grantResult, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
        this.shouldRationale = shouldRationale;
    }

    public boolean isGranted() {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }

    public boolean shouldRationale() {
        return shouldRationale;
    }

    public String getPermissionNameDesc() {
        switch (permissionName) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "定位";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_PHONE_STATE:
                return "电话";
            default:
                return permissionName;
        }
    }
}
