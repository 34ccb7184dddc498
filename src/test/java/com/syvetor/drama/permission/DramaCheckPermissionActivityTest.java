/*
 * Drives DramaCheckPermissionActivity in two ways. Through the lifecycle provider's
 * checkPermission hook, the callback hears onStart, and then the page's create throws. Through the
 * DramaStoragePermissions dispatcher, results reach the static mDramaPermissionCallback. The
 * second test walks through a grant, a denial with no rationale and a denial with a rationale. It
 * then shows that only the last denial is kept, so needRequestPermission turns false and a newly
 * created page finishes at once with a rejection. forgetDenial clears the settings store after
 * each test.
 */
package com.syvetor.drama.permission;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.DramaStoragePermissions;
import unnamed.KeyValueStore;
import unnamed.PlayerCallback;

/** The storage permission page: how the main service opens it, and the dispatcher's answers (granted, never ask again, denied for a day). */
@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionActivityTest {
    /** PermissionsDispatcher's request code for the storage-only request (SDK 29 and up need no phone state). */
    private static final int STORAGE_ONLY_REQUEST = 1;

    /**
     * The application whose package manager and settings store the checks read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Callback answers, in the order they arrive.
     */
    private final List<String> answers = new ArrayList<>();
    private final DramaCheckPermissionActivity.PermissionCallback callback = new DramaCheckPermissionActivity.PermissionCallback() {
        @Override
        public void onAllowed() {
            answers.add("allowed");
        }

        @Override
        public void onRejected() {
            answers.add("rejected");
        }
    };

    @After
    public void forgetDenial() {
        // Clearing the store means a denial kept by one test cannot make the permission look
        // recently denied in the next.
        KeyValueStore.getInstance(app).clear2();
    }

    /** The main service's permission hook asks for the permissions; the page stops at its hidden statement. */
    @Test
    public void openedAsTheMainServiceAsksItStopsAtItsHiddenStatement() {
        List<String> heard = new ArrayList<>();
        // The hook reports through this callback. onStart means it is asking; onPrepared would
        // mean no asking was needed.
        ComponentManager.getInstance().getLifecycleProvider().checkPermission(new PlayerCallback() {
            @Override
            public void onStart() {
                heard.add("asking");
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onPrepared() {
                heard.add("granted before");
            }
        });
        // (started through blankj's ActivityUtils, whose top activity may be another test's: the page is built here)
        ActivityController<DramaCheckPermissionActivity> page = Robolectric.buildActivity(DramaCheckPermissionActivity.class,
                new Intent(app, DramaCheckPermissionActivity.class));
        // DramaCheckPermissionActivity.java:133: the statement text is hidden (""), so its bold span cannot be set
        assertThrows(IndexOutOfBoundsException.class, page::create);
        // Only "asking" was heard, so the hook asked and never reported that the permission was
        // already there.
        assertEquals(Collections.singletonList("asking"), heard);
    }

    @Test
    public void grantedAllowsNeverAskAgainRejectsAndADenialIsKeptForADay() throws InterruptedException {
        // The callback is a static field. Every page built from here on reports to this test's
        // list.
        DramaCheckPermissionActivity.mDramaPermissionCallback = callback;
        // The page is built without create, so its own request flow does not run. Results are fed
        // to the dispatcher directly instead.
        DramaCheckPermissionActivity page = Robolectric.buildActivity(DramaCheckPermissionActivity.class).get();

        // Both results are grants, so the callback hears allowed.
        DramaStoragePermissions.onRequestPermissionsResult(page, STORAGE_ONLY_REQUEST, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(Collections.singletonList("allowed"), answers);

        // no rationale to show: the user chose "never ask again", asked again next time
        DramaStoragePermissions.onRequestPermissionsResult(page, STORAGE_ONLY_REQUEST, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        // A denial with no rationale is rejected but not kept, so the next launch still needs to
        // ask.
        assertEquals(Arrays.asList("allowed", "rejected"), answers);
        assertTrue(DramaCheckPermissionActivity.needRequestPermission(app));

        // With a rationale to show, the same kind of denial is treated as a plain denial.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        // One denied result is enough for a rejection, even when the other is granted.
        DramaStoragePermissions.onRequestPermissionsResult(page, STORAGE_ONLY_REQUEST, new int[]{PERMISSION_DENIED, PERMISSION_GRANTED});
        assertEquals(Arrays.asList("allowed", "rejected", "rejected"), answers);
        // Polls for up to five seconds, in 20 ms steps, for the kept denial to show. If it never
        // shows, the assertFalse below fails.
        long deadline = System.currentTimeMillis() + 5000;
        while (DramaCheckPermissionActivity.needRequestPermission(app) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertFalse(DramaCheckPermissionActivity.needRequestPermission(app));

        // opened again within the day: rejected at once
        DramaCheckPermissionActivity again = Robolectric.buildActivity(DramaCheckPermissionActivity.class).create().get();
        // A new page created within the day finishes during create and answers rejected without
        // asking.
        assertTrue(again.isFinishing());
        assertEquals(Arrays.asList("allowed", "rejected", "rejected", "rejected"), answers);
    }
}
