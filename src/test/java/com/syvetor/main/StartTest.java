/*
 * Starts the app under Robolectric and checks that the Application is DramaApplication and that
 * MainActivity reaches RESUMED. It then prints the launcher's view tree to standard output as an
 * indented outline, followed by the latest dialog's tree if any dialog was created.
 */
package com.syvetor.main;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start: the Application is created and the launcher resumes; prints what the launcher shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsAndLauncherResumes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DramaApplication);
        // setup() runs create, start and resume in that order.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(controller.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        StringBuilder screen = new StringBuilder("== launcher screen\n");
        print(controller.get().getWindow().getDecorView(), 0, screen);
        if (ShadowDialog.getLatestDialog() != null) { // the privacy consent dialog of a first start
            screen.append("== dialog\n");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, screen);
        }
        System.out.print(screen);
    }

    /**
     * Writes one line per view: indent of two spaces per depth, class name, id, non-empty text and
     * any non-visible state. It then recurses into each child one level deeper, so the outline is
     * depth-first with parents before children.
     */
    private static void print(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            // INVISIBLE is the only other visibility value, so anything that is not GONE is
            // printed as invisible.
            out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
