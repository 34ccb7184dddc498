/*
 * Drives the Android runtime permission flow on a DramaCheckPermissionActivity for two sets:
 * storage plus READ_PHONE_STATE under request code 0, and storage alone under code 1. A request
 * method calls the activity's check callback when every permission is already held, hands it a
 * rationale object when the platform says to explain first, and otherwise asks the system. The
 * activity must forward its onRequestPermissionsResult arguments to the static method here, which
 * picks the set by request code and routes the outcome to the granted, denied or never-ask-again
 * callback.
 */
package unnamed;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

public final class DramaStoragePermissions {
    private static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    private static final int REQUEST_STORAGE = 0;
    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_STORAGE_NOT_PHONE_STATE = 1;

    private DramaStoragePermissions() {
    }

    /**
     * Codes other than 0 and 1 are ignored. After a refusal, a false rationale flag means the user
     * chose not to be asked again. Example: the user refuses code 1 with that option ticked, so
     * verifyPermissions and shouldShowRequestPermissionRationale both return false and
     * onStorageNotPhoneStateNeverAskAgain runs.
     */
    public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case REQUEST_STORAGE_NOT_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
        }
    }

    /**
     * Returns the stored array itself, not a copy, so callers must leave its entries unchanged.
     */
    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }

    /**
     * On the rationale path the activity decides by calling cancel or onFinished on the object it
     * receives; a direct request is answered later through onRequestPermissionsResult with code 1.
     */
    public static void requestStorageNotPhoneStatePermissions(@NonNull DramaCheckPermissionActivity target) {
        String[] PERMISSIONS_NOT_PHONE_STATE = STORAGE_NOT_PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS_NOT_PHONE_STATE)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_NOT_PHONE_STATE)) {
                target.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStateRationale(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS_NOT_PHONE_STATE, REQUEST_STORAGE_NOT_PHONE_STATE);
            }
        }
    }

    /**
     * Needs all three permissions, so a refused READ_PHONE_STATE fails the whole set even when
     * both storage permissions are granted.
     */
    public static void requestStoragePermissions(@NonNull DramaCheckPermissionActivity target) {
        String[] PERMISSIONS_ = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS_)) {
            target.checkStorageNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_)) {
                target.onStorageShowRationale(new StorageRationale(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS_, REQUEST_STORAGE);
            }
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Keeps only a weak reference, so holding it does not keep the activity alive, and both
     * methods do nothing once the activity is gone; cancel reports a denial, onFinished requests
     * again under code 1.
     */
    public static final class StorageNotPhoneStateRationale implements Cancelable {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StorageNotPhoneStateRationale(@NonNull DramaCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            target.onStorageNotPhoneStateDenied();
        }

        @Override
        public void onFinished() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, getStorageNotPhoneStatePermissions(), REQUEST_STORAGE_NOT_PHONE_STATE);
        }
    }

    /**
     * Same as the class above for the full set: cancel calls onStorageDenied and onFinished
     * requests again under code 0.
     */
    public static final class StorageRationale implements Cancelable {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull DramaCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            target.onStorageDenied();
        }

        @Override
        public void onFinished() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, getStoragePermissions(), REQUEST_STORAGE);
        }
    }
}
