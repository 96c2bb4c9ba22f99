package com.dranonor.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for those not yet granted and tells the callback of the request code
 * the outcome, at once when all are granted, else when the activity passes on the user's answer.
 */
public class PermissionUtil {
    public static final String[] FILE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Pending callbacks by request code, shared because each call makes a new instance. */
    private static final SparseArray<IRequestPermission> pending = new SparseArray<>();

    public interface IRequestPermission {
        void onSuccess();

        void onFailed(String permission);
    }

    public static PermissionUtil newInstance() {
        return new PermissionUtil();
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                   IRequestPermission callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onSuccess();
            return;
        }
        pending.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public void handlePermissionResult(Activity activity, int requestCode, String[] permissions,
                                       int[] grantResults) {
        IRequestPermission callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        if (grantResults.length == 0) {
            callback.onFailed(permissions.length > 0 ? permissions[0] : null);
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onFailed(permissions[i]);
                return;
            }
        }
        callback.onSuccess();
    }
}
