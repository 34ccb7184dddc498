/*
 * Abstract activity that makes each subclass handle two storage permission flows, a plain storage
 * flow and a storage-not-phone-state flow. Each flow has a check, a rationale step given a
 * Cancelable request, a denied handler and a never-ask-again handler.
 */
package com.syvetor.basis.permission;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.Cancelable;

/**
 * 必须先取得存储权限的页面：权限请求的各个结果由页面处理
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    public abstract void checkStorageNeedPermission();

    public abstract void onStorageShowRationale(Cancelable request);

    public abstract void onStorageDenied();

    public abstract void onStorageNeverAskAgain();

    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageNotPhoneStateShowRationale(Cancelable request);

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNotPhoneStateNeverAskAgain();
}
