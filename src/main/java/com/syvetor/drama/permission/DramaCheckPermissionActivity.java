/*
 * Runtime-permission gate for storage and, on older devices, phone-state access. A caller checks
 * needRequestPermission, then requestPermission stores a callback in a static field and starts
 * this activity. onCreate shows the permission statement and asks the generated
 * DramaStoragePermissions helper to request either the two storage permissions or those plus
 * READ_PHONE_STATE. The annotated handlers receive the outcome, report stages to StatsTracker, and
 * end in allowAndFinish or rejectAndFinish, which finish and then notify the callback. An ordinary
 * denial stores a timestamp, and for the next 24 hours the activity rejects at once and
 * needRequestPermission returns false.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityOrientationFix;
import unnamed.AppConfig2;
import unnamed.AppContextHolder;
import unnamed.Cancelable;
import unnamed.DramaStoragePermissions;
import unnamed.KeyValueStore;
import unnamed.StatsTracker;
import unnamed.StringDecoder;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static, so it must be set before the activity starts. Each requestPermission overwrites it,
     * and nothing here clears it.
     */
    public static PermissionCallback mDramaPermissionCallback;

    /**
     * The timestamp defaults to 0 when absent, so now minus 0 far exceeds 86400000 ms (24 × 60 ×
     * 60 × 1000) and the result is false.
     */
    private static boolean hasDenied() {
        // 拒绝后24小时内视为已拒绝
        KeyValueStore keyValueStore = KeyValueStore.getInstance(AppContextHolder.getContext());
        long deniedTime = keyValueStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long now = System.currentTimeMillis();
        return now - deniedTime < 86400000L;
    }

    /**
     * Checks two permissions when phone state is not needed and three otherwise, matching the sets
     * that onCreate requests.
     */
    public static boolean hasPermission(Context context) {
        if(isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean hasPermission =  PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPermission;
        return hasPermission;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True on Android 10 (Q) and above, or when AppConfig2's stored value is invalid;
     * READ_PHONE_STATE is then neither checked nor requested.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !AppConfig2.getInstance().isStoredValueValid();
        if(result) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return result;
    }

    /**
     * True only when a required permission is missing and no denial was saved in the last 24
     * hours.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * The callback is stored before the start because onCreate may reject immediately when a
     * recent denial exists.
     */
    public static void requestPermission(PermissionCallback permissionCallback) {
        mDramaPermissionCallback = permissionCallback;
        ActivityUtils.startActivity(new Intent(AppContextHolder.getContext(), DramaCheckPermissionActivity.class));
    }

    /**
     * The timestamp written here is what hasDenied compares against.
     */
    private static void saveDenied() {
        KeyValueStore keyValueStore = KeyValueStore.getInstance(AppContextHolder.getContext());
        keyValueStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        keyValueStore.apply();
    }

    /**
     * finish runs before the callback, so the stage-3 report is sent before the caller is
     * notified.
     */
    public void allowAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    /**
     * All three permissions granted, so both storage and phone-state stages are reported as true.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        StatsTracker.reportStage2_1x(true);
        StatsTracker.reportStage2_21Or22(true);
        allowAndFinish();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        StatsTracker.reportStage2_1x(true);
        allowAndFinish();
    }

    /**
     * Every exit path goes through here, so the stage-3 flag is reported on each close;
     * overridePendingTransition(0, 0) removes the exit animation.
     */
    @Override
    public void finish() {
        StatsTracker.reportStage3Flag(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFix.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // Within 24 hours of a denial, no UI is shown and the request is rejected without
        // prompting.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.gz_drama_permission_statement);
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView tvStorage = findViewById(R.id.permission_storage);
        String storage = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(storage);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Bolds the first 5 characters with flag 18 (Spanned.SPAN_INCLUSIVE_INCLUSIVE); the text
        // must be at least 5 characters long or setSpan throws.
        spannableString.setSpan(boldSpan, 0, 5, 18);
        tvStorage.setText(spannableString);
        TextView tvPhoneState = findViewById(R.id.permission_phonestate);
        String phoneState = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString ss = new SpannableString(phoneState);
        StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
        // The same bolding applies to the first 8 characters, so this text needs at least 8
        // characters.
        ss.setSpan(boldSpan1, 0, 8, 18);
        tvPhoneState.setText(ss);
        // The phone-state row is hidden whenever that permission is not requested.
        if (isNotNeedImeiPermission()) {
            tvPhoneState.setVisibility(View.GONE);
            DramaStoragePermissions.requestStorageNotPhoneStatePermissions(this);
            StatsTracker.reportStage2_1();
        } else {
            DramaStoragePermissions.requestStoragePermissions(this);
            StatsTracker.reportStage2_1();
            StatsTracker.reportStage2_2();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated helper maps the results to the annotated handlers below.
        DramaStoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Partial grants are possible, so the actual state of each permission is reported rather than
     * false.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        saveDenied();
        StatsTracker.reportStage2_1x(hasStoragePermission());
        StatsTracker.reportStage2_21Or22(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Unlike a plain denial, no timestamp is saved here, so the 24-hour window does not start.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        StatsTracker.reportStage2_1x(hasStoragePermission());
        StatsTracker.reportStage2_21Or22(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Storage-only flow: saves the denial and reports storage as not granted.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        StatsTracker.reportStage2_1x(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        StatsTracker.reportStage2_1x(false);
        rejectAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final Cancelable request) {
        request.onFinished();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final Cancelable request) {
        request.onFinished();
    }

    /**
     * Same order as allowAndFinish: finish and report first, then notify the callback.
     */
    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    /**
     * Implemented by the caller of requestPermission, which receives the result through onAllowed
     * or onRejected.
     */
    public interface PermissionCallback {
        void onAllowed();

        void onRejected();
    }
}
