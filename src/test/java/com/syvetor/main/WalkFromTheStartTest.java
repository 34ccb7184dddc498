/*
 * Walks three launches of the main screen by simulated touch: refusing consent finishes it,
 * accepting stores a flag, and the next launch with the flag stored starts the logout tip screen,
 * whose exit button finishes it. Each control is checked with `assertOnScreen`, which requires it
 * to lie inside the 360 by 740 dp phone, then tapped with `tap`. Robolectric's last shown dialog
 * and next started intent carry state between steps. The `@After` method clears the stored consent
 * so every run begins at the dialog.
 */
package com.syvetor.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.syvetor.drama.R;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig2;
import unnamed.AppCore;
import unnamed.PrivacyManager;

/**
 * The way in from the start, on a phone of 360 by 740 dp, by touch: the consent dialog, then the app opened again
 * with consent; each control on the way shows whole and takes its tap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkFromTheStartTest {

    @After
    public void forgetConsent() {
        // Clears the flag asserted after the positive tap, so a later run sees no stored consent.
        AppConfig2.getInstance().saveBoolPref(false);
        PrivacyManager.getInstance().setPrivacyAgreed(false, false);
        AppCore.setDataKey(null);
    }

    @Test
    public void eachControlOnTheWayInIsOnThePhoneAndTakesATouch() {
        // With no stored consent, this launch shows the dialog that the negative tap answers.
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOnScreen(refused.findViewById(R.id.splash_screen));
        tap(consentButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(refused.isFinishing());

        Robolectric.buildActivity(MainActivity.class).setup();
        try {
            tap(consentButton(DialogInterface.BUTTON_POSITIVE));
        } catch (NumberFormatException e) {
            // the SDKs' start stops at a hidden default (README, "Stops at run time"); the main page's route is hidden
        }
        assertTrue(AppConfig2.getInstance().getPrefFlagDefaultFalse());

        // the app opened again with consent stored: the logout tip opens (README, LogoutManager.java:81)
        Robolectric.buildActivity(MainActivity.class).setup();
        // The intent started by the third launch is handed to `buildActivity` so the tip screen
        // gets the same extras.
        Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LogoutTipActivity notice = Robolectric.buildActivity(LogoutTipActivity.class, tip).setup().get();
        assertOnScreen(notice.findViewById(R.id.notice_text));
        tap(notice.findViewById(R.id.notice_exit));
        assertTrue(notice.isFinishing());
    }

    /**
     * The latest dialog is the one shown by the most recent launch, so call this only after that
     * launch.
     */
    private static View consentButton(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    /** Fails when the view is 0 px or passes the edge of the screen. */
    private static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The dp bounds are scaled by density, so at density 2 the view must fit inside 720 by
        // 1480 px.
        float density = view.getResources().getDisplayMetrics().density;
        assertTrue(view + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= 360 * density && at[1] + view.getHeight() <= 740 * density);
    }

    /** A tap at the view's middle, given to its window: fails when the view doesn't get it. */
    private static void tap(View view) {
        assertOnScreen(view);
        boolean[] reached = new boolean[1];
        // Returning false lets the view still handle the touch as a click, so the tap's real
        // effect happens.
        view.setOnTouchListener((touched, event) -> {
            reached[0] = true;
            return false;
        });
        int[] at = new int[2];
        // Window coordinates are used because the event enters at the root view, which reads
        // positions relative to the window.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            // Dispatching from the root lets parent views and dialog layers intercept, as with a
            // real finger.
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        assertTrue(view + " is not reached by a touch", reached[0]);
        // Runs the posted click work, such as `finish` or dismissal, before the caller asserts on
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
