package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Device information, date formats and external files as the app's utilities give them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilRulesTest {

    /** A pattern formatted in one locale is formatted in another when that one is asked for. */
    @Test
    public void formatFollowsRequestedLocale() {
        Calendar march = Calendar.getInstance();
        march.set(2024, Calendar.MARCH, 15, 12, 0);
        assertEquals("March", DateFormats.formatDateLocale(march.getTime(), "MMMM", Locale.US));
        assertEquals("März", DateFormats.formatDateLocale(march.getTime(), "MMMM", Locale.GERMANY));
    }

    /** A permission that is not granted is the one asked of the user. */
    @Test
    public void missingPermissionIsRequested() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceInfo.requestPermissionIfNeeded(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestedPermissions.length);
        assertNotEquals(PackageManager.PERMISSION_GRANTED,
                ContextCompat.checkSelfPermission(activity, request.requestedPermissions[0]));
    }

    /** The kernel version is the third word of /proc/version ("Linux version 6.1.0 ..."). */
    @Test
    public void kernelVersionIsThirdWord() throws Exception {
        String line;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/version"))) {
            line = reader.readLine();
        }
        String version = DeviceInfo2.getSystemInfo()[0];
        assertTrue(version, version.matches("\\d+\\..*"));
        assertTrue(line.startsWith("Linux version " + version + " "));
    }

    /** A write to external storage that goes through reports success, and the text is there. */
    @Test
    public void externalWriteReportsSuccess() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(FileUtils4.overwriteExternalFile(context, "rules.txt", "a"));
        assertTrue(FileUtils4.appendExternalFile(context, "rules.txt", "b", "\n"));
        assertEquals("ab\n", FileUtils4.readExternalFileTimed(context, "rules.txt"));
    }
}
