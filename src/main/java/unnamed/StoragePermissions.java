/*
 * Runs Android runtime permission requests for two permission sets, storage alone and storage with
 * phone state, and routes each outcome back to callbacks on a MustCheckPermissionActivity. A
 * request method first checks whether the set is already granted, then whether a rationale should
 * be shown, and otherwise asks the system with that set's request code. The activity must pass its
 * permission result to onRequestPermissionsResult, which uses the request code to pick the
 * granted, denied or never-ask-again callback. While a rationale is shown, the activity holds a
 * request object whose onFinished asks the system again and whose cancel reports a denial.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

/**
 * Requests the storage permission groups and forwards the outcome to the activity.
 */
public final class StoragePermissions {

    private static final String[] STORAGE_PERMISSIONS = new String[]{};
    private static final String[] STORAGE_PHONE_STATE_PERMISSIONS = new String[]{};
    /**
     * Request codes tell the two flows apart in onRequestPermissionsResult, so each request call
     * and its matching case must use the same value.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_STORAGE_PHONE = 1;

    private StoragePermissions() {
    }

    /**
     * Meant to be called from the activity's own permission result handling; request codes other
     * than the two defined here are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    // After a denial, no rationale being due is read as the user choosing never
                    // ask again, which gets its own callback; otherwise it is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            case REQUEST_CODE_STORAGE_PHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gets storage permissions.
     *
     * @return the storage permissions
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Requests the storage permissions, letting the activity show its rationale first when needed.
     */
    public static void requestStorage(@NonNull MustCheckPermissionActivity  activity) {
        // Already granted: skip the system dialog and go straight to the granted callback.
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            // The activity decides when to continue, then resumes or cancels the flow through the
            // request object.
            activity.onStorageShowRationale(new StoragePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep a destroyed activity
     * reachable; each method does nothing once the activity is gone.
     */
    public static final class StoragePermissionRequest implements Cancelable {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStorageDenied();
        }

        @Override
        public void onFinished() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            // Uses the same request code as requestStorage, so the result lands in the storage
            // case.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }
    }

    /**
     * Gets storage phone state permissions.
     *
     * @return the storage phone state permissions
     */
    public static String[] getStoragePhoneStatePermissions() {
        return STORAGE_PHONE_STATE_PERMISSIONS;
    }

    /**
     * Requests the storage phone state permissions, letting the activity show its rationale first when needed.
     */
    public static void requestStoragePhoneState(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PHONE_STATE_PERMISSIONS)) {
            activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PHONE_STATE_PERMISSIONS, REQUEST_CODE_STORAGE_PHONE);
        }
    }
    /**
     * Same weak-reference pattern as StoragePermissionRequest, but tied to the phone state
     * callbacks and request code.
     */
    public static final class PhoneStatePermissionRequest implements Cancelable {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void onFinished() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, getStoragePhoneStatePermissions(), REQUEST_CODE_STORAGE_PHONE);
        }
    }
}
