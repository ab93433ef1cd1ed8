// Part of the SoulPermission stand-in: a headless fragment that asks for permissions and reports the answer.
package com.qw.soul.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestFragment extends Fragment {
    private static final int REQUEST_CODE = 0x50;
    private String[] names;
    private CheckRequestPermissionsListener listener;

    void setRequest(String[] names, CheckRequestPermissionsListener listener) {
        this.names = names;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            remove();
        } else {
            requestPermissions(names, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        Permission[] all = new Permission[names.length];
        List<Permission> refused = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int result = i < grantResults.length ? grantResults[i] : PackageManager.PERMISSION_DENIED;
            all[i] = new Permission(names[i], result,
                    result != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(names[i]));
            if (!all[i].isGranted()) {
                refused.add(all[i]);
            }
        }
        CheckRequestPermissionsListener callback = listener;
        listener = null;
        remove();
        if (refused.isEmpty()) {
            callback.onAllPermissionOk(all);
        } else {
            callback.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
