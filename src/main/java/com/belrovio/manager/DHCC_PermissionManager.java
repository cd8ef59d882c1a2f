/*
 * Runs a permission request for one screen in steps: check, explain in a non-cancelable dialog,
 * ask the system, then report. If every permission is already held, onGranted runs at once.
 * Otherwise the dialog's agree button stores the listener and permissions and asks the system
 * under REQUEST_CODE. The screen must pass its result code to onPermissionsResult, which consumes
 * the stored request and checks the permissions again. Each instance holds at most one pending
 * request, so a second agree replaces the first.
 */
package com.belrovio.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions of one screen: explains why, asks, and calls back once all are granted.
 * The screen hands the answer on through onPermissionsResult.
 */
public class DHCC_PermissionManager {
    /**
     * The code that onPermissionsResult matches. A result carrying any other code is ignored.
     */
    public static final int REQUEST_CODE = 10010;

    private final Context context;
    /**
     * Set only when the user agrees in the dialog and cleared when the result arrives, so one
     * answer fires the listener at most once.
     */
    private PermissionResultListener pendingListener;
    private String[] pendingPermissions;

    public DHCC_PermissionManager(Context context) {
        this.context = context;
    }

    public static DHCC_PermissionManager getManager(Context context) {
        return new DHCC_PermissionManager(context);
    }

    /**
     * True when every permission is granted.
     */
    public boolean hasPermissions(String[] permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    /**
     * The explanation dialog: cancel calls onCancel(), agree calls onAgree().
     */
    public void showPermissionTip(String tipMsg, final OnShowPermissionListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(tipMsg)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAgree();
                    }
                })
                .show();
    }

    public void requestPermissions(String tipMsg, final PermissionResultListener listener, final String... permissions) {
        if (hasPermissions(permissions)) {
            listener.onGranted();
            return;
        }
        showPermissionTip(tipMsg, new OnShowPermissionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onAgree() {
                pendingListener = listener;
                pendingPermissions = permissions;
                // The context must be an Activity for this cast, since the system request is made
                // from an activity.
                ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
            }
        });
    }

    /**
     * Storage for downloads: only asked below Android 10, where the app's own folders need it.
     */
    public void requestPermission(PermissionResultListener listener) {
        // From Android 10 (API 29) on, no dialog is shown and no request is made; the listener
        // runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listener.onGranted();
            return;
        }
        requestPermissions("我们需要获取存储权限，用于下载和保存安装包。", listener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Called by the screen with the answer to a request; the listener runs when all were granted.
     */
    public void onPermissionsResult(int requestCode) {
        if (requestCode != REQUEST_CODE || pendingListener == null) {
            return;
        }
        PermissionResultListener listener = pendingListener;
        String[] permissions = pendingPermissions;
        // Cleared before the check, so a repeated result for the same code finds no pending
        // request and returns early.
        pendingListener = null;
        pendingPermissions = null;
        // Reads the current grant state instead of the result arrays. onGranted runs only when
        // every permission is now held; any denial leaves the listener uncalled.
        if (hasPermissions(permissions)) {
            listener.onGranted();
        }
    }

    public interface PermissionResultListener {
        void onGranted();
    }

    public interface OnShowPermissionListener {
        void onCancel();

        void onAgree();
    }
}
