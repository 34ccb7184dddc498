/*
 * Robolectric tests of the gate that stops a cancelled account or an unusable app.
 * AppCore.checkLogoutTip reads a stored flag and starts LogoutTipActivity. AdLaunchController
 * takes a PushPayload through updateConfig and reports the block both through isBlocked and to a
 * listener. The controller is a singleton, so each check first feeds it its own answer, and the
 * AppConfig2 flag is cleared after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The server's answer on the app's state blocks a cancelled account and an unusable app (the controller
 * then opens LogoutTipActivity / AppUnusableNoticeActivity) and lets a usable one go on.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplianceGateTest {

    @After
    public void forgetTheAnswer() {
        // the controller stores its flags under the hidden key "" that the consent flag shares (README)
        AppConfig2.getInstance().saveBoolPref(false);
    }

    private static PushPayload answer(boolean unusable, boolean accountCancelled) {
        PushPayload answer = new PushPayload();
        answer.statusCode = 200;
        // isRepeat carries the unusable case and isOffline the cancelled account, which is how the
        // tests map their two conditions.
        answer.isRepeat = unusable;
        answer.isOffline = accountCancelled;
        return answer;
    }

    /** Asks the controller whether the app may go on. */
    private static Boolean blocked(AdLaunchController controller) {
        // A one-element array lets the anonymous listener write the result back.
        Boolean[] answer = new Boolean[1];
        controller.addListener(new ChangeListener() {
            @Override
            public void onChanged(boolean isNew) {
                answer[0] = isNew;
            }

            @Override
            public void onCompleted() {
            }
        });
        // The slot is filled only if addListener calls onChanged before it returns. Otherwise it
        // stays null, and the caller's assert fails when it unboxes it.
        return answer[0];
    }

    /** The launcher's check of the stored logout flag opens the logout tip for a cancelled account. */
    @Test
    public void cancelledAccountGetsTheLogoutTip() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag is written through SharedPrefsHelper on AppCore's app, which is what
        // checkLogoutTip is then run against.
        new SharedPrefsHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true); // LogoutManager's flag
        AppCore.checkLogoutTip(launcher);
        // The next started activity is the intent the launcher fired, and its component must name
        // LogoutTipActivity.
        assertEquals(LogoutTipActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledAccountAndUnusableAppAreBlocked() {
        AdLaunchController controller = AdLaunchController.getInstance();
        // A cancelled account alone blocks, and both isBlocked and the listener say so.
        controller.updateConfig(answer(false, true));
        assertTrue(controller.isBlocked());
        assertTrue(blocked(controller));

        // An unusable app alone blocks too.
        controller.updateConfig(answer(true, false));
        assertTrue(blocked(controller));

        controller.updateConfig(answer(false, false)); // a usable app and account: nothing blocks
        assertFalse(controller.isBlocked());
        assertFalse(blocked(controller));
    }
}
