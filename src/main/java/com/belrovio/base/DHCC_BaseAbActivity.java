/*
 * Runs the shared screen lifecycle. The font scale is changed before any resource loads, the
 * screen is registered before its layout exists, and the hooks run only after the views are bound.
 * On destroy, the loading dialog is closed before the screen is unregistered. The system's
 * permission results are routed through EasyPermissions back into this class and then to a
 * permission manager created on first need.
 */
package com.belrovio.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.belrovio.manager.DHCC_ActivityManager;
import com.belrovio.manager.DHCC_ElderManager;
import com.belrovio.manager.DHCC_PermissionManager;
import com.belrovio.widget.DHCC_LoadingDialog;

import java.util.List;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's screens: sets the layout, binds the views, then initView and initData. It is
 * listed in DHCC_ActivityManager while it lives, and shows larger text in elder mode.
 */
public abstract class DHCC_BaseAbActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Text scale of elder mode.
     */
    public static final float ELDER_FONT_SCALE = 1.3f;

    protected Context mContext;
    public DHCC_LoadingDialog progressDialog;
    public DHCC_PermissionManager permissionManager;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applied here, before super.attachBaseContext, because every resource of the screen is
        // later loaded from this context. A copy of the configuration is changed, so the base
        // context keeps its own scale. Example: 14sp text is drawn as 14 × 1.3 = 18.2sp.
        if (DHCC_ElderManager.isElder()) {
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.fontScale = ELDER_FONT_SCALE;
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        DHCC_ActivityManager.getInstance().addActivity(this);
        // A subclass that returns 0 gets no content view from here. getLayoutId is called twice,
        // so it must return the same value both times.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding must come after setContentView and before initView, because the bound fields are
        // looked up in the inflated layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the screen goes away, so it is not left attached to the
        // screen's window after destruction.
        dismissProgressDialog();
        DHCC_ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void showProgressDialog() {
        // Created on the first show and reused after that.
        if (progressDialog == null) {
            progressDialog = new DHCC_LoadingDialog(this);
        }
        progressDialog.showSafely();
    }

    public void dismissProgressDialog() {
        // Only a showing dialog is dismissed, so a call before any show, or a second call, does
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismissSafely();
        }
    }

    public DHCC_PermissionManager getPermissionManager() {
        if (permissionManager == null) {
            permissionManager = new DHCC_PermissionManager(this);
        }
        return permissionManager;
    }

    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this screen as the receiver makes EasyPermissions call back onPermissionsGranted
        // or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Granted and denied results both hand only the request code on, so the manager gets no
        // list of which permissions were granted.
        getPermissionManager().onPermissionsResult(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        getPermissionManager().onPermissionsResult(requestCode);
    }
}
